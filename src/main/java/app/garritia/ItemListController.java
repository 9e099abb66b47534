/*
 * Backs a list page's item list. It loads the entries for one list, optionally limited to a parent
 * category and a note key, and applies bulk edits to both the store and the in-memory ListItem
 * objects. Additions from the catalog, from tags or from a sync run in a ProgressTask. Its
 * background step merges items by name into the stored list, and its completion step refreshes the
 * view, clears the selection and runs the caller's callback. Several bulk edits read the currently
 * checked items, so they must run before the selection is cleared.
 */
package app.garritia;

import android.content.Context;

import tasks.ProgressTask;

import app.common.ActionInfoMessages;
import app.common.MoveCopyMode;
import app.common2.Item;
import app.data.AppRepository;
import app.list.BaseItemList;
import app.list.CheckableItem;
import app.list.ItemActionHandler;
import app.list.ItemActions;
import app.list.NamedItem;
import app.list.SelectionActions;
import app.todo.TodoCallbacks;
import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.modules.item.ItemIntents;

import app.core.CompletionCallback;
import app.core.DataSource;
import app.model.Identified2;
import app.contract.ListEvents;

import app.model.ItemModel;
import contracts.SelectionProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ItemListController extends BaseItemList implements ItemActions, SelectionProvider {

    public ItemListController(Context context, AppSettings settings, TripDuration listInfo,
                              Integer parentId, ItemActionHandler presenter,
                              SelectionActions selectionActions, String type, String key) {
        // The list id is taken from listInfo, and listInfo itself is also passed on to the base
        // class.
        super(context, settings, listInfo.getId(), parentId, presenter, selectionActions,
                listInfo, type, key);
    }

    @Override
    public NamedItem toNamedItem(Identified2 item) {
        return ItemIntents.modelFromRecord((ListItem) item);
    }

    @Override
    public int placeItem(CheckableItem item, DataSource data) {
        // The store builds a copy from the edited data, and that copy's values are written into
        // the existing object. After a full recreate, the adapter position of that same object is
        // returned.
        item.copyFrom((CheckableItem) store.copyItem(item, data));
        refresh(ListEvents.RecreateMode.RECREATE);
        return adapter.getPosition(item);
    }

    @Override
    protected ArrayList createItemList() {
        ArrayList<ListItem> items = new ArrayList<>();

        // With a parent, only entries under that parent id are loaded; otherwise the whole list is
        // loaded.
        if (hasParent()) {
            items = AppRepository.getInstance().getListsByCategory(
                    getListId(), getParentId(), isTemplateList());
        } else {
            items = AppRepository.getInstance().getListsOf(getListId(), isTemplateList());
        }
        // When a key is set, only entries whose note equals the key are kept; a null key keeps
        // every entry.
        if (key != null) {
            ArrayList<ListItem> filtered = new ArrayList<>();
            for (ListItem item : items) {
                if (item.getNote().equals(key)) {
                    filtered.add(item);
                }
            }
            items = filtered;
        }
        return items;
    }

    @Override
    public void onBatchDone(ArrayList items, String key, boolean isTemplate, MoveCopyMode mode) {
        // Looks up the target by name. A negative result means there is no match, and nothing is
        // moved or copied.
        int id = AppRepository.getInstance().getCountByName(key, isTemplate);
        if (id > -1) {
            moveOrCopyItems(id, items, mode, key, "bag", isTemplate);
        }
    }

    /**
     * Makes the list follow the catalog selection. Selected catalog items are merged with their
     * amounts set from the map, and unselected ones are removed by name.
     */
    public void syncWithCatalog(HashMap<Integer, Integer> idMap, CompletionCallback onDone) {
        ArrayList sourceItems = AppRepository.getInstance().getStoredItems();
        // Reloads from the repository instead of using the cached items, so matching runs against
        // the stored state.
        ArrayList<ListItem> listItems = loadItems(true);
        ArrayList<ListItem> itemsToAdd = new ArrayList<>();
        ArrayList<ListItem> itemsToRemove = new ArrayList<>();

        ItemListBuilder.matchCatalogItems(listItems, sourceItems, idMap, itemsToAdd, itemsToRemove, key);
        runAddItemsAndSort(itemsToAdd, itemsToRemove, onDone);
    }

    public void addFromCatalog(String displayName, int maxAmount, boolean randomizeAmount, boolean includeListsIfEmpty, int packingLevel, ArrayList<Integer> idList, CompletionCallback onDone) {
        if (idList.size() > 0) {
            // maxAmount is forced to 1 when amounts are not randomized.
            if (!randomizeAmount) {
                maxAmount = 1;
            }
            if (!idList.isEmpty()) idList.add(1);
            List<Item> sourceItems = AppRepository.getInstance().getItemsByIds(idList);
            // The show-weight setting is passed as the sort flag of buildItems, which also turns
            // on category resolution.
            boolean showWeight = AppSettings.getInstance(context).loadShowWeight();
            ArrayList items = ItemListBuilder.buildItems(sourceItems, maxAmount,
                    includeListsIfEmpty, packingLevel, showWeight);
            runAddItems(items, onDone, null);
        }
    }

    public void addValidItems(ArrayList <ItemModel> items) {
        // Each item gets a fresh validator, and only items that pass validateNew are created. A
        // single recreate follows the loop.
        for (ItemModel item : items) {
            ItemValidator helper = new ItemValidator(getListId());
            if (helper.validateNew(item)) {
                createItem(item);
            }
        }
        refresh(ListEvents.RecreateMode.RECREATE);
    }

    public void addSelectedItems(ArrayList<String> lists, CompletionCallback onDone) {
        ArrayList<String> missingItems = new ArrayList<>();
        // Tag names that are not found are collected into missingItems, which the callback reads
        // after the background merge.
        ArrayList items = AppRepository.getInstance().getItemsWithTags(lists, missingItems);
        // This callback runs inside doInBackground, after the merge and before onPostExecute
        // refreshes the view.
        runAddItems(items, onDone, new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object result) {
                // Handle missing list items
                if (!missingItems.isEmpty()) {
                    ArrayList loadedLists = AppRepository.getInstance().getListsById(getListId());
                    ArrayList availableLists = ItemListUtils.cloneMissingItems(loadedLists, missingItems);
                    TodoCallbacks callbacks = new TodoCallbacks(getListId());
                    callbacks.moveItems(getListId(), availableLists);
                }
                List itemTags = AppRepository.getInstance().mergeTags(lists);
                if (!itemTags.isEmpty()) {
                    ItemStore.replaceItems(getListId(), itemTags);
                }
            }
        });
    }

    /**
     * Updates the store first and then the in-memory entries, so both hold newAmount.
     */
    public void setAmountOfItems (ArrayList<ListItem> checkedItems, int newAmount) {
        ((BagStore)store).reorderItems(checkedItems, newAmount);
        for (ListItem item : checkedItems) {
            item.setAmount(newAmount);
        }
    }

    /*
     ** Set the priority of the selected items
     */
    @Override
    public void removeItemAt(int weight) {
        ArrayList<ListItem> list = getCheckedItems();
        // Stores the weight for all checked entries through BagStore, then sets it as each
        // in-memory entry's priority.
        BagStore.moveItems(getListId(), list, weight, true);
        for (ListItem item : list) {
            item.setPriority(weight);
        }
    }

    public void assignCategory(List list, String categoryName) {
        BagStore.updateItems(getListId(), list, categoryName);
    }

    /*
     ** Set the category of the selected items
     */
    @Override
    public void renameItem(String newName) {
        ArrayList<ListItem> checkedItems = getCheckedItems();
        // The category name is stored for the checked entries and then copied onto each in-memory
        // entry.
        BagStore.replaceItems(getListId(), checkedItems, newName, true);
        for (ListItem item : checkedItems) {
            item.setCategory(newName);
        }
    }
    /*
     ** Mark the selected items as done
     */
    public void setCheckedAll(boolean isChecked) {
        // Only checked entries are affected; their done flag is set both in the store and in
        // memory.
        ArrayList<ListItem> list = getCheckedItems();
        ((BagStore) store).setChecked(list, isChecked);
        for (ListItem item : list) {
            item.setDone(isChecked);
        }
    }

    /*
     ** Select/Unselect all items matching the current key
     */
    @Override
    public void setSelectionEnabled(boolean isChecked) {
        // Headers are skipped, and with a key only entries whose note matches are changed. The
        // store is then notified with the same key before a sort-and-group refresh.
        int size = items.size();
        for (int i = 0; i < size; i++) {
            ListItem item = (ListItem) items.get(i);
            if (!item.isHeader()) {
                if (key == null || item.getNote().equals(key)) {
                    item.setChecked(isChecked);
                }
            }
        }
        store.onItemEdited(getListId(), getParentId(), key, isChecked);
        refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
    }

    @Override
    public void moveItems(List items, String note) {
        BagStore.addItems(getListId(), items, note, true);
    }

    public ArrayList loadItems(boolean reload) {
        // true reads fresh data from the repository; false returns the base class's cached items.
        return reload ? AppRepository.getInstance().getListsOf(getListId(), isTemplateList()) : super.getItems();
    }

    @Override
    public ArrayList getItems() {
        // A parent-filtered page reloads the full list from the repository rather than returning
        // the cached, filtered items.
        return hasParent() ?
                loadItems(true) :
                loadItems(false);
    }

    @Override
    public ArrayList getSelected() {
        return getCheckedItems();
    }

    @Override
    public ListItem getListItem(int id) {
        return (ListItem) getItem(id);
    }

    public boolean isTemplateList() {
        return ((TripDuration) repository).isTemplate();
    }

    @Override
    public app.list.ItemValidator getValidator() {
        return new ItemValidator(getListId());
    }

    public void exportItems(final String name) {
        // The checked items are captured on the calling thread before the background save begins.
        final ArrayList items = getCheckedItems();
        String title = context.getString(R.string.progress_dialog_msg_saving);
        BackgroundTaskRunner.BackgroundTask task = new BackgroundTaskRunner.BackgroundTask() {
            @Override
            public void execute() {
                ItemStore.saveList(name, items);
            }

            @Override
            public void onFinished() {
                UiHelper.showToast(App.getContext(), ActionInfoMessages.templateSavedInfo);
            }
        };
        BackgroundTaskRunner.run(context, task, title);
    }

    public void deleteSelected(List selected) {
        // Null and empty selections do nothing.
        if (selected != null) {
            if (!selected.isEmpty()) {
                BagStore.deleteItems(selected);
            }
        }
    }

    /**
     * Merges by name. Unknown names are collected and added in one store call, while known names
     * update the stored entry's amount. Without sync, only a larger amount wins: stored 2 with
     * incoming 3 becomes 3, but incoming 1 keeps 2. With sync, any difference is applied.
     */
    private void mergeItemsIntoList (ArrayList<ListItem> items, boolean isSync) {
        ArrayList<ListItem> bagItems = loadItems(true);
        ArrayList<ListItem> newItems = new ArrayList<>();

        for (ListItem item : items) {
            int idx = ItemListUtils.indexOfByName(bagItems, item);
            if (idx == -1) {
                newItems.add(item);
            } else {
                ListItem bagItem = bagItems.get(idx);
                if (item.getAmount() > bagItem.getAmount() || (isSync && (item.getAmount() != bagItem.getAmount()))) {
                    ItemModel data = ItemIntents.modelFromRecord(bagItem);
                    data.setAmount(item.getAmount());
                    // The store produces the updated record, and its values are copied into the
                    // loaded entry in place.
                    ListItem updatedItem = (ListItem) store.copyItem(bagItem, data);
                    bagItem.copyItemFrom(updatedItem);
                }
            }
        }
        if (newItems.size() > 0) {
            store.moveItems(getListId(), newItems);
        }
    }

    private void runAddItems(final ArrayList<ListItem> items, final CompletionCallback onDone, final BackgroundTaskRunner.Callback callback) {
        String title = context.getString(R.string.progress_dialog_msg_adding_items);
        ProgressTask task = new ProgressTask(context, title) {
            @Override
            protected String doInBackground(String... params) {
                mergeItemsIntoList(items, false);
                if (callback != null) {
                    callback.execute(null);
                }
                return null;
            }
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                // Refresh and clearing the selection happen in the completion step, after the
                // background merge has finished.
                ItemListController.this.refresh(ListEvents.RecreateMode.RECREATE);
                ItemListController.this.itemSource.clearSelection();
                if (onDone != null) {
                    onDone.execute();
                }
            }
        };
        task.execute();
    }

    private void runAddItemsAndSort(final ArrayList<ListItem> addedItems, final ArrayList<ListItem> removedItems, final CompletionCallback onDone) {
        String title = context.getString(R.string.progress_dialog_msg_adding_items);
        ProgressTask task = new ProgressTask(context, title) {
            @Override
            protected String doInBackground(String... params) {
                mergeItemsIntoList(addedItems, true);
                // Removal runs after the merge, in the same background step.
                ItemListController.this.removeItems(removedItems);
                return null;
            }
            @Override
            protected void onPostExecute(String result) {
                super.onPostExecute(result);
                ItemListController.this.refresh(ListEvents.RecreateMode.RECREATE);
                ItemListController.this.itemSource.clearSelection();
                if (onDone != null) {
                    onDone.execute();
                }
            }
        };
        task.execute();
    }
}
