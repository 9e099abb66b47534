/*
 * Nested preference fragment that inflates sync_settings_pref in onCreate and gives
 * ListSettingsPage as its page class, the same one ListSettingsPreferenceFragment gives.
 */
package com.braverel.packteo.modules.settings.list;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.braverel.packteo.R;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class SyncSettingsPreferenceFragment extends BaseNestedPreferenceFragment {

	public static void bindSyncSummaries(PreferenceFragment rootFragment) {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Inflated first, so the steps after it can find the loaded preferences.
		addPreferencesFromResource(R.xml.sync_settings_pref);
		bindSyncSummaries(this);

		initSyncPrefs();
	}

	@Override
	public Class getPageClass() {

		return ListSettingsPage.class;
	}

	private void initSyncPrefs() {
	}
}
