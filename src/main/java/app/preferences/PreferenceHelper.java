package app.preferences;

import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceGroup;
import android.preference.TwoStatePreference;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.settings.BaseSettingsPage;

import java.util.ArrayList;

import app.helpers.AdManager;
import app.settings.AppPrefs;

/**
 * Resources and wiring shared by the settings screens.
 */
public class PreferenceHelper {

    /**
     * Keeps a preference's summary equal to its value. A list preference shows the title of the
     * chosen entry; on/off preferences keep their own summary.
     */
    public static Preference.OnPreferenceChangeListener createSummaryListener() {
        return new Preference.OnPreferenceChangeListener() {
            @Override
            public boolean onPreferenceChange(Preference preference, Object value) {
                String stringValue = value.toString();
                if (preference instanceof ListPreference) {
                    ListPreference listPreference = (ListPreference) preference;
                    int index = listPreference.findIndexOfValue(stringValue);
                    preference.setSummary(index >= 0 ? listPreference.getEntries()[index] : null);
                } else if (!(preference instanceof TwoStatePreference)) {
                    preference.setSummary(stringValue);
                }
                return true;
            }
        };
    }

    /**
     * The XML resources of the main settings screen, in display order.
     */
    public static ArrayList<Integer> getPreferenceResources() {
        ArrayList<Integer> resources = new ArrayList<>();
        resources.add(R.xml.main_settings_pref);
        resources.add(R.xml.list_settings_pref);
        return resources;
    }

    /**
     * Binds the summaries of the synchronization preferences found on the screen. Absent keys are
     * skipped.
     */
    public static void setupSync(PreferenceFragment fragment) {
        String[] keys = {
                AppPrefs.keySyncCatalogToListCategory, AppPrefs.keySyncCatalogToListNote, AppPrefs.keySyncCatalogToListWeight,
                AppPrefs.keySyncListToCatalogCategory, AppPrefs.keySyncListToCatalogNote, AppPrefs.keySyncListToCatalogWeight,
                AppPrefs.keySyncListToCatalogAutoAddNewItems,
                AppPrefs.keySyncListToListCategory, AppPrefs.keySyncListToListNote, AppPrefs.keySyncListToListWeight
        };
        for (String key : keys) {
            Preference preference = fragment.findPreference(key);
            if (preference != null) {
                BaseSettingsPage.bindPreference(preference);
            }
        }
    }

    /**
     * Removes the upgrade entry once premium is owned, that is when ads are blocked.
     */
    public static void prepare(PreferenceFragment fragment) {
        Preference upgradePreference = fragment.findPreference(fragment.getString(R.string.pref_key_general_upgrade_to_premium));
        if (upgradePreference != null && AdManager.isAdsBlocked()) {
            removePreference(fragment.getPreferenceScreen(), upgradePreference);
        }
    }

    private static boolean removePreference(PreferenceGroup group, Preference preference) {
        if (group.removePreference(preference)) {
            return true;
        }
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference child = group.getPreference(i);
            if (child instanceof PreferenceGroup && removePreference((PreferenceGroup) child, preference)) {
                return true;
            }
        }
        return false;
    }
}
