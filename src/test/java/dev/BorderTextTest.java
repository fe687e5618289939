/*
 * Checks a border that draws a text at the right of a component: its insets are the text width
 * plus 4, and it paints in its color, or in a shadow color when disabled. Text combo boxes and
 * padded formatted fields wrap it outside their own border while a text is set.
 */
package dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.junit.Test;

public class BorderTextTest {

	/**
	 * Paints the border into a 100 by 20 image and reports whether any pixel has exactly the given
	 * color; the alpha bits are set so both sides compare as opaque values.
	 */
	static boolean paints(JComponent c, TextBorder b, Color color) {
		BufferedImage img = new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		b.paintBorder(c, g, 0, 0, 100, 20);
		g.dispose();
		for (int x = 0; x < 100; x++)
			for (int y = 0; y < 20; y++)
				if (img.getRGB(x, y) == (color.getRGB() | 0xff000000))
					return true;
		return false;
	}

	@Test
	public void textIsMeasuredIntoTheRightInset() {
		JLabel c = new JLabel();
		TextBorder b = new TextBorder("req");
		// The insets passed in are overwritten: only the right side is set, to the text width plus
		// 4, so none of the 9s survive.
		Insets i = b.getBorderInsets(c, new Insets(9, 9, 9, 9));
		assertEquals(new Insets(0, 0, 0, c.getFontMetrics(c.getFont()).stringWidth("req") + 4), i);
		assertEquals(i, b.getBorderInsets(c));
		assertEquals(4, new TextBorder(null).getBorderInsets(c).right);
	}

	@Test
	public void textIsPaintedInItsColorOrShadedWhenDisabled() {
		JLabel c = new JLabel();
		TextBorder b = new TextBorder("WWW");
		assertTrue(paints(c, b, Color.red));
		b.setColor(Color.green);
		assertTrue(paints(c, b, Color.green));
		c.setEnabled(false);
		// Disabled, the text is drawn in the control shadow color instead, and with no text
		// nothing is drawn in it.
		assertFalse(paints(c, b, Color.green));
		assertTrue(paints(c, b, SystemColor.controlShadow));
		b.setText(null);
		assertFalse(paints(c, b, SystemColor.controlShadow));
	}

	@Test
	public void insetAreaTakesTheParentBackground() {
		JPanel parent = new JPanel();
		parent.setBackground(Color.blue);
		JLabel c = new JLabel();
		parent.add(c);
		assertTrue(paints(c, new TextBorder("."), Color.blue));
		// Without a parent no blue background is taken over, so none is painted.
		assertFalse(paints(new JLabel(), new TextBorder("."), Color.blue));
	}

	/** The compound border holds the text border outside the component's own one. */
	static void checkTextBorder(JComponent c, Border own, String text) {
		CompoundUIBorder compound = (CompoundUIBorder) c.getBorder();
		assertEquals(text, ((TextBorder) compound.getOutsideBorder()).getText());
		assertSame(own, compound.getInsideBorder());
	}

	@Test
	public void comboBoxShowsItsTextInTheBorderWhileSet() {
		TextComboBox box = new TextComboBox();
		Border own = box.getBorder();
		box.setText("req");
		assertEquals("req", box.getText());
		checkTextBorder(box, own, "req");
		// updateUI puts the new UI border inside a fresh compound, not a compound nested in the
		// old one; an empty text then removes the compound and leaves that inner border.
		box.updateUI();
		Border uiOwn = ((CompoundUIBorder) box.getBorder()).getInsideBorder();
		assertFalse(uiOwn instanceof CompoundUIBorder);
		checkTextBorder(box, uiOwn, "req");
		box.setText("");
		assertSame(uiOwn, box.getBorder());
	}

	@Test
	public void formattedFieldShowsItsBorderTextWhileSet() {
		PaddedFormattedField f = new PaddedFormattedField();
		Border own = f.getBorder();
		assertNotNull(own);
		f.setBorderText("%");
		checkTextBorder(f, own, "%");
		f.updateUI();
		checkTextBorder(f, ((CompoundUIBorder) f.getBorder()).getInsideBorder(), "%");
		assertFalse(((CompoundUIBorder) f.getBorder()).getInsideBorder() instanceof CompoundUIBorder);
		f.setBorderText(null);
		assertFalse(f.getBorder() instanceof CompoundUIBorder);
		assertEquals("", f.getText());
	}
}
