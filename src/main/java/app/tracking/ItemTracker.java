package app.tracking;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.braverel.packteo.App;

import app.catalog.CatalogItem;
import app.core.Named;
import app.data.AppRepository;
import app.edit.ItemEditor.ItemField;
import app.repository.ItemRepository;
import app.settings.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Told of catalog changes. The list items named like a changed catalog entry take over the changed
 * fields that the "catalog to list" synchronization settings select; with none selected nothing
 * is written.
 */
public abstract class ItemTracker {

    public static void itemAdded(CatalogItem item) {
        follow(item, ItemField.CATEGORY, ItemField.NOTE, ItemField.WEIGHT);
    }

    public static void itemReplaced(CatalogItem item) {
        follow(item, ItemField.CATEGORY, ItemField.NOTE, ItemField.WEIGHT);
    }

    public static void categoryAssigned(List items, String category) {
        for (Object named : items) {
            follow(new CatalogItem(((Named) named).getName(), category), ItemField.CATEGORY);
        }
    }

    public static void noteAssigned(List items, String note) {
        for (Object named : items) {
            CatalogItem item = placeholderItem((Named) named);
            item.setNote(note);
            follow(item, ItemField.NOTE);
        }
    }

    public static void weightAssigned(List items, int weight) {
        for (Object named : items) {
            CatalogItem item = placeholderItem((Named) named);
            item.setWeight(weight);
            follow(item, ItemField.WEIGHT);
        }
    }

    /**
     * The category is only resolved, not written, when CATEGORY is not among the fields. The
     * list-to-list synchronization of ItemHistory builds its items with it too.
     */
    public static CatalogItem placeholderItem(Named named) {
        return new CatalogItem(named.getName(), ItemRepository.getInstance().getDefaultItem().getName());
    }

    private static void follow(CatalogItem item, ItemField... changed) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(App.getContext());
        List fields = new ArrayList();
        for (ItemField field : changed) {
            if (preferences.getBoolean(keyOf(field), AppPrefs.defaultSynchronization)) {
                fields.add(field);
            }
        }
        if (!fields.isEmpty()) {
            AppRepository.getInstance().getHelper().saveItem(item, fields);
        }
    }

    private static String keyOf(ItemField field) {
        switch (field) {
            case CATEGORY:
                return AppPrefs.keySyncCatalogToListCategory;
            case NOTE:
                return AppPrefs.keySyncCatalogToListNote;
            default:
                return AppPrefs.keySyncCatalogToListWeight;
        }
    }
}
