/*
 * Abstract BasePreferenceFragment subclass with no members; SyncSettingsPreferenceFragment extends
 * it.
 */
package com.braverel.packteo.modules.settings.list;

import android.annotation.TargetApi;
import android.os.Build;

import com.braverel.packteo.modules.settings.main.BasePreferenceFragment;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public abstract class BaseNestedPreferenceFragment extends BasePreferenceFragment {
}
