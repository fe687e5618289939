/*
 * Base change handler whose single-item callbacks do nothing. The bulk callbacks replay each
 * element of the collection through handleAdd or handleRemove, so a subclass that overrides only
 * the single-item methods still sees bulk changes one item at a time.
 */
package dev.util;

import java.io.Serializable;
import java.util.Collection;

public class ChangeHandlerAdapter implements ChangeHandler, Serializable {
    public static final long serialVersionUID = 1;

    public void handleAdd(Object item, Object list) {
    }

    public void handleRemove(Object item, Object list) {
    }

    public void handleAddAll(Collection items, Object list) {
        for (Object item : items) {
            handleAdd(item, list);
            // The shared DelegatingList.abortFlag is checked after each item, so the item just
            // handled is delivered before the rest of the replay is skipped.
            if (DelegatingList.abortFlag != 0) {
                return;
            }
        }
    }

    public void handleRemoveAll(Collection items, Object list) {
        for (Object item : items) {
            handleRemove(item, list);
            if (DelegatingList.abortFlag != 0) {
                return;
            }
        }
    }
}
