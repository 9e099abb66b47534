/*
 * Receives the name chosen in the copy dialog and starts the copy in the background with a copying
 * progress message. Its package-private fields hold the page, row position, template flag, context
 * and success message that CopyExecution reads.
 */
package com.braverel.packteo.modules.list;

import android.content.Context;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.core.ItemCallback;

import app.ui.BackgroundTaskRunner;

class CopySelectionCallback implements ItemCallback {
	

	final boolean asTemplate;
	final BaseTemplateListPage page; 
	final int position;
	final Context context;
	final String message;
	
	CopySelectionCallback(BaseTemplateListPage page_, int position_, 
			boolean asTemplate_, Context context_, String message_) {
		page = page_;
		position = position_;
		asTemplate = asTemplate_;
		context = context_;
		message = message_;
	}
	
	@Override
	public void onResult(DataSource name) {
		CopyExecution task = new CopyExecution(this, name);
		String progressMessage = page.getString(R.string.progress_dialog_msg_copying_list);
		BackgroundTaskRunner.run(context, task, progressMessage);
	}
	
}
