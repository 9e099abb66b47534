/*
 * Yes/no confirmation with no custom view; subclasses give the title and message. Yes calls the
 * callback from setItem with a null result and then closes the dialog, so setItem must be called
 * first or the click throws.
 */
package app.dialog;

import com.braverel.packteo.R;

import app.core.ItemCallback;

public abstract class ConfirmDialog extends BaseDialog {

    protected ItemCallback item;

    public void setItem(ItemCallback item) {
        this.item = item;
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_yes);
    }

    @Override
    protected String getCancelText() {
        return getString(R.string.common_dialog_no);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void onPositiveClick() {
        item.onResult(null);
        dismissDialog();
    }
}
