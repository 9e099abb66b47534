/*
 * Base for form pages with the edit menu, a fixed navigation type of 0 and a layout from
 * getLayoutId; the launching intent's request code is kept in requestCode.
 */
package com.braverel.packteo.definitions.classes;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.braverel.packteo.R;

public abstract class BaseEditPage extends BaseDrawerActivity {
	protected int requestCode = -1;

	/**
	 * Private, so BaseEditItemPage's prepareView and bindListeners do not override this or
	 * bindListeners below; onCreate here always calls the empty versions.
	 */
	private void prepareView() {
	}

	protected abstract int getLayoutId();

	@Override
	protected boolean isDrawerLockedMode() {
		return true;
	}

	@Override
	public boolean isTopLevelPage() {
		return true;
	}

	private void bindListeners() {
	}

	protected void onCancel() {
		finish();
	}

	private void readRequestCode(Bundle bundle) {
		this.requestCode = getIntent().getIntExtra("requestCode", this.requestCode);
	}

	@Override
	protected void onCreate(Bundle bundle) {
		readRequestCode(bundle);
		super.onCreate(bundle);
		setContentView(getLayoutId());
		bindListeners();
		prepareView();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.common_edit_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		int id = menuItem.getItemId();
		// Other ids, including cancel after onCancel, still reach the drawer toggle and default
		// handling through super.
		if (id == 16908332) {
			finish();
		} else if (id == R.id.menu_action_cancel) {
			onCancel();
		}
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	protected int getNavigationType() {
		return 0;
	}
}
