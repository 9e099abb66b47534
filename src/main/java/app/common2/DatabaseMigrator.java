/*
 * Upgrades or rebuilds the SQLite schema. upgrade first runs one asset SQL file per version step,
 * then the in-code data updates from DataUpdates for each version reached; from 3 to 5 it runs the
 * files for 3 to 4 and 4 to 5, then asks for the updates of versions 4 and 5. recreateTables drops
 * the seven known tables and has DatabaseHelper.onCreate build them again, so every row is lost.
 */
package app.common2;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import app.data.DatabaseHelper;

public abstract class DatabaseMigrator {
    /**
     * Every DROP uses IF EXISTS, so this also works on a database where some tables were never
     * created.
     */
    public static void recreateTables(SQLiteDatabase db, DatabaseHelper dbHelper) {
        db.execSQL("DROP TABLE IF EXISTS categories");
        db.execSQL("DROP TABLE IF EXISTS lists");
        db.execSQL("DROP TABLE IF EXISTS items");
        db.execSQL("DROP TABLE IF EXISTS list_items");
        db.execSQL("DROP TABLE IF EXISTS tags");
        db.execSQL("DROP TABLE IF EXISTS item_tag");
        db.execSQL("DROP TABLE IF EXISTS settings");

        dbHelper.onCreate(db);
    }

    public static void upgrade(Context context, SQLiteDatabase db, int oldVersion, int newVersion) throws IOException {
        // Data updates run only after every schema file has been applied, so they see the final
        // schema.
        executeSqlScripts(context, db, oldVersion, newVersion);
        applyDataUpdates(context, db, oldVersion, newVersion);
    }

    // If the version number is 4, we need this string to show up: db_upgrade_from_4_to_5.sql
    private static String buildScriptName(int oldVersion) {
        String versionBoundariesString = String.format("%d_to_%d", oldVersion, oldVersion + 1);
        return "db_upgrade_from_" + versionBoundariesString + ".sql";
    }

    private static void executeSqlScripts(Context context, SQLiteDatabase db,
                                          int oldVersion, int newVersion) throws IOException {
        // An IOException from a missing or unreadable file stops the loop and propagates out of
        // upgrade before any data update runs.
        for (int i = oldVersion; i < newVersion; i++) {
            executeScriptFile(db, context, buildScriptName(i));
        }
    }

    private static void applyDataUpdates(Context context, SQLiteDatabase db,
                                         int oldVersion, int newVersion) {
        for (int i = oldVersion; i < newVersion; i++) {
            // Passes the version being reached, i + 1, so a step from 4 asks for version 5's
            // update script.
            String script = DataUpdates.getUpdateScript(context, i + 1);

            if (!script.isEmpty()) {
                executeInTransaction(db, script);
            }
        }
    }

    private static void executeInTransaction(SQLiteDatabase db, String script) {
        if (!script.isEmpty()) {
            try {
                db.beginTransaction();

                // String.split drops trailing empty parts, so "A;\nB;" gives two statements, "A"
                // and "\nB".
                String[] statements = script.split(";");
                for (String statement : statements) {
                    db.execSQL(statement);
                }

                // Success is marked only after all statements ran; a thrown SQLException skips
                // this, so endTransaction rolls back every statement of the script.
                db.setTransactionSuccessful();
            } catch (SQLException e) {
                // A failing statement is ignored; the transaction is rolled back.
            } finally {
                db.endTransaction();
            }
        }
    }

    private static void executeScriptFile(SQLiteDatabase db, Context context,
                                          String script) throws IOException {
        if (TextUtils.isEmpty(script)) return;

        BufferedReader reader = null;
        AssetManager assets = context.getAssets();
        try {
            // The file is read from the app's assets folder using the platform default charset.
            InputStream inputStream = assets.open(script);
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            executeStatements(db, reader);
        } catch (IOException e) {
            throw e;
        } finally {
            // Closing the reader also closes the wrapped stream.
            if (reader != null) {
                reader.close();
            }
        }
    }

    private static void executeStatements(SQLiteDatabase db, BufferedReader reader) throws IOException {
        String line;
        StringBuilder command = new StringBuilder();
        while ((line = reader.readLine()) != null) {
            // Lines are joined with no separator, so a statement spread over lines needs a space
            // at a line's end or start to keep words apart.
            command.append(line);

            // A statement runs only when a line ends with ';'; a ';' followed by trailing spaces
            // or a comment keeps the text accumulating, and text after the last such line is never
            // executed.
            if (line.endsWith(";")) {
                db.execSQL(command.toString());
                command = new StringBuilder();
            }
        }
    }
}
