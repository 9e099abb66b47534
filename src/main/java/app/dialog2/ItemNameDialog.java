/*
 * Single-choice dialog over a list supplied through setItems; confirming after a choice is made
 * notifies the listener.
 */
package app.dialog2;

import app.dialog.SingleChoiceDialog;

import com.braverel.packteo.R;

import app.core.ItemCallback;

import java.util.List;

public class ItemNameDialog extends SingleChoiceDialog {
    private List items;
    private ItemCallback listener;

    @Override
    protected void onPositiveClick() {
        // selectedIndex stays -1 when nothing is chosen, so no callback fires. Otherwise onResult
        // receives null rather than the chosen entry, and listener must already be set.
        if (selectedIndex > -1) {
            listener.onResult(null);
        }
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_name_ok);
    }

    @Override
    protected List getChoices() {
        return items;
    }

    public void setListener(ItemCallback listener) {
        this.listener = listener;
    }

    public void setItems(List items) {
        this.items = items;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.add_travel_page_dialog__synch_direction_message);
    }
}
