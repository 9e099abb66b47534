package app.model;

import android.widget.ArrayAdapter;

import java.util.ArrayList;

import app.contract.ListEvents;
import app.core.DataSource;
import app.list.ListItem;
import app.list.NamedItem;

/**
 * The rows a list page or list fragment shows, and the changes made through it. Positions are
 * adapter positions, header rows included.
 */
public interface ListModel extends ListEvents {

    ArrayAdapter getAdapter();

    Identified2 getItem(int position);

    ListItem getListItem(int position);

    ArrayList getItems();

    boolean isEmpty();

    void deleteItemAt(int position);

    /**
     * Writes the edited values into the entry at this position; returns its new position.
     */
    int moveItemTo(int position, DataSource item);

    /**
     * The entry as the edit dialogs take it.
     */
    NamedItem toNamedItem(Identified2 item);
}
