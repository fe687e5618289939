/*
 * Checks walking a path of preference nodes and copying a node's keys, with or without its
 * subtree, in a fresh user node for each test.
 */
package dev.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class PreferencesUtilTest {
	private Preferences root;

	@Before
	public void createNode() {
		// nanoTime gives each test its own node, which is removed again after the test.
		root = Preferences.userRoot().node("dev-util-test-" + System.nanoTime());
	}

	@After
	public void removeNode() throws Exception {
		root.removeNode();
	}

	@Test
	public void nodeAtWalksThePathBySeparator() {
		String base = root.absolutePath();
		// The separator is a regular expression and the empty segment between two dots makes no
		// node; with a null separator the slash still gives nested nodes, and a null path returns
		// the start node.
		assertEquals(base + "/a/b/c", PreferencesUtil.nodeAt(root, "a.b..c", "\\.").absolutePath());
		assertEquals(base + "/x/y", PreferencesUtil.nodeAt(root, "x/y", null).absolutePath());
		assertSame(root, PreferencesUtil.nodeAt(root, null, "\\."));
	}

	@Test
	public void copyTreeCopiesKeysAndOptionallyChildren() throws Exception {
		Preferences from = root.node("from");
		from.put("k", "v");
		from.node("child").put("k2", "v2");
		from.node("child/grandchild").put("k3", "v3");
		Preferences flat = root.node("flat"), deep = root.node("deep");
		PreferencesUtil.copyTree(from, flat, false);
		PreferencesUtil.copyTree(from, deep, true);
		assertEquals("v", flat.get("k", null));
		assertFalse(flat.nodeExists("child"));
		assertEquals("v", deep.get("k", null));
		assertEquals("v2", deep.node("child").get("k2", null));
		assertEquals("v3", deep.node("child/grandchild").get("k3", null));
	}
}
