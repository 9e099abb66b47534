package app.garritia;

import com.braverel.packteo.modules.item.ItemIntents;

import java.util.ArrayList;
import java.util.List;

import app.core.BagChangeListener;
import app.core.DataSource;
import app.core.ListRow;
import app.db.DatabaseManager;
import app.db.ItemListHelper;
import app.history.ItemHistory;
import app.list.CheckableItem;
import app.list.ItemActionHandler;
import app.list.ListRecord;
import app.list.NamedItem;
import app.model.ItemModel;

/**
 * Item actions for one bag, written through the database helper. Static methods take the bag id
 * explicitly and can be used without an instance.
 */
public class BagStore extends ItemActionHandler {

    /**
     * Static, so each new BagStore replaces it for every instance and static call. History from
     * the static add, import, replace and move methods goes to the listener of the store created
     * last.
     */
    private static BagChangeListener listener = null;

    private BagStore(int id, BagChangeListener changeListener) {
        super(id);
        listener = changeListener;
    }

    @Override
    public void addItemsToBag(int destinationBagId, ArrayList selectedItems) {
        DatabaseManager.getInstance().getHelper().addItemsToBag(destinationBagId, selectedItems);
    }

    public static BagStore create(int id, BagChangeListener changeListener) {
        return new BagStore(id, changeListener);
    }

    public static void setItemChecked(int bagId, ListRow item) {
        // The row id is sent as the item's position to checkItem.
        int pos = item.getId();
        DatabaseManager.getInstance().getHelper().checkItem(bagId, pos);
    }

    @Override
    public void onItemChecked(ListRow item) {
        setItemChecked(bagId, item);
    }

    @Override
    public void deleteItems(ArrayList selectedItems) {
        DatabaseManager.getInstance().getHelper().deleteItems(bagId, selectedItems);
    }

    public static void clearAll(int bagId) {
        DatabaseManager.getInstance().getHelper().clearBag(bagId);
    }

    @Override
    public boolean transferItems(int destinationBagId, ArrayList selectedItems, ArrayList names) {
        return DatabaseManager.getInstance().getHelper().transferItems(bagId, destinationBagId, selectedItems, names, "bag");
    }

    @Override
    public void onItemToggled(int id, int newState, boolean sync) {
        DatabaseManager.getInstance().getHelper().toggleItem(id, newState, sync);
    }

    @Override
    public void onItemEdited(int id, Integer categoryId, String text, boolean sync) {
        // A null category edits only the text and leaves the category unchanged.
        if (categoryId != null) {
            DatabaseManager.getInstance().getHelper().editItemInCategory(id, categoryId, text, sync);
        }
        else {
            DatabaseManager.getInstance().getHelper().editItem(id, text, sync);
        }
    }

    // add
    public static ListItem addItem(int id, ItemModel newItem, boolean notify) {
        ListItem added = DatabaseManager.getInstance().getHelper().addItem(id, newItem);
        // History is written only when notify is true, and only after the database add.
        if (notify) {
            ItemHistory.recordAdded(newItem, listener);
        }
        return added;
    }

    @Override
    public CheckableItem createItem(NamedItem item) {
        return addItem(bagId, (ItemModel)item, true);
    }

    public static CheckableItem resolveItem(int bagId, ListRecord record, DataSource selectedItem, boolean notify) {
        ListItem modifiedItem = (ListItem)record;
        ListItem old = modifiedItem;
        // The database and history are touched only when the selected model differs. Otherwise the
        // same record is returned unchanged.
        if (ItemIntents.modelFromRecord(old).differsFrom(selectedItem)) {
            ItemListHelper helper = DatabaseManager.getInstance().getHelper();
            ItemModel newItem = (ItemModel) selectedItem;
            modifiedItem = helper.replaceItem(bagId, old, newItem);

            if (notify) {
                ItemHistory.recordChanged(old, newItem, listener);
            }
        }
        return modifiedItem;
    }

    @Override
    public CheckableItem resolveItem(ListRecord resolvedItem, DataSource selectedItem) {
        return resolveItem(bagId, resolvedItem, selectedItem, true);
    }

    // import
    public static void addItems(int id, List selectedItems, String categoryId, boolean notify) {
        DatabaseManager.getInstance().getHelper().addItems(id, selectedItems, categoryId);
        if (notify) {
            ItemHistory.recordImported(selectedItems, categoryId, listener);
        }
    }

    /**
     * Unlike addItems and replaceItems, no history is recorded.
     */
    public static void updateItems(int bagId, List selectedItems, String categoryId) {
        DatabaseManager.getInstance().getHelper().updateItems(bagId, selectedItems, categoryId);
    }

    // replace existing
    public static void replaceItems(int id, List selectedItems, String categoryId, boolean notify) {
        DatabaseManager.getInstance().getHelper().replaceItems(id, selectedItems, categoryId);
        if (notify) {
            ItemHistory.recordReplaced(selectedItems, categoryId, listener);
        }
    }

    /**
     * No history is recorded for check changes.
     */
    public static void setItemsChecked(int bagId, List selectedItems, boolean checked) {
        DatabaseManager.getInstance().getHelper().setItemsChecked(bagId, selectedItems, checked);
    }

    public static void moveItems(int oldId, List selectedItems, int newId, boolean notify) {
        DatabaseManager.getInstance().getHelper().moveItems(oldId, selectedItems, newId);
        if (notify) {
            ItemHistory.recordMoved(selectedItems, newId, listener);
        }
    }

    // reorder
    public void reorderItems(ArrayList items, int viewType) {
        DatabaseManager.getInstance().getHelper().reorderItems(bagId, items, viewType);
    }

    /**
     * Takes no bag id, unlike the instance deleteItems.
     */
    public static void deleteItems(List selectedItems) {
        DatabaseManager.getInstance().getHelper().deleteItems(selectedItems);
    }

    public static void removeItem(int id) {
        DatabaseManager.getInstance().getHelper().removeItem(id);
    }


    public static List getItems(int bagId) {
        // Reads through DatabaseManager directly rather than through its helper.
        return DatabaseManager.getInstance().getBagItems(bagId);
    }

    public void setChecked(ArrayList selectedItems, boolean checked) {
        setItemsChecked(bagId, selectedItems, checked);
    }
}
