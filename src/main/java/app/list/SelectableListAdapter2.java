/*
 * Feeds a ListView with header rows and counted item rows, and keeps a multi-selection keyed by
 * position. getView asks getItemViewType whether the item is a header, then inflates or reuses a
 * row and binds it. Item rows take their background from the selection. Their drag handle depends
 * on selection mode, the drag flag and the manual-sort setting. Every change to the selection ends
 * in notifyDataSetChanged so visible rows are rebound, but switching selection mode does not.
 */
package app.list;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.garritia.AppSettings;
import app.helpers.FeatureFlags;
import app.provider.IdMappedArrayAdapter;

import app.model.Identified2;
import app.model.Quantified;
import contracts.SelectionListener;
import app.model.TodoModel;

import java.util.ArrayList;

public class SelectableListAdapter2 extends IdMappedArrayAdapter implements TodoModel {

    /**
     * Set by setSelectionMode. While it is true, bindItemView hides the drag handles. Changing it
     * does not refresh any rows by itself.
     */
    private boolean selectionEnabled = false;
    private boolean dragEnabled;
    private BaseItemList listener;
    /**
     * Keyed by row position, not item id, and it holds only true values.
     */
    private SparseBooleanArray selectedItems;
    protected AppSettings settings;

    /**
     * Rows are inflated in getView from explicit layouts, so the resource id 0 passed to the
     * parent is not used there.
     */
    public SelectableListAdapter2(BaseItemList activity, ArrayList items, boolean dragList) {
        super(App.getAppContext(), 0, items);
        this.listener = activity;
        this.selectedItems = new SparseBooleanArray();
        settings = AppSettings.getInstance(getContext());
        dragEnabled = dragList;
    }

    /**
     * Returns the live array. clearSelection swaps in a new one, so a reference taken earlier
     * keeps the old entries.
     */
    @Override
    public SparseBooleanArray getCheckedItems() {
        return this.selectedItems;
    }

    @Override
    public void setSelectionMode(boolean enabled) {
        this.selectionEnabled = enabled;
    }

    @Override
    public void clearSelection() {
        this.selectedItems = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    /**
     * get returns false for a missing position, so an unselected row becomes selected and a
     * selected row is removed.
     */
    @Override
    public void toggleItem2(int position) {
        boolean value = selectedItems.get(position);
        updateSelection(position, !value);
    }

    /**
     * Marks every non-header position and leaves existing entries in place. Headers are never
     * selected, so they never count in getCheckedCount.
     */
    @Override
    public void selectAll3() {
        int count = getCount();
        for(int i = 0; i < count; i++) {
            if(!((Identified2) getItem(i)).isHeader()) {
                selectedItems.put(i, true);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setItemChecked(int position, boolean value) {
        updateSelection(position, value);
    }

    /**
     * Headers are type 1 and items type 0. These values must match the cases in getView.
     */
    @Override
    public int getItemViewType(int position) {
        Identified2 item = (Identified2) getItem(position);
        if (item.isHeader()) {
            return 1;
        }
        return 0;
    }

    /**
     * With two types the list recycles header rows and item rows separately. That is why each bind
     * method can cast convertView's tag to its own holder.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        Identified2 item = (Identified2) getItem(position);

        View view = convertView;

        switch(viewType) {
            case 0:
                view = bindItemView(position, view, parent, item);
                break;
            case 1:
                view = bindHeaderView(view, parent, item);
                break;
        }

        return view;
    }

    /**
     * Inflates the header layout once and caches its views in a holder stored as the row tag. The
     * same views are also tagged under their own ids.
     */
    private View bindHeaderView(View convertView, ViewGroup parent, Identified2 item) {
        HeaderHolder holder;
        View view;

        if (convertView == null) {
            holder = new HeaderHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.custom_list_header, parent, false);
            holder.label = (TextView) view.findViewById(R.id.list_item_label);
            holder.indicator = (ImageView) view.findViewById(R.id.list_header_indicator);
            view.setTag(holder);
            view.setTag(R.id.list_item_label, holder.label);
            view.setTag(R.id.list_header_indicator, holder.indicator);
        } else {
            holder = (HeaderHolder) convertView.getTag();
            view = convertView;
        }

        // With feature D on, a header named "fruit" is shown as "FRUIT".
        String name = item.getName();
        if(FeatureFlags.isFeatureD()) {
            name = name.toUpperCase();
        }
        holder.label.setText(name);


        return view;
    }

    /**
     * Treats every non-header item as a CountableItem; the cast throws otherwise.
     */
    private View bindItemView(int position, View convertView, ViewGroup parent, Identified2 item) {
        ItemHolder holder;
        View view;

        if (convertView == null) {

            holder = new ItemHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            view = inflater.inflate(R.layout.custom_list_item, parent, false);
            holder.label = (TextView) view.findViewById(R.id.list_item_label);
            holder.count = (TextView) view.findViewById(R.id.list_item_count);
            holder.dragHandle = (ImageView) view.findViewById(R.id.list_item_drag_handler);
            view.setTag(holder);
            view.setTag(R.id.list_item_label, holder.label);
            view.setTag(R.id.list_item_count, holder.count);
            view.setTag(R.id.list_item_drag_handler, holder.dragHandle);
        } else {
            holder = (ItemHolder) convertView.getTag();
            view = convertView;
        }

        CountableItem listItem = (CountableItem) item;
        // With feature N on and a Quantified item, the amount shows only when it is above 1: 3
        // shows "3", while 1 or 0 leaves the text empty. In every other case the display name is
        // used and the count view is hidden.
        if(FeatureFlags.isFeatureN() && listItem instanceof  Quantified) {
            holder.label.setText(listItem.getName());
            int qty = ((Quantified)listItem).getAmount();
            if (qty > 1)
                holder.count.setText(Integer.toString(qty));
            else
                holder.count.setText(null);
        } else {
            holder.label.setText(listItem.getDisplayName());
            holder.count.setVisibility(View.GONE);
        }

        // Selected rows get the action-mode color and all others get the selector drawable, which
        // also resets recycled rows.
        if (selectedItems.get(position)) {
            view.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.colorActionModeItemSelected));
        } else {
            view.setBackgroundResource(R.drawable.custom_list_item_selector_bg);
        }

        // Selection mode takes priority: the handle is hidden even when dragging and manual sort
        // are both on.
        if (isSelectionEnabled()) {
            holder.dragHandle.setVisibility(View.GONE);
        } else if(dragEnabled && settings.isManualSort()) {
            holder.dragHandle.setVisibility(View.VISIBLE);
        } else {
            holder.dragHandle.setVisibility(View.GONE);
        }

        return view;
    }


    private static class HeaderHolder {
        TextView label;
        ImageView indicator;
    }

    private static class ItemHolder {
        TextView label;
        TextView count;
        ImageView dragHandle;
    }

    /**
     * Equals the number of selected rows, because false values are deleted instead of stored.
     */
    @Override
    public int getCheckedCount() {
        return selectedItems.size();
    }

    @Override
    public boolean isEmpty() {
        super.isEmpty();
        return super.isEmpty();
    }

    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    /**
     * Deleting on false keeps only true values in the array, and getCheckedCount depends on that.
     */
    public void updateSelection(int position, boolean value) {
        if (value) {
            selectedItems.put(position, value);
        } else {
            selectedItems.delete(position);
        }
        notifyDataSetChanged();
    }
}
