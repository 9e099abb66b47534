/*
 * Confirmation dialog whose title and message are both read from string resources.
 */
package dialogs;

import app.dialog.ConfirmDialog;

import com.braverel.packteo.R;

public class ExportDialog extends ConfirmDialog {
    @Override
    protected String getTitle() {
        return getResources().getString(R.string.common_dialog_export);
    }

    @Override
    protected String getMessage() {
        return getString(R.string.backup_page_dialog_export_info);
    }
}
