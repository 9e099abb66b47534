/*
 * Writes a bag's item changes through AppRepository's helper, acting as the ItemActionHandler for
 * the list id given to create. Instance overrides forward to the helper or to static methods using
 * that listId, while static methods take a bag id explicitly and need no instance. The
 * ListActionCallback from the latest construction is kept in a static field shared by all
 * instances and handed to ItemHistory when notify is true, so each new store replaces the listener
 * used by every other.
 */
package app.garritia;

import com.braverel.packteo.modules.item.ItemIntents;

import java.util.ArrayList;
import java.util.List;

import app.core.DataSource;
import app.model.Identified2;
import app.data.AppRepository;
import app.data.RecordRepository;
import app.history.ItemHistory;
import app.list.CheckableItem;
import app.list.ItemActionHandler;
import app.list.ListActionCallback;
import app.list.NamedItem;
import app.model.ItemModel;

public class BagStore extends ItemActionHandler {

    /**
     * Static and shared: each construction overwrites it, and it stays null until the first create
     * call.
     */
    private static ListActionCallback listener = null;

    /**
     * Private, so create is the only way to build a store.
     */
    private BagStore(int id, ListActionCallback changeListener) {
        super(id);
        listener = changeListener;
    }

    @Override
    public void moveItems(int destinationBagId, ArrayList selectedItems) {
        AppRepository.getInstance().getHelper().addItemsToBag(destinationBagId, selectedItems);
    }

    public static BagStore create(int id, ListActionCallback changeListener) {
        return new BagStore(id, changeListener);
    }

    public static void setItemChecked(int bagId, Identified2 item) {
        // The item's id is what goes to moveToGroup as the position.
        int pos = item.getId();
        AppRepository.getInstance().getHelper().moveToGroup(bagId, pos);
    }

    @Override
    public void removeItem(Identified2 item) {
        setItemChecked(listId, item);
    }

    @Override
    public void deleteItems(ArrayList selectedItems) {
        AppRepository.getInstance().getHelper().setGroupItems(listId, selectedItems);
    }

    public static void clearAll(int bagId) {
        AppRepository.getInstance().getHelper().removeGroup(bagId);
    }

    @Override
    public boolean transferItems(int destinationBagId, ArrayList selectedItems, ArrayList names) {
        return AppRepository.getInstance().getHelper().addToBagOrList(listId, destinationBagId, selectedItems, names, "bag");
    }

    @Override
    public void onItemToggled(int id, int newState, boolean sync) {
        AppRepository.getInstance().getHelper().setArchived(id, newState, sync);
    }

    @Override
    public void onItemEdited(int id, Integer categoryId, String text, boolean sync) {
        // A non-null categoryId updates the named field for that category; a null one updates the
        // name flag instead.
        if (categoryId != null) {
            AppRepository.getInstance().getHelper().updateNamedField(id, categoryId, text, sync);
        }
        else {
            AppRepository.getInstance().getHelper().updateNameFlag(id, text, sync);
        }
    }

    // add
    public static ListItem addItem(int id, ItemModel newItem, boolean notify) {
        // History is recorded only when notify is true; the added item is returned either way.
        ListItem added = AppRepository.getInstance().getHelper().addItem(id, newItem);
        if (notify) {
            ItemHistory.recordAdded(newItem, listener);
        }
        return added;
    }

    @Override
    public CheckableItem createItem(NamedItem item) {
        return addItem(listId, (ItemModel)item, true);
    }

    public static CheckableItem resolveItem(int bagId, app.list.ListItem record, DataSource selectedItem, boolean notify) {
        ListItem modifiedItem = (ListItem)record;
        ListItem old = modifiedItem;
        // When the model built from the record equals the selected item, nothing is written and
        // the original record is returned. Otherwise a copy is made with the selected item as its
        // source, which must be an ItemModel, and that copy is returned.
        if (ItemIntents.modelFromRecord(old).differsFrom(selectedItem)) {
            RecordRepository helper = AppRepository.getInstance().getHelper();
            ItemModel newItem = (ItemModel) selectedItem;
            modifiedItem = helper.copyItemWithSource(bagId, old, newItem);

            if (notify) {
                ItemHistory.recordChanged(old, newItem, listener);
            }
        }
        return modifiedItem;
    }

    @Override
    public CheckableItem copyItem(app.list.ListItem resolvedItem, DataSource selectedItem) {
        return resolveItem(listId, resolvedItem, selectedItem, true);
    }

    // import
    public static void addItems(int id, List selectedItems, String categoryId, boolean notify) {
        // The insert happens first; the import is recorded to history only when notify is true.
        AppRepository.getInstance().getHelper().insertItemsInCategory(id, selectedItems, categoryId);
        if (notify) {
            ItemHistory.recordImported(selectedItems, categoryId, listener);
        }
    }

    public static void updateItems(int bagId, List selectedItems, String categoryId) {
        AppRepository.getInstance().getHelper().replaceItems(bagId, selectedItems, categoryId);
    }

    // replace existing
    public static void replaceItems(int id, List selectedItems, String categoryId, boolean notify) {
        AppRepository.getInstance().getHelper().moveItemsToCategory(id, selectedItems, categoryId);
        if (notify) {
            ItemHistory.recordReplaced(selectedItems, categoryId, listener);
        }
    }

    public static void setItemsChecked(int bagId, List selectedItems, boolean checked) {
        AppRepository.getInstance().getHelper().setItemsFlag(bagId, selectedItems, checked);
    }

    public static void moveItems(int oldId, List selectedItems, int newId, boolean notify) {
        AppRepository.getInstance().getHelper().setItemsOrder(oldId, selectedItems, newId);
        if (notify) {
            ItemHistory.recordMoved(selectedItems, newId, listener);
        }
    }

    // reorder
    public void reorderItems(ArrayList items, int viewType) {
        AppRepository.getInstance().getHelper().insertItems(listId, items, viewType);
    }

    public static void deleteItems(List selectedItems) {
        AppRepository.getInstance().getHelper().saveItemsOrder(selectedItems);
    }

    public static void removeItem(int id) {
        AppRepository.getInstance().getHelper().deleteItem(id);
    }


    public static List getItems(int bagId) {
        // Reads through AppRepository directly rather than through its helper.
        return AppRepository.getInstance().getTagIds(bagId);
    }

    public void setChecked(ArrayList selectedItems, boolean checked) {
        // Uses this store's own listId as the bag id.
        setItemsChecked(listId, selectedItems, checked);
    }
}
