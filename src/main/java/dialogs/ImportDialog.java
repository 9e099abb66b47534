/*
 * Shows a single-choice list whose title and items come from the setters, with an OK button.
 * Confirming reports through the listener only when a choice is selected. The listener passes
 * null, so the caller reads the chosen index itself.
 */
package dialogs;

import app.dialog.SingleChoiceDialog;

import com.braverel.packteo.R;

import app.core.ItemCallback;

import java.util.List;

public class ImportDialog extends SingleChoiceDialog
{
    private List items;

    private String title;

    private ItemCallback listener;

    @Override
    protected String getPositiveText()
    {
        return getString(R.string.common_name_ok);
    }

    @Override
    protected String getTitle()
    {
        return this.title;
    }

    @Override
    protected List getChoices()
    {
        return this.items;
    }

    @Override
    protected void onPositiveClick()
    {
        // A selectedIndex above -1 means a choice was made; the listener must have been set before
        // this runs.
        if (this.selectedIndex > -1) this.listener.onResult(null);
    }

    public void setListener(ItemCallback listener2)
    {
        this.listener = listener2;
    }

    public void setItems(List items2)
    {
        this.items = items2;
    }

    public void setTitle(String title2)
    {
        this.title = title2;
    }
}
