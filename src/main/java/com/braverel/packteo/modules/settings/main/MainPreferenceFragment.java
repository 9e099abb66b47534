/*
 * Builds the main settings screen from a list of preference XML resources and wires each entry to
 * its action. onCreate inflates every resource first, because the later steps look entries up by
 * key and need them to exist. It then binds the start-page and synchronization entries, binds
 * summaries, and runs the setup chain. Most entries open a screen through Navigator or start a
 * purchase from an anonymous listener. The synchronization entry instead uses this fragment's own
 * onPreferenceClick, which forwards the key and title to the host activity's callback so the host
 * can show the nested page.
 */
package com.braverel.packteo.modules.settings.main;

import android.annotation.TargetApi;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceFragment;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.settings.BaseSettingsPage;
import com.braverel.packteo.modules.settings.list.ListSettingsPreferenceFragment;

import java.util.ArrayList;

import app.helpers.BillingWrapper;
import app.helpers.Navigator;

import app.preferences.PreferenceHelper;

import app.settings.AppPrefs;

import app.util.IconHelper;

@TargetApi(11)
public class MainPreferenceFragment extends BasePreferenceFragmentWithNested implements OnPreferenceClickListener {

    @Override
    public Class getPageClass() {
        return MainSettingsPage.class;
    }

    /**
     * The start-page entry is optional and is bound only when the loaded resources contain it. The
     * synchronization entry gets this fragment as its listener, so its clicks arrive in
     * onPreferenceClick.
     */
    private void bindPreferenceClicks(final PreferenceFragment parentFragment) {
        Preference startPagePrefernce = parentFragment.findPreference(AppPrefs.keyStartPage);
        if (startPagePrefernce != null) {
            BaseSettingsPage.bindPreference(startPagePrefernce);
        }

        Preference syncSettingsPrefernce = parentFragment.findPreference(AppPrefs.keySynchronization);
        syncSettingsPrefernce.setOnPreferenceClickListener(this);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The helper's list is cast to ArrayList and inflated in list order, so each resource's
        // entries are added after those of the ones before it.
        ArrayList<Integer> settingsList = (ArrayList<Integer>) PreferenceHelper.getPreferenceResources();
        for (Integer oneSettings : settingsList) {
            addPreferencesFromResource(oneSettings);
        }

        // Runs after all resources are inflated so findPreference can reach entries from every one
        // of them.
        bindPreferenceClicks(this);
        ListSettingsPreferenceFragment.bindSummaries(this);
        setupPreferences();
    }

    private void setupPreferences() {
        PreferenceHelper.prepare(this);

        setupUpgradePreference();
        setupRestoreOptions();
        setupEmpty();
        setupOtherSettings();
    }

    private void setupUpgradePreference() {
        final Preference upgradePreference =
                findPreference(getString(R.string.pref_key_general_upgrade_to_premium));
        // The upgrade entry may be absent from the loaded resources, so a listener is attached
        // only when it is found. A click starts the premium purchase with the host activity and
        // returns true to mark the click as handled.
        if (upgradePreference != null) {
            upgradePreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {

                @Override
                public boolean onPreferenceClick(final Preference preference) {
                    BillingWrapper.getInstance().purchasePremium2(getActivity());
                    return true;
                }

            });
        }
    }

    /**
     * Both restore listeners return true after Navigator opens the matching backup screen, so the
     * click counts as consumed.
     */
    private void setupRestoreOptions() {
        Preference restoreBackupOption = findPreference(getString(R.string.pref_key_restore_backup));
        restoreBackupOption.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(final Preference preference) {
                Navigator.getInstance().openBackup(getActivity());
                return true;
            }

        });

        Preference restoreBackupDriveOption = findPreference(getString(R.string.pref_key_restore_gd_backup));
        restoreBackupDriveOption.setOnPreferenceClickListener(new OnPreferenceClickListener() {

            @Override
            public boolean onPreferenceClick(final Preference preference) {
                Navigator.getInstance().openBackupGd(getActivity());
                return true;
            }

        });
    }

    private void setupEmpty() {

    }

    private void setupOtherSettings() {
        // The version entry gets its summary from code, and its listener does nothing but consume
        // the click.
        Preference appVersionPreference = findPreference(getString(R.string.pref_key_other_settings_version));
        appVersionPreference.setSummary("1.2.1.41");
        appVersionPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                return true;
            }
        });

        Preference rateAppPreference = findPreference(getString(R.string.pref_key_other_settings_rate_app));
        // The title comes from a shared string resource and replaces whatever title the XML gives
        // this entry.
        rateAppPreference.setTitle(getString(R.string.common_text_rate_app));
        rateAppPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                Navigator.getInstance().openStoreListing(getActivity());
                return true;
            }
        });
        // Feedback and privacy policy both go through openWebPage and differ only in the
        // SupportOption they pass.
        Preference sendFeedbackPreference = findPreference(getString(R.string.pref_key_other_settings_feedback));
        sendFeedbackPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                Navigator.getInstance().openWebPage(getActivity(), IconHelper.SupportOption.LEAVE_FEEDBACK);
                return true;
            }
        });
        Preference otherAppsPreference = findPreference(getString(R.string.pref_key_other_settings_other_apps));
        otherAppsPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                Navigator.getInstance().openDeveloperPage(getActivity());
                return true;
            }
        });
        Preference privacyPoicyPreference = findPreference(getString(R.string.pref_key_other_settings_privacy_policy));
        privacyPoicyPreference.setOnPreferenceClickListener(new OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(final Preference preference) {
                Navigator.getInstance().openWebPage(getActivity(), IconHelper.SupportOption.PRIVACY_POLICY);
                return true;
            }
        });
    }

    /**
     * Shared listener for the entries bound in bindPreferenceClicks. Only the synchronization key
     * is forwarded to the host callback, which onAttach set before onCreate ran. Returning false
     * reports the click as not consumed.
     */
    @Override
    public boolean onPreferenceClick(final Preference preference) {
        final String preferenceKey = preference.getKey();
        if (preferenceKey.equals(AppPrefs.keySynchronization)) {
            callback.onPreferenceSelected(preferenceKey, preference.getTitle().toString());
        }
        return false;
    }

}
