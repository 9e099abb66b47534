package dialogs;

import app.dialog.DeleteDialog;

/**
 * Asks whether to delete the entry named by setItemName; "yes" calls the callback with null.
 */
public class InputDialog extends DeleteDialog {

    private String itemName;

    @Override
    protected String getMessage() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }
}
