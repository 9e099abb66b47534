/*
 * Extends ListDataAccess with adding a DataSource item, clearing all items and setting a filter.
 */
package app.list;

import app.core.DataSource;
import app.core.ListContent;
import app.model.ListDataAccess;

public interface ListActionCallback extends ListDataAccess {

    void addItem(DataSource item);

    void clearItems();

    void setFilter(ListContent filter);
}
