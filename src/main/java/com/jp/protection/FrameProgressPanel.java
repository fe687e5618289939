package com.jp.protection;

/**
 * The progress page of an {@link ActivationFrame}.
 */
public class FrameProgressPanel extends StepProgressPanel {

    /**
     * Renews the activation for whichever page was confirmed, and reports
     * every failure.
     */

    protected void runActivation() {

        ((ActivationFrame) getModel()).activate();

    }

    protected void finishActivation() {

        ((ActivationFrame) getModel()).handleOk();

    }
}
