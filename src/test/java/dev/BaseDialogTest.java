/*
 * Checks a modal dialog that returns a result: a timer presses Escape while it shows, and a key
 * dispatcher is fed hand-made key events to see which ones set the result.
 */
package dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/** A dialog needs a display: these tests run only with java.awt.headless=false and a DISPLAY (e.g. under Xvfb). */
public class BaseDialogTest {
	BaseDialog dialog;

	@Before
	public void needsADisplay() {
		// Skips each test, rather than failing it, where no display exists; dialog then stays
		// null, which dispose allows for.
		Assume.assumeFalse(GraphicsEnvironment.isHeadless());
		dialog = new BaseDialog((Frame) null, true);
	}

	@After
	public void dispose() {
		if (dialog != null)
			dialog.dispose();
	}

	KeyEvent key(Object source, int id, int code) {
		return new KeyEvent((java.awt.Component) source, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED);
	}

	@Test
	public void showDialogReturnsTheResultOnceEscapeCancelsIt() {
		final JLabel content = new JLabel("content");
		// showDialog blocks until the modal dialog closes, so Escape comes from a timer that fires
		// every 300 ms and acts only while the dialog shows.
		Timer escape = new Timer(300, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (dialog.isVisible())
					dialog.handleKeyEvent(key(content, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE));
			}
		});
		escape.start();
		try {
			assertEquals(2, BaseDialog.showDialog(dialog, content));
		} finally {
			escape.stop();
		}
		// The content ends up in the dialog's content pane, and the dialog is hidden again when
		// showDialog returns.
		assertSame(dialog.getContentPane(), content.getParent());
		assertFalse(dialog.isVisible());
	}

	@Test
	public void keysAreRoutedOnlyFromTheDialogsOwnComponents() {
		JButton inside = new JButton();
		dialog.getContentPane().add(inside);
		BaseDialog other = new BaseDialog();
		JButton outside = new JButton();
		other.getContentPane().add(outside);
		try {
			WindowKeyDispatcher d = new WindowKeyDispatcher(dialog);
			assertFalse(d.dispatchKeyEvent(key(outside, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE)));
			KeyEvent released = key(inside, KeyEvent.KEY_RELEASED, KeyEvent.VK_ESCAPE);
			d.dispatchKeyEvent(released);
			d.dispatchKeyEvent(key(inside, KeyEvent.KEY_PRESSED, KeyEvent.VK_A));
			// A released Escape and another pressed key leave the result at 0; a pressed Escape
			// from the dialog's own component sets it to 2 and consumes the event, though dispatch
			// still returns false.
			assertEquals(0, dialog.getResult());
			assertFalse(released.isConsumed());
			KeyEvent escape = key(inside, KeyEvent.KEY_PRESSED, KeyEvent.VK_ESCAPE);
			assertFalse(d.dispatchKeyEvent(escape));
			assertEquals(2, dialog.getResult());
			assertTrue(escape.isConsumed());
		} finally {
			other.dispose();
		}
	}
}
