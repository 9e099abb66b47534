package app.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Toolbar spinner entries. The closed spinner shows the page title given as the selected item;
 * the open list shows the entries. The layout's root must be a TextView.
 */
public class ToolbarSpinnerAdapter extends ArrayAdapter {

    private String selectedItem;

    public ToolbarSpinnerAdapter(Activity activity, int layoutRes, String selectedItem, List items) {
        super(activity, layoutRes, items);
        this.selectedItem = selectedItem;
    }

    public void setSelectedItem(String selectedItem) {
        this.selectedItem = selectedItem;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        // Without a title the closed spinner shows the chosen entry.
        if (selectedItem != null) {
            view.setText(selectedItem);
        }
        return view;
    }
}
