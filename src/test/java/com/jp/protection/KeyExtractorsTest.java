/*
 * Checks that each extractor returns its element's key: an Item's first constructor argument,
 * getKey of a keyed object, a ProtectedFile's name.
 */
package com.jp.protection;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class KeyExtractorsTest {

	/**
	 * Implements all three keyed interfaces, so one instance serves three extractors.
	 */
	static class Keyed implements KeyedValue, KeyedItem, KeyedEntry {
		public Object getKey() { return "k"; }
	}

	@Test
	public void eachExtractorReturnsTheKeyOfItsElement() {
		Keyed k = new Keyed();
		assertEquals("i", new ItemKeyExtractor().keyOf(new Item("i", "name")));
		assertEquals("k", new KeyedValueKeyExtractor().keyOf(k));
		assertEquals("k", new ResultValueExtractor().keyOf(k));
		assertEquals("k", new EntityTransformerA().keyOf(k));
		assertEquals("f", new EntityTransformerB().keyOf(new ProtectedFile("f")));
	}
}
