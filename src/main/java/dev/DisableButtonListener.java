/*
 * Forwards the disable button's action events to its preferences panel's onDisableChanged handler.
 */
package dev;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DisableButtonListener implements ActionListener {

	private final PreferencesPanel panel;

	DisableButtonListener(PreferencesPanel owner) {
		panel = owner;
	}

	public void actionPerformed(ActionEvent e) {
		panel.onDisableChanged(e);
	}
}
