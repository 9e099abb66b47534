package app.core;

import app.model.SelectionView;

/**
 * Selection of an expandable adapter, where a row is addressed by group and child position.
 */
public interface SelectionAdapter extends SelectionView {

    void setChildSelected(int groupPosition, int childPosition, boolean selected);

    void selectAllChildren();

    int getSelectedCount();

    void toggleChild(int groupPosition, int childPosition);
}
