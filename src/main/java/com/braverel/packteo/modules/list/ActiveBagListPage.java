/*
 * A top-level list page with the drawer locked, marked with the active-travel navigation id; once
 * the base page is created it runs the app-rating launch hook if the starting intent has
 * showRateDialog set to true.
 */
package com.braverel.packteo.modules.list;

import android.os.Bundle;

import app.common.AppRater;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.list.category.CommonSpinnerFragmentListPage;

public class ActiveBagListPage extends CommonSpinnerFragmentListPage {
	
	
	@Override
	protected boolean isDrawerLockedMode() {
		return true;
	}

	@Override
	public boolean isTopLevelPage() {
		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean showRateDialog = getIntent().getBooleanExtra("showRateDialog", false); 
		if (showRateDialog) {
			AppRater.onAppLaunch(this);
		}
	}

	@Override
	protected int getNavigationType() {
		return R.id.main_nav_active_travel;
	}

	
}
