/*
 * List whose elements come from a ListProvider. Every query fetches the provider's current list on
 * each call and forwards to it, so replacing the provider changes what all later calls see. A
 * backing list can be given to the constructor, which wraps it in FixedListSource, or passed to
 * setList, which wraps it in CopiedListSource. The class is abstract, so the mutating List methods
 * are left to concrete subclasses.
 */
package dev.util;

import java.io.Serializable;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class DelegatingList implements List, Cloneable, Serializable {
    public static final long serialVersionUID = 1;
    /**
     * Static and shared across every instance; ChangeHandlerAdapter stops replaying bulk changes
     * while it is nonzero.
     */
    public static int abortFlag;
    protected ListProvider source;

    public DelegatingList(ListProvider source) {
        this.source = null;
        this.source = source;
    }

    /**
     * The backing list is wrapped in a FixedListSource that also receives this list.
     */
    public DelegatingList(List backingList) {
        this.source = null;
        this.source = new FixedListSource(this, backingList);
    }

    public DelegatingList() {
        this.source = null;
    }

    /**
     * Returns null when no provider has been set, as after the no-argument constructor.
     */
    public List getList() {
        if (this.source == null) {
            return null;
        }
        return this.source.getList();
    }

    /**
     * Replaces whatever provider was set before.
     */
    public void setList(List value) {
        this.source = new CopiedListSource(this, value);
    }

    /**
     * Like every other query except iterator, this dereferences getList() directly, so it throws
     * NullPointerException when no provider is set.
     */
    @Override // java.util.List
    public boolean contains(Object arg0) {
        return getList().contains(arg0);
    }

    @Override // java.util.List, java.util.Collection
    public boolean containsAll(Collection arg0) {
        return getList().containsAll(arg0);
    }

    @Override // java.util.List
    public Object get(int arg0) {
        return getList().get(arg0);
    }

    @Override // java.util.List
    public int indexOf(Object arg0) {
        return getList().indexOf(arg0);
    }

    @Override // java.util.List, java.util.Collection
    public boolean isEmpty() {
        return getList().isEmpty();
    }

    @Override // java.util.List, java.util.Collection
    public Iterator iterator() {
        // Only iterator tolerates a missing provider: it returns an empty iterator, so a for-each
        // over an unset list runs zero times.
        if (getList() != null) {
            return getList().iterator();
        }
        return Collections.EMPTY_LIST.iterator();
    }

    @Override // java.util.List
    public ListIterator listIterator() {
        return getList().listIterator();
    }

    @Override // java.util.List
    public ListIterator listIterator(int arg0) {
        return getList().listIterator(arg0);
    }

    @Override // java.util.List
    public int lastIndexOf(Object arg0) {
        return getList().lastIndexOf(arg0);
    }

    @Override // java.util.List, java.util.Collection
    public int size() {
        return getList().size();
    }

    /**
     * Returns the provider list's own sublist, so it does not pass through this wrapper.
     */
    @Override // java.util.List
    public List subList(int arg0, int arg1) {
        return getList().subList(arg0, arg1);
    }

    public Object[] toArray() {
        return getList().toArray();
    }

    public Object[] toArray(Object[] arg0) {
        return getList().toArray(arg0);
    }
}
