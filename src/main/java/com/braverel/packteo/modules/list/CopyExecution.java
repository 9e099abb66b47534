/*
 * A background task that copies one saved list: execute looks up the source row and stores a
 * linked copy under the chosen name, then onFinished shows the callback's success message as a
 * toast.
 */
package com.braverel.packteo.modules.list;

import app.core.DataSource;

import app.data.AppRepository;

import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;

class CopyExecution implements BackgroundTaskRunner.BackgroundTask {

	final DataSource source;
	final CopySelectionCallback callback;
	
	CopyExecution(CopySelectionCallback callback_, DataSource source_) {
		callback = callback_;
		source = source_;
	}
	
	@Override
	public void execute() {
		String copyName = source.getName();
		// The row is found again through a fresh adapter when the task runs, so the saved position
		// must still point at the same row.
		int sourceId = callback.page.createAdapter().getListItem(callback.position).getId();
		AppRepository.getInstance().getHelper().insertAndLink(sourceId, 
				copyName, callback.asTemplate);
	}
	
	@Override
	public void onFinished() {
		UiHelper.showToast(callback.context, callback.message);
	}
	
	
}
