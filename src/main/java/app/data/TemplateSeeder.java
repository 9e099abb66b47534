/*
 * Inserts sixteen template lists through one DatabaseHelper.insertLists call. Each list is a
 * ShoppingList with a fixed id, a localized name and the type held in ListType. The names come
 * from string resources read via App.getContext(), so the application context must be available
 * when this runs.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import java.util.ArrayList;

import app.common2.ShoppingList;

public abstract class TemplateSeeder {

    public static void seedTemplates(SQLiteDatabase db) {
        Context context = App.getContext();
        ArrayList<ShoppingList> lists = new ArrayList<>();
        // Ids run from 1 to 16 in insertion order, with no gaps and no id 0, and each id pairs
        // with one template_item__ string resource.
        lists.add(new ShoppingList(
                1, context.getString(R.string.template_item__essentials), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                2, context.getString(R.string.template_item__water), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                3, context.getString(R.string.template_item__mountain), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                4, context.getString(R.string.template_item__winter), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                5, context.getString(R.string.template_item__abroad), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                6, context.getString(R.string.template_item__child), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                7, context.getString(R.string.template_item__tent), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                8, context.getString(R.string.template_item__bagpack), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                9, context.getString(R.string.template_item__bike), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                10, context.getString(R.string.template_item__love), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                11, context.getString(R.string.template_item__sail), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                    12, context.getString(R.string.template_item__kayak), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                13, context.getString(R.string.template_item__world), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                14, context.getString(R.string.template_item__high_mountains), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                15, context.getString(R.string.template_item__desert), TemplateSeeder.ListType));
        lists.add(new ShoppingList(
                16, context.getString(R.string.template_item__tropic), TemplateSeeder.ListType));

        // The batch is written only after all sixteen names have been resolved, so a failure while
        // reading a name leaves nothing inserted by this method.
        DatabaseHelper.insertLists(lists, db);
    }

    /**
     * Type value shared by every list seeded here; because it is a compile-time constant, it is
     * ready even though it is declared after the method that reads it.
     */
    private static final String ListType = "template";
}
