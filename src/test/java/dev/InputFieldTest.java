/*
 * Checks the minimum and maximum width settings of an input field and a text combo box, and that a
 * field selects all its text when it gains focus.
 */
package dev;

import static org.junit.Assert.assertEquals;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JComponent;

import org.junit.Test;

public class InputFieldTest {

	/** Checks the width limits of a field whose natural preferred width is well above 60. */
	static void checkWidthLimits(JComponent c, int natural) {
		// -1 turns a limit off; a minimum above the natural width also raises the minimum size,
		// while a minimum of 10 with a maximum above the natural width leaves it as it is.
		setLimits(c, -1, 60);
		assertEquals(60, c.getPreferredSize().width);
		setLimits(c, natural + 40, -1);
		assertEquals(natural + 40, c.getPreferredSize().width);
		assertEquals(natural + 40, c.getMinimumSize().width);
		setLimits(c, 10, natural + 100);
		assertEquals(natural, c.getPreferredSize().width);
		setLimits(c, -1, -1);
		assertEquals(natural, c.getPreferredSize().width);
	}

	static void setLimits(JComponent c, int min, int max) {
		if (c instanceof InputField) {
			((InputField) c).setMinWidth(min);
			((InputField) c).setMaxWidth(max);
		} else {
			((TextComboBox) c).setMinWidth(min);
			((TextComboBox) c).setMaxWidth(max);
		}
	}

	@Test
	public void widthLimitsClampTheSizes() {
		InputField f = new InputField();
		f.setColumns(30);
		checkWidthLimits(f, f.getPreferredSize().width);
		// With no minimum set, a maximum of 1 caps the minimum size as well.
		f.setMaxWidth(1);
		assertEquals(1, f.getMinimumSize().width);
	}

	@Test
	public void comboBoxWidthLimitsClampTheSizes() {
		TextComboBox c = new TextComboBox(new Object[] { "a rather long item to widen the box" });
		checkWidthLimits(c, c.getPreferredSize().width);
		c.setMaxWidth(1);
		assertEquals(1, c.getMinimumSize().width);
	}

	@Test
	public void focusSelectsAllText() {
		InputField f = new InputField();
		f.setText("host.example");
		f.setCaretPosition(0);
		FocusEvent e = new FocusEvent(f, FocusEvent.FOCUS_GAINED);
		// Calls the focus listeners directly, since no window gives the field real focus here.
		for (FocusListener l : f.getFocusListeners())
			l.focusGained(e);
		assertEquals("host.example", f.getSelectedText());
	}
}
