/*
 * Exposes one category name as a String to its callers.
 */
package app.core;

public interface CategoryOwner {
    String getCategoryName();
}
