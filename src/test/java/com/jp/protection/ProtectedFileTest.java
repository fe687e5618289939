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

	@Test
	public void copiesMirrorTheItemOfTheSameKeyInTheGivenFile() {
		Item a = new Item("k", "A");
		Item mirror = new Item(a);
		assertSame(a, mirror.getSource());
		assertEquals("k", mirror.getKey());
		assertEquals("A", mirror.getName());
		ProtectedFile other = new ProtectedFile("g");
		Item b = new Item("k", "B");
		other.items.add(b);
		assertSame(b, ((Item) mirror.copyWith(other)).getSource());
		assertSame(a, ((Item) mirror.copyWith(new ProtectedFile("h"))).getSource());
		assertSame(a, ((Item) a.copyWith(new ProtectedFile("h"))).getSource());
		assertEquals("A", new ElementItem("A").copyWith(other).getName());
	}
}
