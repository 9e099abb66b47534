/*
 * Builds item-to-tag links from the map that PackingLists.buildPackingLists returns, keyed by tag
 * id with lists of item name resource ids as values. It writes all the links in a single
 * DatabaseHelper.insertItemTags call.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Map;

import exception.DuplicateItemException;
import app.packing.ChecklistItems;
import app.packing.PackingLists;
import app.common2.ItemTag;

public abstract class ItemTagSeeder {

    public static void seedItemTags(SQLiteDatabase db) throws DuplicateItemException {
        ArrayList<ItemTag> itemTags = new ArrayList<>();

        Map<Integer, ArrayList<Integer>> seedData = PackingLists.buildPackingLists();

        for (Map.Entry<Integer, ArrayList<Integer>> entry : seedData.entrySet()) {
            Integer tagId = entry.getKey();

            for (Integer itemNameResId : entry.getValue()) {
                int itemId = ChecklistItems.getItemId(itemNameResId);
                // Only a negative id from ChecklistItems.getItemId is rejected, and that aborts
                // the whole seed: the exception is thrown before insertItemTags runs, so no link
                // is written, and its message names both the tag id and the resource id.
                if (itemId > -1) {
                    ItemTag itemTag = new ItemTag(itemId, tagId);
                    itemTags.add(itemTag);
                } else {
                    String message = "Item data not set, tagId = " + tagId
                            + ", itemNameResId = " + itemNameResId;
                    DuplicateItemException exception =
                            new DuplicateItemException(message, ItemTagSeeder.class, itemId);
                    throw exception;
                }
            }
        }

        DatabaseHelper.insertItemTags(itemTags, db);
    }
}
