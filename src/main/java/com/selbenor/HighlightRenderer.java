package com.selbenor;

import java.awt.Component;
import java.awt.Font;
import java.util.Arrays;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

/**
 * Renders the items of a <code>HighlightComboBox</code>; while the combo box
 * is highlighted, its secondary items are shown in bold.
 */
class HighlightRenderer extends DefaultListCellRenderer {
	/** The combo box whose items are rendered. */
	private final HighlightComboBox owner;

	HighlightRenderer(HighlightComboBox owner) {
		this.owner = owner;
	}

	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);

		if (owner.isHighlighted() && Arrays.asList(HighlightComboBox.secondaryItems).contains(value))
			setFont(getFont().deriveFont(Font.BOLD));

		return this;
	}
}
