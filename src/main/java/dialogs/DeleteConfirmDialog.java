package dialogs;

import com.braverel.packteo.R;

import app.dialog.DeleteDialog;

/**
 * Asks to confirm a delete; "yes" calls the callback given by setItem with null.
 */
public class DeleteConfirmDialog extends DeleteDialog {

    @Override
    protected String getMessage() {
        return getString(R.string.common_dialog_delete_confirm_message);
    }
}
