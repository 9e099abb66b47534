package app.backup.files;

import java.util.ArrayList;

/**
 * The rows read from one backup, table by table. Each import step fills its own list; the
 * importer then writes all five into the database at once.
 */
@SuppressWarnings("rawtypes")
public class BackupFile {
    private final ArrayList categories = new ArrayList();
    private final ArrayList lists = new ArrayList();
    private final ArrayList items = new ArrayList();
    private final ArrayList listItems = new ArrayList();
    private final ArrayList settings = new ArrayList();

    public ArrayList getCategories() {
        return categories;
    }

    public ArrayList getLists() {
        return lists;
    }

    public ArrayList getItems() {
        return items;
    }

    public ArrayList getListItems() {
        return listItems;
    }

    public ArrayList getSettings() {
        return settings;
    }
}
