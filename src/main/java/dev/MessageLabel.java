package dev;

import javax.swing.JLabel;

/**
 * The label showing the message of a check box panel
 */
class MessageLabel extends JLabel {

	private final CheckBoxPanel panel;

	MessageLabel(CheckBoxPanel owner) {
		panel = owner;
	}
}
