package com.selbenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Accepts the licence when the OK button is pressed.
 */
class OkAction implements ActionListener {
	/** The dialog to which events are forwarded. */
	private final LicenseDialog owner;

	OkAction(LicenseDialog owner) {
		this.owner = owner;
	}

	/**
	 * Calls the dialog's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.onAccept(e);
	}
}
