/*
 * Extends List with lookup of an element by a key instead of by position.
 */
package dev.util;

import java.util.List;

public interface KeyedList extends List {
	public Object getByKey(Object key);

}
