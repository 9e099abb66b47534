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

import contracts.ActionModeListener;
import app.core.ClickableActivity;
import contracts.SelectionProvider;

import dialogs.Dialogs;

import app.garritia.ItemListController;
import app.garritia.ListItem;

import app.helpers.Navigator;

import app.repository.ItemRepository;

import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;

import app.provider.RadioGroupFiller;

import java.util.List;

/**
 * Assigns one luggage name, stored as each item's note, to all selected items. Choices come from
 * the filter options of the list given by the "listId" extra.
 */
public class ItemChangeLuggagePage extends BaseEditPage implements ActionModeListener, ClickableActivity {
	
	private RadioGroup radioGroup;
	private ScrollView scrollView;
	private RadioGroupFiller adapter;
	private List selectedItems;
	private SelectionProvider dataManager;
	private int listId;
	private String originalLuggageName;
	private List luggageChoices;
	
	private void readRequestCode(Bundle savedInstanceState) {
		// Without a "listId" extra, listId is -1 and the filter options are queried for -1.
		listId = getIntent().getIntExtra("listId", -1);
	}
	
	private void initViews() {
		scrollView = (ScrollView) findViewById(R.id.radio_group_scroll_view);
		UiHelper.bindAddButton(this);
	}
	
	// Luggage shared by all selected items, or null when they differ.
	private String getCommonLuggageName() {
		String commonName = null;
		// selectedItems must not be empty: get(0) runs before the isEmpty check.
		ListItem firstItem = (ListItem) selectedItems.get(0);
		if (firstItem != null) {
			commonName = firstItem.getNote();
			if (!selectedItems.isEmpty()) {
				String firstValue = firstItem.getNote();
				for (int i = 1; i < selectedItems.size(); i++) {
					ListItem current = (ListItem) selectedItems.get(i);
					// Notes are compared with equals on the earlier value, so with more than one
					// item the first note must not be null.
					if (!firstValue.equals(current.getNote())) { 
						commonName = null;
						break;
					}
					firstValue = current.getNote();
				}
			}
		}
		return commonName;
	}
	
	private boolean isLuggageChanged(String newLuggage) {
		return originalLuggageName == null || !newLuggage.equals(originalLuggageName);
	}
	
	private void submitChanges() {
		final String newLuggage = adapter.getCheckedText();
		if (newLuggage != null && selectedItems.size() > 0) {
			if (isLuggageChanged(newLuggage)) {
				// Code 12 is set before the task starts so it is already in place when onFinished
				// calls finish.
				setResult(12, null);
				String message = this.getString(R.string.progress_dialog_msg_executing);
				BackgroundTaskRunner.BackgroundTask task = new BackgroundTaskRunner.BackgroundTask() {
					@Override
					public void execute() {
						((ItemListController) dataManager).assignCategory(selectedItems, newLuggage);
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
			UiHelper.showToast(App.getContext(), ActionInfoMessages.itemLuggageRequiredInfo);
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
	
	public void onLuggagePicked(String tmp) {
		luggageChoices.clear();
		// Refilled in place so the list passed to the adapter and to the picker stays the same
		// object.
		luggageChoices.addAll(ItemRepository.getInstance().getFilterOptions(listId, true));
		radioGroup.removeAllViews();
		adapter.populate(luggageChoices, tmp);
		scrollToBottom();
		adapter.checkItem(tmp);
	}
	
	@Override
	public void showLuggagePicker() {
		Dialogs.showLuggagePicker(this, listId, luggageChoices, new BackgroundTaskRunner.Callback() {
			@Override
			public void execute(Object obj) {
				onLuggagePicked((String) obj);
			}
		});
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readRequestCode(savedInstanceState);
		super.onCreate(savedInstanceState);
		radioGroup = (RadioGroup) findViewById(R.id.item_change_category_categories_list);
		dataManager = (SelectionProvider) Navigator.getInstance().takePendingListener();
		selectedItems = dataManager.getSelected();
		// The same listId query is repeated in onLuggagePicked, so both lists show the same kind
		// of options.
		luggageChoices = ItemRepository.getInstance().getFilterOptions(listId, true);
		originalLuggageName = getCommonLuggageName();
		adapter = new RadioGroupFiller(this, radioGroup, luggageChoices, originalLuggageName);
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
		return this.getString(R.string.menu_change_luggage);
	}
	
	@Override
	protected int getNavigationType() {
		return 0;
	}

	@Override
	public void onAddClicked() {
		showLuggagePicker();
	}

	@Override
	public boolean isFragmentDirty() {
		return true;
	}
}
