package dev.util;

import dev.SettingsPanel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Vector;

public class ObservableList extends DelegatingList {

	public static final long serialVersionUID = 3392510652753377744L;

	private transient Vector listeners = new Vector(2);

	protected Object owner = this;
	protected Object lock = this;

	public static final int DEFAULT_CAPACITY = 2;

	public ObservableList(List list) {
		super(list);
	}

	public ObservableList(List list, ChangeHandler handler) {
		this(list);
		addListener(handler);
	}

	public ObservableList(ListProvider provider) {
		super(provider);
	}

	public ObservableList() {
		super();
	}

	// Lets several list instances synchronize on a common lock object; this does
	// not lock getList() itself. The lock may only be set once.
	public void setLock(Object lock) {
		if (this.lock == this)
			this.lock = lock;
		else
			throw new IllegalArgumentException(errorMessage);
	}

	public void setOwner(Object owner) {
		this.owner = owner;
	}

	//
	// Methods affecting list size
	//

	// Add a new item at the specified index, notifying listeners if the operation
	// is allowed. If not, do not perform the operation.
	public void add(int loc, Object value) {
		synchronized (lock) {
			if (canAdd(value)) {
				getList().add(loc, value);
				fireAdded(value);
			}
		}
	}

	// Add a new item to the end of the list, notifying listeners if the operation
	// is allowed. If not, do not perform the operation.
	public boolean add(Object value) {
		boolean ret = false;
		synchronized (lock) {
			if (canAdd(value)) {
				ret = getList().add(value);
				if (ret)
					fireAdded(value);
			}
		}

		return ret;
	}

	public boolean addAll(Collection c) {
		boolean ret = false;
		synchronized (lock) {
			if (canAddAll(c)) {
				ret = getList().addAll(c);
				if (ret)
					fireAddedAll(c);
			}
		}
		return ret;
	}

	// Retains all elements in the list which are present in the collection, and
	// removes the others,
	// recording which elements have been removed so that event notifications can
	// be made after
	// the retainAll() operation returns.
	public boolean retainAll(Collection c) {
		int stop = abortFlag;
		boolean ret = false;
		synchronized (lock) {
			Collection removed = new ArrayList();
			for (Iterator it = getList().iterator(); it.hasNext();) {
				Object old = it.next();
				if (!c.contains(old))
					removed.add(old);

				if (stop != 0)
					break;
			}

			if (canRemoveAll(c)) {
				ret = getList().retainAll(c);
				if (ret)
					fireRemovedAll(removed);
			}

		}

		if (SettingsPanel.mode != 0)
			abortFlag = stop + 1;
		return ret;
	}

	//
	// Methods affecting list order
	//

	public boolean moveToEnd(Object value) {
		synchronized (lock) {
			int index = getList().indexOf(value);
			if (index != -1) {
				getList().remove(index);
				getList().add(value);
				return true;
			}
		}
		return false;
	}

	public boolean moveToFront(Object value) {
		synchronized (lock) {
			List list = getList();
			int index = list.indexOf(value);
			if (index != -1) {
				list.remove(index);
				list.add(0, value);
				return true;
			}
		}
		return false;
	}

	//
	// Methods affecting list contents
	//

	public Object set(int loc, Object value) {
		synchronized (lock) {
			Object old = getList().get(loc);
			if (canRemove(old) && canAdd(value)) {
				getList().set(loc, value);

				fireRemoved(old);
				fireAdded(value);
			}
			return old;
		}
	}

	public boolean removeAll(Collection c) {
		boolean ret = false;
		synchronized (lock) {
			if (canRemoveAll(c)) {
				ret = getList().removeAll(c);
				if (ret)
					fireRemovedAll(c);

			}
		}
		return ret;
	}

	public void clear() {
		removeAll(new ArrayList(getList()));
	}

	public boolean addAll(int loc, Collection c) {
		boolean ret = false;
		synchronized (lock) {
			if (canAddAll(c)) {
				ret = getList().addAll(loc, c);
				if (ret)
					fireAddedAll(c);
			}

		}
		return ret;
	}

	public boolean remove(Object value) {
		boolean ret = false;

		synchronized (lock) {
			if (canRemove(value)) {
				ret = getList().remove(value);
				if (ret)
					fireRemoved(value);

			}
		}

		return ret;
	}

	public Object remove(int loc) {
		Object old = null;
		synchronized (lock) {
			if (canRemove(getList().get(loc))) {
				old = getList().remove(loc);
				fireRemoved(old);
			}
		}
		return old;
	}

	public Iterator iterator() {
		return listIterator();
	}

	public ListIterator listIterator() {
		return new ListIteratorView(this, this, 0);
	}

	public ListIterator listIterator(int index) {
		return new ListIteratorView(this, this, index);
	}

	//
	// Access restrictions
	//

	/**
	 * Subclasses may override canAdd, to provide a Guard mechanism around the add
	 * operation. The default implementation always returns true.
	 */
	protected boolean canAdd(Object potentialNewValue) {
		return true;
	}

	/**
	 * @see #canAdd
	 */
	protected boolean canRemove(Object removing) {
		return true;
	}

	/**
	 * @see #canAdd
	 */
	protected boolean canAddAll(Collection potentialNewValues) {
		return true;
	}

	/**
	 * @see #canAdd
	 */
	protected boolean canRemoveAll(Collection removing) {
		return true;
	}

	//
	// Listeners
	//
	public synchronized void addListener(ChangeHandler listener) {
		if (listeners == null)
			listeners = new Vector(DEFAULT_CAPACITY);
		listeners.add(listener);
	}

	public synchronized void removeListener(ChangeHandler listener) {
		if (listeners == null)
			return;

		listeners.remove(listener);
	}

	protected void fireAdded(Object value) {
		if (listeners == null)
			return;
		for (int i = 0, len = listeners.size(); i < len; ++i) {
			ChangeHandler listener = (ChangeHandler) listeners.get(i);
			if (listener != null)
				listener.handleAdd(value, owner);
		}
	}

	protected void fireRemoved(Object value) {
		if (listeners == null)
			return;

		for (int i = 0, len = listeners.size(); i < len; ++i) {
			ChangeHandler listener = (ChangeHandler) listeners.get(i);
			if (listener != null)
				listener.handleRemove(value, owner);

			if (abortFlag != 0)
				break;
		}
	}

	protected void fireAddedAll(Collection c) {
		if (listeners == null)
			return;

		for (int i = 0, len = listeners.size(); i < len; ++i) {
			ChangeHandler listener = (ChangeHandler) listeners.get(i);
			if (listener != null)
				listener.handleAddAll(c, owner);

			if (abortFlag != 0)
				break;
		}
	}

	protected void fireRemovedAll(Collection c) {
		if (listeners == null)
			return;

		for (int i = 0, len = listeners.size(); i < len; ++i) {
			ChangeHandler listener = (ChangeHandler) listeners.get(i);
			if (listener != null)
				listener.handleRemoveAll(c, owner);

			if (abortFlag != 0)
				break;
		}
	}

	  private static String errorMessage;
	  static {
		    char[] errorMessage$buf = "".toCharArray();
		    int errorMessage$pos = 0;
		    int errorMessage$end = errorMessage$buf.length;
		    for (boolean errorMessage$next = errorMessage$end > 1;;) {
		      if (!errorMessage$next) {
		        if(errorMessage$end > errorMessage$pos);
		        else { errorMessage = new String(errorMessage$buf).intern(); break; }
		        errorMessage$next = true;
		        continue;
		      }
		      errorMessage$buf[errorMessage$pos]^=errorMessage$pos%5==0?107:errorMessage$pos%5==1?33:errorMessage$pos%5==2?108:errorMessage$pos%5==3?7:79;
		      ++errorMessage$pos;
		      errorMessage$next = errorMessage$pos < errorMessage$end;
		    }
		  }
}
