package dialogs;

import android.widget.EditText;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.list.ItemValidator;
import app.list.NamedItem;
import app.ui.UiHelper;

/**
 * Renames the item (or the name) given by setItem. A changed copy that the validator accepts goes to the
 * callback; an unchanged name gives null. A rejected edit keeps the dialog open and shows the
 * validator's message.
 */
public class EditItemDialog extends app.dialog.EditItemDialog {

    private EditText nameEditor;
    private ItemValidator validator;
    private DataSource source;

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_add_item;
    }

    @Override
    protected void initViews() {
        nameEditor = (EditText) contentView.findViewById(R.id.common_dialog_item_name_editor);
        UiHelper.setNameMaxLength(nameEditor);
        nameEditor.setText(source.getName());
        nameEditor.setSelection(nameEditor.getText().length());
        nameEditor.requestFocus();
    }

    @Override
    protected void onPositiveClick() {
        DataSource changed = source.copyOf(source);
        changed.setName(nameEditor.getText().toString());
        if (validator.validateEdit(source, changed)) {
            item.onResult(changed);
            dismissDialog();
        } else if (validator.isNameRequired()) {
            UiHelper.showToast(getActivity(), validator.getName());
        } else {
            item.onResult(null);
            dismissDialog();
        }
    }

    public void setValidator(ItemValidator validator) {
        this.validator = validator;
    }

    public void setItem(DataSource source) {
        this.source = source;
    }

    public void setItem(String name) {
        setItem(new NamedItem(name));
    }
}
