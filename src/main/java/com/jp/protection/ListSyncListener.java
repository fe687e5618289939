/*
 * Mirrors changes to a ProtectedFile's items list into the children of each root ElementNode. An
 * add inserts a new Item built from the added one at the index it holds in items, so children
 * follow the list's order. A remove drops the first child whose source equals the removed item.
 * The bulk handlers run the single-item handlers one element at a time.
 */
package com.jp.protection;

import java.util.Collection;
import java.util.Iterator;

class ListSyncListener
	  implements dev.util.ChangeHandler
{
    private final ProtectedFile owner;

ListSyncListener(ProtectedFile file)
{
    this.owner = file;
}

public void handleAdd(Object obj, Object sender)
{
    Item item = (Item) obj;
    int index = owner.items.indexOf(obj);
    for (Iterator nodes = owner.rootNodes.iterator(); nodes.hasNext();) {
        ((ElementNode) nodes.next()).getChildren().add(index, new Item(item));
if (ProtectedFile.loopBreak != 0)break ;
    }
}

public void handleRemove(Object obj, Object sender)
{
    Item item = (Item) obj;
    Iterator nodes = owner.rootNodes.iterator();
    while (nodes.hasNext()) {
        Iterator iter = ((ElementNode) nodes.next()).getChildren().iterator();
        while (iter.hasNext())
        {
            // Matches on getSource rather than the child itself, because children are new Item
            // objects built from the originals.
            if (item.equals(((Item) iter.next()).getSource()))
            {
                iter.remove();
                break;
            }
        }
if (ProtectedFile.loopBreak != 0)break ;
    }
}

public void handleAddAll(Collection added, Object sender)
{
    for (Iterator it = added.iterator(); it.hasNext();)
    {
        handleAdd(it.next(), sender);
if (ProtectedFile.loopBreak != 0)break ;
    }
}

public void handleRemoveAll(Collection removed, Object sender)
{
    for (Iterator it = removed.iterator(); it.hasNext();)
    {
        handleRemove(it.next(), sender);
if (ProtectedFile.loopBreak != 0)break ;
    }
}

}
