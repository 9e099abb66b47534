package app.model;

import core.CheckedItemsSource;

/**
 * A list model whose checked items can be read and processed together.
 */
public interface EditableListModel extends ListModel, CheckedItemsSource {
}
