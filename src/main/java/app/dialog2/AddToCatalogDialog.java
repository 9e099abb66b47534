/*
 * Confirmation dialog shown before items are added to the catalog. The selection mode decides
 * which message appears and whether the replace checkbox is shown. When confirmed, it closes and
 * sends the checkbox state to the item callback as a NamedItem whose name is "true" or "false". A
 * listener can read that name back with Boolean.parseBoolean.
 */
package app.dialog2;

import android.view.View;
import android.widget.CheckBox;

import app.dialog.ConfirmDialog;
import app.list.NamedItem;
import app.util.IconHelper.ListSelectionMode;

import com.braverel.packteo.R;

public class AddToCatalogDialog extends ConfirmDialog {

    private CheckBox checkBox;
    /**
     * Defaults to MULTI. setSelectionMode must be called before the views are built, because initViews and
     * getMessage read it.
     */
    private ListSelectionMode mode = ListSelectionMode.MULTI;

    @Override
    protected int getLayoutId() {
        return R.layout.list_page_dialog_add_to_catalog;
    }

    @Override
    protected void initViews() {
        checkBox = (CheckBox) contentView.findViewById(R.id.dialog_add_to_catalog_checkbox);

        String checkBoxText = null;
        // SINGLE, MULTI and any other mode use the same replace text. Only ALL_LISTS differs, and
        // its text is never shown because the checkbox is hidden in that mode.
        switch (mode) {
            case SINGLE:
                checkBoxText = getString(R.string.list_page_dialog_add_to_catalog_replace_message);
                break;
            case MULTI:
                checkBoxText = getString(R.string.list_page_dialog_add_to_catalog_replace_message);
                break;
            case ALL_LISTS:
                checkBoxText = "";
                break;
            default:
                checkBoxText = getString(R.string.list_page_dialog_add_to_catalog_replace_message);
                break;
        }

        if (mode.equals(ListSelectionMode.ALL_LISTS)) {
            checkBox.setVisibility(View.GONE);
        }else {
            checkBox.setText(checkBoxText);
        }
    }

    @Override
    protected String getMessage() {
        String message = null;
        // WHOLE_LIST and any mode not listed here share the whole-list message.
        switch (mode) {
            case SINGLE:
                message = getString(R.string.list_page_dialog_add_to_catalog_single_message);
                break;
            case MULTI:
                message = getString(R.string.list_page_dialog_add_to_catalog_multi_message);
                break;
            case WHOLE_LIST:
                message = getString(R.string.list_page_dialog_add_to_catalog_whole_list_message);
                break;
            case ALL_LISTS:
                message = getString(R.string.list_page_dialog_add_to_catalog_all_lists_message);
                break;
            default:
                message = getString(R.string.list_page_dialog_add_to_catalog_whole_list_message);
                break;
        }
        return message;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.common_name_confirm);
    }

    @Override
    protected void onPositiveClick() {
        // The dialog is closed before the result is reported.
        dismissDialog();
        boolean replaceWeight = checkBox.isChecked();
        // The boolean travels as the NamedItem's name, either "true" or "false".
        NamedItem item = new NamedItem(Boolean.toString(replaceWeight));
        this.item.onResult(item);
    }

    public void setSelectionMode(ListSelectionMode mode) {
        this.mode = mode;
    }
}
