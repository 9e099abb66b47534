/*
 * Single-choice dialog for the templates sorting preference, stored as the string form of the
 * chosen index. onCreate reads the stored value from the default shared preferences and turns it
 * into selectedIndex, which preselects the matching entry of the pref_titles_templates_sorting
 * array. Choosing an entry stores the index, commits, dismisses and then notifies the callback.
 */
package app.settings2;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import app.core.ItemCallback;
import app.dialog.SingleChoiceDialog;
import app.settings.AppPrefs;

import com.braverel.packteo.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SortOrderPreferenceFragment extends SingleChoiceDialog {

    private SharedPreferences preferences;
    private String selectedValue;

    private ItemCallback listener;

    @Override
    protected String getCancelText() {
        return null;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.pref_title_templates_sorting);
    }

    @Override
    protected String getPositiveText() {
        return null;
    }

    @Override
    protected List<String> getChoices() {
        return new ArrayList<>(
                Arrays.asList(
                        getResources().getStringArray(R.array.pref_titles_templates_sorting)
                )
        );
    }

    @Override
    protected void onChoiceSelected() {
        // Example: picking the third title stores "2" under keyTemplatesSorting.
        selectedValue = Integer.toString(selectedIndex);
        preferences.edit().putString(AppPrefs.keyTemplatesSorting, selectedValue).commit();
        dismissDialog();
        // setCallback must have been called before a choice is made, because listener is used
        // without a null check.
        listener.onResult(null);
    }

    @Override
    protected void onPositiveClick() {
        // Stores the value the same way as onChoiceSelected but does not notify the callback.
        selectedValue = Integer.toString(selectedIndex);
        preferences.edit().putString(AppPrefs.keyTemplatesSorting, selectedValue).commit();
        dismissDialog();
    }

    /**
     * Must be called before the user can pick an entry, because onChoiceSelected calls the
     * listener without a null check.
     */
    public void setCallback(ItemCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onCreate has to run before any choice handler, because those handlers use preferences.
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
        selectedValue = preferences.getString(
                AppPrefs.keyTemplatesSorting,
                AppPrefs.defaultTemplatesSortingValue
        );

        // Both the stored value and the default must parse as integers, or onCreate throws
        // NumberFormatException.
        selectedIndex = Integer.parseInt(selectedValue);
    }
}
