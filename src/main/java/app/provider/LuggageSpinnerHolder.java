/*
 * Binds the luggage spinner and its add button in an activity, fills the spinner from the given
 * list through ListViews, and maps between the selected position and the item text. The activity
 * must implement ActionModeListener, because the add button asks it to show the luggage picker.
 * Selection is read and written by string value, and the first entry is the fallback.
 */
package app.provider;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.braverel.packteo.R;

import contracts.ActionModeListener;

import app.ui.ListViews;

import java.util.List;

public class LuggageSpinnerHolder {

    private AppCompatActivity activity;
    private ActionModeListener callback;
    private View parentView;
    private Spinner luggageSpinner;
    private ImageButton addButton;
    private List items;

    public LuggageSpinnerHolder(AppCompatActivity activity, List items) {
        this.activity = activity;
        // The cast throws ClassCastException at construction if the activity does not implement
        // ActionModeListener.
        this.callback = (ActionModeListener) activity;
        this.items = items;

        findViews();

        ListViews.setupLuggageSpinner(activity, luggageSpinner, items);

        // The add button may be absent from the layout, and then no listener is attached.
        if (addButton != null) {
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    callback.showLuggagePicker();
                }
            });
        }
    }

    private void findViews() {
        // Looks the views up in parentView when it is set and in the activity otherwise.
        if (parentView == null) {
            this.luggageSpinner = (Spinner) activity.findViewById(R.id.item_edit_luggage_spinner);
            this.addButton = (ImageButton) activity.findViewById(R.id.item_edit_luggage_add_button);
        } else {
            this.luggageSpinner = (Spinner) parentView.findViewById(R.id.item_edit_luggage_spinner);
            this.addButton = (ImageButton) parentView.findViewById(R.id.item_edit_luggage_add_button);
        }
    }

    public String getSelectedItem() {
        int itemSelected = luggageSpinner.getSelectedItemPosition();
        // Returns "" when the list is empty or nothing is selected (position -1); otherwise
        // returns the entry at the selected position cast to String, so items must hold strings.
        return items.size() > 0 && itemSelected > -1 ? (String) items.get(luggageSpinner.getSelectedItemPosition()) : "";
    }

    public void selectItem(String itemValue) {
        int index = 0;

        // A null value changes nothing. A value not in the list selects index 0. For items [A, B,
        // C] and "B", index becomes 1.
        if (itemValue != null) {
            for (int i = 0; i < items.size(); i++) {
                if (itemValue.equals(items.get(i))) {
                    index = i;
                    break;
                }
            }

            ArrayAdapter adapter = (ArrayAdapter) luggageSpinner.getAdapter();
            // The adapter is notified first, so a list that changed since setup is redrawn before
            // the selection moves to index.
            adapter.notifyDataSetChanged();
            luggageSpinner.setSelection(index, true);
        }
    }
}
