/*
 * Names the item table's columns as enum constants, from id and name through type.
 */
package app.common2;

public enum ItemColumns {
    COLUMN_ITEM_ID,
    COLUMN_ITEM_NAME,
    COLUMN_ITEM_CAT,
    COLUMN_ADDED,
    COLUMN_NOTE,
    COLUMN_WEIGHT,
    COLUMN_AMOUNT_FACTOR,
    COLUMN_TYPE;
}
