package app.data;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.common2.Tag;
import util.TagIds;

public abstract class ItemIdSeeder {

    /**
     * Creates one tag per id from TagIds, each with an empty name.
     */
    public static void seedItemIds(SQLiteDatabase db) {
        ArrayList<Tag> tags = new ArrayList<>();
        for (Integer tagId : TagIds.getIds()) {
            Tag tag = new Tag(tagId, "");
            tags.add(tag);
        }
        DatabaseHelper.insertTags(tags, db);
    }
}
