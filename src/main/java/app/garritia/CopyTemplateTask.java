/*
 * Background job behind CopyTemplateCallback. execute inserts a copy named after the source using
 * the callback's templateFlag and stores the insertAndLink result. onFinished shows the success
 * toast only when that result is positive and a name was read. Unlike CopyListTask, it leaves the
 * current activity open.
 */
package app.garritia;

import app.core.DataSource;
import app.data.AppRepository;
import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;

class CopyTemplateTask implements BackgroundTaskRunner.BackgroundTask {

    final CopyTemplateCallback callback;
    final DataSource source;

    CopyTemplateTask(CopyTemplateCallback callback, DataSource source) {

        this.callback = callback;
        this.source = source;

    }

    @Override
    public void onFinished() {
        boolean conditionsOK = callback.copiedCount > 0 && callback.listName != null;

        if(conditionsOK) {
            UiHelper.showToast(callback.context, callback.successMessage);
        }
    }

    @Override
    public void execute() {
        callback.listName = source.getName();
        callback.copiedCount = AppRepository.getInstance().getHelper().insertAndLink(callback.fragment.getSettings().getId(), callback.listName, callback.templateFlag);
    }
}
