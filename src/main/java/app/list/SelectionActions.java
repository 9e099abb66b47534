/*
 * Commands to clear the selection, select all rows, or select one row by position.
 */
package app.list;

public interface SelectionActions {

    void clearSelection();
    void selectAll();
    void select(int position);

}
