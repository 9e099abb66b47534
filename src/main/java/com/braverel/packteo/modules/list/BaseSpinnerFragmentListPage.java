package com.braverel.packteo.modules.list;

import android.content.Intent;
import android.os.Bundle;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.list.classes.BaseFragmentListPage;

import app.core.SpinnerHost;

import app.helpers.AdManager;

import app.provider.ToolbarSpinner;

import app.repository.ItemRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class BaseSpinnerFragmentListPage extends BaseFragmentListPage implements SpinnerHost {

	public enum ContentType {
		CONTENT_TYPE_BAG,
		CONTENT_TYPE_SHOPPING,
		CONTENT_TYPE_TODO,
	}
	
	/**
	 * Rebuilt on each getSpinnerItems call and kept parallel by index to the label list it
	 * returns.
	 */
	protected List spinnerOptions;
	
	/**
	 * One spinner entry; a child entry with a null label shows its parent's trimmed label, so a
	 * root entry needs a label.
	 */
	public static class SpinnerOption {
		private ContentType contentType;
		private String label; 
		private SpinnerOption parent;
		public SpinnerOption(ContentType contentType, String label, SpinnerOption parent) {
			super();
			this.contentType = contentType;
			this.parent = parent;
			this.label = label;
		}
		public ContentType getContentType() {
			return contentType;
		}
		public String getLabel() {
			if (label == null) {
				return parent.getTrimmedLabel();
			} else {
				return label;
			}
		}
		/**
		 * Child labels start with a tab for indentation; trimming drops it, so "\tShirts" gives
		 * "Shirts" while getLabel keeps "\tShirts".
		 */
		public String getTrimmedLabel() {
			if (label != null) {
				return label.trim();
			} else {
				return parent.getTrimmedLabel();
			}
		}
		public boolean hasParent() {
			return parent != null;
		}
		
	}
	

	protected ToolbarSpinner spinnerPresenter;

	
	
	@Override
	protected int getNavigationType() {
		return 0;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}
	
	@Override
	public void setPageTitle(String title) {
		spinnerPresenter.selectItem(title);
		this.title = title;
	}

	@Override
	public int getContentLayout() {
		return R.layout.list_fragment_spinner_page;
	}

	/**
	 * The spinner shows the list's name, the page title, as its closed entry.
	 */
	@Override
	public String getRootItemName() {
		return getPageTitle();
	}

	
	private void readListId(Bundle savedInstanceState) {

	}

	@Override
	protected void initAddButton() {
		super.initAddButton();
		// Created only after the base add button is set up, which makes this the earliest point
		// the spinner can be used.
		spinnerPresenter = new ToolbarSpinner(this);
	}

	@Override
	public void onEmpty() {
	}

	@Override
	public void refreshCategories() {
		spinnerPresenter.refresh();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// result codes after which the spinner content may have changed
		switch (resultCode) {
		case 0:
		case 15:
		case 20:
		case 21:
		case 22:
		case 23:
			refreshCategories();
			break;
		default:
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readListId(savedInstanceState);
		super.onCreate(savedInstanceState);
	}
	
	@Override
	public void onListChanged() {
		super.onListChanged();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Asks AdManager for an interstitial on every resume, including returns from other
		// screens.
		AdManager.showInterstitial(this);
	}
	
	@Override
	public ArrayList getSpinnerItems() {
		spinnerOptions = new ArrayList();
		ArrayList ret = new ArrayList();
		SpinnerOption optionA = new SpinnerOption(ContentType.CONTENT_TYPE_BAG, getString(R.string.common_name_bag), null);
		spinnerOptions.add(optionA);
		List labelsA = ItemRepository.getInstance().getFilterOptions(listId, true);
		// Filter options appear only when there is more than one; with a single option the bag
		// entry stands alone.
		if (labelsA.size() > 1) {
			
			for (Object object : labelsA) {
				String s = (String)object;
				String lbl = "\t" + s;
				SpinnerOption o = new SpinnerOption(ContentType.CONTENT_TYPE_BAG, lbl, optionA);
				spinnerOptions.add(o);
			}
		}
		SpinnerOption optionB = new SpinnerOption(ContentType.CONTENT_TYPE_SHOPPING, getString(R.string.common_name_shopping), null);
		spinnerOptions.add(optionB);
		SpinnerOption optionC = new SpinnerOption(ContentType.CONTENT_TYPE_TODO, getString(R.string.common_name_todo), null);
		spinnerOptions.add(optionC);
		for (Iterator iterator = spinnerOptions.iterator(); iterator.hasNext();) {
			SpinnerOption spinnerOption = (SpinnerOption) iterator.next();
			ret.add(spinnerOption.getLabel());
		}
		return ret;
	}

}
