package app.input;

import android.widget.EditText;

import app.core.DataSource;
import app.dialog.CopyItemDialog;
import app.ui.UiHelper;

/**
 * Name entry whose result is built by getResult. The result goes to the callback only when the
 * validator accepts it; otherwise the dialog stays open and shows the validator's message.
 */
public abstract class InputDialog extends CopyItemDialog {

    protected EditText inputField;

    /**
     * By default the entered text as a NamedItem.
     */
    protected DataSource getResult() {
        return super.collectItem();
    }

    @Override
    protected DataSource collectItem() {
        return getResult();
    }

    @Override
    protected void saveItem(DataSource result) {
        if (listener.validateNew(result)) {
            item.onResult(result);
            dismissDialog();
        } else {
            UiHelper.showToast(getActivity(), listener.getName());
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        inputField = nameEditor;
    }
}
