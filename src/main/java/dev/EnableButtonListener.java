package dev;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the enable button's events to its preferences panel.
 */
class EnableButtonListener implements ActionListener {

	private final PreferencesPanel panel;

	EnableButtonListener(PreferencesPanel owner) {
		panel = owner;
	}

	public void actionPerformed(ActionEvent e) {
		panel.onEnableChanged(e);
	}
}
