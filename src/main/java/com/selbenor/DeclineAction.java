package com.selbenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Declines the licence when the cancel button is pressed.
 */
class DeclineAction implements ActionListener {
	/** The dialog to which events are forwarded. */
	private final LicenseDialog owner;

	DeclineAction(LicenseDialog owner) {
		this.owner = owner;
	}

	/**
	 * Calls the dialog's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.onDecline(e);
	}
}
