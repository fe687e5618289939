package com.jp.protection;

/**
 * The connection settings used by {@link ActivationDialog#activate()}.
 */

public class ActivationConnectionPanel extends ConnectionPanel {
}
