/*
 * List adapter for luggage rows that shows each ListItem2's name and, when the matching feature
 * flags allow, its quantity and its weight in kilograms. Rows are recycled through a ViewHolder
 * stored as the view's tag.
 */
package app.garritia;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.helpers.FeatureFlags;
import app.provider.IdMappedArrayAdapter;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import java.util.ArrayList;

public class LuggageItemAdapter extends IdMappedArrayAdapter {
    public LuggageItemAdapter(int layoutResourceId, ArrayList itemList) {
        // Uses the application context rather than an activity context.
        super(App.getAppContext(), layoutResourceId, itemList);
    }

    private static class ViewHolder {
        TextView countView;
        TextView labelView;
        TextView weightView;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ListItem2 listItem = (ListItem2) getItem(i);
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            // Inflates luggage_list_item itself, so the layout id given to the constructor does
            // not shape these rows.
            view = LayoutInflater.from(getContext()).inflate(R.layout.luggage_list_item, viewGroup, false);
            viewHolder.labelView = view.findViewById(R.id.list_item_label);
            viewHolder.countView = view.findViewById(R.id.list_item_count);
            viewHolder.weightView = view.findViewById(R.id.list_item_weight);
            // Besides the plain tag that is read back on reuse, each text view is also stored
            // under its own id as a tag key.
            view.setTag(viewHolder);
            view.setTag(R.id.list_item_label, viewHolder.labelView);
            view.setTag(R.id.list_item_count, viewHolder.countView);
            view.setTag(R.id.list_item_weight, viewHolder.weightView);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        viewHolder.labelView.setText(listItem.getName());
        if (FeatureFlags.isCountVisible()) {
            viewHolder.countView.setText(Integer.toString(listItem.getQuantity()));
        } else {
            viewHolder.countView.setVisibility(View.GONE);
        }
        if (FeatureFlags.isWeightVisible()) {
            // weight is stored in grams
            viewHolder.weightView.setText(String.format("%.1f", Float.valueOf(((float) listItem.getWeight()) / 1000.0f)) + " kg");
        } else {
            viewHolder.weightView.setVisibility(View.GONE);
        }
        return view;
    }
}
