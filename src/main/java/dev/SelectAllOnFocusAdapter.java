/*
 * Selects the whole text of the given InputField as soon as it gains focus.
 */
package dev;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SelectAllOnFocusAdapter extends FocusAdapter {

	private final InputField textField;

	SelectAllOnFocusAdapter(InputField owner) {
		textField = owner;
	}

	public void focusGained(FocusEvent e)
	{
		textField.selectAll();
	}
}
