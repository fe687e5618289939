package dev;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the next button's events to the specified dialog.
 */
class ActionForwarder implements ActionListener {

	/**
	 * The dialog to which events are forwarded.
	 */
	private final WizardDialog owner;

	ActionForwarder(WizardDialog dialog) {
		owner = dialog;
	}

	/**
	 * Calls the dialog's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.onNext(e);
	}
}
