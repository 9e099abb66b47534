package app.garritia;

import app.common2.LuggageLabels;
import app.data.AppRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Static helpers that pass every call straight to the repository helper.
 */
public abstract class ItemStore {
    public static void removeItem(int id, String itemName2) {
        AppRepository.getInstance().getHelper().deleteItem(id, itemName2);
    }

    public static void replaceItems(int id, List categories) {
        AppRepository.getInstance().getHelper().replaceItems(id, categories);
    }

    /**
     * A null or empty list creates an empty list, with flag true. Otherwise every entry is marked
     * unchecked and not done in place, and its distinct notes are collected in order of first
     * appearance, leaving out the main luggage label. Every note must be non-null.
     */
    public static int saveList(String str, List list) {
        int insertList;
        if (list == null || list.isEmpty()) {
            insertList = AppRepository.getInstance().getHelper().insertList(str, null, null, true);
        } else {
            List arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ListEntry item = (ListEntry) it.next();
                item.setChecked(false);
                item.setDone(false);
                String note = item.getNote();
                if (!arrayList.contains(note) && !note.equals(LuggageLabels.mainLuggage)) {
                    arrayList.add(item.getNote());
                }
            }
            insertList = AppRepository.getInstance().getHelper().saveItems(str, list, arrayList);
        }
        return insertList;
    }

    /**
     * Unlike the empty case of saveList, this passes false as the flag.
     */
    public static int addList(String str, String str2, String str3) {
        return AppRepository.getInstance().getHelper().insertList(str, str2, str3, false);
    }

    /**
     * clearTemplates makes the same call with "template" as the type.
     */
    public static void clearLists(int i) {
        AppRepository.getInstance().getHelper().clearByType(i, "list");
    }

    public static void renameCategory(int oldValue, String newValue) {
        AppRepository.getInstance().getHelper().rename(oldValue, newValue);
    }

    public static void clearTemplates(int i) {
        AppRepository.getInstance().getHelper().clearByType(i, "template");
    }

    public static void updateItem(int oldValue, String category, String newValue) {
        AppRepository.getInstance().getHelper().update(oldValue, category, newValue);
    }
}
