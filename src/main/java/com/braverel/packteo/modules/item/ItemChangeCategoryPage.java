package com.braverel.packteo.modules.item;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseEditPage;

import app.common.ActionInfoMessages;

import app.core.ClickableActivity;
import contracts.SelectionProvider;
import contracts.TitledPage;

import dialogs.Dialogs;

import app.common2.Category;

import app.helpers.Navigator;

import app.list.CountableItem;
import app.list.ItemActions;

import app.repository.ItemRepository;

import app.ui.BackgroundTaskRunner;
import app.ui.ItemMappers;
import app.ui.UiHelper;

import app.provider.RadioGroupFiller;

import java.util.ArrayList;

/**
 * Picks one category for every item selected on the launching page and moves them in the
 * background. The result code is set only when something actually moves.
 */
public class ItemChangeCategoryPage extends BaseEditPage implements TitledPage, ClickableActivity {
	
	private RadioGroup radioGroup;
	private ScrollView scrollView;
	private RadioGroupFiller adapter;
	private ArrayList selectedItems;
	private SelectionProvider originalPage;
	private ArrayList categoryChoices;
	private String originalCategoryName;
	
	private void readRequestCode(Bundle savedInstanceState) {
	}
	
	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.radio_group_scroll_view);
		UiHelper.bindAddButton(this);
	}
	
	// Category shared by all selected items, or null when they differ.
	private String getCommonCategoryName() {
		String commonName = null;
		// selectedItems must not be empty: get(0) runs before the isEmpty check.
		CountableItem firstItem = (CountableItem) selectedItems.get(0);
		if (firstItem != null) {
			// The first item's getCount value is used as the id of the root entry whose name is
			// shown.
			commonName = ItemRepository.getInstance().findRootItemById(firstItem.getCount()).getName();
			if (!selectedItems.isEmpty()) {
				int firstValue = firstItem.getCount();
				// Each item is compared with the one before it, and the loop stops at the first
				// difference. Counts 3,3,3 yield root 3's name, while 3,3,4 yield null.
				for (int i = 1; i < selectedItems.size(); i++) {
					CountableItem current = (CountableItem) selectedItems.get(i);
					if (firstValue != current.getCount()) { 
						commonName = null;
						break;
					}
					firstValue = current.getCount();
				}
			}
		}
		return commonName;
	}
	
	private boolean isCategoryChanged(String newCategory) {
		// With no common starting category, any checked choice counts as a change.
		return originalCategoryName == null || !newCategory.equals(originalCategoryName);
	}
	
	private void submitChanges() {
		final String newCategory = adapter.getCheckedText();
		// A null checked text means no radio button is selected. That case, like an empty
		// selection, only shows a toast.
		if (newCategory != null && selectedItems.size() > 0) {
			if (isCategoryChanged(newCategory)) {
				// Code 11 is set before the task starts so it is already in place when onFinished
				// calls finish.
				setResult(11, null);
				String message = this.getString(R.string.progress_dialog_msg_executing);
				BackgroundTaskRunner.BackgroundTask task = new BackgroundTaskRunner.BackgroundTask() {
					@Override
					public void execute() {
						((ItemActions) originalPage).moveItems(selectedItems, newCategory);
					}
					@Override
					public void onFinished() {
						finish();
					}
				};
				BackgroundTaskRunner.run(this, task, message);
			} else {
				finish();
			}
		} else {
			UiHelper.showToast(App.getContext(), ActionInfoMessages.itemCategoryRequiredInfo);
		}	
	}

	private void scrollToBottom() {
		int bottomY = radioGroup.getBottom();
		scrollView.scrollTo(0, bottomY);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.item_change_radioview_page;
	}
	
	public void onCategoryPicked(Category tmp) {
		// Refilled in place, so the list object the adapter was built with stays current, now
		// including the new category.
		categoryChoices.clear();
		categoryChoices.addAll(ItemMappers.getNames(ItemRepository.getInstance().getItemsSorted()));
		radioGroup.removeAllViews();
		adapter.populate(categoryChoices, tmp.getName());
		scrollToBottom();
		adapter.checkItem(tmp.getName());
	}
	
	@Override
	public void showCategoryPicker() {
		Dialogs.showCategoryPicker(this, new BackgroundTaskRunner.Callback() {
			@Override
			public void execute(Object obj) {
				onCategoryPicked((Category) obj);
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readRequestCode(savedInstanceState);
		super.onCreate(savedInstanceState);
		radioGroup = (RadioGroup) findViewById(R.id.item_change_category_categories_list);
		// The launching page is handed over through Navigator. It must be a SelectionProvider, and
		// for submitting also an ItemActions.
		originalPage = (SelectionProvider) Navigator.getInstance().takePendingListener();
		selectedItems = originalPage.getSelected();
		categoryChoices = ItemMappers.getNames(ItemRepository.getInstance().getItemsSorted());
		// Must run after selectedItems is set, since it reads the selection.
		originalCategoryName = getCommonCategoryName();
		adapter = new RadioGroupFiller(this, radioGroup, categoryChoices, originalCategoryName);
		initViews();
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
			submitChanges();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public String getPageTitle() {
		return this.getString(R.string.list_page_dialog_change_category_title);
	}
	
	@Override
	protected int getNavigationType() {
		return 0;
	}
	
	@Override
	public void onAddClicked() {
		showCategoryPicker();
	}

	@Override
	public boolean isFragmentDirty() {
		return true;
	}
}
