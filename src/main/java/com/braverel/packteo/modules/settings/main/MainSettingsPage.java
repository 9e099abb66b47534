package com.braverel.packteo.modules.settings.main;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.SharedPreferences;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.settings.BaseSettingsPage;

/**
 * Main settings page. It shows MainPreferenceFragment in common_settings_pane and opens the
 * nested screens it reports in the same pane.
 */
public class MainSettingsPage extends BaseSettingsPage implements BasePreferenceFragmentWithNested.Callback {

	private String mainTitle;

	@Override
	protected int getTitleResId() {
		return R.string.settings_page_title;
	}

	@Override
	protected void setupContent() {

		MainPreferenceFragment fragment = new MainPreferenceFragment();
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// Goes into common_settings_pane, which the base class has set up by this point.
		transaction.add(R.id.common_settings_pane, fragment);
		transaction.commit();
	}

	/**
	 * Keys without a nested screen are ignored. A nested screen goes on the back stack, so back
	 * returns to the main screen and its title.
	 */
	@Override
	public void onPreferenceSelected(String preferenceKey, String title) {

		Fragment fragment = SettingsFragmentFactory.createFragment(preferenceKey);
		if (fragment != null) {
			mainTitle = getTitleText();
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			transaction.replace(R.id.common_settings_pane, fragment);
			transaction.addToBackStack(preferenceKey);
			transaction.commit();
			setTitleText(title);
		}
	}

	@Override
	public void onBackPressed() {

		boolean nested = getFragmentManager().getBackStackEntryCount() > 0;
		super.onBackPressed();
		if (nested && mainTitle != null) {
			setTitleText(mainTitle);
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
	}
}
