package dialogs;

import app.dialog.ConfirmDialog;

/**
 * Yes/no dialog without a title that shows the text given by setMessage.
 */
public class TextDialog extends ConfirmDialog {

    private String message;

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
