/*
 * Abstract preference activity that builds a toolbar page and leaves its content to subclasses.
 * onCreate stores the default SharedPreferences in a static field, registers this activity for
 * change callbacks, inflates the common settings layout and then calls setupContent. The static
 * bindPreference attaches one shared summary listener to a preference and calls it straight away
 * with the stored value, so the summary is right before any change. Subclasses supply the title
 * resource, the content and onSharedPreferenceChanged.
 */
package com.braverel.packteo.modules.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.preferences.PreferenceHelper;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.AppCompatPreferenceActivity;

@SuppressWarnings("deprecation")
public abstract class BaseSettingsPage extends AppCompatPreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Created on first use by getChangeListener and shared by every bound preference in the
	 * process.
	 */
	private static Preference.OnPreferenceChangeListener preferenceChangeListener;

	private static SharedPreferences sharedPrefs;

    private TextView titleView;

	private void closePage() {

		finish();
	}

	public static void bindPreference(Preference preference) {
		preference.setOnPreferenceChangeListener(getChangeListener());

		// ListPreference values are read as strings (default ""), CheckBoxPreference values as
		// booleans (default false); other types get the listener but no initial call.
		if (preference instanceof ListPreference) {
			getChangeListener().onPreferenceChange(preference,
					PreferenceManager.getDefaultSharedPreferences(preference.getContext())
					.getString(preference.getKey(), ""));
		} else if (preference instanceof CheckBoxPreference) {
			getChangeListener().onPreferenceChange(preference,
					PreferenceManager.getDefaultSharedPreferences(preference.getContext())
					.getBoolean(preference.getKey(), false));

		}
	}

	private static Preference.OnPreferenceChangeListener getChangeListener() {

		if (preferenceChangeListener == null) {
			preferenceChangeListener = PreferenceHelper.createSummaryListener();
		}

		return preferenceChangeListener;
	}

    private void setupToolbar() {

        setContentView(R.layout.common_settings_page);

        Toolbar toolbar = (Toolbar) findViewById(R.id.common_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().w(null);
        getSupportActionBar().r(true);
        getSupportActionBar().s(true);

        // titleView is set only here, so getTitleText and setTitleText work only after onCreate
        // has run setupToolbar.
        titleView = (TextView) findViewById(R.id.common_page_title_view);
        titleView.setText(getTitleResId());
    }

    @SuppressWarnings("SameParameterValue")
	private boolean isLargeScreen(Context context) {

		// Masks the size bits of screenLayout; only the xlarge size passes, so large screens still
		// get a single pane.
		return (context.getResources().getConfiguration().screenLayout
				& Configuration.SCREENLAYOUT_SIZE_MASK)
				>= Configuration.SCREENLAYOUT_SIZE_XLARGE;
	}

    public String getTitleText() {
        return this.titleView.getText().toString();
    }

    public void setTitleText(String title) {
        this.titleView.setText(title);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);

		// Registered with this activity as the listener, so subclasses receive every change to the
		// default preferences.
		sharedPrefs.registerOnSharedPreferenceChangeListener(this);

        setupToolbar();
		setupContent();
	}

	@Override
	public boolean onIsMultiPane() {

		return isLargeScreen(this);
	}

	protected abstract void setupContent();

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The toolbar's home button closes the page instead of using the default handling.
		if(item.getItemId() == android.R.id.home) {

			closePage();

			return true;
		}

		return super.onOptionsItemSelected(item);
	}

    protected abstract int getTitleResId();
}
