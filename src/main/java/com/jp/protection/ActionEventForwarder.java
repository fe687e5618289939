/*
 * Action listener that hands every event it receives to its option panel's onOptionFour method,
 * and does nothing else.
 */
package com.jp.protection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ActionEventForwarder implements ActionListener {

    private final OptionPanel optionPanel;

    ActionEventForwarder(OptionPanel optionPanel) {
        super();

        this.optionPanel = optionPanel;

    }

    public void actionPerformed(ActionEvent event) {

        optionPanel.onOptionFour(event);

    }
}
