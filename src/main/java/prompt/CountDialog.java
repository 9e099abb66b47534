package prompt;

import com.braverel.packteo.R;

import app.dialog.DeleteDialog;

/**
 * Asks to confirm deleting the selected items, showing how many they are. "Yes" hands null to the
 * callback.
 */
public class CountDialog extends DeleteDialog {

    private int itemCount;

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    @Override
    protected String getMessage() {
        return getResources().getString(R.string.list_page_dialog_delete_items_message, itemCount);
    }
}
