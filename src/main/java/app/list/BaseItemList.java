/*
 * Holds a checkable item list in memory and keeps its adapter in step with it: items is the full
 * list from createItemList, and visibleItems is what ItemSorter.arrangeItems derives from it
 * (filtered, sorted and possibly grouped under header rows). Edits go to the ItemActionHandler
 * store, then to items, and then refresh rebuilds visibleItems and notifies the adapter. The
 * constructor calls initAdapter, so createItemList and createAdapter run inside the base
 * constructor, before any subclass field initializers have run. Bulk delete and move/copy run
 * inside a ProgressTask: store and items change in doInBackground, and the list is refreshed in
 * onPostExecute.
 */
package app.list;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.widget.ArrayAdapter;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import tasks.ProgressTask;

import app.common.MoveCopyMode;
import app.data.AppRepository;
import app.garritia.AppSettings;
import app.garritia.ItemListUtils;
import app.provider.IdMappedArrayAdapter;
import app.settings.AppPrefs;
import app.ui.BackgroundTaskRunner;
import app.ui.TextUtils2;
import app.ui.UiHelper;

import app.core.DataSource;
import app.model.EditableListModel;
import app.model.Identified2;
import app.contract.ListEvents;
import app.model.TodoModel;
import app.contract.TripDurationSource;

import java.util.ArrayList;

public abstract class BaseItemList implements SelectionToggleable, EditableListModel {

    protected final String key;
    protected Context context;
    protected AppSettings settings;
    // Shared adapter for this list: backed three ways — items (all retrieved), visibleItems (processed,
    // shown), and selection (handles selection mode).
    protected ArrayAdapter adapter = null;
    /**
     * The same object as adapter, cast in initAdapter; its sparse array of checked adapter
     * positions feeds getCheckedItems and getCheckedIds.
     */
    protected TodoModel selection = null;
    /**
     * Full list from createItemList; it is replaced on INIT, RECREATE and RESET, and it is edited
     * in place by createItem, removeItem and removeItems.
     */
    protected ArrayList items = null;
    /**
     * The list the adapter is built with; refresh clears and refills this same instance rather
     * than replacing it.
     */
    protected ArrayList visibleItems = null;
    protected ItemActionHandler store;
    protected SelectionActions itemSource;
    protected TripDurationSource repository;
    private int listId;
    private Integer parentId;
    private String title;
    private ItemSorter sorter;

    public BaseItemList(Context context, AppSettings settings, int listId, Integer parentId,
                        ItemActionHandler store, SelectionActions itemSource, TripDurationSource repo, String title, String key) {
        this.context = context;
        this.settings = settings;
        this.listId = listId;
        this.parentId = parentId;
        this.title = title;
        // hasParent reads parentId, so parentId must be assigned before this line; a child list
        // passes true, which turns off category headers in arrangeItems.
        this.sorter = new ItemSorter(this, this.hasParent(), settings);
        this.store = store;
        this.itemSource = itemSource;
        this.repository = repo;
        this.key = key;
        // Runs last so that store, itemSource, repository and key are already set when
        // createItemList and createAdapter are called.
        initAdapter();
    }

    /**
     * INIT, RECREATE and RESET reload items from createItemList; SORT_AND_GROUP reuses the current
     * items and only rearranges them.
     */
    private ArrayList refreshItems(ListEvents.RecreateMode mode) {
        ArrayList sourceItems = null;
        if (mode.equals(ListEvents.RecreateMode.INIT)
                || mode.equals(ListEvents.RecreateMode.RECREATE)
                || mode.equals(ListEvents.RecreateMode.RESET)) {
            sourceItems = this.createItemList();
            items = sourceItems;
        } else if (mode.equals(ListEvents.RecreateMode.SORT_AND_GROUP)) {
            sourceItems = items;
        }
        return this.sorter.arrangeItems(sourceItems);
    }

    /**
     * Called while the item at position is still shown. If the row above it is a header and the
     * row below is a header or absent, that header would have no items left under it, so it is
     * removed from items. Example: rows [Header A, x, Header B, y]; removing x at 1 finds Header A
     * above and Header B below, so Header A is dropped.
     */
    private void removeOrphanHeader(int position) {
        Identified2 currentItem = null;
        Identified2 previousItem = null;
        if (position > 0) {
            previousItem = (Identified2) adapter.getItem(position - 1);
        }
        if (position + 1 < adapter.getCount()) {
            currentItem = (Identified2) adapter.getItem(position + 1);
        }
        if (previousItem != null && previousItem.isHeader()
                && (currentItem == null || currentItem.isHeader())) {
            items.remove(previousItem);
        }
    }

    private void removeItem(CheckableItem item) {
        // Only top-level lists with categories shown get header rows from the sorter, so only then
        // can a header be orphaned; the position has to be read before the item leaves items.
        if (this.parentId == null && settings.loadShowCategories()) {
            removeOrphanHeader(adapter.getPosition(item));
        }
        store.removeItem(item);
        items.remove(item);
    }

    /**
     * Overwrites item with the store's copy built from source, rebuilds the list and returns the
     * item's new adapter position, which can change after sorting and is -1 if the item is not
     * shown.
     */
    public int placeItem(CheckableItem item, DataSource source) {
        item.copyFrom((CheckableItem) store.copyItem(item, source));
        refresh(ListEvents.RecreateMode.RECREATE);
        return adapter.getPosition(item);
    }

    public Integer getParentId() {
        return parentId;
    }

    @Override
    public ArrayAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void onRefresh() {
    }

    public void onBatchDone(ArrayList items, String message, boolean isConfirmationRequired, MoveCopyMode copyMoveMode) {
    }

    @Override
    public void deleteEntry(ListItem item) {
        removeItem((CheckableItem) item);
        refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
    }

    /**
     * Persists the new checked state first, then regroups, because checking an item can move it
     * between partitions or into the separate checked section.
     */
    public void onItemChanged(CheckableItem item) {
        store.onItemToggled(listId, item.getId(), item.isChecked());
        refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Positions are adapter positions, so header rows are counted.
     */
    @Override
    public Identified2 getItem(int position) {
        return (Identified2) adapter.getItem(position);
    }

    @Override
    public void deleteItemAt(int position) {
        deleteEntry((CheckableItem) adapter.getItem(position));
    }

    @Override
    public void processChecked(BackgroundTaskRunner.Callback callback) {
        // When nothing is checked, no task starts and callback is not called.
        ArrayList checkedItems = this.getCheckedItems();
        if (checkedItems.size() > 0) {
            deleteWithProgress(checkedItems, callback);
        }
    }

    @Override
    public int addItem(NamedItem newItem) {
        // The item is inserted into items here; the RECREATE refresh then rebuilds the list, and
        // the result is the item's index in visibleItems, or -1 if it is not shown.
        CheckableItem item = this.createItem(newItem);
        refresh(ListEvents.RecreateMode.RECREATE);
        return visibleItems.indexOf(item);
    }

    @Override
    public void onItemInserted(int position, DataSource source) {
    }

    @Override
    public void refresh(ListEvents.RecreateMode mode) {
        // Clearing and refilling the existing list keeps the adapter's reference valid;
        // notifyDataSetChanged runs last so views redraw only after the contents are final.
        visibleItems.clear();
        visibleItems.addAll(refreshItems(mode));
        if (adapter instanceof IdMappedArrayAdapter) {
            ((IdMappedArrayAdapter) adapter).setItems(visibleItems);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public int moveItemTo(int position, DataSource source) {
        return placeItem(this.getListItem(position), source);
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    /**
     * arrangeSorted sorts the given list in place, so this reorders items itself; unlike
     * arrangeItems it skips filterVisible and groups whenever categories are shown, even for a
     * child list.
     */
    public ArrayList getSortedItems() {
        ArrayList items = hasParent() ? getItems() : this.items;
        return this.sorter.arrangeSorted(items);
    }

    public ArrayList getVisibleItems() {
        return visibleItems;
    }

    @Override
    public ArrayList getCheckedItems() {
        // Keys of the sparse array are adapter positions and entries whose value is false are
        // skipped; each position is resolved through getListItem, so it has to match the adapter's
        // current rows.
        ArrayList resultList = new ArrayList();
        SparseBooleanArray checked = selection.getCheckedItems();
        if (checked.size() > 0) {
            for (int i = 0; i < checked.size(); i++) {
                int pos = checked.keyAt(i);
                if (checked.valueAt(i)) {
                    resultList.add(this.getListItem(pos));
                }
            }
        }
        return resultList;
    }

    public int getListId() {
        return listId;
    }

    @Override
    public CheckableItem getListItem(int position) {
        return (CheckableItem) this.getItem(position);
    }

    public String getTitle() {
        return title;
    }

    @Override
    public ArrayList getCheckedIds() {
        // The values returned are the adapter positions (sparse array keys), not the items' own
        // ids.
        ArrayList resultList = new ArrayList();
        SparseBooleanArray checked = this.selection.getCheckedItems();
        if (checked.size() > 0) {
            for (int i = 0; i < checked.size(); i++) {
                if (checked.valueAt(i)) {
                    resultList.add(checked.keyAt(i));
                }
            }
        }
        return resultList;
    }

    @Override
    public void setSelectionEnabled(boolean enable) {
        // Checks or unchecks every non-header item in items, reports the change to the store once
        // with listId, parentId and key, and then regroups.
        int itemsCount = items.size();
        for (int i = 0; i < itemsCount; i++) {
            Identified2 item = (Identified2) items.get(i);
            if (!item.isHeader()) {
                CheckableItem cItem = (CheckableItem) item;
                cItem.setChecked(enable);
            }
        }
        store.onItemEdited(listId, parentId, key, enable);
        refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
    }

    public AppSettings getSettings() {
        return settings;
    }

    public String getKey() {
        return key;
    }

    protected void initAdapter() {
        this.visibleItems = refreshItems(ListEvents.RecreateMode.INIT);
        adapter = createAdapter(visibleItems);
        selection = (TodoModel) adapter;
    }

    public boolean hasParent() {
        return parentId != null;
    }

    protected int getInsertPosition() {
        // Defaults to the end of items. The stored preference string is compared with the ordinal
        // text of AddingPosition: TOP gives 0 and BOTTOM gives items.size(). Example: with 5 items
        // and the preference equal to TOP's ordinal, the result is 0.
        int position = items.size();
        String preference = settings.loadSortOrder();
        if (preference.equals(Integer.toString(AppPrefs.AddingPosition.TOP.ordinal()))) {
            position = 0;
        } else if (preference.equals(Integer.toString(AppPrefs.AddingPosition.BOTTOM.ordinal()))) {
            position = items.size();
        }
        return position;
    }

    /**
     * Does nothing for an empty list; otherwise the store and items are changed in doInBackground,
     * and refresh and onFinish run only in onPostExecute.
     */
    protected void deleteWithProgress(ArrayList checkedItems, BackgroundTaskRunner.Callback onFinish) {
        if (checkedItems.size() > 0) {
            String loadingMessage = context.getString(R.string.progress_dialog_msg_deleting_items);
            new ProgressTask(context, loadingMessage) {
                protected String runTask(String... params) {
                    removeItems(checkedItems);
                    return null;
                }

                @Override
                protected String doInBackground(String... params) {
                    return runTask((String[]) params);
                }

                protected void finishTask(String result) {
                    // Runs ProgressTask's own post-execute handling before the list is refreshed.
                    super.onPostExecute(result);
                    refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
                    if (onFinish != null) {
                        // onFinish is optional and is called with null.
                        onFinish.execute(null);
                    }
                }

                @Override
                protected void onPostExecute(String result) {
                    finishTask((String) result);
                }
            }.execute(new String[0]);
        }
    }

    public void moveOrCopyItems(int destListId, ArrayList ids, MoveCopyMode copyMoveMode, String destListName,
                                String type, boolean moveField) {

        // Moving text is the default; the copy modes switch to copying text.
        String message = context.getString(R.string.progress_dialog_msg_moving_items);
        if (copyMoveMode == MoveCopyMode.MULTIPLE_COPY || copyMoveMode == MoveCopyMode.SINGLE_COPY) {
            message = context.getString(R.string.progress_dialog_msg_copying_items);
        }
        if (copyMoveMode == MoveCopyMode.MULTIPLE_MOVE || copyMoveMode == MoveCopyMode.SINGLE_MOVE) {
            message = context.getString(R.string.progress_dialog_msg_moving_items);
        }

        new ProgressTask(context, message) {
            protected String runTask(String... params) {
                String message = "";
                ArrayList ids2 = ItemListUtils.cloneMissingItems(type.equals("todo")
                        ? AppRepository.getInstance().getListsById(destListId)
                        : AppRepository.getInstance().getListsOf(destListId, moveField), ids);
                // Move modes also transfer and drop ids from items; copy modes leave this list's
                // items unchanged.
                if (copyMoveMode == MoveCopyMode.MULTIPLE_MOVE || copyMoveMode == MoveCopyMode.SINGLE_MOVE) {
                    store.transferItems(destListId, ids2, ids);
                    items.removeAll(ids);
                } else {
                    store.moveItems(destListId, ids2);
                }
                // The toast text depends on how many ids were requested; if the mode is neither a
                // copy nor a move it stays empty.
                int itemCount = ids.size();
                if (copyMoveMode == MoveCopyMode.MULTIPLE_COPY || copyMoveMode == MoveCopyMode.SINGLE_COPY) {
                    message = TextUtils2.formatCopyMessage(itemCount, destListName, true);
                }
                if (copyMoveMode == MoveCopyMode.MULTIPLE_MOVE || copyMoveMode == MoveCopyMode.SINGLE_MOVE) {
                    message = TextUtils2.formatMoveMessage(itemCount, destListName, true);
                }
                return message;
            }

            @Override
            protected String doInBackground(String... params) {
                return runTask((String[]) params);
            }

            protected void finishTask(String result) {
                super.onPostExecute(result);
                // Only moves change this list, so only they refresh it; an empty result shows no
                // toast.
                if (copyMoveMode == MoveCopyMode.MULTIPLE_MOVE || copyMoveMode == MoveCopyMode.SINGLE_MOVE) {
                    refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
                }
                if (!result.isEmpty()) {
                    UiHelper.showToast(App.getAppContext(), result);
                }
            }

            @Override
            protected void onPostExecute(String result) {
                finishTask((String) result);
            }
        }.execute(new String[0]);
    }

    protected abstract ArrayList createItemList();

    protected CheckableItem createItem(NamedItem newItem) {
        // The position is computed before the store creates the item; the new item goes only into
        // items, and the caller refreshes visibleItems.
        int insertPosition = this.getInsertPosition();
        CheckableItem item = (CheckableItem) store.createItem(newItem);
        items.add(insertPosition, item);
        return item;
    }

    protected ArrayAdapter createAdapter(ArrayList items) {
        return new CardChecklistAdapter(this, items, false);
    }

    /**
     * The store deletes first, then the same objects leave items; visibleItems is untouched until
     * the next refresh.
     */
    protected void removeItems(ArrayList itemsToRemove) {
        store.deleteItems(itemsToRemove);
        items.removeAll(itemsToRemove);
    }
}
