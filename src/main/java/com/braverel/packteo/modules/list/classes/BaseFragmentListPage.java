/*
 * Abstract drawer activity that hosts a list fragment in R.id.fragment_container and drives a
 * QuickAdderView presenter from that fragment's state. onCreate reads listId, builds the presenter
 * over the repository's flattened items and binds the add button. Fragments report in through
 * onFragmentAttached, which applies setFilter and shows or hides the add button. getEvents,
 * onAddClicked and isFragmentDirty are forwarded to whatever fragment currently sits in the
 * container, so that fragment must implement the matching interfaces. Activity results are
 * dispatched on resultCode rather than requestCode.
 */
package com.braverel.packteo.modules.list.classes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.data.AppRepository;
import app.garritia.AppSettings;
import app.helpers.Navigator;
import app.list.ListActionCallback;
import app.core.ClickableActivity;
import app.core.DataSource;
import app.core.ListContent;
import app.contract.ListEvents;
import app.core.ListPageCallback;
import app.core.ListPageHost;
import app.core.Paginated;
import app.provider.QuickAdderView;
import app.repository.ItemRepository;
import app.ui.UiHelper;
import app.ui.category.CategoryFragment;

import java.util.Observable;

public abstract class BaseFragmentListPage extends BaseDrawerActivity implements ListPageCallback, ListPageHost, ListActionCallback, ClickableActivity {

	/**
	 * The same key is used for the intent extra and for the saved-state bundle.
	 */
	private static final String LIST_ID = "listId";

	protected FloatingActionButton addButton;
	protected AppSettings listModel = null;

	/**
	 * Stays -1 only when the intent carries no extra and there is no saved state.
	 */
	protected int listId = -1;

	protected App app;

	protected QuickAdderView listPresenter;

	private void refreshList() {

		if (listPresenter != null) {
			listPresenter.reset();
		}
	}

	/**
	 * Saved state wins over the intent; Bundle.getInt gives 0, not -1, if the key is absent from a
	 * non-null bundle.
	 */
	private void readListId(Bundle savedInstanceState) {

		if (savedInstanceState != null) {
			listId = savedInstanceState.getInt(LIST_ID);
		} else {
			listId = getIntent().getIntExtra(LIST_ID, listId);
		}
	}

	/**
	 * The button is VISIBLE only while the fragment reports itself dirty, otherwise GONE; does
	 * nothing before initAddButton has bound it.
	 */
	private void updateAddButton(ClickableActivity fragment) {

		if (addButton != null) {
			if (fragment.isFragmentDirty()) {
				addButton.setVisibility(View.VISIBLE);
			} else {
				addButton.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onListChanged() {

		refreshList();
	}

	@Override
	public ListEvents getEvents() {

		// The cast requires the container fragment to implement ListPageHost.
		ListPageHost fragment = (ListPageHost)getCurrentFragment();

		return fragment.getEvents();
	}

	protected Fragment getCurrentFragment() {

		return getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	};

	/**
	 * Lazily built from app, so app must already be assigned; onCreate assigns it first.
	 */
	public AppSettings getListModel() {

		if (listModel == null) {
			listModel = new AppSettings(app);
		}

		return listModel;
	}

	protected void initAddButton() {

		addButton = UiHelper.bindAddButton(this);
	}

	@Override
	public void addItem(DataSource item) {

		listPresenter.onItemAdded(item);
	}

	@Override
	public void onEmpty() {

		// do nothing
	}

	@Override
	public void clearItems() {

		ItemRepository repository = ItemRepository.getInstance();
		listPresenter.setItems(repository.getFlattenedItems());
	}

	@Override
	public void onFragmentAttached(Fragment fragment) {

		// Paginated subclasses that handle refresh themselves skip the filter; every other page
		// filters on attach.
		if(!(this instanceof Paginated) || !((Paginated) this).handlesRefresh()) {

			setFilter((ListContent)fragment);
		}

		updateAddButton((ClickableActivity)fragment);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

		switch(resultCode) {
		// 17 finishes this page and passes the same code up to its caller.
		case 17:
			setResult(resultCode, null);
			finish();
			break;
		// 24 is the code ListSettingsPage sets when a preference changes, so filter and add-button
		// state are re-applied after the fragment sees the result.
		case 24:
			Fragment fragment = getCurrentFragment();
			fragment.onActivityResult(requestCode, resultCode, intent);

			// A CategoryFragment wraps an inner fragment, and the filter and dirty check use that
			// inner one.
			if (fragment instanceof CategoryFragment) {
				fragment = ((CategoryFragment) fragment).getCurrentFragment();
			}

			setFilter((ListContent)fragment);
			updateAddButton((ClickableActivity)fragment);
			break;
		default:
			getCurrentFragment().onActivityResult(requestCode, resultCode, intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// readListId, then app, then listModel: getListModel needs app to be set.
		readListId(savedInstanceState);

		app = (App)getApplicationContext();

		listModel = getListModel();

		super.onCreate(savedInstanceState);

		setContentView(getContentLayout());

		// Seeded with the current flattened items; clearItems later reloads from the same source.
		listPresenter = new QuickAdderView(this, rootDrawerLayout, this, ItemRepository.getInstance().getFlattenedItems());
		initAddButton();

		// On recreation, pending framework transactions are flushed and any android.app fragment
		// left in the container is removed; support-library fragments are not touched here.
		if (savedInstanceState != null) {
			getFragmentManager().executePendingTransactions();
			android.app.Fragment fragment = getFragmentManager().findFragmentById(R.id.fragment_container);

			if (fragment != null) {
				getFragmentManager().beginTransaction().remove(fragment).commit();
			}
		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

		// Reads listId again from the restored bundle, matching the value onSaveInstanceState
		// wrote.
		if (savedInstanceState != null) {
			listId = savedInstanceState.getInt(LIST_ID);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Cleared on every resume, including the first.
		Navigator.getInstance().clearPendingListener();
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		savedInstanceState.putInt(LIST_ID, listId);
	}

	@Override
	public void setFilter(ListContent content) {

		// The quick adder is shown only if the presenter exists, content is non-null and
		// multi-select, and the show-icons setting is on; every other case removes it.
		if (listPresenter != null) {
			if (content != null && content.isMultiSelect()) {

				// A missing selection model skips attach but still lets the icon setting decide.
				if (content.getSelectionModel() != null) {
					listPresenter.attach(content);
				}

				if (getListModel().loadShowIcons()) {
					listPresenter.show();
					listPresenter.updateAdapter(getListModel().loadShowTotals());
				} else {
					listPresenter.removeQuickAdder();
				}
			} else {
				listPresenter.removeQuickAdder();
			}
		}
	}

	@Override
	public String getPageTitle() {

		// Looked up once by listId and cached in title.
		if (title == null) {
			title = AppRepository.getInstance().getItemName(listId);
		}

		return title;
	}

	@Override
	protected int getNavigationType() {
		return 0;
	}

	// Content layout;

	protected abstract int getContentLayout();

	/**
	 * Each layout change rebinds addButton to the new view tree, so it never points at a detached
	 * view.
	 */
	@Override
	public void setContentView(int layoutResID) {

		super.setContentView(layoutResID);

		initAddButton();
	}

	@Override
	public void onAddClicked() {

		Fragment fragment = getCurrentFragment();

		if (fragment instanceof ClickableActivity ) {
			((ClickableActivity)fragment).onAddClicked();
		}
	}

	/**
	 * Any observable notification reloads all items; the arguments are ignored.
	 */
	@Override
	public void update(Observable observable, Object data) {

		clearItems();
	}

	@Override
	public boolean isFragmentDirty() {

		// Returns false when the container is empty or its fragment is not a ClickableActivity.
		Fragment fragment = getCurrentFragment();

		if(fragment instanceof ClickableActivity ) {
			return ((ClickableActivity)fragment).isFragmentDirty();
		}

		return false;
	}
}
