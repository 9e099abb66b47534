/*
 * Background job behind CopyListCallback. execute names the copy after the source, gives it the
 * same template flag as the shown list, and stores the insertAndLink result and the name in the
 * callback. onFinished then closes the activity with result code 19 and those values as extras,
 * and shows a success toast.
 */
package app.garritia;

import android.content.Intent;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

import app.core.DataSource;
import app.data.AppRepository;
import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;

class CopyListTask implements BackgroundTaskRunner.BackgroundTask {

    final CopyListCallback callback;
    final DataSource source;

    CopyListTask(CopyListCallback callback, DataSource source) {

        this.callback = callback;
        this.source = source;

    }

    @Override
    public void onFinished() {
        // The fields keep -1 and null if execute stored nothing or insertAndLink returned zero or
        // less, and then nothing happens.
        boolean conditionsOK = callback.copiedCount > 0 && callback.listName != null;

        if(conditionsOK) {
            String message = callback.context.getString(R.string.ACTION_INFO_COPY_SUCCES);

            Intent data = new Intent(callback.fragment.getActivity(), BaseDrawerActivity.class);
            data.putExtra("listId", callback.copiedCount);
            data.putExtra("listName", callback.listName);

            // DynamicListFragment.onActivityResult also handles code 19, by setting it on its
            // drawer activity and finishing.
            callback.fragment.getActivity().setResult(19, data);
            callback.fragment.getActivity().finish();

            UiHelper.showToast(callback.context, message);
        }
    }

    @Override
    public void execute() {
        callback.listName = source.getName();
        callback.copiedCount = AppRepository.getInstance().getHelper().insertAndLink(callback.fragment.getSettings().getId(), callback.listName, callback.fragment.settings.isTemplate());
    }
}
