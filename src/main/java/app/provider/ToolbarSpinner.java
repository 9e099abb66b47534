/*
 * Drives a spinner in the activity's toolbar, and the activity, as SpinnerHost, supplies its
 * entries and handles its selections. On construction it looks up the spinner and, if one is
 * present, builds a ToolbarSpinnerAdapter from the host's items and root item name. Selections
 * reach the host only when the position changes or when setSelection flagged the next event.
 * refresh reloads the host's items into the same list and keeps the selected entry while it is
 * still present.
 */
package app.provider;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.braverel.packteo.R;

import app.core.SpinnerHost;

import app.adapter.ToolbarSpinnerAdapter;

import java.util.List;

public class ToolbarSpinner {

    protected Activity activity;
    protected SpinnerHost host;
    protected Spinner spinner = null;
    protected int selectedIndex = -1;
    private ToolbarSpinnerAdapter adapter;
    private List items;
    private boolean ignoreNext = false;

    public ToolbarSpinner(Activity activity) {
        this.activity = activity;
        // The activity must implement SpinnerHost, or this cast throws ClassCastException.
        this.host = (SpinnerHost)activity;

        findSpinner();
    }

    private void setupSpinner(String rootItemName) {
        items = host.getSpinnerItems();

        adapter = new ToolbarSpinnerAdapter(activity, R.layout.toolbar_spinner, rootItemName, items);
        spinner.setAdapter(adapter);

        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Forwarding only a changed position filters out repeats of the current selection.
                // ignoreNext forces one forward even for the same position; for example,
                // setSelection(2, true) while selectedIndex is 2 still reaches the host. Any event
                // then clears the flag.
                if (position != selectedIndex || ignoreNext) {
                    host.onSpinnerItemSelected(position);
                    selectedIndex = position;
                }

                ignoreNext = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spinner.setSelection(selectedIndex);
    }

    private void findSpinner() {
        spinner = (Spinner) activity.findViewById(R.id.toolbar_spinner);

        // When the layout has no toolbar spinner, no adapter or listener is created.
        if (spinner != null) {
            setupSpinner(host.getRootItemName());
        }
    }

    public int getSelectedPosition() {
        return spinner.getSelectedItemPosition();
    }

    /**
     *  der gewählte Spinner-Eintrag wird erhalten, wenn er noch in der neuen Item-Liste
     *  vertreten ist. Ansonsten der oberste Eintrag gewählt. Dazu wird die weitere
     *  Verarbeitung an die Host-Activity übergeben.
     */
    public void refresh() {
        // Remembers the text of the selected entry before the list is replaced. It is null when
        // nothing is selected, so indexOf then gives -1.
        String selectedItem = getSelectedPosition() > -1 ? (String) items.get(getSelectedPosition()) : null;
        List myItems = host.getSpinnerItems();
        // This local shadows the field selectedIndex; the field changes only in the listener, once
        // a selection event arrives.
        int selectedIndex = myItems.indexOf(selectedItem);

        // items is cleared and refilled in place, not reassigned, so the list object passed to the
        // adapter stays the same.
        items.clear();
        items.addAll(myItems);
        adapter.notifyDataSetChanged();

        // An entry that vanished falls back to position 0. Example: old selection "B" at 1 and new
        // items [A, C]; indexOf gives -1, so 0 is used.
        if (selectedIndex <= -1) {
            selectedIndex = 0;
        }

        // A changed position goes through the spinner, whose listener notifies the host. If the
        // position stays the same, no selection event follows, so the host is told directly
        // through onSpinnerRefreshed.
        if (selectedIndex != getSelectedPosition()) {
            spinner.setSelection(selectedIndex);
        } else {
            host.onSpinnerRefreshed();
        }
    }

    public void selectItem(String selectedItem) {
        adapter.setSelectedItem(selectedItem);
    }

    public void setSelection(int index, boolean ignoreNextSelectionEvent) {
        ignoreNext = ignoreNextSelectionEvent;
        spinner.setSelection(index);
    }
}
