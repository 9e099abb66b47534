/*
 * Wipes and refills the stored categories, lists, items, list items and settings inside one SQLite
 * transaction, so the data ends up either fully replaced or unchanged. It returns true only after
 * the transaction is marked successful, and false when getDatabase() yields null after
 * openDatabase().
 */
package app.data;

import java.util.ArrayList;

import exception.DuplicateItemException;

public class DataInserter {

    private final ListDatabase db;

    public DataInserter(ListDatabase database) {
        this.db = database;
    }

    // Replaces all stored data with the given lists inside one transaction.
    public boolean insertAll(ArrayList categories, ArrayList itemTags,
                             ArrayList items, ArrayList lists,
                             ArrayList listItems) {
        boolean success = false;

        db.openDatabase();

        try {
            if (db.getDatabase() != null) {
                db.getDatabase().beginTransaction();

                db.deleteAllCategories();
                db.deleteAllLists();
                db.deleteAllItems();
                db.deleteAllListItems();
                db.deleteAllSettings();

                db.insertStoredItems(categories, itemTags, items, lists, listItems);

                db.getDatabase().setTransactionSuccessful();
                success = true;
            }
        } catch (DuplicateItemException e) {
            throw e;
        } catch (Exception e) {
            throw e;
        } finally {
            // Ending a transaction that was never marked successful rolls it back, so a failure in
            // any delete or insert also undoes all five deletions.
            if (db.getDatabase() != null && db.getDatabase().inTransaction()) {
                db.getDatabase().endTransaction();
            }
            db.closeIfClosed();
        }

        return success;
    }
}
