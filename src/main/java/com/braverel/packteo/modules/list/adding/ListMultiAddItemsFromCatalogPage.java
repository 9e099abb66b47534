/*
 * Lets the user pick catalog items with quantities from a grouped, expandable list and sends the
 * choice back to the calling page. Items already in the list arrive in the listItems extra and are
 * passed to the adapter's markMatchedItems. The search view filters the adapter and expands every
 * group again. The page title shows the current selection count. Submitting returns the selected
 * ids and counts under result code 8002.
 */
package com.braverel.packteo.modules.list.adding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SearchView;

import catalog.CatalogController;
import app.catalog.CatalogListAdapter;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.modules.item.ItemIntents;
import com.braverel.packteo.modules.list.classes.BaseMultiAddPage;

import contracts.SelectionListener;

import java.util.ArrayList;
import java.util.List;

import app.common.ActionInfoMessages;

import app.ui.ListViews;
import app.ui.TextUtils2;
import app.ui.UiHelper;

/** Selects items (and quantities) from catalog and applies them to a list.
 *  Parameters:
 *      intent extra list.
 * */

public class ListMultiAddItemsFromCatalogPage extends BaseMultiAddPage {
	/**
	 * Built in setupAdapter; it supplies the CatalogListAdapter and the selection results.
	 */
	private CatalogController catalogAdapter = null;
	/**
	 * The parcelable list from the listItems extra, or null when the extra is missing.
	 */
	private List listItems = null;
	/**
	 * Holds whatever markMatchedItems returns for listItems.
	 */
	private List filteredItems = null;


	private ExpandableListView listView;

	private App app;


	private void initListView() {
        listView = (ExpandableListView) findViewById(R.id.exp_list_view);
        View emptyView = ListViews.findEmptyView(this, false);
        listView.setEmptyView(emptyView);
	}


    @Override
    protected int getLayoutId() {
		return R.layout.list_add_items_from_catalog_page;
	}

	@Override
	protected int getNavigationType() {
		return 0;
	}


	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		app = (App) getApplicationContext();
		
		// Order matters here. listItems must be loaded before setupAdapter marks matches, and the
		// list view must exist before setupAdapter attaches the adapter. Groups can only be
		// expanded once the adapter is set.
		loadListItems(savedInstanceState);

		initListView();
		
		setupAdapter();
		
		expandAllGroups();
	}
	
	
	@Override
    public void onDestroy() {
		super.onDestroy();
	}

	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.list_page_add_items_from_catalog_menu, menu);
		// Needs catalogAdapter, which onCreate has already built.
		setupSearch(menu);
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
		case R.id.menu_select_all:
			catalogAdapter.selectAll();
			break;
		case R.id.menu_deselect_all:
			catalogAdapter.deselectAll();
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
	
	/** Attaches a filter. */
	private void setupSearch(Menu searchMenu) {
		SearchView searchView = UiHelper.setupSearchView(this, searchMenu, catalogAdapter.getAdapter());
		// Without a search view, no query listener is attached.
		if (searchView == null)
			return;
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			// Kept inside the listener so each callback can pass both the old and the new query to
			// onSearchChanged.
			String previousQuery = "";
			
			@Override
            public boolean onQueryTextSubmit(String query) {
				onSearchChanged(previousQuery, query);
				previousQuery = query;
				// Returning true marks the submit as handled by this listener.
				return true;
			}
			
			@Override
            public boolean onQueryTextChange(String newText) {
				onSearchChanged(previousQuery, newText);
				previousQuery = newText;
				// Returning false lets the SearchView keep its default behaviour for text changes.
				return false;
			}
		});
	}
	

	@Override
    public String getPageTitle() {
		return getString(R.string.list_page_add_items_from_catalog_title);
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
				// Each selection change rewrites the title as the base title with the count
				// appended.
				String pageTitle = TextUtils2.appendCount(title, selected);
				setPageTitle(pageTitle);
			}
			
		});
		listView.setAdapter(adapter);
		listView.setTextFilterEnabled(true);
	}


	private void collapseAllGroups() {
        // The group count is read from the adapter on every call.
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
		// The page stays open with a toast only when nothing is selected and the incoming list is
		// null or empty. If the list had items, an empty selection is still returned as a result.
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
		// Result code 8002 goes back with the ids and counts written in
		// ADDING_FROM_CATALOG_TO_LIST mode.
		setResult(8002, intent);
		finish();
	}
	
	
	private void onSearchChanged(String previousQuery, String newQuery) {
        catalogAdapter.getAdapter().setFilter(newQuery);
		// Groups are expanded again after each filter change so the children that match stay
		// visible.
		expandAllGroups();
		// Only a longer query, such as "ab" after "a", jumps to the first child of the first
		// group; deleting characters keeps the current position.
		if (newQuery.length() > previousQuery.length()) {
			listView.setSelectedChild(0, 0, false);
		}
	}
	
	
	private void loadListItems(Bundle savedState) {
		Intent intent = getIntent();
		// The savedState bundle is not read; the extra comes from the intent each time.
		listItems = intent.getParcelableArrayListExtra("listItems");
	}
	
}
