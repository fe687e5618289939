/*
 * Declares a serializable mapping from an element to the key used for lookups.
 */
package dev.util;

import java.io.Serializable;

public interface KeyExtractor extends Serializable {
	public Object keyOf(Object o);
}
