/*
 * Checks a handler that tracks the link under the mouse on a label and reports entered, exited and
 * activated link events to its listeners; each event is logged as type, URL and description.
 */
package dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Cursor;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

import org.junit.Test;

public class HyperlinkHandlerTest {
	final StringBuilder log = new StringBuilder();
	final HyperlinkListener listener = new HyperlinkListener() {
		public void hyperlinkUpdate(HyperlinkEvent e) {
			log.append(e.getEventType() + " " + e.getURL() + " " + e.getDescription() + "; ");
		}
	};
	final JLabel label = new JLabel("plain text");

	String take() { String s = log.toString(); log.setLength(0); return s; }

	void mouse(int id) {
		label.dispatchEvent(new MouseEvent(label, id, 0, 0, 1, 1, 1, false));
	}

	@Test
	public void linkChangesAndClicksAreReported() {
		HyperlinkHandler h = new HyperlinkHandler(label, listener);
		// The same listener is added a second time, yet each event is expected only once in the
		// log.
		h.addHyperlinkListener(listener);
		h.updateUrl(label, "http://a/");
		// Setting the same URL again fires nothing; a new one fires EXITED for the old link before
		// ENTERED for the new one.
		h.updateUrl(label, "http://a/");
		assertEquals(Cursor.HAND_CURSOR, label.getCursor().getType());
		h.updateUrl(label, "http://b/");
		assertEquals("ENTERED http://a/ http://a/; EXITED http://a/ http://a/; ENTERED http://b/ http://b/; ", take());
		mouse(MouseEvent.MOUSE_CLICKED);
		assertEquals("ACTIVATED http://b/ http://b/; EXITED http://b/ http://b/; ", take());
		assertNull(h.getUrl());
		assertEquals(Cursor.DEFAULT_CURSOR, label.getCursor().getType());
	}

	@Test
	public void nothingIsActivatedWithoutALinkOrWhenDisabled() {
		HyperlinkHandler h = new HyperlinkHandler(label, listener);
		mouse(MouseEvent.MOUSE_CLICKED);
		h.updateUrl(label, "mailto:x@example.com");
		label.setEnabled(false);
		// Discards what the calls so far logged, so only the disabled click is checked; leaving
		// the label still fires EXITED.
		take();
		mouse(MouseEvent.MOUSE_CLICKED);
		assertEquals("", take());
		mouse(MouseEvent.MOUSE_EXITED);
		assertEquals("EXITED mailto:x@example.com mailto:x@example.com; ", take());
	}

	@Test
	public void textThatIsNoUrlIsKeptAsDescription() {
		HyperlinkHandler h = new HyperlinkHandler(label, listener);
		h.updateUrl(label, "page 2");
		// Text that does not parse as a URL gives a null URL but is kept as the description.
		assertEquals("ENTERED null page 2; ", take());
		h.removeHyperlinkListener(listener);
		h.updateUrl(label, null);
		assertEquals("", take());
		assertEquals(Cursor.DEFAULT_CURSOR, label.getCursor().getType());
	}

	@Test
	public void movingOverALabelWithoutLinksClearsTheLink() {
		HyperlinkHandler h = new HyperlinkHandler(label, listener);
		h.updateUrl(label, "http://a/");
		take();
		mouse(MouseEvent.MOUSE_MOVED);
		assertEquals("EXITED http://a/ http://a/; ", take());
	}
}
