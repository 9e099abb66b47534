/*
 * Multi-choice dialog over ListItem entries whose checked state mirrors each entry's done flag.
 * Toggles update the entry at once and collect it in changedEntries. The positive button hands
 * that collection to the ItemSaver and dismisses the dialog. setEntries and setSaver must be
 * called before showing.
 */
package app.ui2;

import app.dialog.MultiChoiceDialog;

import com.braverel.packteo.R;

import app.contract.ItemSaver;

import app.garritia.ListItem;
import app.helpers.FeatureFlags;
import app.ui.ItemMappers;
import app.util.Comparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SelectionDialog extends MultiChoiceDialog {
    protected ItemSaver saver;
    ArrayList changedEntries = new ArrayList();
    ArrayList entries;

    public SelectionDialog() {
    }

    @Override
    protected void onDialogBuilt() {
    }

    @Override
    protected void onPositiveClick() {
        // If nothing was toggled there is no save call; the dialog closes either way.
        if (!changedEntries.isEmpty()) {
            saver.saveItems(changedEntries);
        }

        dismissDialog();
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected List getChoices() {
        if (FeatureFlags.isSortEnabled()) {
            // Sorts entries in place, so indexes from getSelectedIndexes and onChoiceChanged refer
            // to the same order as the names shown.
            Collections.sort(entries, Comparators.priorityComparator());
        }
        return ItemMappers.getNames(entries);
    }

    @Override
    protected ArrayList getSelectedIndexes() {
        ArrayList selectedItems = new ArrayList();
        for (int i = 0; i < entries.size(); ++i) {
            if (((ListItem) entries.get(i)).isDone()) {
                selectedItems.add(i);
            }
        }

        return selectedItems;
    }

    @Override
    protected void onChoiceChanged(int index, boolean isChecked) {
        ListItem item = (ListItem) entries.get(index);
        item.setDone(isChecked);
        checked[index] = isChecked;
        dialog.getListView().setItemChecked(index, isChecked);

        // Computed before the list changes; the Integer cast below removes by value, not by
        // position.
        int itemIndex = selectedItems.indexOf(index);
        int changedIndex = changedEntries.indexOf(item);
        if (isChecked) {
            if (itemIndex == -1) {
                selectedItems.add(index);
            }
        } else {
            if (selectedItems.contains(index)) {
                selectedItems.remove((Integer) index);
            }
        }

        // Each entry is recorded once, even if toggled back: checking then unchecking entry 2
        // still saves it with done false.
        if (changedIndex == -1) {
            changedEntries.add(item);
        }
    }

    @Override
    protected String getPositiveText() {
        return getString(R.string.common_dialog_save);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.list_page_dialog_add_to_shop);
    }

    public void setSaver(ItemSaver saver) {
        this.saver = saver;
    }

    public void setEntries(ArrayList entries) {
        this.entries = entries;
    }
}
