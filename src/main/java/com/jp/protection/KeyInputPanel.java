package com.jp.protection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import dev.InputField;
import dev.SettingsPanel;

/**
 * The wizard page where the activation key is entered.
 */
public class KeyInputPanel extends SettingsPanel {

    protected InputField keyField = new InputField();

    public KeyInputPanel() {
        setName(KeyInputPanel.class.getName());
        setLayout(new GridBagLayout());
        add(keyField, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0
                                             ,GridBagConstraints.NORTH
                                             ,GridBagConstraints.HORIZONTAL
                                             ,new Insets(15, 0, 0, 0), 0, 0));
    }

    /**
     * Returns the entered key without surrounding blanks.
     *
     * @return the entered key
     */

    public String getKey() {

        return keyField.getText().trim();

    }

    /**
     * Returns 1 once a key is entered; otherwise the key field gets the
     * focus and 0 is returned.
     */

    public int getStatus() {
        if (getKey().length() == 0) {
            keyField.requestFocus();

            return 0;

        }

        return 1;

    }

    public boolean isComplete() {

        return true;

    }

    /**
     * Next opens the page of the key's connection settings.
     */

    public String getHelpText() {

        return KeyConnectionPanel.class.getName();

    }
}
