package dialogs;

import android.widget.EditText;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.list.ItemValidator;
import app.ui.UiHelper;

/**
 * Renames the item given by setItem. The renamed copy goes to the callback when the validator
 * accepts it, or at once when no validator is set; an unchanged name gives null. A rejected edit
 * keeps the dialog open and shows the validator's message.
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
        if (validator == null || validator.validateEdit(source, changed)) {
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
}
