/*
 * Asks for a new template name. An empty name shows a toast. Otherwise,
 * AppRepository.updateFlag(name, true) is called and its result is treated as "already exists". A
 * new name goes to the callback and the dialog closes, while a duplicate name shows a toast and
 * leaves the dialog open for correction.
 */
package app.dialog2;

import android.widget.EditText;

import app.common.ActionInfoMessages;
import app.data.AppRepository;
import app.dialog.BaseDialog;
import app.list.NamedItem;
import app.ui.UiHelper;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.core.ItemCallback;

public class SaveTemplateDialog extends BaseDialog {

    private EditText nameEditor;
    private ItemCallback callback;

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_save_list;
    }

    @Override
    protected void initViews() {
        nameEditor = (EditText) contentView.findViewById(R.id.common_dialog_save_list_dialog_editor);
        nameEditor.setHint(R.string.list_page_dialog_save_template_hint);
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected String getCancelText() {
        return getString(R.string.common_dialog_cancel);
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_create);
    }

    @Override
    protected void onPositiveClick() {
        String name = nameEditor.getText().toString();
        // A name made only of spaces is not empty, so it passes this check.
        if (!name.isEmpty()) {
            boolean exists = AppRepository.getInstance().updateFlag(name, true);
            if (!exists) {
                NamedItem namedItem = new NamedItem(name);
                callback.onResult(namedItem);
                // The dialog closes only after success, so a bad name can be fixed without
                // reopening it.
                dismissDialog();
            }else {
                String duplicateTemplateInfo = ActionInfoMessages.duplicateTemplateInfo;
                UiHelper.showToast(App.getAppContext(), duplicateTemplateInfo);
            }
        }else {
            String templateNameRequiredInfo = ActionInfoMessages.templateNameRequiredInfo;
            UiHelper.showToast(App.getAppContext(), templateNameRequiredInfo);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.list_page_dialog_create_template_title);
    }

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }
}
