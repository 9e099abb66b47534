package app.files;

/**
 * The five tables a backup holds, one CSV file each.
 */
public enum ExportFileNames {
    FILE_CATEGORIES,
    FILE_LISTS,
    FILE_ITEMS,
    FILE_LIST_ITEMS,
    FILE_SETTINGS
}
