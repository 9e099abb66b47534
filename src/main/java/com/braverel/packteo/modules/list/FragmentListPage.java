/*
 * A list page that, once the base page is created, puts a BagListPage fragment into
 * fragment_container, giving it the page's listModel as settings and the list id and page title as
 * arguments.
 */
package com.braverel.packteo.modules.list;

import android.os.Bundle;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.list.classes.BaseFragmentListPage;

import app.core.ListPageCallback;
import app.core.ListPageHost;

import app.garritia.BagListPage;

import app.list.ListActionCallback;

public class FragmentListPage extends BaseFragmentListPage implements ListPageCallback, ListPageHost, ListActionCallback {

	@Override
	protected int getNavigationType() {
		return 0;
	}

	@Override
	public int getContentLayout() {
		return R.layout.list_fragment_page;
	}

	
	private void readListId(Bundle savedInstanceState) {

	}

	@Override
	protected void initAddButton() {
		super.initAddButton();
	}


	/**
	 * The fragment reads listId and pageTitle from its arguments, so both must be set before it is
	 * attached.
	 */
	protected void showListFragment() {
		BagListPage fragment = new BagListPage();	
		fragment.setSettings(listModel);

		Bundle args = new Bundle();
		args.putInt("listId", listId);
		args.putString("pageTitle", getPageTitle());
		fragment.setArguments(args);
		getSupportFragmentManager().q().p(R.id.fragment_container, fragment).h();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readListId(savedInstanceState);
		super.onCreate(savedInstanceState);
		// Runs after super.onCreate so that the base page's setup has run before listId, listModel
		// and the title are read.
		showListFragment();
	}
	

}
