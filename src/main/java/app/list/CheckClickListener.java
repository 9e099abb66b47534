/*
 * Reacts to a tap on a list row's checkbox: it writes the box's new state into the bound
 * CheckableItem, then optionally rebinds or restyles the row. It then passes a DelayedCallback to
 * CountParser.runDelayed, which lets the adapter's listener hear of the change.
 * SelectableListAdapter creates one instance per bind, carrying the row's current position, view
 * and holder.
 */
package app.list;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;

import app.helpers.FeatureFlags;
import app.ui.CountParser;
import app.ui.UiHelper;
import app.util.Direction;

class CheckClickListener implements OnClickListener {
   final SelectableListAdapter adapter;
   final CheckableItem item;
   final SelectableListAdapter.ItemViewHolder holder;
   final int position;
   final View view;

   CheckClickListener(SelectableListAdapter adapter, CheckableItem item, int position, View view, SelectableListAdapter.ItemViewHolder holder) {
      this.adapter = adapter;
      this.item = item;
      this.position = position;
      this.view = view;
      this.holder = holder;
   }

   public void onClick(View clickedView) {
      CheckableItem clickedItem = this.item;
      // The checked flag is stored on the item itself, not in the adapter's checkedItems selection
      // array, so a tap here leaves getCheckedCount unchanged.
      boolean checked = ((CheckBox)clickedView).isChecked();
      clickedItem.setChecked(checked);
      if (FeatureFlags.isFeatureE()) {
         SelectableListAdapter listAdapter = this.adapter;
         int itemPosition = this.position;
         View itemView = this.view;
         listAdapter.bindViewHolder(itemPosition, itemView, this.holder, this.item);
      }

      if (FeatureFlags.isFeatureY()) {
         Context context = this.adapter.getContext();
         CheckBox checkBox = this.holder.checkBox;
         boolean isChecked = ((CheckBox)clickedView).isChecked();
         UiHelper.applyCheckboxIcon(context, checkBox, isChecked, Direction.LEFT);
      }

      CountParser.runDelayed(200, new DelayedCallback(this));
   }
}
