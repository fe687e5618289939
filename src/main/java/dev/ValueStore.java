/*
 * Stores and reads values by a key and a parameter name, and lists the known keys.
 */
package dev;

import java.util.Collection;

public interface ValueStore {

	
	public Object getValue(Object key, String parameter);

	
	public void setValue(Object key, String parameter, Object value);

	
	public Collection getKeys();

	
	public boolean hasKey(String key);
}
