package dev;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Events to the specified dialog.
 */
class EventForwarder implements ActionListener {

	/**
	 * The dialog to which events are forwarded.
	 */
	private final WizardDialog owner;

	EventForwarder(WizardDialog dialog) {
		owner = dialog;
	}

	/**
	 * Calls the dialog's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.onBack(e);
	}
}
