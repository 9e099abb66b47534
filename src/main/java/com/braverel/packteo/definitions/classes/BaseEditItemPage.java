/*
 * Base for add and edit pages of a single named item: the launching intent's request code decides
 * whether the page edits an existing item or creates one, while subclasses supply loading, form
 * reading, validation and storing. Submit validates the form and stores it, cancel closes the
 * page, and delete asks for confirmation before closing with result 2004.
 */
package com.braverel.packteo.definitions.classes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import com.braverel.packteo.R;

import app.core.DataSource;
import app.core.ItemCallback;
import dialogs.DeleteConfirmDialog;
import app.helpers.DialogHelper;
import app.ui.UiHelper;
import app.list.ItemValidator;

public abstract class BaseEditItemPage extends BaseEditPage {
	protected DataSource editedItem;
	protected int listId = -1;
	protected TextView nameLabel;
	protected EditText nameEditor;
	protected int position = -1;
	protected int requestCode2 = -1;

	private void readRequestCode(Bundle bundle) {
		Intent intent = getIntent();
		this.requestCode2 = intent.getIntExtra("requestCode", this.requestCode2);
		this.position = intent.getIntExtra("position", this.position);
		this.listId = intent.getIntExtra("listId", this.listId);
	}

	private void confirmDelete() {
		final Activity page = this;
		DeleteConfirmDialog dialog = new DeleteConfirmDialog();
		dialog.setItem(new ItemCallback() {
			@Override
			public void onResult(DataSource item) {
				// The dialog's item is ignored; the page only reports result code 2004 and closes.
				Intent returnIntent = new Intent(page, BaseDrawerActivity.class);
				BaseEditItemPage.this.setResult(2004, returnIntent);
				finish();
			}
		});

		DialogHelper.getInstance().showDialog(dialog, this);
	}

	@Override
	protected boolean isDrawerLockedMode() {
		return true;
	}

	@Override
	public boolean isTopLevelPage() {
		return true;
	}

	protected void prepareView() {
		if (isEditMode()) {
			loadItem();
		} else {
			onInitEditor();
			this.nameEditor.requestFocus();
		}
	}

	protected void bindListeners() {
		this.nameLabel = (TextView) findViewById(R.id.common_edit_page__name_label);
		this.nameEditor = (EditText) findViewById(R.id.common_edit_page__name_editor);
		this.nameEditor.setHint(R.string.edit_page_name_hint);
	}

	@Override
	protected void onCancel() {
		finish();
	}

	public int getEditResultCode() {
		return isEditMode() ? 2001 : 2003;
	}

	protected void onInitEditor() {
	}

	public boolean isEditMode() {
		int i = this.requestCode2;
		// Four request codes mean edit and anything else means add; e.g. 2002 gives edit mode and
		// result 2001, while a missing extra (-1) gives add mode and result 2003.
		return i == 3002 || i == 2002 || i == 4002 || i == 1002;
	}

	protected void saveItem() {
		DataSource item = readItemFromForm();
		ItemValidator validator = createValidator();
		// Edits are validated against editedItem, the value from getInitialItem, while new items
		// are validated alone.
		boolean valid = isEditMode() ? validator.validateEdit(this.editedItem, item) : validator.validateNew(item);

		// Only a validator that requires a name gates storing: valid input is stored and the page
		// closes, invalid input shows validator.getName() as a toast and keeps the page open;
		// otherwise the page closes without calling storeItem.
		if (validator.isNameRequired()) {
			if (valid) {
				storeItem(item);
				finish();
			} else {
				UiHelper.showToast(this, validator.getName());
			}
		} else {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		// The extras are read before super.onCreate because that call sets the layout and title,
		// and getPageTitle already needs isEditMode().
		readRequestCode(bundle);
		super.onCreate(bundle);
		// bindListeners must run after super.onCreate so the name views exist, and before
		// prepareView, which uses nameEditor.
		bindListeners();
		this.editedItem = getInitialItem();
		prepareView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.common_edit_menu, menu);
		return true;
	}

	@Override
	public String getPageTitle() {
		return isEditMode() ? getString(R.string.common_edit_page_title) : getString(R.string.common_add_page_title);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		if (id == 16908332) {
			finish();
		} else if (id == R.id.menu_action_cancel) {
			onCancel();
		} else if (id == R.id.menu_action_submit) {
			saveItem();
		} else if (id == R.id.menu_action_delete) {
			confirmDelete();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	protected int getNavigationType() {
		return 0;
	}

	@Override
	protected boolean shouldShowAds() {
		return true;
	}

	protected abstract ItemValidator createValidator();

	protected abstract DataSource getInitialItem();

	protected abstract void loadItem();

	protected abstract DataSource readItemFromForm();

	protected abstract void storeItem(DataSource item);
}
