/*
 * JUnit tests that pin down how StringUtils behaves for null- and empty-tolerant equality,
 * splitting on one delimiter character, trimming one end, and searching a char array for a pattern
 * from a start position. Each test stands alone, with no shared state.
 */
package dev.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

	@Test
	public void equalityToleratesNullAndOptionallyEmpty() {
		assertTrue(StringUtils.equalsNullable(null, null));
		assertTrue(StringUtils.equalsNullable("a", "a"));
		assertFalse(StringUtils.equalsNullable(null, "a"));
		assertFalse(StringUtils.equalsNullable("a", null));
		// equalsNullable keeps empty and null apart; only equalsIgnoreEmpty treats them as equal.
		assertFalse(StringUtils.equalsNullable("", null));
		assertTrue(StringUtils.equalsIgnoreEmpty("", null));
		assertFalse(StringUtils.equalsIgnoreEmpty("", "a"));
		assertTrue(StringUtils.isEmpty(null));
		assertTrue(StringUtils.isEmpty(""));
		assertFalse(StringUtils.isEmpty(" "));
	}

	@Test
	public void splitTrimsPartsAndKeepsUndelimitedTextWhole() {
		assertArrayEquals(new String[] { "a", "b", "c" }, StringUtils.split("a, b ,c", ','));
		// A trailing delimiter gives a trailing empty part instead of being dropped.
		assertArrayEquals(new String[] { "a", "" }, StringUtils.split("a,", ','));
		// Text with no delimiter comes back whole and untrimmed, so parts are trimmed only after a
		// split.
		assertArrayEquals(new String[] { " x " }, StringUtils.split(" x ", ','));
		assertNull(StringUtils.split("", ','));
		assertNull(StringUtils.split(null, ','));
	}

	@Test
	public void trimRemovesControlAndSpaceFromOneEnd() {
		assertEquals("a b \n", StringUtils.trimStart(" \t a b \n"));
		assertEquals(" \t a b", StringUtils.trimEnd(" \t a b \n"));
		assertEquals("", StringUtils.trimStart("  "));
		assertEquals("", StringUtils.trimEnd("  "));
		String s = "a ";
		// When nothing is removed, the same instance is returned rather than a copy.
		assertSame(s, StringUtils.trimStart(s));
	}

	@Test
	public void indexOfFindsPatternAtOrAfterPosition() {
		char[] text = "abcabd".toCharArray();
		assertEquals(3, StringUtils.indexOf(text, "abd"));
		assertEquals(0, StringUtils.indexOf(text, "ab".toCharArray()));
		assertEquals(3, StringUtils.indexOf(text, "ab", 1));
		// A negative start acts as zero.
		assertEquals(0, StringUtils.indexOf(text, "ab", -5));
		assertEquals(5, StringUtils.indexOf(text, "d"));
		assertEquals(-1, StringUtils.indexOf(text, "abe"));
		// A pattern longer than the text gives -1.
		assertEquals(-1, StringUtils.indexOf(text, "abcabdx"));
		assertEquals(-1, StringUtils.indexOf(text, "a", 6));
	}

	@Test
	public void indexOfEmptyPatternIsTheStartPosition() {
		assertEquals(2, StringUtils.indexOf("abc".toCharArray(), "", 2));
		assertEquals(0, StringUtils.indexOf(new char[0], "", 0));
		// Start 1 is past the end of an empty array, so even the empty pattern gives -1.
		assertEquals(-1, StringUtils.indexOf(new char[0], "", 1));
	}
}
