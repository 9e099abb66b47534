/*
 * Binds the shared action-mode behaviour to an item list by passing the activity, presenter, menu
 * resource and selection view straight to ActionModeHelper.
 */
package app.garritia;

import android.app.Activity;

import app.model.ListActionHandler;
import app.model.SelectionView;

public class ItemListAction extends ActionModeHelper {

    public ItemListAction(Activity activity, ListActionHandler presenter,
                          int menuRes, SelectionView selection) {
        super(activity, presenter, menuRes, selection);
    }
}
