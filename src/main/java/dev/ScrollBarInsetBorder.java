package dev;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.border.EmptyBorder;

/**
 * Empty border whose right inset is the scroll bar width when
 * ThemePaints.hasOverrideProperty() is true, and zero otherwise.
 */
public class ScrollBarInsetBorder extends EmptyBorder {
	final static int SCROLLBAR_WIDTH = 16;



	/**
	 * Constructs a new ScrollBarInsetBorder
	 */
	public ScrollBarInsetBorder() {
		super(0, 0, 0, 0);
	}



	public Insets getBorderInsets(Component c) {
		Insets result = super.getBorderInsets(c);
		result.right = ThemePaints.hasOverrideProperty() ? SCROLLBAR_WIDTH : 0;
		return result;
	}



	public Insets getBorderInsets(Component c, Insets insets) {
		Insets result = super.getBorderInsets(c, insets);
		result.right = ThemePaints.hasOverrideProperty() ? SCROLLBAR_WIDTH : 0;
		return result;
	}



	public Insets getBorderInsets() {
		Insets result = super.getBorderInsets();
		result.right = ThemePaints.hasOverrideProperty() ? SCROLLBAR_WIDTH : 0;
		return result;
	}
}
