/*
 * Converts repository items into entries for a packing list. buildItems wraps each Item in a
 * ListItem with a suggested amount. For an item whose category is not a root entry, it also sets a
 * count taken from a resolved category or from a default icon index. matchCatalogItems splits
 * catalog items into entries to add and existing list entries to remove, based on a map from
 * selected ids to amounts. Both methods are static and keep no state.
 */
package app.garritia;

import category.CategoryResolver;
import app.common2.BaseEntry;
import app.common2.Item;
import app.repository.ItemRepository;
import app.util.Comparators;
import app.util.IconHelper;

import com.braverel.packteo.modules.item.ItemIntents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class ItemListBuilder {

    public static ArrayList buildItems(List<Item> items, int maxAmount,
                                           boolean includeListsIfEmpty, int packingLevel, boolean sort) {
        ArrayList<ListItem> list = new ArrayList<>();
        List<BaseEntry> dataList = null;

        // Sorting reorders the caller's list in place, and the same flag also turns on category
        // resolution below.
        if (sort) {
            Collections.sort(items, Comparators.countComparator());
            dataList = new ArrayList<>();
        }
        for (Item item: items) {
            ListItem packingItem = new ListItem(item);
            int amount = ItemIntents.computeSuggestedAmount(item, maxAmount, includeListsIfEmpty, packingLevel);
            packingItem.setAmount(amount);
            int id = item.getCategory();
            boolean inCategory = (ItemRepository.getInstance().findRootItemById(id) != null);
            // Only items whose category id is not a root entry get a count here; root-category
            // items keep the count the constructor gave them.
            if (!inCategory) {
                int count = IconHelper.defaultIndex;
                if (sort) {
                    // inflate category id
                    BaseEntry category = null;
                    BaseEntry category2 = ItemRepository.getInstance().findAnyItemById(id);
                    if (category2 != null) {
                        String note =  category2.getName();
                        dataList.add(category2);
                        category = CategoryResolver.resolve(note);
                    }
                    if (category != null) {
                        count = category.getId();
                    }
                }
                // Without sorting, or when no category resolves, the count falls back to
                // IconHelper.defaultIndex.
                packingItem.setCount(count);
            }
            list.add(packingItem);
        }
        return list;
    }

    public static void matchCatalogItems(List listItems, List sourceItems, HashMap<Integer, Integer> idMap, List itemsToAdd, List itemsToBeRemoved, String key) {
            // Match Catalog Items against List Bag Items
            ArrayList<Integer> selectedIds = new ArrayList<>(idMap.keySet());
            for (Item item : (List<Item>) sourceItems) {
                if (selectedIds.contains(item.getId())) {
                    ListItem listItem = new ListItem(item);
                    listItem.setAmount(idMap.get(item.getId()));
                    if (key != null) {
                        listItem.setNote(key);
                    }
                    itemsToAdd.add(listItem);
                } else {
                    // An unselected catalog item removes the first list entry whose name matches
                    // exactly; if no entry matches, it is ignored.
                    for (ListItem bagItem: (List<ListItem>) listItems) {
                        if (item.getName().equals(bagItem.getName())) {
                            itemsToBeRemoved.add(bagItem);
                            break;
                        }
                    }
                }
            }
    }
}
