package dialogs;

import com.braverel.packteo.R;

import app.dialog.ConfirmDialog;

/**
 * Asks to confirm removing every item of a list; "yes" calls the callback given by setItem.
 */
public class ClearListDialog extends ConfirmDialog {

    @Override
    protected String getTitle() {
        return getString(R.string.add_travel_page__clear_list_button_text);
    }

    @Override
    protected String getMessage() {
        return getString(R.string.add_travel_page_dialog__clear_list_message);
    }
}
