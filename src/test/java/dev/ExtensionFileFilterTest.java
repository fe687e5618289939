package dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ExtensionFileFilterTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void acceptsDirectoriesAndListedExtensionsOnly() throws Exception {
		ExtensionFileFilter f = new ExtensionFileFilter("Keys", new String[] { "key", "lic" });
		assertEquals("Keys", f.getDescription());
		assertTrue(f.accept(new File("a.key")));
		assertTrue(f.accept(new File("dir/b.LIC")));
		assertFalse(f.accept(new File("a.key.txt")));
		assertFalse(f.accept(new File("key")));
		assertTrue(f.accept(tmp.newFolder("plain")));
	}

	@Test(expected = IllegalArgumentException.class)
	public void needsAnExtension() {
		new ExtensionFileFilter("None", new String[0]);
	}
}
