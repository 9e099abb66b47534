/*
 * Preference fragment that inflates list_settings_pref, binds summary listeners for the list
 * preferences and then sets up sync through PreferenceHelper.
 */
package com.braverel.packteo.modules.settings.list;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import app.preferences.PreferenceHelper;
import app.settings.AppPrefs;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.settings.BaseSettingsPage;
import com.braverel.packteo.modules.settings.main.BasePreferenceFragment;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class ListSettingsPreferenceFragment extends BasePreferenceFragment {

	/**
	 * Static so any PreferenceFragment can reuse it; each of the five keys is looked up and bound
	 * only if present, so a fragment holding only some of these preferences is handled.
	 */
	public static void bindSummaries(PreferenceFragment rootFragment) {

		Preference preference = rootFragment.findPreference(AppPrefs.keySorting);
		if (preference != null) {
			BaseSettingsPage.bindPreference(preference);
		}

		preference = rootFragment.findPreference(AppPrefs.keyGrouping);
		if (preference != null) {
			BaseSettingsPage.bindPreference(preference);
		}

		preference = rootFragment.findPreference(AppPrefs.keyAddingPosition);
		if (preference != null) {
			BaseSettingsPage.bindPreference(preference);
		}

		preference = rootFragment.findPreference(AppPrefs.keyQuickAdderDefaultCategory);
		if (preference != null) {
			BaseSettingsPage.bindPreference(preference);
		}

		preference = rootFragment.findPreference(AppPrefs.keyDefaultView);
		if (preference != null) {
			BaseSettingsPage.bindPreference(preference);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Preferences must be inflated before bindSummaries, otherwise every findPreference
		// returns null and nothing is bound.
		addPreferencesFromResource(R.xml.list_settings_pref);
		bindSummaries(this);

		setupSync();
	}

	private void setupSync() {

		PreferenceHelper.setupSync(this);
	}

	@Override
	public Class getPageClass() {

		// Names the page this fragment belongs to.
		return ListSettingsPage.class;
	}
}
