/*
 * Lets a PreferenceActivity use AppCompat features by sending its content-view, menu-inflater,
 * action-bar and lifecycle calls through one AppCompatDelegate. The delegate is built lazily on
 * first use and kept for the activity's life, so every override talks to the same instance.
 * Subclasses also get getSupportActionBar and setSupportActionBar, which the platform activity
 * does not offer.
 */
package com.braverel.packteo.definitions.classes;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

public abstract class AppCompatPreferenceActivity extends PreferenceActivity {
    /**
     * Null until getDelegate first runs, and read only through getDelegate in this class, so it is
     * never used before being created.
     */
    private AppCompatDelegate delegate;

    private AppCompatDelegate getDelegate() {
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.f(this, null);
        }
        return this.delegate;
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().c(view, layoutParams);
    }

    public ActionBar getSupportActionBar() {
        return getDelegate().q();
    }

    public void setSupportActionBar(Toolbar toolbar) {
        getDelegate().K(toolbar);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return getDelegate().o();
    }

    @Override
    public void invalidateOptionsMenu() {
        getDelegate().s();
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        getDelegate().v(configuration);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // The delegate's r and w calls run before super.onCreate, while the other lifecycle
        // overrides call super first and the delegate after.
        getDelegate().r();
        getDelegate().w(bundle);
        super.onCreate(bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getDelegate().x();
    }

    @Override
    protected void onPostCreate(Bundle bundle) {
        super.onPostCreate(bundle);
        getDelegate().y(bundle);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        getDelegate().z();
    }

    @Override
    protected void onStop() {
        super.onStop();
        getDelegate().C();
    }

    @Override
    protected void onTitleChanged(CharSequence charSequence, int i) {
        super.onTitleChanged(charSequence, i);
        getDelegate().M(charSequence);
    }

    /**
     * None of the content-view overrides call super, so layout setup goes only through the
     * delegate.
     */
    @Override
    public void setContentView(int i) {
        getDelegate().G(i);
    }

    @Override
    public void setContentView(View view) {
        getDelegate().H(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        getDelegate().I(view, layoutParams);
    }
}
