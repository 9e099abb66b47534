/*
 * Inserts the prebuilt checklist items of template lists. seedAllTemplates walks
 * Catalog.TemplateIds and seeds each id through seedTemplate, which looks up that id's items and
 * passes them to DatabaseHelper.insertListItems.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import app.common2.Catalog;
import app.common2.ListItem;
import app.packing.PackingLists2;

public abstract class TemplateItemSeeder {

    public static void seedTemplate(SQLiteDatabase db, int listId) {
        ArrayList<Integer> listItems = new ArrayList<>();
        ArrayList<ListItem> templateItems = getTemplateItems(listId);
        DatabaseHelper.insertListItems(templateItems, db);
    }

    private static ArrayList<ListItem> getTemplateItems(int listId) {
        ArrayList<ListItem> itemNames = new ArrayList<>();

        // Each call rebuilds every checklist through PackingLists2.buildAllChecklists and keeps
        // only one entry, so seeding N templates builds the full map N times; a listId with no
        // entry in the map yields null.
        HashMap<Integer, ArrayList<ListItem>> lists = (HashMap<Integer, ArrayList<ListItem>>) PackingLists2.buildAllChecklists();
        itemNames = lists.get(listId);

        return itemNames;
    }

    public static void seedAllTemplates(SQLiteDatabase db) {
        for (Integer id : Catalog.TemplateIds.getIds()) {
            TemplateItemSeeder.seedTemplate(db, id);
        }
    }
}
