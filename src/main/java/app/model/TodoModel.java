package app.model;

import android.util.SparseBooleanArray;

/**
 * Row selection of a list adapter. Rows are addressed by adapter position, and only selected
 * positions are kept, so getCheckedCount is the number of selected rows.
 */
public interface TodoModel extends SelectionView {

    SparseBooleanArray getCheckedItems();

    void toggleItem2(int position);

    void selectAll3();

    void setItemChecked(int position, boolean checked);

    int getCheckedCount();
}
