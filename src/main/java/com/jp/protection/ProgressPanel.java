package com.jp.protection;

/**
 * The progress page of an {@link ActivationDialog}.
 */
public class ProgressPanel extends StepProgressPanel {

    /**
     * Whether the activation from the binding runs, rather than the one by key
     */

    protected boolean prompt;

    /**
     * Sets whether the activation from the binding runs, rather than the one by key.
     *
     * @param prompt <code>true</code> for the activation from the binding
     */

    public void setPrompt(boolean prompt) {

        this.prompt = prompt;

    }

    /**
     * Activates from the binding when prompted, otherwise by key.
     */

    protected void runActivation() {
        ActivationDialog dialog = (ActivationDialog) getModel();

        if (prompt) {
            dialog.activate();

        } else {
            dialog.activateSilently();

        }
    }

    protected void finishActivation() {

        ((ActivationDialog) getModel()).handleOk();

    }
}
