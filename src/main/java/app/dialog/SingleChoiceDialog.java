/*
 * Single-choice list dialog: after BaseDialog creates a dialog, onCreateDialog adds the choices to
 * the same builder, creates the final dialog and reattaches the positive handler. Tapping a row
 * records its index and calls onChoiceSelected. The choice is then read through getSelectedChoice.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.braverel.packteo.R;

import java.util.List;

public abstract class SingleChoiceDialog extends BaseDialog {

    protected CharSequence[] choices;
    /**
     * A value of -1 means no row is checked; it stays -1 until a row is tapped, unless
     * getSelectedIndex returns 0 or more.
     */
    protected int selectedIndex = -1;

    protected void onChoiceSelected() {

    }

    /**
     * Requires a selection: at -1 the array access throws.
     */
    public String getSelectedChoice() {
        return choices[selectedIndex].toString();
    }

    protected abstract List getChoices();

    protected int getSelectedIndex() {
        return -1;
    };

    @Override
    protected void initViews() {
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    protected String getMessage() {
        return null;
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_save);
    }

    @Override
    protected String getCancelText() {
        return getString(R.string.common_dialog_cancel);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        choices = (CharSequence[])getChoices().toArray(new CharSequence[getChoices().size()]);
        int selected = getSelectedIndex();
        // Negative values are ignored, so with choices [a, b, c] a return of 2 checks c, while -1
        // checks none.
        if (selected > -1) {
            selectedIndex = selected;
        }

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                selectedIndex = i;
                onChoiceSelected();
            }
        };
        builder.setSingleChoiceItems(choices, selectedIndex, listener);
        dialog = builder.create();
        attachShowListener();

        return dialog;
    }
}
