package com.selbenor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's events to the listeners of its panel.
 */
class ButtonAction implements ActionListener {
	/** The panel whose listeners receive the events. */
	private final ButtonedPanel owner;

	ButtonAction(ButtonedPanel owner) {
		this.owner = owner;
	}

	/**
	 * Calls the panel's handler.
	 */
	public void actionPerformed(ActionEvent e) {
		owner.fireAction(e);
	}
}
