/*
 * Name-entry dialog: the positive button reads the text field into a NamedItem and passes it to
 * saveItem, which subclasses implement. The callback and validator are only stored here, for
 * subclasses to use. BaseDialog inflates the layout first and then calls initViews, which finds
 * the editor and gives it focus.
 */
package app.dialog;

import android.widget.EditText;

import com.braverel.packteo.R;

import app.core.ItemCallback;
import app.list.ItemValidator;
import app.list.NamedItem;

public abstract class AddItemDialog extends BaseDialog {

    protected ItemCallback item;
    protected EditText nameEditor;
    protected ItemValidator listener;

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_add_item;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.common_name_add);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_name_add);
    }

    @Override
    protected String getCancelText() {
        return getString(R.string.common_name_cancel);
    }

    @Override
    protected void onPositiveClick() {
        saveItem(collectItem());
    }

    /**
     * Takes the text exactly as typed, with no trimming, so an empty field still produces an item.
     */
    protected NamedItem collectItem() {
        String name = nameEditor.getText().toString();
        return new NamedItem(name);
    }

    protected abstract void saveItem(NamedItem item);

    public void setCallback(ItemCallback item) {
        this.item = item;
    }

    public void setValidator(ItemValidator listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        // contentView is already inflated here, because getLayoutId is non-zero and BaseDialog
        // inflates the layout before it calls initViews.
        this.nameEditor = (EditText)contentView.findViewById(R.id.common_dialog_item_name_editor);
        this.nameEditor.requestFocus();
    }
}
