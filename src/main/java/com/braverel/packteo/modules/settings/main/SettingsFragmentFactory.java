/*
 * Maps a preference key to the fragment for its nested settings page. Only the synchronization key
 * produces a fragment, created with an empty argument bundle; every other key returns null.
 */
package com.braverel.packteo.modules.settings.main;

import android.app.Fragment;
import android.os.Bundle;

import com.braverel.packteo.modules.settings.list.SyncSettingsPreferenceFragment;

import app.settings.AppPrefs;

abstract class SettingsFragmentFactory {

    public static Fragment createFragment(final String preferenceKey) {
        if (preferenceKey.equals(AppPrefs.keySynchronization)) {
            Fragment result = new SyncSettingsPreferenceFragment();
            result.setArguments(new Bundle());
            return result;
        } else {
            return null;
        }

    }

}
