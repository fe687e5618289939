/*
 * Builds a project file by serializing a list of protected files, loads it into a document and
 * checks lookup of files by name and of their items by key, including items added after loading.
 */
package com.jp.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ProtectionDocumentTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Serializes one object to the stream; closing the object stream also closes the given stream,
	 * so the file is complete before it is loaded.
	 */
	static void write(OutputStream out, Object project) throws IOException {
		ObjectOutputStream o = new ObjectOutputStream(out);
		o.writeObject(project);
		o.close();
	}

	@Test
	public void filesOfAProjectFileAreFoundByNameWithTheirItems() throws Exception {
		ProtectedFile a = new ProtectedFile("a");
		a.items.add(new Item("k", "K"));
		File f = folder.newFile("project");
		write(new FileOutputStream(f), new ArrayList(Arrays.asList(a, new ProtectedFile("b"))));
		ProtectionDocument doc = new ProtectionDocument();
		doc.load(f);
		assertEquals("b", doc.getFile("b").getKey());
		assertNull(doc.getFile("c"));
		ProtectedFile read = doc.getFile("a");
		assertEquals("K", ((Item) read.items.getByKey("k")).getName());
		Item added = new Item("n", "N");
		read.items.add(added);
		assertSame(added, read.items.getByKey("n"));
	}
}
