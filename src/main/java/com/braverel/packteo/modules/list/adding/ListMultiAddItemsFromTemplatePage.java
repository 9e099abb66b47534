/*
 * Lists the templates for the list given by the listId extra and returns the chosen template ids
 * to the calling page. The id is read before super.onCreate, then the list view and the
 * TemplateAdapter are set up. Selection is cleared with deselectAll when the page restarts and
 * when it is destroyed. Submitting with at least one template selected sets result code 7002 and
 * finishes; with none selected it shows a toast and the page stays open.
 */
package com.braverel.packteo.modules.list.adding;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.ListView;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.modules.item.ItemIntents;
import com.braverel.packteo.modules.list.classes.BaseMultiAddPage;

import java.util.ArrayList;

import app.common.ActionInfoMessages;

import templates.TemplateAdapter;

import app.ui.ListViews;
import app.ui.UiHelper;

public class ListMultiAddItemsFromTemplatePage extends BaseMultiAddPage {
	private TemplateAdapter templateAdapter = null;
	
	private ListView listView;
	
	private App app;

	/**
	 * Comes from the listId extra and is 0 when that extra is missing; the adapter is built from
	 * it.
	 */
	protected int listId;


	private void initListView() {
		listView = ListViews.findListView(this, false);
	}


	@Override
	protected int getLayoutId() {
		return R.layout.list_page_add_items_from_template_page;
	}

	
	@Override
	protected int getNavigationType() {
		return 0;
	}


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		// Read before super.onCreate so listId is already set for the rest of onCreate and for
		// setupAdapter.
		loadListId(savedInstanceState);
		super.onCreate(savedInstanceState);
		
		app = (App) getApplicationContext();

		initListView();
		
		setupAdapter();
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Selections are cleared after the base teardown has run.
		templateAdapter.deselectAll();
	}
	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.list_page_add_items_from_template_menu, menu);
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_select_all:
			templateAdapter.selectAll();
			break;
		case R.id.menu_deselect_all:
			templateAdapter.deselectAll();
			break;
		case R.id.menu_action_cancel:
			onCancel();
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
	protected void onCancel() {
		finish();
	}
	

	@Override
	public void onRestart() {
		super.onRestart();
		// A page that comes back from the stopped state starts with nothing selected.
		templateAdapter.deselectAll();
	}
	
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
	
	
	@Override
	public String getPageTitle() {
		return getString(R.string.list_page_add_items_from_template_title);
	}
	

	/** Sets the adapter, using the template ID. */
	private void setupAdapter() {
		// The adapter is built from listId, and its list adapter feeds the view found in
		// initListView, so initListView must run first.
		templateAdapter = new TemplateAdapter(listId);
		listView.setAdapter(templateAdapter.getListAdapter());
	}
	
	
	/** Returns to the "add items" page with the selected items and quantities.
      *  Uses intent extras. */
	private void submitSelection() {
		ArrayList selectedTemplates = templateAdapter.getSelectedTemplates();
		// An empty selection keeps the page open with a toast instead of returning a result.
		if (!selectedTemplates.isEmpty()) {
			// return to list page with result
			Intent intent = new Intent(this, BaseDrawerActivity.class);
			ItemIntents.putSelectedIds(intent, selectedTemplates,
                    ItemIntents.ItemIntentMode.ADDING_FROM_TEMPLATE_TO_LIST);
			setResult(7002, intent);
			finish();
		} else {
			UiHelper.showToast(app, ActionInfoMessages.noTemplatesSelectedInfo);
		}
	}
	
	
	private void loadListId(Bundle savedState) {
		Intent intent = getIntent();
		listId = intent.getIntExtra("listId", listId);
	}
	
}
