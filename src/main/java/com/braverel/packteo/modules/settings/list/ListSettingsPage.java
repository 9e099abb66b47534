/*
 * Settings page that places ListSettingsPreferenceFragment in the common settings pane and reports
 * result code 24 when any default shared preference changes.
 */
package com.braverel.packteo.modules.settings.list;

import android.app.FragmentTransaction;
import android.content.SharedPreferences;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.settings.BaseSettingsPage;

public class ListSettingsPage extends BaseSettingsPage {

	@Override
	protected int getTitleResId() {
		return R.string.list_settings_page_title;
	}

	@Override
	protected void setupContent() {

		ListSettingsPreferenceFragment fragment = new ListSettingsPreferenceFragment();
    	FragmentTransaction transaction = getFragmentManager().beginTransaction();
    	transaction.add(R.id.common_settings_pane, fragment);
		transaction.commit();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		// The result is set again on every change but stays 24; BaseFragmentListPage reacts to it
		// by refreshing its filter.
		setResult(24);
	}
}
