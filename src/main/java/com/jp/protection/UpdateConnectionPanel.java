package com.jp.protection;

/**
 * The connection settings used by {@link ActivationFrame#activateWithPrompt(boolean)}.
 */

public class UpdateConnectionPanel extends ConnectionPanel {
}
