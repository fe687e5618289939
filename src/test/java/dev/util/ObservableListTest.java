/*
 * Checks a list that forwards every change to a backing list and tells change handlers what was
 * added or removed: single changes give one event each, bulk ones a single event with the
 * collection. Overridable guards can veto changes without any event. Also covers reordering,
 * switching the backing list, the one-time lock and list iterators that change the list.
 */
package dev.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.ListIterator;

import org.junit.Test;

public class ObservableListTest {

	/** Logs every change event as +item, -item, ++[items], --[items]; remembers the owner passed. */
	static class Recorder implements ChangeHandler {
		final StringBuilder log = new StringBuilder();
		Object owner;

		public void handleAdd(Object o, Object src) { log.append("+" + o); owner = src; }
		public void handleRemove(Object o, Object src) { log.append("-" + o); owner = src; }
		public void handleAddAll(Collection c, Object src) { log.append("++" + c); owner = src; }
		public void handleRemoveAll(Collection c, Object src) { log.append("--" + c); owner = src; }

		String take() { String s = log.toString(); log.setLength(0); return s; }
	}

	/**
	 * Returns a mutable ArrayList; Arrays.asList alone is fixed-size and would refuse adds and
	 * removes.
	 */
	static List list(Object... items) {
		return new ArrayList(Arrays.asList(items));
	}

	@Test
	public void changesGoToTheBackingListAndNotifyHandlers() {
		List backing = list("a", "b");
		Recorder r = new Recorder();
		ObservableList l = new ObservableList(backing, r);
		assertTrue(l.add("c"));
		l.add(0, "z");
		// set returns the old item and is logged as its removal followed by the new item's
		// addition.
		assertEquals("a", l.set(1, "A"));
		assertTrue(l.remove("b"));
		assertEquals("z", l.remove(0));
		assertTrue(l.addAll(list("d", "e")));
		assertEquals("+c+z-a+A-b-z++[d, e]", r.take());
		// Without setOwner the list itself is passed as the source.
		assertSame(l, r.owner);
		assertEquals(list("A", "c", "d", "e"), backing);
		l.setOwner("owner");
		// clear is reported as one bulk removal of every item.
		l.clear();
		assertEquals("--[A, c, d, e]", r.take());
		assertEquals("owner", r.owner);
		assertTrue(backing.isEmpty());
		l.removeListener(r);
		l.add("x");
		assertEquals("", r.take());
	}

	@Test
	public void nothingIsFiredWhenNothingChanges() {
		Recorder r = new Recorder();
		ObservableList l = new ObservableList(list("a"), r);
		assertFalse(l.remove("q"));
		assertFalse(l.removeAll(list("q")));
		assertFalse(l.addAll(list()));
		// retainAll of every present item removes nothing and so returns false.
		assertFalse(l.retainAll(list("a")));
		assertEquals("", r.take());
	}

	@Test
	public void guardsVetoChangesWithoutEvents() {
		Recorder r = new Recorder();
		ObservableList l = new ObservableList(list("a", "b"), r) {
			protected boolean canAdd(Object o) { return o != null; }
			protected boolean canRemove(Object o) { return !"a".equals(o); }
			protected boolean canRemoveAll(Collection c) { return false; }
		};
		assertFalse(l.add(null));
		// Vetoed adds, sets and removes leave the list as it was: set returns the current item and
		// remove by index returns null.
		l.add(0, null);
		assertEquals("b", l.set(1, null));
		assertFalse(l.remove("a"));
		assertEquals(null, l.remove(0));
		assertFalse(l.removeAll(list("b")));
		// canRemoveAll returning false blocks removeAll and retainAll alike.
		assertFalse(l.retainAll(list()));
		assertEquals(list("a", "b"), new ArrayList(l));
		assertEquals("", r.take());
	}

	@Test
	public void retainAllReportsTheRemovedItems() {
		Recorder r = new Recorder();
		ObservableList l = new ObservableList(list("a", "b", "c"), r);
		assertTrue(l.retainAll(list("b")));
		assertEquals("--[a, c]", r.take());
		assertEquals(list("b"), new ArrayList(l));
	}

	@Test
	public void moveToFrontAndEndReorderPresentItemsOnly() {
		ObservableList l = new ObservableList(list("a", "b", "c"));
		// Moving c to the front gives c, a, b, and moving a to the end then gives c, b, a; absent
		// items return false.
		assertTrue(l.moveToFront("c"));
		assertTrue(l.moveToEnd("a"));
		assertFalse(l.moveToFront("q"));
		assertFalse(l.moveToEnd("q"));
		assertEquals(list("c", "b", "a"), new ArrayList(l));
	}

	@Test(expected = IllegalArgumentException.class)
	public void lockCanBeSetOnlyOnce() {
		ObservableList l = new ObservableList(list());
		l.setLock(new Object());
		l.setLock(new Object());
	}

	@Test
	public void setListSwitchesTheSource() {
		List first = list("a"), second = list("x", "y");
		ObservableList l = new ObservableList(first);
		l.setList(second);
		assertSame(second, l.getList());
		l.add("z");
		// Changes go to the new list only, and the first one is left as it was.
		assertEquals(list("x", "y", "z"), second);
		assertEquals(list("a"), first);
		assertEquals(2, l.indexOf("z"));
		assertTrue(l.containsAll(list("x", "z")));
	}

	@Test
	public void iteratorWalksBothWaysAndRemovesThroughTheList() {
		Recorder r = new Recorder();
		ObservableList l = new ObservableList(list("a", "b", "c"), r);
		StringBuilder seen = new StringBuilder();
		for (Object o : l)
			seen.append(o);
		assertEquals("abc", seen.toString());
		// Starts between a and b: previous and next return the same item in turn, and
		// previousIndex is -1 at the start.
		ListIterator it = l.listIterator(1);
		assertTrue(it.hasPrevious());
		assertEquals("b", it.next());
		assertEquals(1, it.previousIndex());
		assertEquals("b", it.previous());
		assertEquals("a", it.previous());
		assertFalse(it.hasPrevious());
		assertEquals(-1, it.previousIndex());
		assertEquals("a", it.next());
		// Removal through the iterator goes through the list, so handlers hear of it.
		it.remove();
		assertEquals("-a", r.take());
		assertEquals(list("b", "c"), l.getList());
		it = l.listIterator(2);
		assertFalse(it.hasNext());
	}

	@Test
	public void iteratorKeepsItsPlaceWhenItChangesTheList() {
		ObservableList l = new ObservableList(list("a", "b", "c", "d"), new Recorder());
		ListIterator it = l.listIterator();
		// Removing while walking must not skip items: a, b and d all go, leaving c.
		while (it.hasNext())
			if (!"c".equals(it.next()))
				it.remove();
		assertEquals(list("c"), l.getList());
		it = l.listIterator();
		assertEquals(0, it.nextIndex());
		// add inserts before the cursor and moves past it, so next returns c; set then replaces c,
		// the item next returned.
		it.add("x");
		assertEquals("c", it.next());
		it.set("y");
		assertEquals(2, it.nextIndex());
		assertEquals(list("x", "y"), l.getList());
		assertTrue(l.addAll(1, list("m")));
		assertEquals(list("x", "m", "y"), l.getList());
	}

	@Test
	public void iteratorChangesTheElementThatPreviousReturned() {
		ObservableList l = new ObservableList(list("a", "b", "c"), new Recorder());
		ListIterator it = l.listIterator(2);
		assertEquals("b", it.previous());
		// set and remove act on the item previous returned, b at index 1, and remove leaves the
		// cursor at 1.
		it.set("X");
		assertEquals(list("a", "X", "c"), l.getList());
		it.remove();
		assertEquals(list("a", "c"), l.getList());
		assertEquals(1, it.nextIndex());
	}

	@Test
	public void adapterSplitsBulkChangesIntoSingleOnes() {
		final StringBuilder log = new StringBuilder();
		// The adapter turns each bulk event into one single event per item, in collection order.
		ObservableList l = new ObservableList(list("a"), new ChangeHandlerAdapter() {
			public void handleAdd(Object o, Object src) { log.append("+" + o); }
			public void handleRemove(Object o, Object src) { log.append("-" + o); }
		});
		l.addAll(list("b", "c"));
		l.removeAll(list("a", "b"));
		assertEquals("+b+c-a-b", log.toString());
	}
}
