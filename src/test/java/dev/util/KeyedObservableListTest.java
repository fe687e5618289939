/*
 * Checks a list that indexes its items by a key an extractor takes from each one: lookup and
 * contains go by key. The index follows changes made through the list, behind it in the backing
 * list or to the items themselves. A read-only view and a deserialized copy keep indexing, and
 * changes are logged by the recorder from the plain list test.
 */
package dev.util;

import static dev.util.ObservableListTest.list;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

public class KeyedObservableListTest {

	/** Keys items by their first letter. */
	static class FirstLetter implements KeyExtractor {
		/**
		 * Throws on an empty string, so every test item has at least one letter.
		 */
		public Object keyOf(Object o) { return o.toString().substring(0, 1); }
	}

	@Test
	public void itemsAreFoundByKeyAsTheListChanges() {
		ObservableListTest.Recorder r = new ObservableListTest.Recorder();
		KeyedObservableList l = new KeyedObservableList(list("apple", "banana"), new FirstLetter(), r);
		assertEquals("banana", l.getByKey("b"));
		l.add("cherry");
		l.remove("apple");
		// contains goes by key, so after apple is removed no item starting with a is left.
		assertFalse(l.contains("apricot"));
		// Index 0 now holds banana; set is logged as its removal followed by blueberry's addition.
		l.set(0, "blueberry");
		assertEquals("cherry", l.getByKey("c"));
		assertNull(l.getByKey("a"));
		assertEquals("blueberry", l.getByKey("b"));
		// bean shares blueberry's key b, so it counts as contained.
		assertTrue(l.contains("bean"));
		assertFalse(l.contains("apricot"));
		l.removeAll(list("cherry"));
		assertNull(l.getByKey("c"));
		assertEquals("+cherry-apple-banana+blueberry--[cherry]", r.take());
	}

	@Test
	public void indexIsRebuiltOrReindexedWhenItemsChangeBehindIt() {
		List backing = list("apple");
		KeyedObservableList l = new KeyedObservableList(backing, new FirstLetter());
		// Adding to the backing list directly still shows up in lookups, so the index is rebuilt
		// when the list changes behind it.
		backing.add("kiwi");
		assertEquals("kiwi", l.getByKey("k"));
		StringBuffer mutable = new StringBuffer("x");
		KeyedObservableList s = new KeyedObservableList(list(mutable), new ToStringConverter());
		// Changing an item's own key leaves the index stale until reindexEntry moves the item to
		// its new key and drops the old one.
		mutable.append("y");
		assertNull(s.getByKey("xy"));
		s.reindexEntry(mutable);
		assertFalse(s.contains("x"));
		assertSame(mutable, s.getByKey("xy"));
		assertNull(s.getByKey("x"));
	}

	@Test
	public void keyExtractorIsRequired() {
		try {
			new KeyedObservableList(list(), null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
		try {
			new KeyedObservableList((KeyExtractor) null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void containsAllAsksForEveryKey() {
		KeyedObservableList l = new KeyedObservableList(list("apple", "banana"), new FirstLetter());
		assertTrue(l.containsAll(list("avocado", "banana")));
		assertFalse(l.containsAll(list("apple", "cherry")));
		// An empty collection counts as contained, while null is refused with an exception.
		assertTrue(l.containsAll(list()));
		try {
			l.containsAll(null);
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void viewFollowsTheListAndIndexesItsItems() {
		KeyedObservableList l = new KeyedObservableList(list("apple"), new FirstLetter());
		ReadOnlyKeyedList view = l.getView();
		// getView returns one shared view; its listeners get the events with the view passed as
		// owner.
		assertSame(view, l.getView());
		ObservableListTest.Recorder r = new ObservableListTest.Recorder();
		view.addListener(r);
		l.add("banana");
		l.remove("apple");
		l.addAll(list("cherry"));
		assertEquals("+banana-apple++[cherry]", r.take());
		assertSame(view, r.owner);
		assertEquals(2, view.size());
		assertEquals("cherry", view.getByKey("c"));
		assertNull(view.getByKey("a"));
	}

	@Test
	public void viewRefusesEveryChange() {
		KeyedObservableList l = new KeyedObservableList(list("apple", "banana"), new FirstLetter());
		final ReadOnlyKeyedList view = l.getView();
		Runnable[] changes = {
			new Runnable() { public void run() { view.add("cherry"); } },
			new Runnable() { public void run() { view.add(0, "cherry"); } },
			new Runnable() { public void run() { view.addAll(list("cherry")); } },
			new Runnable() { public void run() { view.remove("apple"); } },
			new Runnable() { public void run() { view.remove(0); } },
			new Runnable() { public void run() { view.set(0, "cherry"); } },
			new Runnable() { public void run() { view.clear(); } },
			new Runnable() { public void run() { view.retainAll(list()); } },
			new Runnable() { public void run() { Iterator it = view.iterator(); it.next(); it.remove(); } },
		};
		// Each change must throw UnsupportedOperationException; one that runs instead fails the
		// test with its index, and the list must still hold its two items.
		for (int i = 0; i < changes.length; i++) {
			try {
				changes[i].run();
				fail("change " + i + " was allowed");
			} catch (UnsupportedOperationException expected) {
			}
		}
		assertEquals(list("apple", "banana"), l.getList());
	}

	@Test
	public void deserializedListKeepsIndexingNewItems() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(new KeyedObservableList(list("apple"), new FirstLetter()));
		out.close();
		KeyedObservableList l = (KeyedObservableList) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
		// After deserialization the index answers at once and still follows set.
		assertTrue(l.contains("avocado"));
		assertEquals("apple", l.getByKey("a"));
		l.set(0, "banana");
		assertEquals("banana", l.getByKey("b"));
		assertTrue(l.contains("bean"));
	}

	@Test
	public void mainPrintsTheViewSizeBeforeAndAfterAnAdd() {
		PrintStream old = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Captures standard output with autoflush so main's two printed sizes can be compared,
		// using the platform line separator.
		System.setOut(new PrintStream(out, true));
		try {
			KeyedObservableList.main(new String[0]);
		} finally {
			System.setOut(old);
		}
		String nl = System.getProperty("line.separator");
		assertEquals("0" + nl + "1" + nl, out.toString());
	}
}
