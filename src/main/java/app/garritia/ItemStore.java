/*
 * Static entry points that forward list and tag changes to the repository helper and hold no
 * state. saveList is the only one with logic, preparing the items before a single insert.
 */
package app.garritia;

import app.common2.LuggageLabels;
import app.data.AppRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ItemStore {
    public static void removeItem(int id, String itemName2) {
        // Forwards to the helper's addTag.
        AppRepository.getInstance().getHelper().addTag(id, itemName2);
    }

    public static void replaceItems(int id, List categories) {
        AppRepository.getInstance().getHelper().addTags(id, categories);
    }

    public static int saveList(String str, List list) {
        int insertList;
        // A null or empty list creates a bare record with null extras and a true flag, where
        // addList passes false.
        if (list == null || list.isEmpty()) {
            insertList = AppRepository.getInstance().getHelper().insertRecord(str, null, null, true);
        } else {
            List arrayList = new ArrayList();
            Iterator it = list.iterator();
            while (it.hasNext()) {
                ListItem item = (ListItem) it.next();
                // Changes the caller's items in place: each is stored unchecked and not done.
                item.setChecked(false);
                item.setDone(false);
                String note = item.getNote();
                // Collects distinct notes in first-seen order and skips the main-luggage label;
                // notes A, main, A, B give A, B.
                if (!arrayList.contains(note) && !note.equals(LuggageLabels.mainLuggage)) {
                    arrayList.add(item.getNote());
                }
            }
            insertList = AppRepository.getInstance().getHelper().insertItem(str, list, arrayList);
        }
        return insertList;
    }

    public static int addList(String str, String str2, String str3) {
        return AppRepository.getInstance().getHelper().insertRecord(str, str2, str3, false);
    }

    public static void clearLists(int i) {
        AppRepository.getInstance().getHelper().renameAndLink(i, "list");
    }

    public static void renameCategory(int oldValue, String newValue) {
        // Forwards to the helper's removeTag.
        AppRepository.getInstance().getHelper().removeTag(oldValue, newValue);
    }

    public static void clearTemplates(int i) {
        AppRepository.getInstance().getHelper().renameAndLink(i, "template");
    }

    public static void updateItem(int oldValue, String category, String newValue) {
        AppRepository.getInstance().getHelper().replaceTag(oldValue, category, newValue);
    }
}
