/*
 * Turns a list of integer category ids into Category objects with localized names and writes them
 * to the database in one batch. seedCategories supplies the full id list from Catalog.CategoryIds,
 * while insertCategories can be called directly with any subset. Each name is read through the
 * Context returned by App.getContext(), so that context must exist before seeding runs. The id
 * stored for each category is the same value the switch matched.
 */
package app.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import java.util.ArrayList;

import app.common2.Catalog;
import app.common2.Category;

public abstract class CategorySeeder {

    /**
     * Seeds every category that Catalog.CategoryIds lists, so the rows written depend on which of
     * those ids fall in the range the switch below handles.
     */
    public static void seedCategories(SQLiteDatabase db) {
        ArrayList<Integer> categoryIds = Catalog.CategoryIds.getIds();
        insertCategories(db, categoryIds);
    }

    /**
     * Builds the batch in input order and passes it to DatabaseHelper.insertCategories in a single
     * call, or makes no call when nothing matched.
     */
    public static void insertCategories(SQLiteDatabase db, ArrayList<Integer> categoryIds) {
        ArrayList<Category> categories = new ArrayList<>();
        Context context = App.getContext();
        // Ids are not deduplicated, so an id that appears twice yields two identical Category
        // objects in the batch.
        for (Integer categoryId : categoryIds) {
            // Only ids 0 through 15 match a case, and there is no default, so other ids are
            // skipped without notice; for example, [1, 3, 42] produces categories 1 and 3 and
            // drops 42.
            switch (categoryId) {
                case 0:
                    categories.add(new Category(0,
                            context.getString(R.string.category_item__empty)));
                    break;
                case 1:
                    categories.add(new Category(1,
                            context.getString(R.string.category_item__documents)));
                    break;
                case 2:
                    categories.add(new Category(2,
                            context.getString(R.string.category_item__clothes)));
                    break;
                case 3:
                    categories.add(new Category(3,
                            context.getString(R.string.category_item__shoes)));
                    break;
                case 4:
                    categories.add(new Category(4,
                            context.getString(R.string.category_item__hygiene)));
                    break;
                case 5:
                    categories.add(new Category(5,
                            context.getString(R.string.category_item__cosmetics)));
                    break;
                case 6:
                    categories.add(new Category(6,
                            context.getString(R.string.category_item__aidkit)));
                    break;
                case 7:
                    categories.add(new Category(7,
                            context.getString(R.string.category_item__electronics)));
                    break;
                case 8:
                    categories.add(new Category(8,
                            context.getString(R.string.category_item__eatables)));
                    break;
                case 9:
                    categories.add(new Category(9,
                            context.getString(R.string.category_item__recreation)));
                    break;
                case 10:
                    categories.add(new Category(10,
                            context.getString(R.string.category_item__equipment)));
                    break;
                case 11:
                    categories.add(new Category(11,
                            context.getString(R.string.category_item__camping)));
                    break;
                case 12:
                    categories.add(new Category(12,
                            context.getString(R.string.category_item__sport)));
                    break;
                case 13:
                    categories.add(new Category(13,
                            context.getString(R.string.category_item__kids)));
                    break;
                case 14:
                    categories.add(new Category(14,
                            context.getString(R.string.category_item__photo)));
                    break;
                case 15:
                    categories.add(new Category(15,
                            context.getString(R.string.category_item__accessories)));
                    break;
            }
        }

        // An input list that is empty or holds only unknown ids leaves the database untouched.
        if (!categories.isEmpty()) {
            DatabaseHelper.insertCategories(categories, db);
        }
    }
}
