package com.selbenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Updates the dialog when the decline choice is selected.
 */
class DeclineToggle implements ActionListener {
	/** The dialog to which events are forwarded. */
	private final LicenseDialog owner;

	DeclineToggle(LicenseDialog owner) {
		this.owner = owner;
	}

	/**
	 * Calls the dialog's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.onDeclineSelected(e);
	}
}
