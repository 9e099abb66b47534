package categorylist;

import com.braverel.packteo.R;

import java.util.ArrayList;

import app.common2.Category;
import app.contract.ListEvents;
import app.core.DataSource;
import app.list.ListItem;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.model.Identified2;
import app.model.ListModel;
import app.provider.CategoryListAdapter;
import app.repository.ItemRepository;
import app.ui.ItemMappers;
import app.util.IconHelper;

/**
 * The categories in their stored order, for the categories page. The rows are NamedOrderedItems
 * in one list that the adapter and the drag-and-drop list view share, so it is refilled in place.
 * Only categories the user added can be renamed.
 */
public class CategoryListModel implements ListModel {

    private final ArrayList items = new ArrayList();
    private final CategoryListAdapter adapter;
    private ItemValidator validator = null;

    public CategoryListModel() {
        items.addAll(loadItems());
        adapter = new CategoryListAdapter(R.layout.categories_list_item, items);
    }

    private ArrayList loadItems() {
        return ItemMappers.toSortableItems(ItemRepository.getInstance().getItemsSorted());
    }

    @Override
    public CategoryListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public ArrayList getItems() {
        return items;
    }

    @Override
    public Identified2 getItem(int position) {
        return (Identified2) items.get(position);
    }

    @Override
    public ListItem getListItem(int position) {
        return (ListItem) items.get(position);
    }

    /**
     * The row as a name the edit dialog can change.
     */
    @Override
    public NamedItem toNamedItem(Identified2 item) {
        return new NamedItem(item.getName());
    }

    @Override
    public ItemValidator getValidator() {
        if (validator == null) {
            validator = new CategoryNameValidator();
        }
        return validator;
    }

    @Override
    public boolean isEmpty() {
        return items.isEmpty();
    }

    /**
     * Seeded categories are fixed; those the user added (added = 1) can be changed.
     */
    public boolean isModifiable(int position) {
        Category category = ItemRepository.getInstance().findRootItemById(getItem(position).getId());
        return category != null && category.getAdded() == 1;
    }

    public void renameCategory(int position, String name) {
        ItemRepository.getInstance().renameItem(getItem(position).getId(), name);
        refresh(ListEvents.RecreateMode.RECREATE);
    }

    /**
     * Renames the category at this position and returns its position after the reload.
     */
    @Override
    public int moveItemTo(int position, DataSource item) {
        renameCategory(position, item.getName());
        return indexOfName(item.getName());
    }

    /**
     * Adds a category with this name and returns its position.
     */
    @Override
    public int addItem(NamedItem item) {
        ItemRepository.getInstance().createItem(item.getName());
        refresh(ListEvents.RecreateMode.RECREATE);
        return indexOfName(item.getName());
    }

    /**
     * Deletes the category at this position; its items move to the default category.
     */
    @Override
    public void deleteItemAt(int position) {
        ItemRepository.getInstance().moveItem(getItem(position).getId(), IconHelper.defaultIndex);
        refresh(ListEvents.RecreateMode.RECREATE);
    }

    private int indexOfName(String name) {
        for (int i = 0; i < items.size(); i++) {
            if (getItem(i).getName().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Stores the order of the list as dragged.
     */
    public void reorderItems(ArrayList orderedItems) {
        ItemRepository.getInstance().saveItemOrder(orderedItems);
    }

    /**
     * Reads the categories again; every mode rereads them.
     */
    @Override
    public void refresh(ListEvents.RecreateMode mode) {
        items.clear();
        items.addAll(loadItems());
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
    }
}
