/*
 * Creates Category records: createRecord fixes the last constructor argument at 0, while
 * createRecordWithFlags passes the caller's flags through.
 */
package app.packing;

import app.common2.Category;

public abstract class RecordFactory {

    public static Category createRecord(int id, String name, int listId, int position) {
        return new Category(id, name, listId, position, 0);
    }

    public static Category createRecordWithFlags(int id, String name, int listId, int position, int flags) {
        return new Category(id, name, listId, position, flags);
    }
}
