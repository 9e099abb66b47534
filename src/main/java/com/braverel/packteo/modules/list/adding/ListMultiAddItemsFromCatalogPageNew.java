/*
 * Lets the user pick catalog items with quantities from a grouped list, with a quick-adder view
 * built from the catalog's popular items. The page acts as both host and list content for the
 * quick adder. It reports multi-select, supplies a NameEntryHandler as selection model on first
 * request, and exposes the catalog controller as its events. Typing filters the adapter through
 * onTextChanged, and insertItem jumps to an item and may flag the catalog as modified. Submitting
 * returns the selected ids and counts under result code 8002, and adds catalogModified when it is
 * set.
 */
package com.braverel.packteo.modules.list.adding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import catalog.CatalogController;
import app.catalog.CatalogItem2;
import app.catalog.CatalogListAdapter;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.modules.item.ItemIntents;
import com.braverel.packteo.modules.list.classes.BaseMultiAddPage;

import app.core.CountListener;
import app.core.DataSource;
import app.core.ListContent;
import app.contract.ListEvents;
import app.core.ListPageHost;
import contracts.SelectionListener;

import java.util.ArrayList;
import java.util.List;

import app.common.ActionInfoMessages;

import app.provider.ItemEditView;
import app.provider.NameEntryHandler;
import app.provider.QuickAdderView;

import app.list.TaggedItem;

import app.ui.ListViews;
import app.ui.TextUtils2;
import app.ui.UiHelper;

/** Selects items (and quantities) from catalog and applies them to a list.
 *  Parameters:
 *      intent extra list.
 * */

public class ListMultiAddItemsFromCatalogPageNew extends BaseMultiAddPage implements ListPageHost, ListContent {
	private CatalogController catalogAdapter = null;
	private List listItems = null;
	private List filteredItems = null;

	/**
	 * Created in onCreate after the adapter because it needs the popular items; updateSelection
	 * does nothing while it is null.
	 */
	protected QuickAdderView quickAdder;
    private ItemEditView selectionModel;

	/**
	 * Set by insertItem whenever an amount other than Integer.MIN_VALUE arrives; it is only ever
	 * sent back as a true extra.
	 */
	private boolean catalogModified = false;

	/**
	 * Read from the listId extra; it stays 0 when the extra is missing.
	 */
	private int listId;

	private ExpandableListView listView;

	private App app;


	private void initListView() {
        listView = (ExpandableListView) findViewById(R.id.exp_list_view);
        View emptyView = ListViews.findEmptyView(this, false);
        listView.setEmptyView(emptyView);
	}


    @Override
    protected int getLayoutId() {
		return R.layout.list_add_items_from_catalog_page_new;
	}


	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = (App) getApplicationContext();
		
		// Intent extras must be loaded before setupAdapter, which marks matches against listItems.
		loadIntentExtras(savedInstanceState);

		initListView();
		
		setupAdapter();

        expandAllGroups();

		List popularItems = catalogAdapter.getPopularItems();
		quickAdder = new QuickAdderView(this, rootDrawerLayout, this, popularItems);
		// This page always reports multi-select, so passing it attaches the quick adder with a
		// NameEntryHandler selection model, shows it and refreshes its adapter.
		updateSelection(this);
	}


	@Override
    public void onDestroy() {
		super.onDestroy();
	}


	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.list_page_add_items_from_catalog_menu_new, menu);
		return true;
	}

	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
		final int itemId = item.getItemId();
		switch (itemId) {
		case R.id.list_page_menu_expand_all:
			expandAllGroups();
			break;
		case R.id.list_page_menu_collapse_all:
			collapseAllGroups();
			break;
		case R.id.menu_action_submit:
			submitSelection();
			break;
        case android.R.id.home:
            finish();
            break;
		}
		return super.onOptionsItemSelected(item);
	}

	
	@Override
    public void onRestart() {
		super.onRestart();
	}
	
	
	@Override
    public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	private void updateSelection(ListContent selection) {
		if (quickAdder != null) {
			// A null selection, or one that is not multi-select, removes the quick adder instead
			// of showing it.
			if (selection == null || !selection.isMultiSelect()) {
                quickAdder.removeQuickAdder();
			}
			else  {
                // Attaching is skipped when there is no selection model, but the adder is still
                // shown and updated.
                if (selection.getSelectionModel() != null) {
                    quickAdder.attach(selection);
                }
                quickAdder.show();
                quickAdder.updateAdapter(false);
			}
		}
	}


	@Override
    public String getPageTitle() {
		return getString(R.string.list_page_add_items_from_catalog_title);
	}

	@Override
	protected int getNavigationType() {
		return 0;
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		CatalogListAdapter adapter = catalogAdapter.getAdapter();
        adapter.setFilter(s.toString());
		expandAllGroups();
		String queryString = s.toString();
		// start is where the edit began, so the test passes whenever text remains after that
		// point. Typing "c" after "ab" gives length 3 against start 2 and jumps to the first
		// child. Deleting that "c" gives length 2 against start 2 and keeps the current position.
		if (queryString.length() > start) {
			listView.setSelectedChild(0, 0, false);
		}
	}


	/** Sets the adapter and the filtered items. */
	private void setupAdapter() {
		catalogAdapter = new CatalogController(this, true);
		CatalogListAdapter adapter = catalogAdapter.getAdapter();
		filteredItems = adapter.markMatchedItems(listItems);

		final String title = getPageTitle();
		adapter.setListener(new SelectionListener() {
			@Override
			public void onSelectionChanged(int selected) {
				String pageTitle = TextUtils2.appendCount(title, selected);
				setPageTitle(pageTitle);
			}
			
		});

		// The count listener has an empty body, so quantity changes do nothing on this page.
		adapter.setCountListener(new CountListener() {
			@Override
			public void onCountChanged(CatalogItem2 item, int qty) {
			}
		});
        listView.setAdapter(adapter);
        listView.setTextFilterEnabled(true);
	}


	private void collapseAllGroups() {
        int nbOfGroups = catalogAdapter.getAdapter().getGroupCount();
        for (int i = 0; i < nbOfGroups; i++) {
            listView.collapseGroup(i);
		}
	}
	
	
	private void expandAllGroups() {
        int nbOfGroups = catalogAdapter.getAdapter().getGroupCount();
        for (int i = 0; i < nbOfGroups; i++) {
            listView.expandGroup(i);
		}
	}
	

	/** Returns to the "add items" page with the selected items and quantities.
      *  Uses intent extras. */
	private void submitSelection() {
		ArrayList selectedItems = catalogAdapter.getSelectedItems();
		ArrayList selectedCounts = catalogAdapter.getSelectedCounts();
		// A non-empty incoming list with no selection still returns a result; only a null or empty
		// list keeps the page open with a toast.
		if (selectedItems.isEmpty() && (listItems == null || listItems.isEmpty())) {
            if(listItems == null || listItems.isEmpty()) {
                UiHelper.showToast(app, ActionInfoMessages.noItemsSelectedInfo);
            } else {
                finish();
            }
            return;
        }
		// return to list page with result
		Intent intent = new Intent(this, BaseDrawerActivity.class);
		ItemIntents.putSelectedIdsAndCounts(intent, selectedItems, selectedCounts,
                ItemIntents.ItemIntentMode.ADDING_FROM_CATALOG_TO_LIST);
		// The extra is added only when true, so otherwise the caller finds no catalogModified key.
		if(catalogModified) {
			intent.putExtra("catalogModified", true);
		}
		setResult(8002, intent);
		finish();
	}


	private void loadIntentExtras(Bundle savedState) {
		Intent intent = getIntent();
		listItems = intent.getParcelableArrayListExtra("listItems");
		listId = intent.getIntExtra("listId", listId);
	}


	@Override
	public void onItemAdded(DataSource item) {

	}


	@Override
	public void insertItem(DataSource item, int amount) {
		// The item must be a TaggedItem; findPosition gives its group at index 0 and its child at
		// index 1.
		int[] pos = catalogAdapter.getAdapter().findPosition((TaggedItem) item);
		int group = pos[0];
		int child = pos[1];
		// Passing true expands the group so the child can be selected.
		listView.setSelectedChild(group, child, true);
		if (amount != Integer.MIN_VALUE) {
			catalogModified = true;
		}
	}


	@Override
	public void addItem(DataSource item) {

	}


	@Override
	public ListEvents getEvents() {
		// The catalog controller serves as the events object for the quick adder.
		return catalogAdapter;
	}


	@Override
	public ItemEditView getSelectionModel() {
		// Created on the first request and reused after that.
		if (selectionModel == null)
			selectionModel = new NameEntryHandler();
		return selectionModel;
	}


	@Override
	public boolean isMultiSelect() {
		// Always true, which is why updateSelection shows the quick adder for this page.
		return true;
	}


}
