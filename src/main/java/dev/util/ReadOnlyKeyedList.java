/*
 * A KeyedObservableList whose guard hooks throw UnsupportedOperationException. As a result, the
 * inherited add, set, remove, addAll, removeAll, retainAll and clear all fail before changing
 * anything. Construction still works, because the base constructors index the initial elements
 * through handleAddAll directly, without calling the guards.
 */
package dev.util;

import java.util.Collection;
import java.util.List;

public class ReadOnlyKeyedList extends KeyedObservableList implements KeyedCollection {

	public ReadOnlyKeyedList(List list, KeyExtractor keyExtractor) {
		super(list, keyExtractor);
	}

	public ReadOnlyKeyedList(ListProvider provider, KeyExtractor keyExtractor) {
		super(provider, keyExtractor);
	}

	public ReadOnlyKeyedList(KeyExtractor keyExtractor) {
		super(keyExtractor);
	}

	/**
	 * Throwing instead of returning false matters. On false, ObservableList would silently skip
	 * the change, and add would just return false.
	 */
	@Override
	protected boolean canAdd(Object potentialNewValue) {
		throw new UnsupportedOperationException(errorMessage);

	}

	@Override
	protected boolean canRemove(Object removing) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	protected boolean canAddAll(Collection potentialNewValues) {
		throw new UnsupportedOperationException(errorMessage);
	}

	@Override
	protected boolean canRemoveAll(Collection removing) {
		// clear and retainAll both pass through this guard, so they fail here as well.
		throw new UnsupportedOperationException(errorMessage);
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
		      errorMessage$buf[errorMessage$pos]^=errorMessage$pos%5==0?38:errorMessage$pos%5==1?48:errorMessage$pos%5==2?37:errorMessage$pos%5==3?109:111;
		      ++errorMessage$pos;
		      errorMessage$next = errorMessage$pos < errorMessage$end;
		    }
		  }
}
