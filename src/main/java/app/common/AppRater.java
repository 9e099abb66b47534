/*
 * Decides on each launch whether to ask the user to rate the app, keeping its state in the private
 * "APP_RATER" preferences: a launch counter, the time of the last prompt and a disabled flag.
 * onAppLaunch does nothing unless FeatureFlags.featureA is set. It counts launches and shows
 * RateDialogFragment once more than 10 launches and more than three days have passed since the
 * last prompt, and only while a network is available. The dialog's rate and never buttons set the
 * disabled flag, which stops all later counting and prompting.
 */
package app.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.braverel.packteo.R;

import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;
import app.helpers.Navigator;
import app.helpers.NetworkChecker;

public abstract class AppRater {

    /**
     * Package-private so that the dialog's button listeners can turn off future prompts.
     */
    static void disableRating(Activity activity) {
        saveRatingDisabled(activity);
    }

    private static void saveRatingDisabled(Activity activity) {
        // commit() writes synchronously, so the flag is stored before the dialog is dismissed.
        getPreferences(activity).edit().putBoolean("APP_RATER_DISABLED", true).commit();
    }

    private static SharedPreferences getPreferences(Context context) {
        // Mode 0 is Context.MODE_PRIVATE.
        return context.getSharedPreferences("APP_RATER", 0);
    }

    public static void onAppLaunch(Activity activity) {
        if (!FeatureFlags.featureA) {
            return;
        }

        final SharedPreferences prefs = getPreferences(activity);
        final SharedPreferences.Editor editor = prefs.edit();

        long now = System.currentTimeMillis();
        long lastDate = prefs.getLong("APP_RATER_LAST_PROMPT", 0);
        // On the very first launch the current time is stored, so the three-day wait runs from
        // first use rather than from zero.
        if (lastDate == 0) {
            lastDate = now;
            editor.putLong("APP_RATER_LAST_PROMPT", now);
        }

        boolean disabled = prefs.getBoolean("APP_RATER_DISABLED", false);

        if (!disabled) {
            int count = prefs.getInt("APP_RATER_LAUNCHES", 0) + 1;
            // Example: the 11th counted launch on day 4 after the last prompt gives count 11 > 10
            // and now past lastDate + 3 days, so the dialog is shown.
            boolean show = count > 10 && now > lastDate + DateUtils.DAY_IN_MILLIS * 3;
            editor.putInt("APP_RATER_LAUNCHES", count);

            // With no network the incremented count is still committed below, so a later launch
            // with a network can show the dialog.
            if (show && NetworkChecker.getInstance(activity).isNetworkAvailable()) {
                // The counter and prompt time are reset before showing, so choosing remind-later
                // waits another 10 launches and three days.
                editor.putInt("APP_RATER_LAUNCHES", 0)
                        .putLong("APP_RATER_LAST_PROMPT", System.currentTimeMillis())
                        .commit();
                RateDialogFragment dialog = new RateDialogFragment();
                // The cast requires the caller to pass an AppCompatActivity; any other Activity
                // throws ClassCastException here.
                DialogHelper.getInstance().showDialog(dialog, (AppCompatActivity) activity);
                return;
            }
        }

        // When disabled, this commit only persists the first-launch timestamp if one was just
        // added.
        editor.commit();
    }

    public static class RateDialogFragment extends DialogFragment {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The fragment is captured in self so the anonymous listeners can reach its activity
            // and dismiss it.
            final RateDialogFragment self = this;
            return new AlertDialog.Builder(getActivity())
                    .setTitle(R.string.common_text_rate_app)
                    .setMessage(R.string.rate_dialog_message)
                    .setPositiveButton(R.string.rate_dialog_btn_rate, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            Navigator.getInstance().openStoreListing(self.getActivity());
                            // Rating is disabled after opening the store listing, so the user is
                            // not asked again.
                            disableRating(self.getActivity());
                            self.dismiss();
                        }
                    })
                    .setNeutralButton(R.string.rate_dialog_btn_never, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            disableRating(self.getActivity());
                            self.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.rate_dialog_btn_remind_later, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Remind-later changes no preferences, because the counter and prompt
                            // time were already reset when the dialog was shown.
                            self.dismiss();
                        }
                    })
                    .create();
        }
    }

}
