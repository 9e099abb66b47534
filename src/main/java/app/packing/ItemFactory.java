/*
 * Builds ShoppingList records from their fields, with the note either set to an empty string or
 * given by the caller.
 */
package app.packing;

import app.common2.ShoppingList;

public abstract class ItemFactory {

    public static ShoppingList createItem(int id, String name, String description, String category, String icon, int position) {
        ShoppingList record = new ShoppingList(id, name, description, category, icon, position);
        // The note becomes the empty string regardless of what the constructor leaves.
        record.setNote("");
        return record;
    }

    public static ShoppingList createItemWithNote(int id, String name, String description, String category, String icon, int position, String note) {
        ShoppingList record = new ShoppingList(id, name, description, category, icon, position);
        record.setNote(note);
        return record;
    }
}
