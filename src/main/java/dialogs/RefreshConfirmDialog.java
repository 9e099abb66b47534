package dialogs;

import com.braverel.packteo.R;

import app.dialog.ConfirmDialog;

/**
 * Asks to confirm reloading the list; "yes" calls the callback given by setItem.
 */
public class RefreshConfirmDialog extends ConfirmDialog {

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getMessage() {
        return getString(R.string.travels_page_dialog__refresh_message);
    }
}
