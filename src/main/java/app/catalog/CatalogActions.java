/*
 * Singleton entry point for catalog writes. Each mutating method hands the work to the repository
 * helper from AppRepository and then calls notifyChanged. Some operations also report to
 * ItemTracker, but only when a boolean argument is true. isNameTaken is the read that
 * ItemValidator uses to reject duplicate names.
 */
package app.catalog;

import java.util.List;

import app.data.AppRepository;
import app.common2.Item;
import app.tracking.ItemTracker;

public class CatalogActions {
    private static CatalogActions instance = null;

    /**
     * The instance is created on the first call and reused afterwards; the private constructor
     * stops other code from making a second one.
     */
    public static CatalogActions getInstance() {
        if (instance == null) {
            instance = new CatalogActions();
        }
        return instance;
    }

    private CatalogActions() {
    }

    // Called after every catalog change; currently does nothing.
    private void notifyChanged() {
    }


    /**
     * Answers by asking AppRepository whether a setting with exactly this name is set.
     */
    public boolean isNameTaken(String name) {
        return AppRepository.getInstance().isSettingSet(name);
    }

    /**
     * The tracker hears about the replacement only when forceOverwrite is true; the repository
     * write and the notification happen either way.
     */
    public void replaceItem(int catalogItemId, CatalogItem item, boolean forceOverwrite, List duplicates) {
        AppRepository.getInstance().getHelper().insertItemsWithCategory(catalogItemId, item, duplicates);
        notifyChanged();
        if (forceOverwrite) {
            ItemTracker.itemReplaced(item);
        }
    }

    /**
     * Returns the Item the helper created; ItemTracker.itemAdded runs only when allowDuplicates is
     * true.
     */
    public Item addItem(CatalogItem catalogItem, boolean allowDuplicates) {
        Item item = AppRepository.getInstance().getHelper().createCategoryEntry(catalogItem);
        notifyChanged();
        if (allowDuplicates) {
            ItemTracker.itemAdded(catalogItem);
        }
        return item;
    }

    public void setCheckedAt(int id, boolean checked) {
        AppRepository.getInstance().getHelper().setActive(id, checked);
    }

    /**
     * A null or empty list returns early, so the helper is never called and no change notification
     * is sent.
     */
    public void addItems(List itemsToAdd, boolean allowDuplicates) {
        if (itemsToAdd == null || itemsToAdd.isEmpty()) {
            return;
        }

        AppRepository.getInstance().getHelper().setAll(itemsToAdd, allowDuplicates);
        notifyChanged();
    }

    public void removeItem(int catalogItemId) {
        AppRepository.getInstance().getHelper().clearBag(catalogItemId);
        notifyChanged();
    }

    public void removeItems(List ids) {
        AppRepository.getInstance().getHelper().deleteList(ids);
        notifyChanged();
    }

    /**
     * Follows the same pattern as assignNote and assignWeight: merge is passed to the helper, and
     * changeItems only decides whether ItemTracker is told.
     */
    public void assignCategory(List ids, String category, boolean changeItems, boolean merge) {
        AppRepository.getInstance().getHelper().updateItemsCategory(ids, category, merge);
        notifyChanged();
        if (changeItems) {
            ItemTracker.categoryAssigned(ids, category);
        }
    }

    public void assignNote(List ids, String note, boolean changeItems, boolean merge) {
        AppRepository.getInstance().getHelper().updateItemsName(ids, note, merge);
        notifyChanged();
        if (changeItems) {
            ItemTracker.noteAssigned(ids, note);
        }
    }

    public void assignWeight(List ids, int weight, boolean changeItems, boolean merge) {
        AppRepository.getInstance().getHelper().updateItemsFlag(ids, weight, merge);
        notifyChanged();
        if (changeItems) {
            ItemTracker.weightAssigned(ids, weight);
        }
    }
}
