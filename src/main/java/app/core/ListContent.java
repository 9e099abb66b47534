package app.core;

import app.provider.ItemEditView;

/**
 * The list a quick adder adds to. It is told about the typed text and about each entry the quick
 * adder adds.
 */
public interface ListContent {
    /**
     * Whether this list shows a quick adder.
     */
    boolean isMultiSelect();

    /**
     * The quick adder's input handler for this list, or null.
     */
    ItemEditView getSelectionModel();

    void onTextChanged(CharSequence text, int start, int before, int count);

    /**
     * The entry was added at this position.
     */
    void insertItem(DataSource item, int position);

    /**
     * The quick adder was submitted; an empty name offers to pick from the catalog.
     */
    void onItemAdded(DataSource item);

    void addItem(DataSource item);
}
