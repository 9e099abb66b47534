/*
 * Confirmation preference dialog that wipes the stored items. Once the user confirms, onConfirmed
 * clears the ItemRepository inside a ProgressTask that shows a progress message. When the task
 * finishes, a toast reports completion.
 */
package com.braverel.packteo.modules.settings.main;

import android.content.Context;
import android.util.AttributeSet;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.settings.CommonConfirmPreferenceDialog;

import app.repository.ItemRepository;

import tasks.ProgressTask;

import app.ui.UiHelper;

public class RestoreToDefaultDialog extends CommonConfirmPreferenceDialog {

    public RestoreToDefaultDialog(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String buildMessage() {
        return context.getString(R.string.pref_dialog_restore_reset_app);
    }

    @Override
    protected void onConfirmed() {
        String message = getContext().getString(R.string.progress_dialog_msg_restore_to_default);
        // Only the repository call runs in doInBackground, off the UI thread. The toast is shown
        // from onPostExecute, which runs on the UI thread after the superclass step.
        new ProgressTask(context, message) {
            @Override
            protected String doInBackground(final String... params) {
                ItemRepository.getInstance().clearItems();
                return null;
            }

            @Override
            protected void onPostExecute(final String result) {
                super.onPostExecute(result);
                UiHelper.showToast(RestoreToDefaultDialog.this.context,
                        RestoreToDefaultDialog.this.context.getString(R.string.progress_dialog_msg_restore_to_default_finish));
            }

        }.execute();
    }

}
