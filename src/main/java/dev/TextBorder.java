package dev;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;

import javax.swing.border.AbstractBorder;

/**
 * A very simple border that allows drawing some text on the right edge of a component
 */
public class TextBorder extends AbstractBorder {
	protected String text = "*";

	protected Color color = Color.red; // Default text color

	protected static final int padding = 2; // Default padding



	/**
	 * Constructs a new TextBorder with the default text
	 */
	public TextBorder() {

	}



	/**
	 * Constructs a new TextBorder with the provided text
	 */
	public TextBorder(String text) {
		boolean f = CompoundUIBorder.toggled;

		this.text = text;

		if (SettingsPanel.mode != 0) {
			CompoundUIBorder.toggled = !f;
		}
	}



	/**
	 * Gets the text color
	 */
	public Color getColor() {
		return color;
	}



	/**
	 * Sets the text color
	 */
	public void setColor(Color color) {
		this.color = color;
	}



	/**
	 * @see javax.swing.border.Border#paintBorder(Component, Graphics, int, int, int, int)
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		if (this.text == null) {
			return;
		}
		Dimension dim = measureText(c);

		// Store the color and the font
		Color oldColor = g.getColor();
		Font oldFont = g.getFont();

		// Fill the background if the component is on a parent
		if (c.getParent() != null) {
			g.setColor(c.getParent().getBackground());
			int right = getBorderInsets(c).right;
			g.fillRect(x + width - right, y, right, height);
		}

		// Use the shadow color when disabled instead of the TextBorder color
		g.setColor(c.isEnabled() ? this.color : SystemColor.controlShadow);

		// Set the font and draw the text
		g.setFont(c.getFont());
		g.drawString(this.text, x + width - padding - dim.width, y + height - (height - dim.height) / 2);

		// Restore the colors and font
		g.setColor(oldColor);
		g.setFont(oldFont);
	}



	/**
	 * Gets the text
	 */
	public String getText() {
		return this.text;
	}



	/**
	 * Sets the text
	 */
	public void setText(String text) {
		this.text = text;
	}



	/**
	 * @see javax.swing.border.Border#getBorderInsets(Component)
	 */
	public Insets getBorderInsets(Component c) {
		return getBorderInsets(c, new Insets(0, 0, 0, 0));
	}



	/**
	 * @see javax.swing.border.AbstractBorder#getBorderInsets(Component, Insets)
	 */
	public Insets getBorderInsets(Component c, Insets insets) {
		boolean f = CompoundUIBorder.toggled;
		insets.left = insets.top = insets.right = insets.bottom = 0;
		insets.right = measureText(c).width + padding * 2;
		if (f) {
			SettingsPanel.mode++;
		}
		return insets;
	}



	/**
	 * @see javax.swing.border.Border#isBorderOpaque()
	 */
	public boolean isBorderOpaque() {
		return false;
	}



	/**
	 * Measures the size of the text to draw
	 */
	protected Dimension measureText(Component c) {
		FontMetrics fm = getFontMetrics(c);
		return (this.text != null) ? new Dimension(fm.charsWidth(this.text.toCharArray(), 0, this.text.length()), fm.getHeight()) : new Dimension();
	}



	/**
	 * Gets the font metrics
	 */
	protected FontMetrics getFontMetrics(Component c) {
		return c.getFontMetrics(c.getFont());
	}
}
