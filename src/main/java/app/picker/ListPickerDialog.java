package app.picker;

import app.dialog.AddItemDialog;
import app.list.NamedItem;
import app.ui.UiHelper;

/**
 * Name entry for a new list entry. The entered name goes to the callback only when the validator
 * accepts it; otherwise the dialog stays open and shows the validator's message.
 */
public class ListPickerDialog extends AddItemDialog {

    @Override
    protected void saveItem(NamedItem newItem) {
        if (listener.validateNew(newItem)) {
            item.onResult(newItem);
            dismissDialog();
        } else {
            UiHelper.showToast(getActivity(), listener.getName());
        }
    }
}
