package app.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.common2.Tag;
import app.util.CategoryIds;

public abstract class ItemIdSeeder {

    /**
     * Creates one tag per id from CategoryIds, each with an empty name.
     */
    public static void seedItemIds(SQLiteDatabase db) {
        ArrayList<Tag> tags = new ArrayList<>();
        for (Integer tagId : (ArrayList<Integer>) CategoryIds.categoryIds()) {
            Tag tag = new Tag(tagId, "");
            tags.add(tag);
        }
        DatabaseHelper.insertTags(tags, db);
    }
}
