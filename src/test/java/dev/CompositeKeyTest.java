/*
 * Checks that a key of three parts, a string, a class and a third value that may be null, is equal
 * to another and hashes the same exactly when every part is equal.
 */
package dev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;

import org.junit.Test;

public class CompositeKeyTest {

	@Test
	public void equalPartsMakeEqualKeys() {
		HashMap map = new HashMap();
		map.put(new CompositeKey("k", String.class, "q"), "value");
		// Distinct but equal strings must find the stored value, so parts are compared by equals,
		// not by identity.
		assertEquals("value", map.get(new CompositeKey(new String("k"), String.class, new String("q"))));
		assertEquals(new CompositeKey("k", String.class, null), new CompositeKey("k", String.class, null));
		assertEquals(new CompositeKey("k", String.class, null).hashCode(), new CompositeKey("k", String.class, null).hashCode());
	}

	@Test
	public void anyDifferingPartMakesKeysDiffer() {
		CompositeKey key = new CompositeKey("k", String.class, "q");
		CompositeKey unqualified = new CompositeKey("k", String.class, null);
		assertFalse(key.equals(new CompositeKey("k", String.class, "r")));
		assertFalse(key.equals(new CompositeKey("j", String.class, "q")));
		assertFalse(key.equals(new CompositeKey("k", Integer.class, "q")));
		// A null third part differs from a set one, whichever key is asked.
		assertFalse(key.equals(unqualified));
		assertFalse(unqualified.equals(key));
		assertFalse(key.equals(null));
		assertFalse(key.equals("k"));
		assertTrue(key.equals(key));
	}
}
