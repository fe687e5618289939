/*
 * ListIterator over an ObservableList driven by two indexes: cursor, the position of the next
 * element, and lastReturned, the index most recently handed out. Add, remove and set go through
 * the list's own indexed methods, so each edit takes the same path as a direct call on that list.
 */
package dev.util;

import java.util.ListIterator;

class ListIteratorView implements ListIterator {
    private int cursor = 0;
    private int lastReturned = -1;
    private ObservableList list = null;
    private final ObservableList owner;

    public ListIteratorView(ObservableList owner, ObservableList list, int startsAt) {
        this.owner = owner;
        this.cursor = startsAt;
        this.list = list;
    }

    public void add(Object element) {
        // Inserts at the cursor and then advances it, so the next call to next() returns the
        // element that followed the insert.
        this.list.add(this.cursor++, element);
    }

    public boolean hasNext() {
        return this.cursor <= this.list.size() - 1;
    }

    public boolean hasPrevious() {
        return this.cursor > 0;
    }

    public Object next() {
        Object next = this.list.get(this.cursor);
        this.lastReturned = this.cursor++;
        return next;
    }

    public int nextIndex() {
        return this.cursor;
    }

    public Object previous() {
        // Decrements before reading, so lastReturned and cursor both point at the returned
        // element.
        this.lastReturned = --this.cursor;
        return this.list.get(this.cursor);
    }

    public int previousIndex() {
        int peek = this.cursor - 1;
        return peek < 0 ? -1 : peek;
    }

    /**
     * After next() returns index 2, the cursor is 3; removing index 2 moves the cursor back to 2.
     * After previous(), lastReturned equals the cursor, so the cursor stays put.
     */
    public void remove() {
        this.list.remove(this.lastReturned);
        if (this.lastReturned < this.cursor) {
            this.cursor--;
        }
    }

    public void set(Object element) {
        this.list.set(this.lastReturned, element);
    }
}
