package dev;

import java.awt.Dimension;

import javax.swing.JTextField;

/**
 * A text field that selects its text on focus and may limit its width
 */
public class InputField extends JTextField implements TextHolder {

	protected int minWidth = -1;
	protected int maxWidth = -1;

	public InputField() {
		super();
		addFocusListener(new SelectAllOnFocusAdapter(this));
	}

	/**
	 * Sets the least width, -1 for none
	 */
	public void setMinWidth(int width) {
		this.minWidth = width;
	}

	/**
	 * Sets the greatest width, -1 for none
	 */
	public void setMaxWidth(int width) {
		this.maxWidth = width;
	}

	public Dimension getMinimumSize() {
		return limit(super.getMinimumSize());
	}

	public Dimension getPreferredSize() {
		return limit(super.getPreferredSize());
	}

	private Dimension limit(Dimension size) {
		if (this.maxWidth != -1 && size.width > this.maxWidth) {
			size.width = this.maxWidth;
		}
		if (this.minWidth != -1 && size.width < this.minWidth) {
			size.width = this.minWidth;
		}
		return size;
	}
}
