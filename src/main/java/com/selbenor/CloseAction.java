package com.selbenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the message dialog when its OK button is pressed.
 */
class CloseAction implements ActionListener {
	/** The dialog to which events are forwarded. */
	private final MessageDialog owner;

	CloseAction(MessageDialog owner) {
		this.owner = owner;
	}

	/**
	 * Calls the dialog's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.handleOk(e);
	}
}
