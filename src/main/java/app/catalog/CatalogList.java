package app.catalog;

import java.util.List;

import app.list.ItemValidator;
import app.list.NamedItem;

/**
 * The catalog as the quick adder of the add-from-catalog page sees it: its entries, the adapter
 * that counts the chosen ones, the validator for new names, and where a new entry goes.
 */
public interface CatalogList {

    List getItems();

    CatalogListAdapter getAdapter();

    ItemValidator getValidator();

    int indexOf(NamedItem item);
}
