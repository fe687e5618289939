package com.selbenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the dialog when the accept choice is selected.
 */
class AcceptToggle implements ActionListener {
	/** The dialog to which events are forwarded. */
	private final LicenseDialog owner;

	AcceptToggle(LicenseDialog owner) {
		this.owner = owner;
	}

	/**
	 * Calls the dialog's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.onAcceptSelected(e);
	}
}
