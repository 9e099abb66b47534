package tasks;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import app.base.CancelableTask;
import app.ui.UiHelper;

/**
 * A background task that shows a progress dialog with the given message while it runs. Subclasses
 * that override onPostExecute or onCancelled call super, which closes the dialog. A cancelable
 * task is cancelled when the dialog is closed with back; doInBackground checks
 * getProgress().isCancelled() between its steps.
 */
public abstract class ProgressTask extends AsyncTask<String, Void, String> implements CancelableTask {

    private final ProgressDialog dialog;

    public ProgressTask(Context context, String message) {
        this(context, message, false);
    }

    public ProgressTask(Context context, String message, boolean cancelable) {
        dialog = UiHelper.createProgressDialog(context, this, message, cancelable);
        dialog.setCancelable(cancelable);
    }

    @Override
    protected void onPreExecute() {
        dialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        closeDialog();
    }

    @Override
    protected void onCancelled(String result) {
        closeDialog();
    }

    @Override
    public void cancel() {
        cancel(false);
    }

    /**
     * The running task itself, for steps that check isCancelled().
     */
    public ProgressTask getProgress() {
        return this;
    }

    private void closeDialog() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
