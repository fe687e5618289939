package com.selbenor;

import javax.swing.JButton;

/**
 * The button of a <code>ButtonedPanel</code>.
 */
class ActionButton extends JButton {
	private final ButtonedPanel owner;

	ActionButton(ButtonedPanel owner) {
		this.owner = owner;
	}
}
