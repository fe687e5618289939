/*
 * Checks that a protected file's items stay findable by key while the list changes: removing an
 * item drops its key and moves later items down.
 */
package com.jp.protection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.Arrays;

import org.junit.Test;

public class ProtectedFileTest {

	@Test
	public void itemsAreFoundByKeyAsTheyChange() {
		ProtectedFile file = new ProtectedFile("f");
		Item a = new Item("a", "A");
		Item b = new Item("b", "B");
		file.items.addAll(Arrays.asList(a, b));
		file.items.remove(a);
		assertNull(file.items.getByKey("a"));
		assertSame(b, file.items.getByKey("b"));
		assertEquals(0, file.items.indexOf(b));
	}
}
