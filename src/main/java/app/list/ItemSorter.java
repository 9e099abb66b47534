/*
 * Turns a raw item list into display rows according to AppSettings: drop hidden checked items,
 * sort by the chosen mode, put checked items first or last, then optionally group by category
 * under HeaderItem rows. Grouping finds each item's category through ItemRepository using getCount
 * as the category id, and createEmptyGroups fixes the group order. The grouped flag turns grouping
 * off only in arrangeItems; arrangeSorted groups whenever categories are shown and does not
 * filter. sortItems sorts the list it is given in place.
 */
package app.list;

import app.common2.Category;
import app.common2.BaseEntry;
import app.garritia.AppSettings;
import app.garritia.ItemListController;
import app.repository.ItemRepository;
import app.settings.AppPrefs;
import app.ui.TextUtils2;
import app.ui2.ItemListAdapter;
import app.util.Comparators;
import app.util.IconHelper;

import app.model.ListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class ItemSorter {

    protected ListModel host;
    protected AppSettings settings;
    private boolean grouped;

    public ItemSorter(ListModel model, boolean grouped, AppSettings settings) {
        this.host = model;
        this.grouped = grouped;
        this.settings = settings;
    }

    /**
     * TOP puts checked items first; BOTTOM and SEPARATE put unchecked items first; both keep the
     * order left by sortItems. Any other value returns the same list. Example: [a checked, b, c
     * checked] with TOP gives [a, c, b].
     */
    private ArrayList partitionByOrder(ArrayList sourceItems) {
        ArrayList partition1 = null;
        ArrayList partition2 = null;
        ArrayList resultItems = null;
        String orderPreference = settings.loadCategoryDisplay();
        if (orderPreference.equals(Integer.toString(AppPrefs.GroupingMode.TOP.ordinal()))) {
            partition1 = new ArrayList();
            partition2 = new ArrayList();
            for (CheckableItem item : (ArrayList<CheckableItem>) sourceItems) {
                if (item.isChecked()) {
                    partition1.add(item);
                } else {
                    partition2.add(item);
                }
            }
            resultItems = new ArrayList();
            resultItems.addAll(partition1);
            resultItems.addAll(partition2);
        } else if (orderPreference.equals(Integer.toString(AppPrefs.GroupingMode.BOTTOM.ordinal()))
            || orderPreference.equals(Integer.toString(AppPrefs.GroupingMode.SEPARATE.ordinal()))) {
            partition1 = new ArrayList();
            partition2 = new ArrayList();
            for (CheckableItem item : (ArrayList<CheckableItem>) sourceItems) {
                if (!item.isChecked()) {
                    partition1.add(item);
                } else {
                    partition2.add(item);
                }
            }
            resultItems = new ArrayList();
            resultItems.addAll(partition1);
            resultItems.addAll(partition2);
        } else {
            resultItems = sourceItems;
        }
        return resultItems;
    }

    private Map groupByCategory(ArrayList sourceItems) {
        // Starts from empty groups in display order so the LinkedHashMap iterates categories in
        // that order; a category not already a key is added at the end.
        Map<Category, ArrayList> groupedItems = createEmptyGroups(host.getItems());
        for (CountableItem item : (ArrayList<CountableItem>) sourceItems) {
            int categoryId = item.getCount();
            Category category = ItemRepository.getInstance().findRootItemById(categoryId);
            ArrayList listItems = groupedItems.get(category);
            if (listItems == null) {
                listItems = new ArrayList();
            }
            listItems.add(item);
            groupedItems.put(category, listItems);
        }
        return groupedItems;
    }

    /**
     * Gathers the distinct categories of keysSource into a TreeSet ordered by
     * orderZeroLastComparator, stopping once it holds as many as getItemsSorted returns; the
     * LinkedHashMap keeps that order.
     */
    private Map createEmptyGroups(ArrayList keysSource) {
        Map<Category, ArrayList> result = new LinkedHashMap<>();
        Set<Category> resultKeys = new TreeSet<>(Comparators.orderZeroLastComparator());
        for (CountableItem item : (ArrayList<CountableItem>) keysSource) {
            int size = ItemRepository.getInstance().getItemsSorted().size();
            if (resultKeys.size() >= size) {
                break;
            } else {
                resultKeys.add(ItemRepository.getInstance().findRootItemById(item.getCount()));
            }
        }
        for (Category category : resultKeys) {
            result.put(category, new ArrayList());
        }
        return result;
    }

    private void sortItems(ArrayList sourceItems) {
        // The preference string is compared with the ordinal text of SortMode. CATEGORY sorts by
        // name when categories are shown, since the groups already supply category order, and by
        // priority otherwise; an unmatched value leaves the order unchanged.
        String sortPreference = settings.loadSortMode();
        if (sortPreference.equals(Integer.toString(AppPrefs.SortMode.ALPHABETICAL.ordinal()))) {
            Collections.sort(sourceItems, Comparators.nameComparator());
        } else if (sortPreference.equals(Integer.toString(AppPrefs.SortMode.CATEGORY.ordinal()))) {
            if (settings.loadShowCategories()) {
                Collections.sort(sourceItems, Comparators.nameComparator());
            } else {
                Collections.sort(sourceItems, Comparators.priorityComparator());
            }
        } else if (sortPreference.equals(Integer.toString(AppPrefs.SortMode.MANUALLY.ordinal()))) {
            Collections.sort(sourceItems, Comparators.orderNullsLastComparator());
        } else if (sortPreference.equals(Integer.toString(AppPrefs.SortMode.NONE.ordinal()))) {
            Collections.sort(sourceItems, Comparators.idComparator());
        }
    }

    /**
     * With hiding on, checked items are dropped; either way a new list is returned, so later
     * in-place sorting never touches the caller's list.
     */
    public ArrayList filterVisible(ArrayList sourceList) {
        ArrayList resultList = new ArrayList();
        boolean isFiltered = settings.isHideCategories();
        for (CheckableItem item : (ArrayList<CheckableItem>) sourceList) {
            if (isFiltered) {
                if (!item.isChecked()) {
                    resultList.add(item);
                }
            } else {
                resultList.add(item);
            }
        }
        return resultList;
    }

    /**
     * With grouping, each category that still has rows gets a HeaderItem with its id and name,
     * followed by its items. In SEPARATE mode, checked items are taken out of their categories
     * into a final section under a header with id IconHelper.configIndex, sorted again; a category
     * whose items all moved gets no header. Without grouping, the result is a plain copy.
     */
    public ArrayList buildDisplayList(ArrayList sourceItems, boolean useCategoryGrouping) {
        ArrayList resultItems = new ArrayList();
        ArrayList checkedItems = new ArrayList();
        String gappingPreference = settings.loadCategoryDisplay();
        if (useCategoryGrouping) {
            for (Map.Entry entry : (Set<Map.Entry>) groupByCategory(sourceItems).entrySet()) {
                BaseEntry category = (Category) entry.getKey();
                ArrayList entryItems = (ArrayList) entry.getValue();
                if (!entryItems.isEmpty()) {
                    ArrayList items = new ArrayList();
                    for (CountableItem item : (ArrayList<CountableItem>) entryItems) {
                        if (((CheckableItem) item).isChecked()
                            && gappingPreference.equals(Integer.toString(AppPrefs.GroupingMode.SEPARATE.ordinal()))) {
                            checkedItems.add(item);
                        } else {
                            items.add(item);
                        }
                    }
                    if (!items.isEmpty()) {
                        HeaderItem header = new HeaderItem(category.getId(), category.getName());
                        resultItems.add(header);
                        resultItems.addAll(items);
                    }
                }
            }
            if (!checkedItems.isEmpty()) {
                String listType;
                if (host instanceof ItemListController) {
                    listType = "bag";
                } else if (host instanceof ItemListAdapter) {
                    listType = "shop";
                } else {
                    listType = "todo";
                }
                HeaderItem header = new HeaderItem(IconHelper.configIndex, TextUtils2.categoryTitle(listType));
                resultItems.add(header);
                sortItems(checkedItems);
                resultItems.addAll(checkedItems);
            }
        } else {
            for (CountableItem item : (ArrayList<CountableItem>) sourceItems) {
                resultItems.add(item);
            }
        }
        return resultItems;
    }

    public ArrayList arrangeItems(ArrayList sourceItems) {
        // Filtering comes before sorting and partitioning, so hidden items never reach the
        // grouping step.
        ArrayList processedItems = filterVisible(sourceItems);
        sortItems(processedItems);
        return buildDisplayList(partitionByOrder(processedItems), !this.grouped && settings.loadShowCategories());
    }

    public ArrayList arrangeSorted(ArrayList sourceItems) {
        sortItems(sourceItems);
        return buildDisplayList(partitionByOrder(sourceItems), settings.loadShowCategories());
    }
}
