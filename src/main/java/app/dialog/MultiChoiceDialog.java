/*
 * Multi-select list dialog: after BaseDialog builds and creates a dialog, onCreateDialog adds the
 * choices to the same builder, creates a fresh dialog in its place and reattaches the positive
 * handler. Each toggle is forwarded to onChoiceChanged. Subclasses also supply the positive text
 * and onDialogBuilt, which runs last with the final dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.ListView;

import com.braverel.packteo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select list with no custom view. Preselected indexes come from getSelectedIndexes.
 */
public abstract class MultiChoiceDialog extends BaseDialog {

    protected DialogInterface.OnMultiChoiceClickListener choiceListener;
    protected CharSequence[] choices;
    protected boolean[] checked;

    /**
     * Replaced by the list from getSelectedIndexes when that list is non-null, so both refer to
     * the same list; nothing in this class updates it on toggles.
     */
    protected ArrayList selectedItems = new ArrayList();

    protected abstract List getChoices();

    protected ArrayList getSelectedIndexes() {
        return null;
    };

    protected abstract void onDialogBuilt();

    protected void onChoiceChanged(int which, boolean isChecked) { }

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
    protected String getCancelText() {
        return getString(R.string.common_dialog_cancel);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // getChoices is called twice here, so it must return the same list both times. Every entry
        // must be a CharSequence, or toArray throws.
        choices = (CharSequence[])getChoices().toArray(new CharSequence[getChoices().size()]);
        checked = new boolean[choices.length];
        ArrayList selected = getSelectedIndexes();
        if (selected != null) {
            selectedItems = selected;
            // Each entry must be an Integer from 0 to choices.length - 1; with three choices, an
            // index of 3 would throw.
            for(int i = 0; i < selectedItems.size(); i++) {
                int index = (Integer)selectedItems.get(i);
                checked[index] = true;
            }
        }

        choiceListener = new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                onChoiceChanged(which, isChecked);
            }
        };
        builder.setMultiChoiceItems(choices, checked, choiceListener);

        dialog = builder.create();
        dialog.getListView().setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        attachShowListener();
        onDialogBuilt();

        return dialog;
    }

}
