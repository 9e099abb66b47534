package app.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.HashMap;

import app.common2.Catalog;
import app.packing.PackingLists2;

public abstract class TemplateItemSeeder {

    /**
     * Inserts the checklist items that belong to one template id.
     */
    public static void seedTemplate(SQLiteDatabase db, int listId) {
        ArrayList<Integer> listItems = new ArrayList<>();
        ArrayList<Integer> templateItems = getTemplateItems(listId);
        DatabaseHelper.insertListItems(templateItems, db);
    }

    private static ArrayList<Integer> getTemplateItems(int listId) {
        ArrayList<Integer> itemNames = new ArrayList<>();

        HashMap<Integer, ArrayList<Integer>> lists = PackingLists2.buildAllChecklists();
        // HashMap.get yields null for a template id that has no checklist.
        itemNames = lists.get(listId);

        return itemNames;
    }

    public static void seedAllTemplates(SQLiteDatabase db) {
        // Seeds one template per id, in the order getIds returns them.
        for (Integer id : Catalog.TemplateIds.getIds()) {
            TemplateItemSeeder.seedTemplate(db, id);
        }
    }
}
