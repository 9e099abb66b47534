/*
 * Shows a multi-choice list with a delete button, keeping the checked array, the list view and the
 * list of selected indices in step. Confirming with at least one item checked calls the listener
 * with null, and the caller then reads the chosen items from getSelectedItems. Items and title
 * must be set before the dialog is built.
 */
package dialogs;

import app.dialog.MultiChoiceDialog;

import com.braverel.packteo.R;

import app.core.ItemCallback;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeleteSelectionDialog extends MultiChoiceDialog
{
    private List items;
    private String title;
    private ItemCallback listener;

    public DeleteSelectionDialog()
    {
    }

    @Override
    protected String getPositiveText()
    {
        return getString(R.string.backup_page_btn_delete_text);
    }

    @Override
    protected String getTitle()
    {
        return title;
    }

    @Override
    protected void onPositiveClick()
    {
        // Nothing is reported when no item is checked or no listener was set.
        if (!selectedItems.isEmpty() && listener != null) {
            listener.onResult(null);
        }
    }

    @Override
    protected List getChoices()
    {
        return items;
    }

    @Override
    protected void onDialogBuilt()
    {
    }

    @Override
    protected void onChoiceChanged(int index, boolean checked)
    {
        this.checked[index] = checked;
        dialog.getListView().setItemChecked(index, checked);
        // selectedItems holds boxed Integer indices, and each index is added at most once. The
        // cast to Object makes remove delete that value rather than the element at that position.
        int match = selectedItems.indexOf(index);
        if (checked) {
            if (match == -1) {
                selectedItems.add(index);
            }
        } else if (selectedItems.contains(index)) {
            selectedItems.remove((Object) index);
        }
    }

    public List getSelectedItems()
    {
        List list = new ArrayList();
        Iterator it = selectedItems.iterator();
        while (it.hasNext()) {
            Integer index = (Integer) it.next();
            // Items are returned in the order they were checked, not in list order.
            list.add(this.items.get(index));
        }
        return list;
    }

    public void setListener(ItemCallback cb)
    {
        listener = cb;
    }

    public void setItems(List items2)
    {
        this.items = items2;
    }

    public void setTitle(String dialogTitle)
    {
        this.title = dialogTitle;
    }
}
