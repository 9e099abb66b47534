package com.braverel.packteo;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.assertEquals;

/**
 * Issue 6: the first start on an empty device creates and seeds the database; a second start
 * keeps it as it is.
 */
@RunWith(RobolectricTestRunner.class)
public class FirstStartTest {

    /** Reads the app's database file read-only: version, then the counts the seeders give. */
    private static String contents() {
        SQLiteDatabase db = readOnlyDatabase();
        try {
            return "version=" + db.getVersion()
                    + " categories=" + count(db, "SELECT COUNT(*) FROM categories")
                    + " templates=" + count(db, "SELECT COUNT(*) FROM lists WHERE list_type='template'")
                    + " travels=" + count(db, "SELECT COUNT(*) FROM lists WHERE list_type='list'")
                    + " templateRows=" + count(db, "SELECT COUNT(*) FROM list_items WHERE list_id IN"
                    + " (SELECT list_id FROM lists WHERE list_type='template')")
                    + " templatesWithItems=" + count(db, "SELECT COUNT(DISTINCT list_id) FROM list_items")
                    + " generatorItems=" + count(db, "SELECT COUNT(*) FROM items WHERE type=0")
                    + " catalog=" + count(db, "SELECT COUNT(*) FROM items WHERE type=1")
                    + " activeTravel=" + DatabaseUtils.stringForQuery(db,
                    "SELECT setting_value FROM settings WHERE setting_name=?", new String[]{"ACTIVE_TRAVEL_ID"});
        } finally {
            db.close();
        }
    }

    private static long count(SQLiteDatabase db, String sql) {
        return DatabaseUtils.longForQuery(db, sql, null);
    }

    @Test
    public void firstStartSeedsTheDatabaseAndASecondStartKeepsIt() throws Exception {
        start();
        String seeded = "version=5 categories=16 templates=16 travels=0 templateRows=1300 templatesWithItems=16"
                + " generatorItems=411 catalog=411 activeTravel=0";
        assertEquals(seeded, contents());

        // Second start: the App opens its data layer anew and the launcher page is shown again.
        RuntimeEnvironment.getApplication().onCreate();
        start();
        assertEquals(seeded, contents());
    }
}
