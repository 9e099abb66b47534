/*
 * Writes one settings row that pairs SettingKeys.activeTravelIdKey, quoted as text, with
 * SettingKeys.defaultId, concatenated unquoted into the SQL.
 */
package app.data;

import android.database.sqlite.SQLiteDatabase;

public abstract class SettingsSeeder {

    public static void seedSettings(SQLiteDatabase db) {
        String sql = "INSERT INTO settings (setting_name, setting_value) " +
                "VALUES(" + "'" + SettingKeys.activeTravelIdKey + "', " + SettingKeys.defaultId + ")";
        db.execSQL(sql);
    }
}
