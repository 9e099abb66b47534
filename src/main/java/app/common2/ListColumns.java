/*
 * Names the list table's columns as enum constants, from id and name through the start and end
 * dates and the added flag.
 */
package app.common2;

public enum ListColumns {
    COLUMN_LIST_ID,
    COLUMN_LIST_NAME,
    COLUMN_LIST_TYPE,
    COLUMN_LIST_DATE_START,
    COLUMN_LIST_DATE_END,
    COLUMN_ADDED;
}
