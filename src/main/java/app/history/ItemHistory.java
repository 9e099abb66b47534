/*
 * Each public method reads its on/off switches from the default shared preferences at call time,
 * so a changed setting applies to the next call. recordChanged runs the category, note and weight
 * steps in turn on a one-item list that holds the old list item, whether or not each field
 * actually changed. Each step may update the catalog through the repository helper and then clear
 * the listener's items. Separately, it may save a one-field copy for the other lists through
 * followInLists.
 */
package app.history;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.braverel.packteo.App;

import app.catalog.CatalogActions;
import app.catalog.CatalogItem;
import app.data.AppRepository;
import app.data.RecordRepository;
import app.edit.ItemEditor.ItemField;
import app.garritia.ListItem;
import app.list.ListActionCallback;
import app.model.ItemModel;
import app.settings.AppPrefs;
import app.tracking.ItemTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Told of changes to the items of one list. The catalog entries and the items of the other lists
 * named like a changed item take over the changed fields that the "list to catalog" and "list to
 * list" synchronization settings select; a new item goes into the catalog when "auto add new
 * items" is on. After a catalog change the listener reloads what it offers from the catalog.
 */
public abstract class ItemHistory {

    public static void recordAdded(ItemModel item, ListActionCallback listener) {
        // Skipped when the name is already in the catalog, so a repeated add keeps the existing
        // entry.
        if (isOn(AppPrefs.keySyncListToCatalogAutoAddNewItems, AppPrefs.defaultSyncListToCatalogAutoAdd)
                && !CatalogActions.getInstance().isNameTaken(item.getName())) {
            CatalogItem catalogItem = new CatalogItem(item.getName(), item.getCategory());
            catalogItem.setNote(item.getNote());
            catalogItem.setWeight(item.getWeight());
            CatalogActions.getInstance().addItem(catalogItem, false);
            catalogChanged(listener);
        }
    }

    public static void recordChanged(ListItem old, ItemModel item, ListActionCallback listener) {
        List items = new ArrayList();
        // Only the old entry is passed, so matching uses its stored name while the new values come
        // from item.
        items.add(old);
        recordImported(items, item.getCategory(), listener);
        recordReplaced(items, item.getNote(), listener);
        recordMoved(items, item.getWeight(), listener);
    }

    // category
    public static void recordImported(List items, String categoryName, ListActionCallback listener) {
        RecordRepository helper = AppRepository.getInstance().getHelper();
        if (isOn(AppPrefs.keySyncListToCatalogCategory, AppPrefs.defaultSyncListToCatalog)) {
            helper.updateItemsCategory(items, categoryName, true);
            catalogChanged(listener);
        }
        if (isOn(AppPrefs.keySyncListToListCategory, AppPrefs.defaultSyncListToList)) {
            // Elements are cast to ListItem here and in the loops below, so callers must pass only
            // ListItems.
            for (Object listItem : items) {
                followInLists(new CatalogItem(((ListItem) listItem).getName(), categoryName), ItemField.CATEGORY);
            }
        }
    }

    // note
    public static void recordReplaced(List items, String note, ListActionCallback listener) {
        RecordRepository helper = AppRepository.getInstance().getHelper();
        if (isOn(AppPrefs.keySyncListToCatalogNote, AppPrefs.defaultSyncListToCatalog)) {
            helper.updateItemsName(items, note, true);
            catalogChanged(listener);
        }
        if (isOn(AppPrefs.keySyncListToListNote, AppPrefs.defaultSyncListToList)) {
            for (Object listItem : items) {
                // The placeholder from ItemTracker carries the list entry; the note set next is
                // the one field named for saving.
                CatalogItem item = ItemTracker.placeholderItem((ListItem) listItem);
                item.setNote(note);
                followInLists(item, ItemField.NOTE);
            }
        }
    }

    // weight
    public static void recordMoved(List items, int weight, ListActionCallback listener) {
        RecordRepository helper = AppRepository.getInstance().getHelper();
        if (isOn(AppPrefs.keySyncListToCatalogWeight, AppPrefs.defaultSyncListToCatalog)) {
            // The weight goes to the catalog through updateItemsFlag, as the note goes through
            // updateItemsName.
            helper.updateItemsFlag(items, weight, true);
            catalogChanged(listener);
        }
        if (isOn(AppPrefs.keySyncListToListWeight, AppPrefs.defaultSyncListToList)) {
            for (Object listItem : items) {
                CatalogItem item = ItemTracker.placeholderItem((ListItem) listItem);
                item.setWeight(weight);
                followInLists(item, ItemField.WEIGHT);
            }
        }
    }

    private static void followInLists(CatalogItem item, ItemField field) {
        List fields = new ArrayList();
        fields.add(field);
        // The one-entry field list names the only field the save is limited to.
        AppRepository.getInstance().getHelper().saveItem(item, fields);
    }

    private static boolean isOn(String key, boolean defaultValue) {
        // Read on every call rather than cached, so toggling a setting takes effect on the next
        // change.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        return preferences.getBoolean(key, defaultValue);
    }

    private static void catalogChanged(ListActionCallback listener) {
        // A null listener is allowed; the catalog is still updated, but nothing is cleared.
        if (listener != null) {
            listener.clearItems();
        }
    }
}
