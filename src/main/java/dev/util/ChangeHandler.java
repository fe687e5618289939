package dev.util;

import java.util.Collection;

public interface ChangeHandler {
    void handleAdd(Object obj, Object obj2);

    void handleRemove(Object obj, Object obj2);

    void handleAddAll(Collection collection, Object obj);

    void handleRemoveAll(Collection collection, Object obj);
}
