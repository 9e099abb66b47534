package app.model;

import app.core.DataSource;
import app.list.ListItem;
import core.CheckedItemsSource;

import java.util.ArrayList;

/**
 * A list model whose entries can be removed one by one and whose checked rows can be read and
 * processed together.
 */
public interface EditableListModel extends ListModel, CheckedItemsSource {

    void onRefresh();

    void deleteEntry(ListItem item);

    void onItemInserted(int position, DataSource item);

    /**
     * Adapter positions of the checked rows.
     */
    ArrayList getCheckedIds();
}
