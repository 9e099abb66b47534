/*
 * Confirmation dialog with a fixed add-to-shop message, no title and no extra views. It inherits
 * the rest of its behaviour from ConfirmDialog.
 */
package app.dialog2;

import app.dialog.ConfirmDialog;

import com.braverel.packteo.R;

public class AddToShopDialog extends ConfirmDialog {

    @Override
    protected void initViews() {
    }

    @Override
    protected String getMessage() {
        return getString(R.string.list_page_dialog_add_to_shop_message);
    }

    @Override
    protected String getTitle() {
        return null;
    }
}
