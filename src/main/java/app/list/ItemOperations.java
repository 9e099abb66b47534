/*
 * Abstract contract for a list's item storage: creating, copying, moving, transferring, removing
 * and deleting items; each instance keeps the int given to its constructor as listId.
 */
package app.list;

import app.core.DataSource;
import app.model.Identified2;

import java.util.ArrayList;

public abstract class ItemOperations {

    protected int listId;

    public ItemOperations(int type) {
        this.listId = type;
    }

    public abstract CountableItem createItem(NamedItem item);

    public abstract void moveItems(int destListId, ArrayList itemsToMove);

    public abstract void removeItem(Identified2 model);

    public abstract void deleteItems(ArrayList ids);

    public abstract CountableItem copyItem(ListItem other, DataSource source);

    public abstract boolean transferItems(int destListId, ArrayList itemsToMove, ArrayList sourceIds);
}
