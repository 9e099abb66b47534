/*
 * Dialog callback for copying the shown list as the other kind. onResult runs a CopyTemplateTask
 * for the chosen source with a copying-list progress message, and the task records its outcome in
 * copiedCount and listName.
 */
package app.garritia;

import android.content.Context;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.core.ItemCallback;
import app.ui.BackgroundTaskRunner;

class CopyTemplateCallback implements ItemCallback {

    final DynamicListFragment fragment;
    /**
     * templateFlag is the kind of the new copy, already inverted by copyListToClipboard;
     * successMessage is the toast shown once the copy succeeds.
     */
    final boolean templateFlag;
    final Context context;
    final String successMessage;

    int copiedCount;
    String listName;

    CopyTemplateCallback(DynamicListFragment fragment, boolean templateFlag, Context context, String successMessage) {
        this.fragment = fragment;
        this.templateFlag = templateFlag;
        this.context = context;
        this.successMessage = successMessage;

        copiedCount = -1;
        listName = null;
    }

    @Override
    public void onResult(DataSource source) {
        CopyTemplateTask task = new CopyTemplateTask(this, source);
        String message = fragment.getString(R.string.progress_dialog_msg_copying_list);
        BackgroundTaskRunner.run(context, task, message);
    }
}
