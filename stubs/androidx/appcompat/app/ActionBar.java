// Stand-in for androidx.appcompat.app.ActionBar: wraps the activity's framework action bar (a Toolbar set with setActionBar).
package androidx.appcompat.app;

public class ActionBar {
    private final android.app.ActionBar actionBar;

    ActionBar(android.app.ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    /**
     * setTitle under its one-letter name.
     */
    public void w(CharSequence title) {
        actionBar.setTitle(title);
    }

    /**
     * setDisplayHomeAsUpEnabled under its one-letter name.
     */
    public void r(boolean showHomeAsUp) {
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }

    /**
     * setDisplayShowHomeEnabled under its one-letter name.
     */
    public void s(boolean showHome) {
        actionBar.setDisplayShowHomeEnabled(showHome);
    }

    static ActionBar wrap(android.app.ActionBar actionBar) {
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
