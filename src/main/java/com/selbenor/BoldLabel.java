package com.selbenor;

import java.awt.Font;

import javax.swing.JLabel;

/**
 * A label whose font is made bold and one point larger.
 */
class BoldLabel extends JLabel {
	private final RecordPanel owner;

	BoldLabel(RecordPanel owner) {
		this.owner = owner;
	}

	public void setFont(Font font) {
		super.setFont(font.deriveFont(Font.BOLD, font.getSize() + 1));
	}
}
