package app.common2;

import android.content.Context;

import com.braverel.packteo.App;

import java.util.ArrayList;

/**
 * The ids of the built-in categories and templates that the seeders create, and the context that
 * LuggageLabels reads its labels from.
 */
public abstract class Catalog {

    /**
     * Taken from App when the class first loads, so App must already be created.
     */
    public static Context context = App.getContext();

    public static abstract class CategoryIds {

        /**
         * Builds a new list on every call: 0 (empty) to 15 (accessories), the cases of
         * CategorySeeder.
         */
        public static ArrayList<Integer> getIds() {
            ArrayList<Integer> ids = new ArrayList<>();
            for (int id = 0; id <= 15; id++) {
                ids.add(id);
            }
            return ids;
        }
    }

    public static abstract class TemplateIds {

        /**
         * Builds a new list on every call: 1 (essentials) to 16 (tropic), the ids TemplateSeeder
         * gives the template lists.
         */
        public static ArrayList<Integer> getIds() {
            ArrayList<Integer> ids = new ArrayList<>();
            for (int id = 1; id <= 16; id++) {
                ids.add(id);
            }
            return ids;
        }
    }
}
