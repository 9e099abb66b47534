/*
 * Routes this list's item actions to the repository. Each method gets the AppRepository
 * singleton's helper and makes one call on it. Most calls pass the inherited listId along with the
 * ids or items received. The class keeps no state of its own.
 */
package app.todo;

import java.util.ArrayList;

import app.data.AppRepository;

import app.list.CheckableItem;
import app.list.ItemActionHandler;
import app.list.ListItem;
import app.list.NamedItem;

import app.core.DataSource;
import app.model.Identified2;

public class TodoCallbacks extends ItemActionHandler {

    public TodoCallbacks(int categoryId) {
        super(categoryId);
    }

    @Override
    public void moveItems(int listId, ArrayList checkedIds) {
        AppRepository.getInstance().getHelper().assignItems(listId, checkedIds);
    }

    /**
     * Static, so no listId is involved. Only the ids reach the helper.
     */
    static public void deleteItems2(ArrayList checkedIds) {
        AppRepository.getInstance().getHelper().saveAll(checkedIds);
    }

    @Override
    public void removeItem(Identified2 item) {
        int index = item.getId();
        AppRepository.getInstance().getHelper().setLevel(listId, index);
    }

    @Override
    public boolean transferItems(int targetListId, ArrayList checkedIds, ArrayList checkedItems) {
        return AppRepository.getInstance().getHelper().addToBagOrList(listId, targetListId, checkedIds, checkedItems, "todo");
    }

    @Override
    public void onItemToggled(int id, int checked, boolean archived) {
        AppRepository.getInstance().getHelper().setArchived(id, checked, archived);
    }

    @Override
    public void deleteItems(ArrayList checkedIds) {
        AppRepository.getInstance().getHelper().setGroupItems(listId, checkedIds);
    }

    @Override
    public void onItemEdited(int id, Integer latitude, String name, boolean checked) {
        // Only a null latitude leads to a call. With any other value nothing is saved, and name is
        // never used.
        if(latitude==null)
            AppRepository.getInstance().getHelper().setHidden(id, checked);
    }

    @Override
    public CheckableItem createItem(NamedItem item) {
        return AppRepository.getInstance().getHelper().createLinkedEntity(listId, item);
    }

    @Override
    public CheckableItem copyItem(ListItem item, DataSource mapping) {
        // Both casts throw ClassCastException if the caller passes another ListItem or DataSource
        // type.
        return AppRepository.getInstance().getHelper().copyAndRename(this.listId, (CheckableItem)item, (NamedItem) mapping);
    }
}
