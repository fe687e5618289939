package com.jp.protection;

/**
 * The connection settings used by {@link ActivationDialog#activateSilently()}.
 */

public class KeyConnectionPanel extends ConnectionPanel {
}
