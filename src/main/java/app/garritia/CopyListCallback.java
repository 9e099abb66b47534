/*
 * Dialog callback that runs a CopyListTask for the chosen source with a copying-list progress
 * message; the task stores its outcome in copiedCount and listName here.
 */
package app.garritia;

import android.content.Context;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.core.ItemCallback;
import app.ui.BackgroundTaskRunner;

class CopyListCallback implements ItemCallback {

    final DynamicListFragment fragment;
    final Context context;

    int copiedCount;
    String listName;

    CopyListCallback(DynamicListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;

        // -1 and null mean nothing copied yet, and CopyListTask.onFinished acts only on a positive
        // count and a non-null name.
        copiedCount = -1;
        listName = null;
    }

    @Override
    public void onResult(DataSource source) {
        CopyListTask task = new CopyListTask(this, source);
        String message = fragment.getString(R.string.progress_dialog_msg_copying_list);
        BackgroundTaskRunner.run(context, task, message);
    }
}
