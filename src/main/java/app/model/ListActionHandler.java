package app.model;

import android.view.ActionMode;
import android.view.MenuItem;

/**
 * Receives the action mode's events from ActionModeHelper.
 */
public interface ListActionHandler {
    void onActionModeCreated();

    void onActionModeDestroyed();

    void onActionItemClicked(ActionMode mode, MenuItem item);
}
