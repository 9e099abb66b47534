/*
 * Item list that loads a shop list's items from the repository and writes check state back in
 * bulk. A parent id limits createItemList to one category, while getItems then loads the whole
 * list. Without a parent, getItems defers to the base class.
 */
package app.ui2;

import android.content.Context;

import app.contract.ItemSaver;
import app.model.Identified2;

import app.garritia.AppSettings;
import app.garritia.BagStore;
import app.garritia.ListItem;

import app.data.AppRepository;

import app.list.BaseItemList;
import app.list.ItemActionHandler;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.list.SelectionActions;

import com.braverel.packteo.modules.item.ItemIntents;

import java.util.ArrayList;

public abstract class ItemListAdapter extends BaseItemList implements ItemSaver {

    public ItemListAdapter(Context context, AppSettings appSettings, int listId, Integer parentId, ItemActionHandler actions, SelectionActions dataSource, String pageTitle) {
        super(context, appSettings, listId, parentId, actions, dataSource, null, pageTitle, null);
    }

    @Override
    public void saveItems(ArrayList items) {
        ArrayList checked = new ArrayList();
        ArrayList unchecked = new ArrayList();
        // Each item must be a ListItem; isDone decides which batch it joins.
        for (Identified2 item : (ArrayList<Identified2>) items) {
            if (((ListItem) item).isDone()) {
                checked.add(item);
            } else {
                unchecked.add(item);
            }
        }

        if (checked.size() > 0) {
            BagStore.setItemsChecked(getListId(), checked, true);
        }

        if (unchecked.size() > 0) {
            BagStore.setItemsChecked(getListId(), unchecked, false);
        }

        // This is tested before the else-if, so an empty items list also clears the selection;
        // otherwise at least one item is checked and all are selected. Example: 3 items with 1
        // done give one true write, one false write, then selectAll.
        if (unchecked.size() == items.size()) {
            itemSource.clearSelection();
        } else if (checked.size() > 0 || unchecked.size() > 0) {
            itemSource.selectAll();
        }
    }

    @Override
    protected ArrayList createItemList() {
        ArrayList records = new ArrayList();
        records = hasParent() ? AppRepository.getInstance().getItemsByCategory(getListId(), getParentId()) : AppRepository.getInstance().getItemsOfList(getListId());
        return records;
    }

    @Override
    public ArrayList getItems() {
        boolean isPlanning = hasParent();
        // With a parent, passes true, which reads every item of the list from the repository
        // instead of the base list.
        return isPlanning ? loadItemsFiltered(true) : loadItemsFiltered(false);
    }

    public ArrayList loadItemsFiltered(boolean isUnfiltered) {
        ArrayList list = isUnfiltered ?
                AppRepository.getInstance().getItemsOfList(getListId())
                : super.getItems();
        return list;
    }

    @Override
    public ItemValidator getValidator() {
        return null;
    }

    @Override
    public NamedItem toNamedItem(Identified2 a) {
        ListItem b = (ListItem) a;
        return ItemIntents.modelFromRecord(b);
    }
}
