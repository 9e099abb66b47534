package com.braverel.packteo.modules.settings.main;

import android.annotation.TargetApi;
import android.preference.PreferenceFragment;

/**
 * Base for the settings screens. Each screen names the settings page class that shows it.
 */
@TargetApi(11)
public abstract class BasePreferenceFragment extends PreferenceFragment {

    public abstract Class getPageClass();

}
