/*
 * Reads the travels sorting preference from the default SharedPreferences, using the default value
 * when it is unset. getValue reads the preference again on each call, while reload stores the
 * current value in cachedValue.
 */
package app.stats;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import app.settings.AppPrefs;

public class PrefsHelper {
    private Context context;
    private String cachedValue;
    private SharedPreferences prefs;

    public PrefsHelper(Context context) {
        this.context = context;
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        reload();
    }

    public String getValue() {
        return this.prefs.getString(AppPrefs.keyTravelsSorting, AppPrefs.defaultTravelsSortingValue);
    }

    public void reload() {
        this.cachedValue = this.prefs.getString(AppPrefs.keyTravelsSorting, AppPrefs.defaultTravelsSortingValue);
    }
}
