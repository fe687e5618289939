package com.jp.protection;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JTextArea;

import com.jp.protection.pub.Binding;

import dev.DefaultHyperlinkPanel;
import dev.SettingsPanel;

/**
 * A wizard page that shows the texts of the product binding before the
 * license is renewed.
 */
public class LicensePanel extends SettingsPanel {

    DefaultHyperlinkPanel titleField = new DefaultHyperlinkPanel();

    JTextArea messageArea = new JTextArea();

    public LicensePanel() {
        setName(LicensePanel.class.getName());
        setLayout(new GridBagLayout());
        messageArea.setEditable(false);
        messageArea.setOpaque(false);
        messageArea.setLineWrap(true);
        messageArea.setWrapStyleWord(true);
        add(titleField, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
                                               ,GridBagConstraints.NORTHWEST
                                               ,GridBagConstraints.HORIZONTAL
                                               ,new Insets(0, 0, 0, 0), 0, 0));
        add(messageArea, new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0
                                                ,GridBagConstraints.NORTHWEST
                                                ,GridBagConstraints.BOTH
                                                ,new Insets(15, 0, 0, 0), 0, 0));
    }

    /**
     * Sets the binding whose heading, detail and message the page shows.
     *
     * @param binding the binding, or <code>null</code> to clear the texts
     */

    public void setBinding(Binding binding) {
        titleField.setHeaderText(binding == null ? null : binding.getHeading());
        titleField.setHeaderDescription(binding == null ? null : binding.getDetail());
        messageArea.setText(binding == null ? null : binding.getMessage());
    }

    /**
     * Returns 1: there is nothing to confirm on this page.
     */

    public int getStatus() {

        return 1;

    }

    public boolean isComplete() {

        return false;

    }
}
