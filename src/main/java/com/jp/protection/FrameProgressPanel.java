package com.jp.protection;

/**
 * The progress page of an {@link ActivationFrame}.
 */
public class FrameProgressPanel extends StepProgressPanel {

    /**
     * Renews the activation. After the selection page it runs with the
     * connection as it stands and reports only a missing response, since
     * the selection page is shown again on failure; after the connection or
     * proxy page every failure is reported.
     */

    protected void runActivation() {
        ActivationFrame frame = (ActivationFrame) getModel();

        frame.activateWithPrompt(!isConfirmed(frame.getSelectionPanel()));
    }

    protected void finishActivation() {

        ((ActivationFrame) getModel()).handleOk();

    }
}
