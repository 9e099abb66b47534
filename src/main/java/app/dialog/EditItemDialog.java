/*
 * Fixes the title, save and cancel texts for edit dialogs and holds the callback. Layout,
 * initViews and the save handling are left to subclasses, whose onPositiveClick must dismiss the
 * dialog itself.
 */
package app.dialog;

import com.braverel.packteo.R;

import app.core.ItemCallback;

public abstract class EditItemDialog extends BaseDialog {

    protected ItemCallback item;

    @Override
    protected String getTitle() {
        return getString(R.string.common_name_edit);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_save);
    }

    @Override
    protected String getCancelText() {
        return getString(R.string.common_name_cancel);
    }

    public void setCallback(ItemCallback item) {
        this.item = item;
    }

}
