/*
 * Gives the base selectable adapter the layouts for card checklist rows and chooses each row's
 * background. The header and item layout ids come from the two getters, and bindViewHolder then
 * sets the background for each row.
 */
package app.list;

import android.view.View;

import androidx.core.content.ContextCompat;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.helpers.FeatureFlags;

import java.util.ArrayList;

public class CardChecklistAdapter extends SelectableListAdapter {

    public CardChecklistAdapter(BaseItemList activity, ArrayList items, boolean dragEnabled) {
        super(activity, items, dragEnabled);
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.card_checklist_header;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.card_list_item_with_checkbox_and_dragger;
    }

    /**
     * The order matters. A row selected in the adapter gets the action-mode color first. If it is
     * not selected, an item whose own checked flag is set gets the checked drawable, but only when
     * feature C is on and the settings have categories. Every other row gets the plain selector.
     */
    @Override
    protected void bindViewHolder(int position, View view, ItemViewHolder holder, CheckableItem listItem) {
        if (isItemChecked(position)) {
            view.setBackgroundColor(ContextCompat.getColor(App.getAppContext(), R.color.colorActionModeItemSelected));
        } else if (listItem.isChecked() && FeatureFlags.isFeatureC() && listener.getSettings().hasCategories()) {
            view.setBackgroundResource(R.drawable.custom_card_list_item_selector_checked_bg);
        } else {
            view.setBackgroundResource(R.drawable.custom_card_list_item_selector_bg);
        }
    }
}
