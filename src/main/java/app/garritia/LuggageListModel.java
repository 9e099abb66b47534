/*
 * Model for the luggage list of one id. It loads luggage summaries through the repositories, turns
 * them into ListItem2 rows with the main luggage first, and feeds them to a LuggageItemAdapter.
 * Adding, renaming and deleting write through ItemStore and then reload the whole list, so the
 * rows always come from storage rather than from local edits.
 */
package app.garritia;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.common2.ListSummary;
import app.common2.LuggageLabels;
import app.core.DataSource;
import app.model.Identified2;
import app.contract.ListEvents;
import app.data.AppRepository;
import app.list.ItemValidator;
import app.list.ListItem;
import app.list.NamedItem;
import app.list.SelectionActions;
import app.listbase.ListFragmentBase;
import app.repository.ItemRepository;
import app.ui.ItemMappers;

import java.util.ArrayList;
import java.util.List;

public class LuggageListModel extends ListFragmentBase {
    /**
     * A null summary list gives an empty result with no main row. Otherwise the main row is always
     * first, with zero counts until a summary of that name fills it; summaries [Bag 3/1200, main
     * 5/4000] give [main 5/4000, Bag 3/1200].
     */
    private ArrayList buildItemList(List itemList) {
        ArrayList itemList2 = new ArrayList();
        if (itemList != null) {
            // the main luggage is always listed first
            ListItem2 listItem2 = new ListItem2(LuggageLabels.mainLuggage);
            itemList2.add(listItem2);
            for (int i = 0; i < itemList.size(); i++) {
                ListSummary templateSummary = (ListSummary) itemList.get(i);
                String str = templateSummary.getName();
                if (str.equals(LuggageLabels.mainLuggage)) {
                    listItem2.setQuantity(templateSummary.getItemCount());
                    listItem2.setWeight(templateSummary.getTotalAmount());
                } else {
                    ListItem2 listItem22 = new ListItem2(str);
                    listItem22.setQuantity(templateSummary.getItemCount());
                    listItem22.setWeight(templateSummary.getTotalAmount());
                    itemList2.add(listItem22);
                }
            }
        }
        return itemList2;
    }
    /**
     * The id that every repository and ItemStore call here is scoped to.
     */
    private final int categoryId;
    private SelectionActions listControl;
    public LuggageListModel(int i) {
        categoryId = i;
        initialize();
    }

    private ArrayList loadItemList() {
        // The filter options from ItemRepository select which entries getListItemsByIds returns
        // for this id.
        List filteredLuggage = ItemRepository.getInstance().getFilterOptions(categoryId, true);
        return buildItemList(AppRepository.getInstance().getListItemsByIds(categoryId, filteredLuggage));
    }

    @Override
    protected ArrayAdapter createAdapter(ListView listView) {
        // Layout id 0 is passed because LuggageItemAdapter inflates its own row layout; the
        // adapter wraps the shared items list.
        return new LuggageItemAdapter(0, items);
    }

    @Override
    public void deleteEntry(ListItem listItem) {
        // Removed locally first, then from storage, and the refresh replaces both with stored
        // data.
        items.remove(listItem);
        ((LuggageItemAdapter) adapter).setItems(items);
        String name = listItem.getName();
        ItemStore.renameCategory(categoryId, name);
        refresh(ListEvents.RecreateMode.RECREATE);
    }

    @Override
    public ItemValidator getValidator() {
        return new CategoryFilter(ItemMappers.getNames(getItems()));
    }

    @Override
    public int addItem(NamedItem namedItem) {
        String name = namedItem.getName();
        // Stored through ItemStore.removeItem, which calls the helper's addTag; after the reload
        // the new row's index is found by name.
        ItemStore.removeItem(categoryId, name);
        refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
        // indexOf gives -1 when the name is absent after the reload.
        int index = ItemMappers.getNames(items).indexOf(name);
        this.listControl.select(index);
        return index;
    }

    @Override
    protected void onRefresh() {

    }

    @Override
    public void refresh(ListEvents.RecreateMode recreateMode) {
        // recreateMode is not used: every refresh clears items, reloads them and notifies the
        // adapter.
        items.clear();
        items.addAll(loadItems());
        ((LuggageItemAdapter) adapter).setItems(items);
        onRefresh();
        adapter.notifyDataSetChanged();
    }

    @Override
    protected ArrayList loadItems() {
        new ArrayList<>();
        return loadItemList();
    }

    @Override
    public int moveItemTo(int i, DataSource dataSource) {
        ListItem listItem = (ListItem2) getListItem(i);
        String name = listItem.getName();
        String name2 = dataSource.getName();
        ItemStore.updateItem(categoryId, name, name2);
        listItem.setName(name2);
        refresh(ListEvents.RecreateMode.RECREATE);
        // Always returns -1, whatever the new position.
        return -1;
    }

    @Override
    public NamedItem toNamedItem(Identified2 identified2) {
        return new NamedItem(identified2.getName());
    }
}
