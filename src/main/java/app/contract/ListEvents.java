package app.contract;

import app.list.ItemValidator;
import app.list.NamedItem;

/**
 * A list controller: it rebuilds its rows, checks new names, and adds entries. Pages also pass it
 * on to the pages that change its selected items.
 */
public interface ListEvents {

    /**
     * How much a refresh redoes: INIT and RECREATE read the data again (RESET as well, after the
     * stored data was replaced), SORT_AND_GROUP only sorts and groups the rows already loaded.
     */
    enum RecreateMode {
        INIT,
        RECREATE,
        SORT_AND_GROUP,
        RESET
    }

    void refresh(RecreateMode mode);

    ItemValidator getValidator();

    /**
     * Adds a new entry with this name and returns its row position, or -1 when it is not shown.
     */
    int addItem(NamedItem item);
}
