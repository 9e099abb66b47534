/*
 * Expandable list adapter that shows catalog items grouped by category, with a text filter and,
 * when showAdder is set, per-item count steppers and per-category checkboxes. It keeps the full
 * data (categories, itemsByCategory) and a filtered view (visibleCategories,
 * visibleItemsByCategory). The Android list callbacks such as getGroup and getChild read the
 * filtered view, while getCategoryAt, getItemAt and the select-all methods read the full data.
 * countByCategory tracks picked items per category name, and getTotalCount sums it for the
 * SelectionListener. A separate action-mode selection holds one SparseBooleanArray per visible
 * group and is rebuilt whenever the visible groups change.
 */
package app.catalog;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.core.CountListener;
import app.core.SelectionAdapter;
import contracts.SelectionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.helpers.FeatureFlags;
import app.list.TaggedItem;
import app.repository.ItemRepository;
import app.ui.ItemMappers;
import app.ui.UiHelper;
import app.util.Comparators;
import app.util.Direction;

public class CatalogListAdapter extends BaseExpandableListAdapter implements SelectionAdapter{
    private boolean multiSelect = false;
    /**
     * When false, setFilter ignores every call.
     */
    private boolean filterEnabled = true;
    /**
     * Full category models in sortCategories order; getItemAt, getItemCount and getCategoryAt
     * index into this list.
     */
    private ArrayList categories;
    /**
     * Filtered items keyed by category name. With no filter it holds the same list objects as
     * itemsByCategory, so sorting or adding to one list shows in both.
     */
    private LinkedHashMap visibleItemsByCategory;
    private ArrayList visibleCategories;
    /**
     * One SparseBooleanArray per visible group, indexed by group position, that maps child
     * position to selected.
     */
    private List selections;
    /**
     * Full items keyed by category name; the map passed in is kept by reference, so the caller
     * sees the changes that addItem and removeItem make.
     */
    private HashMap itemsByCategory;
    private SelectionListener listener;
    private CountListener countListener;
    private String filter;
    /**
     * Per category name, the number of items whose count moved from zero to nonzero; for example,
     * two items at counts 3 and 1 give 2, not 4.
     */
    private HashMap countByCategory;
    /**
     * Selects the layouts that have count controls and group checkboxes; when false those views
     * are never looked up and the matching holder fields stay null.
     */
    private boolean showAdder;


    /**
     * Every category starts with a selected count of 0 whatever the items' current counts are, and
     * only the item lists are sorted here, not the categories.
     */
    public CatalogListAdapter(HashMap itemsByCategory, boolean showAdder) {
        super();
        this.showAdder = showAdder;
        this.itemsByCategory = itemsByCategory;
        this.categories = ItemMappers.toItemModels(ItemMappers.keysToList(itemsByCategory));
        this.visibleCategories = new ArrayList<>();
        this.visibleItemsByCategory = new LinkedHashMap<>();

        this.visibleCategories.addAll(this.categories);
        // putAll copies the map entries, so each visible category shares its list with
        // itemsByCategory.
        this.visibleItemsByCategory.putAll(itemsByCategory);
        this.rebuildSelections();

        this.countByCategory = new HashMap<String, Integer>();
        int countCategories = this.getCategoryCount();
        for (int i = 0; i < countCategories; i++) {
            String categoryName = ((CatalogCategory)this.getCategoryAt(i)).getName();
            this.countByCategory.put(categoryName, 0);
        }
        this.sortItems();
    }


    /**
     * Steps the item's count up when value is positive and down otherwise, and keeps the category
     * count in line: going 0 to 1 adds one and reaching 0 subtracts one. For example, count 0 and
     * value 1 give 1, and the category moves from 2 to 3; count 99 and value 1 change nothing and
     * fire no listener. The countListener gets the item and its old count, and the selection
     * listener then gets the new total.
     */
    private void changeCount(CatalogItem2 item, int value, String category) {
        int categoryCount = 0;
        // A category with no entry is treated as 0.
        if (this.countByCategory.get(category) == null) {
            categoryCount = 0;
        } else {
            categoryCount = ((Integer) this.countByCategory.get(category));
        }

        int count = item.getCount();
        // Counts are capped at 99; a step down is always allowed.
        if (count < 99 || value <= 0) {
            int newCount = count;
            if (value > 0) {
                newCount++;
                if (newCount == 1) {
                    this.countByCategory.put(category, categoryCount+1);
                }
            } else {
                if (count >= 0) {
                    newCount--;
                }
                if (newCount == 0) {
                    this.countByCategory.put(category, categoryCount-1);
                }
            }

            item.setCount(newCount);
            if (this.countListener != null) {
                this.countListener.onCountChanged(item, count);
            }
            this.notifyCountChanged();
            this.notifyDataSetChanged();
        }
    }

    /**
     * Deselecting deletes the key instead of storing false, so each array's size equals its number
     * of selected children.
     */
    private void setSelected(int groupPosition, int childPosition, boolean selected) {
        if (selected) {
            SparseBooleanArray subSelection = (SparseBooleanArray) this.selections.get(groupPosition);
            subSelection.put(childPosition, selected);
        } else {
            SparseBooleanArray subSelection = (SparseBooleanArray) this.selections.get(groupPosition);
            subSelection.delete(childPosition);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Selecting gives every item in the category a count of at least 1, keeping counts already
     * above zero, and sets the category count to its item count. Deselecting sets them all to 0.
     * The group is located by name in the full category list, not the visible one.
     */
    private void setGroupSelected(CatalogCategory group, boolean selected) {
        int groupPosition = this.indexOfCategory(group);
        int count = this.getItemCount(groupPosition);
        for (int i = 0; i < count; i++) {
            CatalogItem2 item = (CatalogItem2) this.getItemAt(groupPosition, i);
            item.setCount(selected ? item.getCount() > 0 ? item.getCount() : 1 : 0);
        }

        String categoryName = ((CatalogCategory)this.getCategoryAt(groupPosition)).getName();
        this.countByCategory.put(categoryName, selected ? this.getItemCount(groupPosition) : 0);
        this.notifyCountChanged();
        this.notifyDataSetChanged();
    }

    /**
     * The box is checked only when the selected count reaches the category's item count; for
     * example, 3 of 4 leaves it unchecked and 4 of 4 checks it.
     */
    private void updateGroupCheckBox(CatalogCategory group, CheckBox checkBox, int selectedCount) {
        int groupPosition = this.indexOfCategory(group);
        int count = this.getItemCount(groupPosition);

        if (selectedCount < count) {
            checkBox.setChecked(false);
        } else {
            checkBox.setChecked(true);
        }
    }

    /**
     * Both lists are sorted with the same comparator. Collections.sort is stable, so without a
     * filter the full and visible positions stay aligned.
     */
    private void sortCategories() {
        if (this.categories != null && !this.categories.isEmpty()) {
            Collections.sort(this.categories, Comparators.orderZeroLastComparator());
        }
        if (this.visibleCategories != null && !this.visibleCategories.isEmpty()) {
            Collections.sort(this.visibleCategories, Comparators.orderZeroLastComparator());
        }
    }

    /**
     * Sorts each list in place by the items' natural order. When the visible map shares lists with
     * itemsByCategory, the second pass sorts an already sorted list.
     */
    private void sortItems() {
        Set<Map.Entry> entries = this.itemsByCategory.entrySet();
        for (Map.Entry entry : entries) {
            ArrayList categoryItems = (ArrayList) entry.getValue();
            if (categoryItems != null && !categoryItems.isEmpty()) {
                Collections.sort(categoryItems);
            }
        }

        entries = this.visibleItemsByCategory.entrySet();
        for (Map.Entry entry : entries) {
            ArrayList categoryItems = (ArrayList) entry.getValue();
            if (categoryItems != null && !categoryItems.isEmpty()) {
                Collections.sort(categoryItems);
            }
        }
    }

    /**
     * Appended unchecked, with a 0 selected count. Selections are rebuilt because the visible group
     * count grew, which drops any current selection.
     */
    private void addCategory(int id, String categoryName) {
        CatalogCategory category = new CatalogCategory(id, categoryName, false);
        this.countByCategory.put(categoryName, 0);
        this.categories.add(category);
        this.visibleCategories.add(category);
        this.rebuildSelections();
    }

    /**
     * Creates one empty array per visible category and discards every earlier selection.
     */
    private void rebuildSelections() {
        this.selections = new ArrayList<SparseBooleanArray>();
        for (CatalogCategory category : (ArrayList<CatalogCategory>)this.visibleCategories) {
            this.selections.add(new SparseBooleanArray());
        }
    }

    /**
     * Searches the full list by id and returns -1 when the id is absent; addItem uses that result
     * to decide whether to create the category.
     */
    private int indexOfCategoryId(int id) {
        for (int i = 0; i < this.categories.size(); i++) {
            CatalogCategory category = (CatalogCategory) this.categories.get(i);
            if (category.getId() == id) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Matches by name rather than equals, so the checked flag does not affect the lookup.
     */
    private int indexOfCategory(CatalogCategory category) {
        for (int i = 0; i < this.categories.size(); i++) {
            CatalogCategory categoryInMap = (CatalogCategory)this.categories.get(i);
            if (category.getName().equals(categoryInMap.getName())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Reports the total from countByCategory, not the action-mode selection count.
     */
    private void notifyCountChanged() {
        if (this.listener != null) {
            this.listener.onSelectionChanged(this.getTotalCount());
        }
    }

    /**
     * Walks the full category list, so items hidden by the filter are counted too; each category
     * is checked and its count is set to its item count.
     */
    public void selectAllItems() {
        int groupCount = this.getCategoryCount();
        for (int i = 0; i < groupCount; i++) {
            CatalogCategory category = (CatalogCategory)this.getCategoryAt(i);
            category.setChecked(true);
            int count = this.getItemCount(i);

            for (int j = 0; j < count; j++) {
                CatalogItem2 item = (CatalogItem2) this.getItemAt(i, j);
                item.setCount(item.getCount() > 0 ? item.getCount() : 1);
            }
            this.countByCategory.put(category.getName(), count);
        }

        this.notifyCountChanged();
        this.notifyDataSetChanged();
    }

    /**
     * The category name comes from the repository lookup of the item's category id because counts
     * are kept by name.
     */
    public void incrementItem(CatalogItem2 item) {
        int rootItemId = item.getCategoryId();
        String category = ItemRepository.getInstance().findRootItemById(rootItemId).getName();
        this.changeCount(item,1, category);
    }

    public void setCountListener(CountListener listener) {
        this.countListener = listener;
    }

    /**
     * Replaces all data and shows every item again, though this.filter keeps its text for
     * highlighting. countByCategory is left as it is, so names from the old data keep their
     * counts.
     */
    public void setItems(HashMap items) {
        this.itemsByCategory = items;
        this.categories = ItemMappers.toItemModels(ItemMappers.keysToList(items));

        this.visibleCategories.clear();
        this.visibleItemsByCategory.clear();

        this.visibleCategories.addAll(this.categories);
        this.visibleItemsByCategory.putAll(items);

        this.sortCategories();
        this.sortItems();
        this.rebuildSelections();

        this.notifyDataSetChanged();
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
        // Sends the current total at once so a new listener starts in sync.
        this.notifyCountChanged();
    }

    /**
     * For each catalog item, the first list element with the same name sets the item's count to
     * its amount, marks the item matched and adds one to its category's count. Returns the
     * elements that matched, in match order; an element that matches items in several categories
     * appears once per match. Every category name needs an entry in countByCategory, and nothing
     * is notified or redrawn here.
     */
    public List markMatchedItems(List items) {
        List usedListItems = new ArrayList();
        if (items != null) {
            Set<Map.Entry> entries = this.itemsByCategory.entrySet();
            for (Map.Entry entry : entries) {

                String categoryName = (String)entry.getKey();
                ArrayList<CatalogItem2> categoryItems = (ArrayList<CatalogItem2>)entry.getValue();
                for (CatalogItem2 categoryItem : categoryItems) {
                    for (app.garritia.ListItem listItem : (List<app.garritia.ListItem>) items) {
                        if (listItem.getName().equals(categoryItem.getName())) {
                            categoryItem.setCount(listItem.getAmount());
                            categoryItem.setMatched(true);
                            Integer currentCount = (Integer) this.countByCategory.get(categoryName);
                            this.countByCategory.put(categoryName, currentCount+1);
                            usedListItems.add(listItem);
                            break;
                        }
                    }
                }
            }
        }

        return usedListItems;
    }

    /**
     * Mirrors selectAllItems over the full data: unchecks each category and sets every count to 0.
     */
    public void deselectAll() {
        int groupCount = this.getCategoryCount();
        for (int i = 0; i < groupCount; i++) {
            CatalogCategory category = (CatalogCategory)this.getCategoryAt(i);
            category.setChecked(false);
            int count = this.getItemCount(i);

            for (int j = 0; j < count; j++) {
                CatalogItem2 item = (CatalogItem2) this.getItemAt(i, j);
                item.setCount(0);
            }
            this.countByCategory.put(category.getName(), 0);
        }
        this.notifyCountChanged();
        this.notifyDataSetChanged();
    }

    @Override
    public void setSelectionMode(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }

    @Override
    public void clearSelection() {
        this.rebuildSelections();
        this.notifyDataSetChanged();
    }

    @Override
    public void setChildSelected(int groupPosition, int childPosition, boolean selected) {
        this.setSelected(groupPosition, childPosition, selected);
    }

    /**
     * Marks every visible child as selected for action mode without calling notifyDataSetChanged.
     */
    @Override
    public void selectAllChildren() {
        int groupCount = this.getGroupCount();
        for (int i = 0; i < groupCount; i++) {
            int count = this.getChildrenCount(i);
            for (int j = 0; j < count; j++) {
                SparseBooleanArray subSelection = (SparseBooleanArray)this.selections.get(i);
                subSelection.put(j, true);
            }
        }
    }

    /**
     * Reads the filtered view, so positions here follow the displayed groups rather than
     * getItemAt's full-list positions.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        CatalogCategory category = (CatalogCategory) this.visibleCategories.get(groupPosition);
        String categoryName = category.getName();
        List items = (List<CatalogItem2>)this.visibleItemsByCategory.get(categoryName);
        return items.get(childPosition);
    }

    /**
     * Ids are plain positions, which is why hasStableIds returns false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Reuses convertView through the ChildViewHolder stored as its tag; showAdder picks the layout
     * and so decides whether the stepper views exist.
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final CatalogItem2 item = (CatalogItem2) this.getChild(groupPosition, childPosition);
        ChildViewHolder holder;

        if (convertView == null) {
            holder = new ChildViewHolder();
            LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (this.showAdder) {
                convertView = inflater.inflate(R.layout.catalog_list_item_with_adder, null);
            } else {
                convertView = inflater.inflate(R.layout.catalog_list_item, null);
            }
            holder.label = convertView.findViewById(R.id.list_item_label);
            if (this.showAdder) {
                holder.countText = (TextView) convertView.findViewById(R.id.list_item_count_selector_text);
                holder.minusButton = (ImageButton) convertView.findViewById(R.id.list_item_count_selector_minus);
                holder.plusButton = (ImageButton) convertView.findViewById(R.id.list_item_count_selector_plus);
                int tint = ContextCompat.getColor(App.getContext(), R.color.colorCountSelectorIconTint);
                UiHelper.getTintedDrawable(App.getContext(), R.drawable.ic_action_minus_def, tint);
                UiHelper.getTintedDrawable(App.getContext(), R.drawable.ic_action_plus_def, tint);
            }
            convertView.setTag(holder);
            convertView.setTag(R.id.list_item_label, holder.label);
            if (this.showAdder) {
                convertView.setTag(R.id.list_item_count_selector_text, holder.countText);
                convertView.setTag(R.id.list_item_count_selector_minus, holder.minusButton);
                convertView.setTag(R.id.list_item_count_selector_plus, holder.plusButton);
            }
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        if (this.showAdder) {
            // The position tags are refreshed on every bind because a recycled view may have
            // belonged to another row.
            holder.countText.setTag(childPosition);
            holder.minusButton.setTag(childPosition);
            holder.plusButton.setTag(childPosition);
        }
        holder.label.setText(item.getName());

        if (this.showAdder) {
            int count = item.getCount();
            holder.countText.setText(Integer.toString(count));

            // At count 0 the minus button and the number are hidden, leaving only the plus button.
            if (count == 0) {
                holder.minusButton.setVisibility(View.INVISIBLE);
                holder.countText.setVisibility(View.INVISIBLE);
            } else {
                holder.minusButton.setVisibility(View.VISIBLE);
                holder.countText.setVisibility(View.VISIBLE);
            }

            View minusView = holder.minusButton;
            View plusView = holder.plusButton;
            final String supportedCategory = ((CatalogCategory)this.getGroup(groupPosition)).getName();
            // The listeners are reattached on every bind so they capture this row's item and
            // category instead of those of a recycled row.
            minusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCount(item, -1, supportedCategory);
                }
            });
            plusView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    changeCount(item, 1, supportedCategory);
                }
            });
        }

        // With an active filter the plain label is replaced by one with the match highlighted.
        if (this.filter != null && !this.filter.isEmpty()) {
            CharSequence highlighted = UiHelper.highlightMatch(this.filter, item.getName());
            holder.label.setText(highlighted);
        }

        // The size check covers an empty selection list, which happens when no groups are visible.
        if (this.selections.size() > 0 && ((SparseBooleanArray) this.selections.get(groupPosition)).get(childPosition)) {
            convertView.setBackgroundColor(ContextCompat.getColor(App.getContext(), R.color.colorActionModeItemSelected));
        } else {
            convertView.setBackgroundResource(R.drawable.custom_list_item_selector_bg);
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        CatalogCategory category = (CatalogCategory) this.visibleCategories.get(groupPosition);
        String categoryName = category.getName();
        List items = (List<CatalogItem>)this.visibleItemsByCategory.get(categoryName);
        // A category with no list in the visible map reports 0 children.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.visibleCategories.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.visibleCategories.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * Reuses convertView through the GroupViewHolder stored as its tag; the checkbox and
     * selected-count views exist only in the showAdder layout.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final CatalogCategory category = (CatalogCategory) this.getGroup(groupPosition);
        GroupViewHolder holder;

        if (convertView == null) {
            holder = new GroupViewHolder();
            LayoutInflater inflater = (LayoutInflater) App.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (this.showAdder) {
                convertView = inflater.inflate(R.layout.catalog_list_header_with_adder, null);
            } else {
                convertView = inflater.inflate(R.layout.catalog_list_header, null);
            }
            holder.label = convertView.findViewById(R.id.list_item_label);
            if (this.showAdder) {
                holder.selectedCountText = convertView.findViewById(R.id.list_element_selected_count);
                holder.checkBox = convertView.findViewById(R.id.list_checkbox);
            }
            convertView.setTag(holder);
            convertView.setTag(R.id.list_item_label, holder.label);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        final String categoryName = category.getName();
        String rawCategoryName = category.getName();
        String displayName = FeatureFlags.useUppercaseCategories() ? categoryName.toUpperCase() : rawCategoryName;
        holder.label.setText(displayName.toUpperCase());

        if (this.showAdder) {
            holder.checkBox.setTag(groupPosition);
            // The stored checked flag is applied first, then replaced by updateGroupCheckBox based
            // on the counts.
            holder.checkBox.setChecked(category.isChecked());

            int selected = ((Integer) this.countByCategory.get(categoryName));
            holder.selectedCountText.setText(Integer.toString(selected));

            final GroupViewHolder groupHolder = holder;
            // On click, the box's new state selects or clears the whole category; the optional
            // icon is then updated and the state is saved into the category.
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = groupHolder.checkBox.isChecked();
                    setGroupSelected(category, selected);

                    if(FeatureFlags.useCheckboxIcons()) {
                        UiHelper.applyCheckboxIcon(App.getContext(), groupHolder.checkBox, ((CheckBox)v).isChecked(), Direction.RIGHT);
                    }

                    category.setChecked(((CheckBox)v).isChecked());
                }
            });

            updateGroupCheckBox(category, holder.checkBox, selected);
            if(FeatureFlags.useCheckboxIcons()) {
                UiHelper.applyCheckboxIcon(App.getContext(), holder.checkBox, holder.checkBox.isChecked(), Direction.RIGHT);
            }
        }

        return convertView;
    }

    /**
     * Counts action-mode selections across groups; for example, two children in group 0 and one in
     * group 2 give 3.
     */
    @Override
    public int getSelectedCount() {
        int count = 0;
        for (int i = 0; i < this.selections.size(); i++) {
            count += ((SparseBooleanArray)this.selections.get(i)).size();
        }
        return count;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public void toggleChild(int groupPosition, int childPosition) {
        // Flips the stored state, and a missing key counts as unselected.
        boolean selected = !((SparseBooleanArray)this.selections.get(groupPosition)).get(childPosition);
        this.setSelected(groupPosition, childPosition, selected);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Creates the category first if its id is unknown, which also rebuilds the selections, then
     * appends the item to the list shared by both maps and re-sorts. The item goes into the
     * visible map even when it does not match the current filter.
     */
    public void addItem(CatalogItem2 item) {
        int rootItemId = item.getCategoryId();
        String category = ItemRepository.getInstance().findRootItemById(rootItemId).getName();

        int index = this.indexOfCategoryId(rootItemId);
        if (index == -1) {
            this.addCategory(rootItemId, category);
        }

        ArrayList categoryItems = (ArrayList) this.itemsByCategory.get(category);
        if (categoryItems == null) {
            categoryItems = new ArrayList<CatalogItem2>();
        }
        categoryItems.add(item);

        this.itemsByCategory.put(category, categoryItems);
        this.visibleItemsByCategory.put(category, categoryItems);
        this.sortCategories();
        this.sortItems();
        this.notifyDataSetChanged();
    }

    /**
     * Removes by equals from both maps; when they share one list, the second removal finds
     * nothing. A category left empty stays in place and no counts change.
     */
    public void removeItem(CatalogItem2 item) {
        int rootItemId = item.getCategoryId();
        String category = ItemRepository.getInstance().findRootItemById(rootItemId).getName();

        ArrayList categoryItems = (ArrayList) this.itemsByCategory.get(category);
        if (categoryItems != null) {
            categoryItems.remove(item);
        }

        ArrayList visibleCategoryItems = (ArrayList) this.visibleItemsByCategory.get(category);
        if (visibleCategoryItems != null) {
            visibleCategoryItems.remove(item);
        }

        this.notifyDataSetChanged();
    }

    /**
     * Lower-cases the query and keeps items whose lower-cased name contains it; for example,
     * "Tent" keeps "tent pegs" but not "Stove". An empty query restores the full data. A non-empty
     * query shows only categories with at least one match and builds new per-category lists, so
     * the visible map stops sharing lists with itemsByCategory. A null filter throws on
     * toLowerCase.
     */
    public void setFilter(String filter) {
        if (!this.filterEnabled) {
            return;
        }

        this.filter = filter;
        String query = filter.toLowerCase();

        this.visibleCategories.clear();
        this.visibleItemsByCategory.clear();

        if (query.isEmpty()) {
            this.visibleCategories.addAll(this.categories);
            this.visibleItemsByCategory.putAll(this.itemsByCategory);
        } else {
            Set<Map.Entry> entries = this.itemsByCategory.entrySet();
            for (Map.Entry entry : entries) {
                String categoryName = (String) entry.getKey();
                ArrayList<CatalogItem2> categoryItems = (ArrayList<CatalogItem2>) entry.getValue();
                for (CatalogItem2 categoryItem : categoryItems) {
                    if (categoryItem.getName().toLowerCase().contains(query)) {
                        ArrayList<CatalogItem2> visibleCategoryItems = (ArrayList<CatalogItem2>) this.visibleItemsByCategory.get(categoryName);
                        if (visibleCategoryItems == null) {
                            visibleCategoryItems = new ArrayList<CatalogItem2>();
                        }
                        visibleCategoryItems.add(categoryItem);
                        this.visibleItemsByCategory.put(categoryName, visibleCategoryItems);
                    }
                }
            }
            // The field gets a new list object here instead of being refilled, so a reference
            // taken earlier to visibleCategories no longer follows it.
            this.visibleCategories = ItemMappers.toItemModels(ItemMappers.keysToList(this.visibleItemsByCategory));
        }

        // Selections are rebuilt because the group positions have changed.
        this.rebuildSelections();
        this.notifyDataSetChanged();
    }

    /**
     * Sums the per-category counts; for example, {Kitchen: 2, Sleep: 1} gives 3, and an empty map
     * gives 0.
     */
    public int getTotalCount() {
        int count = 0;
        for (Integer subCount : (Collection<Integer>) this.countByCategory.values()) {
            count += subCount;
        }
        return count;
    }

    /**
     * Reads the full category list and items, so positions match getCategoryAt and getItemCount
     * rather than the filtered groups.
     */
    public Object getItemAt(int groupPosition, int childPosition) {
        CatalogCategory category = (CatalogCategory) this.categories.get(groupPosition);
        String categoryName = category.getName();
        List items = (List<CatalogItem2>) this.itemsByCategory.get(categoryName);
        return items.get(childPosition);
    }

    public int getItemCount(int groupPosition) {
        CatalogCategory category = (CatalogCategory) this.categories.get(groupPosition);
        String categoryName = category.getName();
        ArrayList items = (ArrayList) this.itemsByCategory.get(categoryName);
        return items == null ? 0 : items.size();
    }

    public Object getCategoryAt(int index) {
        return this.categories.get(index);
    }

    public int getCategoryCount() {
        return this.categories.size();
    }

    /**
     * Returns {group, child} in the filtered view, matching the category by the item's tag and the
     * child by name; either value is -1 when not found. For example, an item tagged with the third
     * visible category and named like its first child gives {2, 0}.
     */
    public int[] findPosition(TaggedItem item) {
        int index = -1;
        int childIndex = -1;
        String category = null;

        for (int i = 0; i < this.visibleCategories.size(); i++) {
            CatalogCategory availableCategory = (CatalogCategory) this.visibleCategories.get(i);
            if (TextUtils.equals(availableCategory.getName(), item.getTag())) {
                category = availableCategory.getName();
                index = i;
                break;
            }
        }

        if (index > -1 && category != null) {
            List items = (List) this.visibleItemsByCategory.get(category);
            if (items != null) {
                for (int j = 0; j < items.size(); j++) {
                    if (TextUtils.equals(((CatalogItem2)items.get(j)).getName(), item.getName())) {
                        childIndex = j;
                        break;
                    }
                }
            }
        }

        return new int[]{index, childIndex};
    }

    /**
     * Returns the live list, so changes the caller makes affect the adapter.
     */
    public List getSelections() {
        return this.selections;
    }

    private static class GroupViewHolder {
        TextView label;
        TextView selectedCountText;
        CheckBox checkBox;
    }

    private static class ChildViewHolder {
        TextView label;
        TextView countText;
        ImageButton minusButton;
        ImageButton plusButton;
    }
}
