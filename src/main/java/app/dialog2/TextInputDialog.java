/*
 * Input dialog that writes the entered text into a caller-supplied DataSource as its name; the
 * title comes from setTitle.
 */
package app.dialog2;

import com.braverel.packteo.R;

import app.core.DataSource;

import app.input.InputDialog;

public class TextInputDialog extends InputDialog {
    private DataSource target;
    private String title;

    @Override
    protected DataSource getResult() {
        String text = inputField.getText().toString();
        target.setName(text);

        return target;
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_save);
    }

    public void setTarget(DataSource target) {
        this.target = target;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    protected String getTitle() {
        return title;
    }
}
