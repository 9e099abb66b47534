/*
 * Item actions for a shop list, mapped onto repository and BagStore calls for listId. Transfer,
 * creation, copy and move do nothing or return false or null.
 */
package app.ui2;

import app.core.DataSource;
import app.model.Identified2;

import app.data.AppRepository;
import app.garritia.BagStore;

import app.list.CheckableItem;
import app.list.ItemActionHandler;
import app.list.ListItem;
import app.list.NamedItem;

import java.util.ArrayList;

public class ShopActionHandler extends ItemActionHandler {

    public ShopActionHandler(int listId) {
        super(listId);
    }

    @Override
    public boolean transferItems(int targetListId, ArrayList items, ArrayList dataArray) {
        return false;
    }

    @Override
    public void deleteItems(ArrayList items) {
        // Deleting from the shop list only unchecks the items in BagStore for this list.
        BagStore.setItemsChecked(listId, items, false);
    }

    @Override
    public void onItemToggled(int itemId, int targetId, boolean checked) {
        AppRepository.getInstance().getHelper().setLocked(itemId, targetId, checked);
    }

    @Override
    public CheckableItem createItem(NamedItem item) {
        return null;
    }

    @Override
    public CheckableItem copyItem(ListItem entry, DataSource source) {
        return null;
    }

    @Override
    public void removeItem(Identified2 item) {
        int itemId = item.getId();
        // The list id comes first and the item id second in this call.
        AppRepository.getInstance().getHelper().setStatus(listId, itemId);
    }

    @Override
    public void moveItems(int position, ArrayList items) {
        return;
    }

    @Override
    public void onItemEdited(int id, Integer amount, String note, boolean isChecked) {
        // A non-null amount goes to setPinned together with the check flag; otherwise only
        // setEnabled is called. note is not used in either branch.
        if (amount != null) {
            AppRepository.getInstance().getHelper().setPinned(id, amount, isChecked);
        } else {
            AppRepository.getInstance().getHelper().setEnabled(id, isChecked);
        }
    }
}
