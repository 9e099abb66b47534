// Stand-in for androidx.appcompat.app.AppCompatDelegate: lets an Activity that is no AppCompatActivity (AppCompatPreferenceActivity) take a Toolbar as action bar; content, menu and title go through the framework window and action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * The activity routes its own setContentView, addContentView, getMenuInflater and
 * invalidateOptionsMenu here, so these work on the window and action bar directly and never call
 * those activity methods back. The framework inflater and the framework action bar need no set-up
 * or lifecycle work, so the lifecycle calls have nothing to do.
 */
public class AppCompatDelegate {
    private final Activity activity;

    private AppCompatDelegate(Activity activity) {
        this.activity = activity;
    }

    /**
     * create under its one-letter name; the callback for action mode events is not used.
     */
    public static AppCompatDelegate f(Activity activity, Object callback) {
        return new AppCompatDelegate(activity);
    }

    /**
     * addContentView under its one-letter name.
     */
    public void c(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().addContentView(view, params);
    }

    /**
     * getSupportActionBar under its one-letter name.
     */
    public ActionBar q() {
        return ActionBar.wrap(activity.getActionBar());
    }

    /**
     * setSupportActionBar under its one-letter name.
     */
    public void K(Toolbar toolbar) {
        activity.setActionBar(toolbar);
    }

    /**
     * getMenuInflater under its one-letter name: an inflater for the action bar's theme.
     */
    public MenuInflater o() {
        android.app.ActionBar actionBar = activity.getActionBar();
        return new MenuInflater(actionBar != null ? actionBar.getThemedContext() : activity);
    }

    /**
     * invalidateOptionsMenu under its one-letter name.
     */
    public void s() {
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar == null || !actionBar.invalidateOptionsMenu()) {
            activity.getWindow().invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
        }
    }

    /**
     * onConfigurationChanged under its one-letter name.
     */
    public void v(Configuration configuration) {
    }

    /**
     * installViewFactory under its one-letter name.
     */
    public void r() {
    }

    /**
     * onCreate under its one-letter name.
     */
    public void w(Bundle savedInstanceState) {
    }

    /**
     * onDestroy under its one-letter name.
     */
    public void x() {
    }

    /**
     * onPostCreate under its one-letter name.
     */
    public void y(Bundle savedInstanceState) {
    }

    /**
     * onPostResume under its one-letter name.
     */
    public void z() {
    }

    /**
     * onStop under its one-letter name.
     */
    public void C() {
    }

    /**
     * setTitle under its one-letter name: the toolbar takes the window title unless a title was
     * set on the action bar itself.
     */
    public void M(CharSequence title) {
        android.app.ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.setWindowTitle(title);
        }
    }

    /**
     * setContentView under its one-letter names G, H and I.
     */
    public void G(int layoutResId) {
        activity.getWindow().setContentView(layoutResId);
    }

    public void H(View view) {
        activity.getWindow().setContentView(view);
    }

    public void I(View view, ViewGroup.LayoutParams params) {
        activity.getWindow().setContentView(view, params);
    }
}
