/*
 * Name-entry dialog for copies, on its own layout: the positive button reads the text field into a
 * NamedItem, typed as DataSource, and passes it to the subclass's saveItem. The callback and
 * validator are held for subclasses. The editor is found and focused in initViews, after
 * BaseDialog has inflated the layout.
 */
package app.dialog;

import android.widget.EditText;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.core.ItemCallback;
import app.list.ItemValidator;
import app.list.NamedItem;

public abstract class CopyItemDialog extends BaseDialog {

    protected ItemCallback item;
    protected EditText nameEditor;
    protected ItemValidator listener;

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_copy_item;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.common_dialog_copy);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_copy);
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
     * Uses the raw, untrimmed text; the result is typed as DataSource, so saveItem works against
     * that type rather than NamedItem.
     */
    protected DataSource collectItem() {
        String name = nameEditor.getText().toString();
        return new NamedItem(name);
    }

    protected abstract void saveItem(DataSource item);

    public void setCallback(ItemCallback item) {
        this.item = item;
    }

    public void setValidator(ItemValidator listener) {
        this.listener = listener;
    }

    @Override
    protected void initViews() {
        this.nameEditor = (EditText)contentView.findViewById(R.id.common_dialog_item_name_editor);
        this.nameEditor.requestFocus();
    }
}
