package dev;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.border.AbstractBorder;

/**
 * A border with just an outline
 */

public class OutlineBorder extends AbstractBorder {
	/**
	 * Keys to the outline colors in the Swing defaults tables
	 */
	static private String[] lookupKeys = {decode(""),
		decode("")};



	/**
	 * @see javax.swing.border.Border#paintBorder(Component, Graphics, int, int, int, int)
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		g.translate(x, y);
		g.setColor(UIManager.getColor(lookupKeys[0]));
		g.drawRect(0, 0, width - 2, height - 2);

		g.setColor(UIManager.getColor(lookupKeys[1]));
		g.drawLine(1, height - 1, width - 1, height - 1);
		g.drawLine(width - 1, 1, width - 1, height - 1);
		g.translate(-x, -y);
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
		insets.left = insets.top = 1;
		insets.right = insets.bottom = 2;
		return insets;
	}



	/**
	 * Decodes an encoded lookup key
	 */
	private static String decode(String input) {
		char[] chars = input.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int mask;
			switch (i % 5) {
				case 0 :
					mask = 13;
					break;
				case 1 :
					mask = 51;
					break;
				case 2 :
					mask = 8;
					break;
				case 3 :
					mask = 111;
					break;
				default :
					mask = 99;
					break;
			}
			chars[i] ^= mask;
		}
		return new String(chars).intern();
	}
}
