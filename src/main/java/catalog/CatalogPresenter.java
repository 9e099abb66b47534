package catalog;

import android.app.Activity;
import android.util.SparseBooleanArray;

import java.util.ArrayList;
import java.util.List;

import app.catalog.CatalogActions;
import app.catalog.CatalogItem;
import app.catalog.CatalogItem2;
import app.catalog.CatalogListAdapter;
import app.contract.ListEvents;
import app.list.CountableItem;
import app.list.ItemActions;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.model.Identified2;
import app.repository.ItemRepository;
import app.ui.BackgroundTaskRunner;
import contracts.SelectionProvider;
import core.CheckedItemsSource;

/**
 * The catalog page's model: every catalog item grouped by category, the items selected in action
 * mode, and the changes the page makes to the catalog. Changes are stored through CatalogActions
 * first and then shown.
 */
public class CatalogPresenter implements ListEvents, ItemActions, CheckedItemsSource, SelectionProvider {

    private final CatalogListAdapter adapter;

    public CatalogPresenter(Activity activity, boolean withAdder) {
        this.adapter = new CatalogListAdapter(ItemRepository.getInstance().groupItemsByCategory(), withAdder);
    }

    /**
     * Checks new and edited catalog items.
     */
    @Override
    public ItemValidator getValidator() {
        return new app.catalog.ItemValidator();
    }

    public CatalogListAdapter getListAdapter() {
        return adapter;
    }

    /**
     * A negative child position gives the group's category, which is a placeholder.
     */
    public Identified2 getItem(int groupPosition, int childPosition) {
        if (childPosition < 0) {
            return (Identified2) adapter.getGroup(groupPosition);
        }
        return (Identified2) adapter.getChild(groupPosition, childPosition);
    }

    /**
     * The catalog items selected in the shown groups, group by group.
     */
    public ArrayList getSelectedItems() {
        ArrayList selected = new ArrayList();
        List selections = adapter.getSelections();
        for (int group = 0; group < selections.size(); group++) {
            SparseBooleanArray groupSelection = (SparseBooleanArray) selections.get(group);
            for (int i = 0; i < groupSelection.size(); i++) {
                if (groupSelection.valueAt(i)) {
                    selected.add(adapter.getChild(group, groupSelection.keyAt(i)));
                }
            }
        }
        return selected;
    }

    /**
     * The selection as the change pages read it: like a list item, each entry holds its category
     * id in the count.
     */
    @Override
    public ArrayList getSelected() {
        ArrayList selected = new ArrayList();
        for (Object object : getSelectedItems()) {
            CatalogItem2 item = (CatalogItem2) object;
            selected.add(new CountableItem(item.getId(), item.getName(), item.getCategoryId()));
        }
        return selected;
    }

    @Override
    public ArrayList getCheckedItems() {
        return getSelectedItems();
    }

    /**
     * Stores the catalog item and shows the catalog again. An expandable list has no single row
     * position, so -1 is returned.
     */
    @Override
    public int addItem(NamedItem item) {
        CatalogActions.getInstance().addItem((CatalogItem) item, true);
        refresh(ListEvents.RecreateMode.RECREATE);
        return -1;
    }

    public void replaceItem(CatalogItem2 oldItem, CatalogItem editedItem) {
        CatalogActions.getInstance().replaceItem(oldItem.getId(), editedItem, true, null);
        refresh(ListEvents.RecreateMode.RECREATE);
    }

    public void deleteItem(CatalogItem2 item) {
        CatalogActions.getInstance().removeItem(item.getId());
        adapter.removeItem(item);
    }

    /**
     * Reads the catalog again; the selection and the filter start over.
     */
    @Override
    public void refresh(ListEvents.RecreateMode mode) {
        adapter.setItems(ItemRepository.getInstance().groupItemsByCategory());
    }

    /**
     * Deletes the selected items, then calls the callback when one is given.
     */
    @Override
    public void processChecked(BackgroundTaskRunner.Callback callback) {
        ArrayList checked = getCheckedItems();
        CatalogActions.getInstance().removeItems(checked);
        for (Object item : checked) {
            adapter.removeItem((CatalogItem2) item);
        }
        if (callback != null) {
            callback.execute(null);
        }
    }

    /**
     * Gives the selected items this weight.
     */
    @Override
    public void removeItemAt(int weight) {
        CatalogActions.getInstance().assignWeight(getSelectedItems(), weight, true, false);
        refresh(ListEvents.RecreateMode.RECREATE);
    }

    /**
     * Gives the selected items this note. It may run off the UI thread, so nothing is redrawn.
     */
    @Override
    public void renameItem(String note) {
        CatalogActions.getInstance().assignNote(getSelectedItems(), note, true, false);
    }

    /**
     * Moves the items to this category. It may run off the UI thread, so nothing is redrawn.
     */
    @Override
    public void moveItems(List items, String category) {
        CatalogActions.getInstance().assignCategory(items, category, true, false);
    }
}
