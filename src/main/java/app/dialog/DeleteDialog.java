/*
 * Confirmation dialog titled with the delete string; subclasses give the message.
 */
package app.dialog;

import com.braverel.packteo.R;

public abstract class DeleteDialog extends ConfirmDialog {

    @Override
    protected String getTitle() {
        return getString(R.string.common_name_delete);
    }
}
