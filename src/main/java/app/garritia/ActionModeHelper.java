package app.garritia;

import android.app.Activity;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import app.model.ListActionHandler;
import app.core.SelectionModeListener;

/**
 * Wraps a platform ActionMode around a menu resource. It builds the callback once, opens a mode
 * only while none is open, and forwards create, destroy and click events to the two listeners.
 */
public class ActionModeHelper {

    protected Activity activity;
    protected ActionMode actionMode = null;
    protected ActionMode.Callback callback = null;
    protected SelectionModeListener selection;
    protected ListActionHandler handler;
    protected boolean active = false;
    protected int menuRes;

    public ActionModeHelper(Activity ownerActivity, ListActionHandler modeListener, int res, SelectionModeListener selectionListener) {
        activity = ownerActivity;
        menuRes = res;
        handler = modeListener;
        selection = selectionListener;
        createCallback();
    }

    private void createCallback() {
        // A menu resource id of 0 or below leaves the helper disabled. No callback is built, and
        // every start, finish and title call does nothing.
        if (menuRes > 0) {
            active = true;
            callback = new ActionMode.Callback() {
                // Called when action mode is first created. The menu supplied will be used to generate action buttons for the action mode
                @Override
                public boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
                    // Stored here because this runs inside startActionMode before it returns, so
                    // listeners called below can already set the title.
                    ActionModeHelper.this.actionMode = actionMode;
                    activity.getMenuInflater().inflate(menuRes, menu);
                    handler.onActionModeCreated();
                    selection.setSelectionMode(true);
                    return true;
                }

                // Called each time the action mode is shown. Always called after onCreateActionMode, but may be called multiple times if the mode is invalidated.
                @Override
                public boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
                    // False tells the platform the menu was not changed on this pass.
                    return false;
                }

                // Called when the action mode is about to be destroyed.
                @Override
                public void onDestroyActionMode(ActionMode actionMode) {
                    // Cleared before the listeners run, so isActionModeActive reports false inside
                    // them and a later startActionMode can open a fresh mode.
                    ActionModeHelper.this.actionMode = null;
                    handler.onActionModeDestroyed();
                    selection.clearSelection();
                    selection.setSelectionMode(false);
                }

                // Called when a user selects one of the action items in this mode.
                @Override
                public boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
                    handler.onActionItemClicked(actionMode, menuItem);
                    // Returns false whatever the handler did with the click.
                    return false;
                }
            };
        }
    }

    public void setActionModeTitle(String title) {
        if (active && actionMode != null) {
            actionMode.setTitle(title);
        }
    }

    public boolean isActionModeActive() {
        return active && actionMode != null;
    }

    public void finishActionMode() {
        if (active && actionMode != null) {
            actionMode.finish();
        }
    }

    public boolean isEnabled() {
        return active;
    }

    public void startActionMode() {
        // The null check keeps a second mode from being stacked on an open one.
        if (active && actionMode == null) {
            actionMode = activity.startActionMode(callback);
        }
    }
}
