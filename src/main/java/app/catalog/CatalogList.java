package app.catalog;

import java.util.List;

import app.contract.ListEvents;

/**
 * The catalog as the quick adder of the add-from-catalog page sees it: besides adding entries and
 * checking new names, its entries and the adapter that counts the chosen ones.
 */
public interface CatalogList extends ListEvents {

    List getItems();

    CatalogListAdapter getAdapter();
}
