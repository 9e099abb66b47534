package app.files;

/**
 * File name and column count of each backup CSV file. The counts are those of the header rows
 * BackupExporter writes.
 */
public class FileStore {

    public String getFileName(ExportFileNames type) {
        switch (type) {
            case FILE_CATEGORIES:
                return "categories.csv";
            case FILE_LISTS:
                return "lists.csv";
            case FILE_ITEMS:
                return "items.csv";
            case FILE_LIST_ITEMS:
                return "list_items.csv";
            case FILE_SETTINGS:
                return "settings.csv";
        }
        return null;
    }

    public int getColumns(ExportFileNames type) {
        switch (type) {
            case FILE_CATEGORIES:
                return 5;
            case FILE_LISTS:
                return 7;
            case FILE_ITEMS:
                return 8;
            case FILE_LIST_ITEMS:
                return 13;
            case FILE_SETTINGS:
                return 2;
        }
        return 0;
    }
}
