package com.braverel.packteo.modules.item;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseEditPage;

import app.helpers.Navigator;

import app.list.ItemActions;

import app.ui.BackgroundTaskRunner;

/**
 * Edits a single note and passes it to the ItemActions supplied by the launching page through
 * Navigator.
 */
public class ItemChangeNotePage extends BaseEditPage {
	
	private EditText noteEditor;
	private ItemActions noteService;
	
	private void readRequestCode(Bundle savedInstanceState) {
	}

	private void bindViews() {
		noteEditor = (EditText) findViewById(R.id.item_edit_note_editor);
	}
	
	private void saveNote() {
		final String note = noteEditor.getText().toString();
		if (note != null) {
			String message = this.getString(R.string.progress_dialog_msg_executing);
			BackgroundTaskRunner.BackgroundTask task = new BackgroundTaskRunner.BackgroundTask() {
				@Override
				public void execute() {
					// The text is passed untrimmed, so an empty editor sends an empty string.
					noteService.renameItem(note);
				}
				@Override
				public void onFinished() {
					// Unlike the change pages, result 14 is set only after renameItem completes.
					setResult(14, null);
					finish();
				}
			};
			BackgroundTaskRunner.run(this, task, message);
		} else {
			finish();
		}
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.item_change_note_page;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readRequestCode(savedInstanceState);
		super.onCreate(savedInstanceState);
		noteService = (ItemActions) Navigator.getInstance().takePendingListener();
		bindViews();
	}

	@Override
	protected void onSaveInstanceState(Bundle savedInstanceState) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.common_edit_menu, menu);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.menu_action_submit:
			saveNote();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getPageTitle() {
		return getString(R.string.list_page_dialog_change_note_title);
	}
	
	@Override
	protected int getNavigationType() {
		return 0;
	}

}
