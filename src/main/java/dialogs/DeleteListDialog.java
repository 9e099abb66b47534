package dialogs;

import com.braverel.packteo.R;

import app.dialog.DeleteDialog;

/**
 * Asks to confirm deleting a whole list or template; "yes" calls the callback given by setItem.
 */
public class DeleteListDialog extends DeleteDialog {

    @Override
    protected String getMessage() {
        return getString(R.string.add_travel_page_dialog__delete_list_message);
    }
}
