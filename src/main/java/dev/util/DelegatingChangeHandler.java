/*
 * Forwards each change callback to the view of a KeyedObservableList, mapping single and bulk adds
 * and removes to the view's matching fire calls. The source argument is ignored, and bulk changes
 * reach the view as one call rather than item by item.
 */
package dev.util;

import java.util.Collection;

class DelegatingChangeHandler implements ChangeHandler {
    private final KeyedObservableList target;

    DelegatingChangeHandler(KeyedObservableList list) {
        this.target = list;
    }

    public void handleAdd(Object item, Object list) {
        this.target.view.fireAdded(item);
    }

    public void handleRemove(Object item, Object list) {
        this.target.view.fireRemoved(item);
    }

    public void handleAddAll(Collection items, Object list) {
        this.target.view.fireAddedAll(items);
    }

    public void handleRemoveAll(Collection items, Object list) {
        this.target.view.fireRemovedAll(items);
    }
}
