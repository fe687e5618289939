/*
 * Tests that DocumentState loads key=value text into a ProtectionItem, sends each listener an open
 * request naming the loaded document, and answers a listener's failure with an error request.
 */
package com.jp.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.jp.protection.pub.ProtectionItem;
import com.jp.protection.pub.RequestListener;
import com.jp.protection.pub.RequestSource;

public class DocumentStateTest {

	/** Logs the requests; opens a file of the requested name unless it is "missing". */
	static class Opener implements RequestListener {
		StringBuffer log = new StringBuffer();
		public void onOpenRequest(RequestSource source, String name) {
			log.append("open " + name + ";");
			if (name.equals("missing"))
				throw new IllegalArgumentException(name);
			((DocumentState) source).openFile(new ProtectedFile(name));
		}
		public void onSaveRequest(RequestSource source, String name) {}
		public void onCloseRequest(RequestSource source, String name) {}
		public void onErrorRequest(RequestSource source, String name) { log.append("error " + name + ";"); }
	}

	static InputStream text(String s) {
		return new ByteArrayInputStream(s.getBytes());
	}

	@Test
	public void loadedItemHasTheParametersAndItsFileIsOpened() throws Exception {
		DocumentState state = new DocumentState();
		Opener o = new Opener();
		state.addListener(o);
		state.setModified(true);
		// The keys come back in ascending string order, so ".x" precedes "a" and "b".
		state.load(text("b=2\na=1\n.x=3\n"), "f");
		assertEquals("open f;", o.log.toString());
		// Loading clears the modified flag that was set just before.
		assertFalse(state.isModified());
		ProtectionItem item = state.getResult();
		assertEquals("f", item.getName());
		assertEquals(Arrays.asList(".x", "a", "b"), new ArrayList(item.getKeys()));
		assertEquals("1", item.getValue("a", ""));
		// A key the item lacks yields the given default.
		assertEquals("-", item.getValue("z", "-"));
	}

	@Test
	public void failedOpenIsReportedAndLeavesNoResult() throws Exception {
		DocumentState state = new DocumentState();
		Opener o = new Opener();
		state.addListener(o);
		state.load(text("a=1"), "f");
		try {
			// The listener throws for "missing"; load sends an error request, rethrows the
			// exception and leaves no result, even though "f" loaded before.
			state.load(text("a=1"), "missing");
			fail();
		} catch (IllegalArgumentException expected) {
		}
		assertEquals("open f;open missing;error missing;", o.log.toString());
		assertNull(state.getResult());
		state.removeListener(o);
		// With no listener nothing can throw, so this load succeeds and the log still holds three
		// entries.
		state.load(text("a=1"), "missing");
		assertEquals("missing", state.getResult().getName());
		assertEquals(3, o.log.toString().split(";").length);
	}

}
