package catalog;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.catalog.CatalogActions;
import app.catalog.CatalogItem;
import app.catalog.CatalogItem2;
import app.catalog.CatalogList;
import app.catalog.CatalogListAdapter;
import app.contract.ListEvents;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.repository.ItemRepository;

/**
 * The catalog as the add-from-catalog pages use it: every catalog item grouped by category, each
 * with a count. An item counts as chosen while its count is above zero.
 */
public class CatalogController implements ListEvents, CatalogList {

    private final CatalogListAdapter adapter;

    /**
     * withAdder shows the plus and minus buttons that change an item's count.
     */
    public CatalogController(Activity activity, boolean withAdder) {
        this.adapter = new CatalogListAdapter(ItemRepository.getInstance().groupItemsByCategory(), withAdder);
    }

    @Override
    public CatalogListAdapter getAdapter() {
        return adapter;
    }

    public void selectAll() {
        adapter.selectAllItems();
    }

    public void deselectAll() {
        adapter.deselectAll();
    }

    /**
     * Ids of the chosen items, in the order of getItems.
     */
    public ArrayList getSelectedItems() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (Object object : getItems()) {
            CatalogItem2 item = (CatalogItem2) object;
            if (item.getCount() > 0) {
                ids.add(item.getId());
            }
        }
        return ids;
    }

    /**
     * Counts of the chosen items, in the same order as getSelectedItems.
     */
    public ArrayList getSelectedCounts() {
        ArrayList<Integer> counts = new ArrayList<>();
        for (Object object : getItems()) {
            CatalogItem2 item = (CatalogItem2) object;
            if (item.getCount() > 0) {
                counts.add(item.getCount());
            }
        }
        return counts;
    }

    /**
     * The entries the quick adder suggests: every catalog item.
     */
    public List getPopularItems() {
        return getItems();
    }

    /**
     * Every catalog item, category by category, as the adapter holds them; the filter is not
     * applied.
     */
    @Override
    public List getItems() {
        ArrayList items = new ArrayList();
        int categoryCount = adapter.getCategoryCount();
        for (int i = 0; i < categoryCount; i++) {
            int itemCount = adapter.getItemCount(i);
            for (int j = 0; j < itemCount; j++) {
                items.add(adapter.getItemAt(i, j));
            }
        }
        return items;
    }

    @Override
    public ItemValidator getValidator() {
        return new app.catalog.ItemValidator();
    }

    /**
     * Reads the catalog again; counts and the filter start over.
     */
    @Override
    public void refresh(ListEvents.RecreateMode mode) {
        adapter.setItems(ItemRepository.getInstance().groupItemsByCategory());
    }

    /**
     * Stores the item as a new catalog item and reads the catalog again; the position is the
     * item's place in getItems.
     */
    @Override
    public int addItem(NamedItem item) {
        CatalogActions.getInstance().addItem((CatalogItem) item, true);
        refresh(ListEvents.RecreateMode.RECREATE);
        return getItems().indexOf(item);
    }
}
