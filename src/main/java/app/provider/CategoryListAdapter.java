/*
 * Renders each Identified2 item as a category row with a label and a drag handle. Recycled rows
 * are reused through a ViewHolder kept in the row's tag, and item ids come from
 * IdMappedArrayAdapter.
 */
package app.provider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.model.Identified2;

import java.util.ArrayList;

public class CategoryListAdapter extends IdMappedArrayAdapter {
    public CategoryListAdapter(int resource, ArrayList items) {
        super(App.getContext(),resource, items);
    }
    public View getView(int position, View convertView, ViewGroup parent){
        Identified2 item = (Identified2)this.getItem(position);
        CategoryListAdapter.ViewHolder holder;
        View row;
        if(convertView == null){
            holder = new CategoryListAdapter.ViewHolder();
            row = LayoutInflater.from(this.getContext()).inflate(R.layout.categories_list_item, parent, false);
            holder.label = (TextView)row.findViewById(R.id.list_item_label);
            holder.dragHandle = (ImageView)row.findViewById(R.id.list_item_drag_handler);
            // The reuse branch reads the holder back from the default tag; the label and handle
            // are also reachable under their own view ids.
            row.setTag(holder);
            row.setTag(R.id.list_item_label, holder.label);
            row.setTag(R.id.list_item_drag_handler, holder.dragHandle);

        } else {

            holder = (CategoryListAdapter.ViewHolder)convertView.getTag();
            row = convertView;

        }
        // This runs for new and reused rows alike, so a recycled row always shows the current
        // item's name.
        holder.label.setText(item.getName());

        return row;
        }
    private static class ViewHolder {
        ImageView dragHandle;
        TextView label;
    }
}
