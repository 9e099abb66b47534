package app.listbase;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.contract.ListEvents;
import app.list.ListItem;
import app.model.Identified2;
import app.model.ListModel;

import java.util.ArrayList;

/**
 * A list model over one plain list of rows, shown by an adapter built over that same list.
 * Subclasses load the rows and build the adapter; they call initialize() once the fields that
 * loading reads are set.
 */
public abstract class ListFragmentBase implements ListModel {

    protected ArrayList items = new ArrayList();
    protected ArrayAdapter adapter;

    protected void initialize() {
        items = loadItems();
        adapter = createAdapter(null);
    }

    protected abstract ArrayAdapter createAdapter(ListView listView);

    protected abstract ArrayList loadItems();

    protected void onRefresh() {
    }

    /**
     * Every mode reloads the rows.
     */
    public void refresh(ListEvents.RecreateMode mode) {
        items.clear();
        items.addAll(loadItems());
        onRefresh();
        adapter.notifyDataSetChanged();
    }

    public ArrayAdapter getAdapter() {
        return adapter;
    }

    public ArrayList getItems() {
        return items;
    }

    public Identified2 getItem(int position) {
        return (Identified2) items.get(position);
    }

    public ListItem getListItem(int position) {
        return (ListItem) items.get(position);
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public void deleteItemAt(int position) {
        deleteEntry(getListItem(position));
    }

    public abstract void deleteEntry(ListItem item);
}
