/*
 * Builds the data-fixing SQL to run once the schema reaches a given database version; only version
 * 5 has statements, and every other version yields an empty string, which DatabaseMigrator skips.
 */
package app.common2;

import android.content.Context;

abstract class DataUpdates {
    public static String getUpdateScript(Context context, int dbVersion) {
        StringBuilder updateScript = new StringBuilder();

        if (dbVersion == 5) {
            String where = "item_type='bag'";
            // Rows typed 'bag' move into the main-luggage sublist, whose name is the localized
            // string from LuggageLabels; all other rows get 'default'.
            updateScript.append("UPDATE list_items SET sublist_name='" + LuggageLabels.mainLuggage + "' WHERE " + where);
            updateScript.append(";");

            String otherWhere = "item_type!='bag'";
            String emptySublistNameUpdate = "UPDATE list_items SET sublist_name='default' WHERE " + otherWhere;
            // The ';' separators matter because DatabaseMigrator splits the script on them into
            // single statements.
            updateScript.append("\n");
            updateScript.append(emptySublistNameUpdate);
            updateScript.append(";");
        }

        return updateScript.toString();
    }
}
