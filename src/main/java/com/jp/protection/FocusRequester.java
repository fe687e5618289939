package com.jp.protection;

class FocusRequester implements Runnable {

    private final OptionPanel optionPanel;

    FocusRequester(OptionPanel optionPanel) {
        super();

        this.optionPanel = optionPanel;

    }

    /**
     * Focuses the selected component if there is one, otherwise the
     * second option.
     */


    public void run() {
        if (optionPanel.selectedComponent != null) {
            optionPanel.selectedComponent.requestFocus();
            if (!OptionPanel.toggleState) {
                return;
            }
        }

        optionPanel.optionTwo.requestFocus();

    }
}
