/*
 * ListView adapter that shows header rows and checkable item rows, and keeps a position-keyed
 * multi-selection apart from each item's own checked flag. getView picks a binder by
 * getItemViewType. Item rows are inflated once and cached in an ItemViewHolder through the view
 * tag, then refreshed on each bind from the item and several FeatureFlags before the subclass's
 * bindViewHolder runs. Every selection change goes through checkedItems and ends in
 * notifyDataSetChanged. Subclasses supply layout ids and extra row binding; selection mode hides
 * or disables checkboxes and drag handles.
 */
package app.list;

import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import androidx.core.content.ContextCompat;

import app.garritia.AppSettings;
import app.helpers.FeatureFlags;
import app.model.Identified2;
import app.model.Quantified;
import app.model.TodoModel;
import app.provider.IdMappedArrayAdapter;
import app.ui.UiHelper;
import app.util.Direction;

import java.util.ArrayList;

public abstract class SelectableListAdapter extends IdMappedArrayAdapter implements TodoModel {
   /**
    * Maps position to true for selected rows; unchecked positions are deleted rather than stored
    * as false, so size() equals the number of selected rows.
    */
   private SparseBooleanArray checkedItems;
   private final boolean dragEnabled;
   protected BaseItemList listener;
   protected AppSettings settings3;
   private boolean selectionMode = false;

   public SelectableListAdapter(BaseItemList listener, ArrayList items, boolean dragEnabled) {
      super(App.getAppContext(), 0, items);
      this.listener = listener;
      this.checkedItems = new SparseBooleanArray();
      this.settings3 = AppSettings.getInstance(this.getContext());
      this.dragEnabled = dragEnabled;
   }

   private void updateCheckState(int position, boolean checked) {
      if (checked) {
         this.checkedItems.put(position, checked);
      } else {
         this.checkedItems.delete(position);
      }

      this.notifyDataSetChanged();
   }

   public SparseBooleanArray getCheckedItems() {
      return this.checkedItems;
   }

   public void setSelectionMode(boolean selectionMode) {
      this.selectionMode = selectionMode;
   }

   public void clearSelection() {
      // A fresh array replaces the old one, so a reference obtained earlier from getCheckedItems
      // keeps the former selection.
      this.checkedItems = new SparseBooleanArray();
      this.notifyDataSetChanged();
   }

   public void toggleItem2(int position) {
      // get returns false for an absent position, so XOR with true flips it: an unset position 3
      // becomes true and is stored, and a set one becomes false and is deleted.
      this.updateCheckState(position, this.checkedItems.get(position) ^ true);
   }

   // checks every entry that is not a header
   public void selectAll3() {
      int count = this.getCount();

      for(int position = 0; position < count; ++position) {
         if (!((Identified2)this.getItem(position)).isHeader()) {
            // Positions already checked are simply overwritten with true, so repeated calls do not
            // inflate getCheckedCount.
            this.checkedItems.put(position, true);
         }
      }

      this.notifyDataSetChanged();
   }

   public void setItemChecked(int position, boolean checked) {
      this.updateCheckState(position, checked);
   }

   public int getItemViewType(int position) {
      byte viewType;
      // Type 1 is for headers and 0 for items; both lie below the count of 2 from
      // getViewTypeCount, which ListView needs to recycle views by type.
      if (((Identified2)this.getItem(position)).isHeader()) {
         viewType = 1;
      } else {
         viewType = 0;
      }

      return viewType;
   }

   public View getView(int position, View view, ViewGroup parent) {
      Identified2 entry = (Identified2)this.getItem(position);
      int viewType = this.getItemViewType(position);
      // ListView hands back a recycled view of the same type, so each binder can cast the holder
      // it finds in the tag.
      if (viewType != 0) {
         if (viewType == 1) {
            view = this.bindHeaderView(view, parent, entry);
         }
      } else {
         view = this.bindItemView(position, view, parent, entry);
      }

      return view;
   }

   public int getViewTypeCount() {
      return 2;
   }

   public int getCheckedCount() {
      return this.checkedItems.size();
   }

   public boolean isEmpty() {
      super.isEmpty();
      return super.isEmpty();
   }

   protected View bindHeaderView(View view, ViewGroup parent, Identified2 entry) {
      ImageView indicator;
      TextView label;
      SelectableListAdapter.HeaderViewHolder holder;
      // A null view means a fresh inflate, where child views are looked up once and cached in the
      // holder and in id-keyed tags; a recycled view reuses the holder from its tag.
      if (view == null) {
         holder = new SelectableListAdapter.HeaderViewHolder();
         view = LayoutInflater.from(this.getContext()).inflate(this.getHeaderLayoutId(), parent, false);
         label = (TextView)view.findViewById(R.id.list_item_label);
         holder.label = label;
         indicator = (ImageView)view.findViewById(R.id.list_header_indicator);
         holder.indicator = indicator;
         view.setTag(holder);
         view.setTag(R.id.list_item_label, label);
         view.setTag(R.id.list_header_indicator, indicator);
      } else {
         holder = (SelectableListAdapter.HeaderViewHolder)view.getTag();
      }

      String name = entry.getName();
      if (FeatureFlags.isFeatureD()) {
         name = name.toUpperCase();
      }

      holder.label.setText(name);
      return view;
   }

   protected View bindItemView(int position, View view, ViewGroup parent, Identified2 entry) {
      SelectableListAdapter.ItemViewHolder holder;
      if (view == null) {
         holder = new SelectableListAdapter.ItemViewHolder();
         view = LayoutInflater.from(this.getContext()).inflate(this.getItemLayoutId(), parent, false);
         TextView label = (TextView)view.findViewById(R.id.list_item_label);
         holder.label = label;
         CheckBox checkBox = (CheckBox)view.findViewById(R.id.list_checkbox);
         holder.checkBox = checkBox;
         TextView countView = (TextView)view.findViewById(R.id.list_item_count);
         holder.countView = countView;
         View divider = view.findViewById(R.id.divider);
         holder.divider = divider;
         ImageView dragHandle = (ImageView)view.findViewById(R.id.list_item_drag_handler);
         holder.dragHandle = dragHandle;
         view.setTag(holder);
         view.setTag(R.id.list_item_label, holder.label);
         view.setTag(R.id.list_checkbox, holder.checkBox);
         view.setTag(R.id.list_item_count, holder.countView);
         view.setTag(R.id.divider, holder.divider);
         view.setTag(R.id.list_item_drag_handler, holder.dragHandle);
         // New rows get the unchecked icon; it is redrawn for the item's real state further down
         // only when isFeatureY is on.
         UiHelper.applyCheckboxIcon(this.getContext(), holder.checkBox, false, Direction.LEFT);
      } else {
         holder = (SelectableListAdapter.ItemViewHolder)view.getTag();
      }

      // Re-tagged on every bind, because a recycled checkbox may now stand for a different
      // position.
      holder.checkBox.setTag(position);
      CheckableItem item = (CheckableItem)entry;
      int value;
      if (FeatureFlags.isFeatureN() && item instanceof Quantified) {
         holder.label.setText(item.getName());
         value = ((Quantified)item).getAmount();
         // Amounts of 1 or less clear the count text: amount 3 shows "3", and amount 1 shows
         // nothing.
         if (value > 1) {
            holder.countView.setText(Integer.toString(value));
         } else {
            holder.countView.setText((CharSequence)null);
         }
      } else {
         holder.label.setText(item.getDisplayName());
         // 8 is View.GONE, so the count takes no space for items that are not Quantified.
         holder.countView.setVisibility(8);
      }

      holder.checkBox.setChecked(item.isChecked());
      // A new listener per bind captures this bind's position, view and holder, replacing the one
      // left from the row's previous item.
      holder.checkBox.setOnClickListener(new CheckClickListener(this, item, position, view, holder));
      if (FeatureFlags.isFeatureY()) {
         UiHelper.applyCheckboxIcon(this.getContext(), holder.checkBox, item.isChecked(), Direction.LEFT);
      }

      if (FeatureFlags.isFeatureW()) {
         if (item.isChecked()) {
            // strike-through for checked entries
            holder.label.setPaintFlags(holder.label.getPaintFlags() | 16);
         } else {
            // Setting 0 clears every paint flag, not only strike-through.
            holder.label.setPaintFlags(0);
         }
      }

      if (FeatureFlags.isFeatureX()) {
         if (item.isChecked()) {
            value = ContextCompat.getColor(App.getAppContext(), R.color.colorListItemTextChecked);
            holder.label.setTextColor(value);
         } else {
            value = ContextCompat.getColor(App.getAppContext(), R.color.colorListItemTextPrimary);
            holder.label.setTextColor(value);
         }
      }

      // Subclass binding runs after the default label, count and style setup, so it can override
      // them; the selection-mode visibility below is applied after it.
      this.bindViewHolder(position, view, holder, item);
      // In selection mode the checkbox is either hidden (4 is INVISIBLE, which keeps its space) or
      // disabled, and the drag handle is removed (8 is GONE).
      if (this.selectAll()) {
         if (FeatureFlags.isFeatureI()) {
            holder.checkBox.setVisibility(4);
         } else {
            holder.checkBox.setEnabled(false);
         }

         holder.dragHandle.setVisibility(8);
      } else {
         if (FeatureFlags.isFeatureI()) {
            holder.checkBox.setVisibility(0);
         } else {
            holder.checkBox.setEnabled(true);
         }

         // The drag handle shows (0 is VISIBLE) only when this adapter was built with dragEnabled
         // and the settings report manual sort.
         if (this.dragEnabled && this.settings3.isManualSort()) {
            holder.dragHandle.setVisibility(0);
         } else {
            holder.dragHandle.setVisibility(8);
         }
      }

      return view;
   }

   /**
    * Reports selectionMode as set by setSelectionMode, not whether every row is checked.
    */
   public boolean selectAll() {
      return this.selectionMode;
   }

   protected boolean isItemChecked(int position) {
      // Returns false for any position never checked, or deleted since.
      return this.checkedItems.get(position);
   }

   protected abstract int getHeaderLayoutId();

   protected abstract int getItemLayoutId();

   /**
    * Called from bindItemView and, when isFeatureE is on, again by CheckClickListener after a tap.
    */
   protected abstract void bindViewHolder(int position, View view, SelectableListAdapter.ItemViewHolder holder, CheckableItem item);

   protected static class HeaderViewHolder {
      ImageView indicator;
      TextView label;
   }

   protected static class ItemViewHolder {
      CheckBox checkBox;
      TextView countView;
      View divider;
      ImageView dragHandle;
      TextView label;
   }
}
