package app.core;

/**
 * Told when the categories (luggage labels) of the shown list may have changed.
 */
public interface CategoryCountListener {
    void refreshCategories();
}
