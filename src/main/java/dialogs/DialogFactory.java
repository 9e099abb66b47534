/*
 * Builds the delete and import dialogs with a title from string resources and the item list. In
 * the limited version, that list is cut to its first five entries. Callers still have to set a
 * listener on the dialog themselves.
 */
package dialogs;

import android.content.Context;

import com.braverel.packteo.R;

import java.util.List;

import app.helpers.FeatureFlags;

public abstract class DialogFactory
{
    public static DeleteSelectionDialog createDeleteDialog(Context context, List items)
    {
        DeleteSelectionDialog dialog = new DeleteSelectionDialog();
        dialog.setTitle(context.getString(R.string.common_name_delete));
        dialog.setItems(limitItems(items));
        return dialog;
    }

    private static List limitItems(List items)
    {
        // Lists of five items or fewer, and every list in the full version, are returned
        // unchanged. A longer list in the limited version becomes a subList view of its first five
        // items.
        if (!(FeatureFlags.isLimitedVersion() && items.size() > 5)) {
            return items;
        }
        return items.subList(0, 5);
    }

    public static ImportDialog createImportDialog(Context context, List items)
    {
        ImportDialog dialog = new ImportDialog();
        dialog.setTitle(context.getString(R.string.common_dialog_import));
        dialog.setItems(limitItems(items));
        return dialog;
    }
}
