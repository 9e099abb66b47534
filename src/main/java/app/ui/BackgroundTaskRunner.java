package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * Runs a task off the main thread behind a progress dialog, then runs its onFinished on the main
 * thread.
 */
public abstract class BackgroundTaskRunner {

    public interface BackgroundTask {
        /**
         * Runs off the main thread.
         */
        void execute();

        /**
         * Runs on the main thread after execute has returned.
         */
        void onFinished();
    }

    public interface Callback {
        void execute(Object result);
    }

    public static void run(Context context, final BackgroundTask task, String message) {
        final ProgressDialog dialog = UiHelper.createProgressDialog(context, null, message, false);
        dialog.setCancelable(false);
        dialog.show();
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                task.execute();
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                task.onFinished();
            }
        }.execute();
    }
}
