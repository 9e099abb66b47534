/*
 * Converts each ProductDraft from PackingListItems into an Item and inserts the resulting list
 * into the database.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.common2.Item;
import app.packing.PackingListItems;
import app.packing.ProductDraft;

public abstract class ListSeeder {

    private static ArrayList<Item> buildLists() {
        ArrayList<Item> itemNames = new ArrayList<>();

        ArrayList<ProductDraft> productDrafts = PackingListItems.getPackingItems();
        for (ProductDraft itemDraft : productDrafts) {
            Item item = new Item(itemDraft);
            itemNames.add(item);
        }

        return itemNames;
    }

    public static void seedLists(SQLiteDatabase db) {
        ArrayList<Item> items = buildLists();
        int listId = 0;
        // The same Item objects are passed twice, first with list id 0 and then with list id 1.
        DatabaseHelper.insertItems(items, db, listId);
        DatabaseHelper.insertItems(items, db, 1);
    }
}
