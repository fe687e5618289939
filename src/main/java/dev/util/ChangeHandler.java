/*
 * Contract for reporting additions and removals of single items or whole collections, each paired
 * with a source object.
 */
package dev.util;

import java.util.Collection;

public interface ChangeHandler {
    void handleAdd(Object item, Object source);

    void handleRemove(Object item, Object source);

    void handleAddAll(Collection items, Object source);

    void handleRemoveAll(Collection items, Object source);
}
