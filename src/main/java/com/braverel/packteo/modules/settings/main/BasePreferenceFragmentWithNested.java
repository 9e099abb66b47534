/*
 * Base for preference fragments that hand nested-page selections to their host activity. onAttach
 * stores the activity as the Callback and throws at once if it doesn't implement it, so subclasses
 * can rely on callback from onCreate on.
 */
package com.braverel.packteo.modules.settings.main;

import android.annotation.TargetApi;
import android.app.Activity;

@TargetApi(11)
public abstract class BasePreferenceFragmentWithNested extends BasePreferenceFragment {

    protected Callback callback;

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        if (activity instanceof Callback) {
            callback = (Callback) activity;
        } else {
            throw new IllegalStateException("Owner must implement BasePreferenceFragment.Callback interface");
        }
    }

    public static interface Callback {

        public void onPreferenceSelected(String preferenceKey, String title);

    }

}
