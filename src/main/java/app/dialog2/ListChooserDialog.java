/*
 * Tabbed radio dialog whose title and button text are set by the caller. When confirmed, it wraps
 * the current selection in a NamedItem and passes it to the callback.
 */
package app.dialog2;

import app.dialog.TabRadioDialog;
import app.list.NamedItem;

import app.core.ItemCallback;

public class ListChooserDialog extends TabRadioDialog {

    private ItemCallback callback;
    private String title, positiveText;

    @Override
    protected String getPositiveText() {
        return positiveText;
    }

    @Override
    protected String getTitle() {
        return title;
    }

    @Override
    protected void onPositiveClick() {
        // The dialog does not close itself here. CopyOrMoveDialogHelper's callback closes it only
        // after a non-null selection.
        String templateName = getCurrentSelection();
        NamedItem item = new NamedItem(templateName);
        callback.onResult(item);
    }

    public void setCallback(ItemCallback callback) {
        this.callback = callback;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
