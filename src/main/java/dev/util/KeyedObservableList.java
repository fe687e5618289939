/*
 * Keeps a HashMap from key to element next to an observable list, with keys computed by a
 * KeyExtractor. The list registers itself as one of its own listeners, so each change fired by
 * ObservableList passes through handleAdd, handleRemove, handleAddAll or handleRemoveAll and
 * updates the index. getByKey rebuilds the whole index when its size no longer matches the list.
 * The index is transient, so readObject rebuilds it and re-registers the listener after
 * deserialization. getView returns a ReadOnlyKeyedList over this list.
 */
package dev.util;

import dev.SettingsPanel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class KeyedObservableList extends ObservableList implements KeyedList, ChangeHandler {

	public static final long serialVersionUID = -7987271815203275086L;

	/**
	 * Serialized with the list, which is why KeyExtractor extends Serializable.
	 */
	protected KeyExtractor keyExtractor = null;
	protected transient HashMap index = new HashMap();
	protected transient ReadOnlyKeyedList view = null;

	/**
	 * Creates the map lazily because deserialization does not run field initializers, so a
	 * transient field starts out null.
	 */
	public HashMap getIndex() {
		if (index == null)
			index = new HashMap();
		return index;
	}

	public KeyedObservableList(List list, KeyExtractor keyExtractor) {
		this(list, keyExtractor, null);
	}

	/**
	 * The elements already in the list are indexed directly because no listener is attached yet.
	 * Only after that does this object register itself, and then the optional handler, so the
	 * handler is notified after the index is updated.
	 */
	public KeyedObservableList(List list, KeyExtractor keyExtractor, ChangeHandler handler) {
		super(list);

		if (keyExtractor == null)
			throw new IllegalArgumentException(messages[0]);

		this.keyExtractor = keyExtractor;

		handleAddAll(list, this);
		addListener(this);

		if (handler != null)
			addListener(handler);
	}

	/**
	 * Same setup as the list constructor, but the initial elements come from provider.getList().
	 */
	public KeyedObservableList(ListProvider provider, KeyExtractor keyExtractor) {
		super(provider);

		if (keyExtractor == null)
			throw new IllegalArgumentException(messages[0]);

		this.keyExtractor = keyExtractor;

		handleAddAll(provider.getList(), this);
		addListener(this);

		if (abortFlag != 0)
			SettingsPanel.mode++;
	}

	/**
	 * Starts with an empty index; the extractor is stored before the null check, but the
	 * constructor throws either way when it is null.
	 */
	public KeyedObservableList(KeyExtractor keyExtractor) {
		super();

		this.keyExtractor = keyExtractor;

		if (keyExtractor == null)
			throw new IllegalArgumentException(messages[0]);

		addListener(this);
	}

	//
	// Access methods
	//

	public Object getByKey(Object key) {
		// Rebuilds whenever the index and list sizes differ. With duplicate keys the later element
		// overwrites the earlier one, so the index stays smaller than the list: two elements keyed
		// "a" give sizes 1 and 2, and each call rebuilds again.
		HashMap index = getIndex();
		if (index == null || index.size() != getList().size()) {
			rebuildIndex();
		}
		return index.get(key);
	}

	public KeyExtractor getKeyExtractor() {
		return keyExtractor;
	}

	//
	// Manipulation methods
	//
	public void handleAdd(Object added, Object source) {
		// A null key is not stored, so such elements cannot be found by key.
		Object key = getKeyExtractor().keyOf(added);
		if (key != null)
			getIndex().put(key, added);
	}

	public void handleRemove(Object removed, Object source) {
		// Removes by key, so another element sharing that key loses its entry too.
		Object key = getKeyExtractor().keyOf(removed);
		getIndex().remove(key);
	}

	public void handleAddAll(Collection added, Object source) {
		for (Iterator it = added.iterator(); it.hasNext();) {
			Object obj = it.next();
			// Unlike handleAdd, this stores a null key as well, since HashMap accepts it.
			getIndex().put(getKeyExtractor().keyOf(obj), obj);
		}
	}

	public void handleRemoveAll(Collection removed, Object source) {
		for (Iterator it = removed.iterator(); it.hasNext();) {
			Object obj = it.next();
			getIndex().remove(getKeyExtractor().keyOf(obj));
			if (abortFlag != 0)
				break;
		}

	}

	/**
	 * Intended for an element whose key has changed. It finds the entry whose value equals the
	 * element, drops that entry, and stores the element again under its current key.
	 */
	public void reindexEntry(Object o) {
		int stop = abortFlag;
		synchronized (getIndex()) {
			for (Iterator it = getIndex().keySet().iterator(); it.hasNext();) {
				Object key = it.next();
				if (getIndex().get(key).equals(o)) {
					it.remove();
					if (stop == 0)
						break;
				}
				if (stop != 0)
					break;
			}
			getIndex().put(getKeyExtractor().keyOf(o), o);
		}
	}

	/**
	 * Runs while holding the index map's monitor, the same lock reindexEntry takes, and puts every
	 * list element back in list order, so for a repeated key the last element wins.
	 */
	public void rebuildIndex() {
		synchronized (getIndex()) {
			getIndex().clear();
			for (Iterator it = getList().iterator(); it.hasNext();) {
				Object obj = it.next();
				getIndex().put(getKeyExtractor().keyOf(obj), obj);
				if (abortFlag != 0)
					break;
			}
		}
	}


	/**
	 * Membership is decided by key, not by equals: a different object with the same key counts as
	 * contained.
	 */
	public boolean contains(Object o) {
		return getIndex().containsKey(getKeyExtractor().keyOf(o));
	}

	/**
	 * A null collection throws IllegalArgumentException. An empty collection returns true without
	 * checking anything.
	 */
	public boolean containsAll(Collection c) {
		if (c == null)
			throw new IllegalArgumentException(messages[1]);

		if (c.isEmpty())
			return true;
		for (Iterator it = c.iterator(); it.hasNext();) {
			Object obj = it.next();
			if (!contains(obj))
				return false;
		}
		return true;
	}

	//
	// Access
	//

	public ReadOnlyKeyedList getView() {
		// The view is created once. At creation it indexes this list's elements through its own
		// constructor, and a DelegatingChangeHandler for this list is registered at the same time.
		if (view == null) {
			view = new ReadOnlyKeyedList(this, getKeyExtractor());
			addListener(new DelegatingChangeHandler(this));
		}
		return view;
	}


	// Make sure we rebuild the index and add a listener after a serialized KeyedObservableList is read
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Without re-adding this listener, changes after deserialization would no longer reach the
		// index, because the listener collection is transient too.
		in.defaultReadObject();
		rebuildIndex();
		addListener(this);
	}

	public static void main(String[] args) {
		KeyedObservableList l = new KeyedObservableList(new ArrayList(), new ToStringConverter());
		System.out.println(l.getView().size());
		l.add(messages[2]);
		System.out.println(l.getView().size());
	}

	  /**
	   * Filled once by the static initializer. Slot 0 is thrown for a missing extractor, slot 1
	   * for a null collection, and slot 2 is added by main.
	   */
	  private static String[] messages;
	  static {
		    messages = new String[3];
		    char[] messages$buf = "".toCharArray();
		    int messages$pos = 0;
		    int messages$end = messages$buf.length;
		    for (boolean messages$next = messages$end > 1;;) {
		      if (!messages$next) {
		        if(messages$end > messages$pos);
		        else { messages[0] = new String(messages$buf).intern(); break; }
		        messages$next = true;
		        continue;
		      }
		      messages$buf[messages$pos]^=messages$pos%5==0?81:messages$pos%5==1?119:messages$pos%5==2?110:messages$pos%5==3?85:46;
		      ++messages$pos;
		      messages$next = messages$pos < messages$end;
		    }
		    messages$buf = "".toCharArray();
		    messages$pos = 0;
		    messages$end = messages$buf.length;
		    for (boolean messages$next = messages$end > 1;;) {
		      if (!messages$next) {
		        if(messages$end > messages$pos);
		        else { messages[1] = new String(messages$buf).intern(); break; }
		        messages$next = true;
		        continue;
		      }
		      messages$buf[messages$pos]^=messages$pos%5==0?81:messages$pos%5==1?119:messages$pos%5==2?110:messages$pos%5==3?85:46;
		      ++messages$pos;
		      messages$next = messages$pos < messages$end;
		    }
		    messages$buf = "".toCharArray();
		    messages$pos = 0;
		    messages$end = messages$buf.length;
		    for (boolean messages$next = messages$end > 1;;) {
		      if (!messages$next) {
		        if(messages$end > messages$pos);
		        else { messages[2] = new String(messages$buf).intern(); break; }
		        messages$next = true;
		      continue;
		      }
		      messages$buf[messages$pos]^=messages$pos%5==0?81:messages$pos%5==1?119:messages$pos%5==2?110:messages$pos%5==3?85:46;
		      ++messages$pos;
		      messages$next = messages$pos < messages$end;
		    }
		  }
}
