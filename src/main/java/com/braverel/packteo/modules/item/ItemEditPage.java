package com.braverel.packteo.modules.item;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;
import com.braverel.packteo.definitions.classes.BaseEditItemPage;
import com.braverel.packteo.modules.item.ItemIntents.ItemIntentMode;

import app.common.MoveCopyMode;

import contracts.ActionModeListener;
import app.core.DataSource;
import contracts.TitledPage;

import dialogs.Dialogs;

import app.garritia.ActionModeHandler;

import app.common2.BaseEntry;
import app.common2.Category;
import app.common2.LuggageLabels;

import app.helpers.Navigator;

import app.model.ItemModel;
import itemedit.ItemPresenter;

import app.list.BaseItemList;
import app.list.ItemValidator;

import app.repository.ItemRepository;

import app.ui.BackgroundTaskRunner;
import app.ui.ItemMappers;

import java.util.List;

/**
 * Add/edit form for one list item. The request code picks how the initial item is read, and the
 * result goes back through an intent.
 */
public class ItemEditPage extends BaseEditItemPage implements TitledPage, ActionModeListener {
	
	private List categories;
	private List luggage;
	private String itemName;
	private BaseItemList itemService;
	private boolean isTemplate;
	
	private ItemPresenter itemPresenter = null;

	private void readRequestCode(Bundle savedInstanceState) {
		Intent intent = getIntent();
		itemName = intent.getStringExtra("itemName"); 
		// The fallback is the field's current value, which is false on a new instance.
		isTemplate = intent.getBooleanExtra("isTemplate", isTemplate);
	}
	
	@Override
	public void showLuggagePicker() {
		BackgroundTaskRunner.Callback callback = new BackgroundTaskRunner.Callback() {
			@Override
			public void execute(Object obj) {
				onLuggagePicked((String) obj);
			}
		};
		Dialogs.showLuggagePicker(this, listId, luggage, callback);
	}
	
	@Override
	protected int getLayoutId() {
		return R.layout.item_edit_page;
	}
	
	@Override
	protected void prepareView() {
		// populate views with data
		loadItem();
		// The name field gets focus only when adding. When editing, the loaded values are left as
		// they are.
		if (!isEditMode()) {
			nameEditor.requestFocus();
		}
	}

	@Override
	protected void bindListeners() {
		// Both lists must exist before the presenter is built with them. super.bindListeners runs
		// last so the presenter is ready.
		categories = ItemMappers.getNames(ItemRepository.getInstance().getRootItemsOrdered());
		luggage = ItemRepository.getInstance().getFilterOptions(listId, true);
		itemPresenter = new ItemPresenter(this, categories, luggage, isTemplate);
		super.bindListeners();
	}
	
	@Override
	protected void loadItem() {
		itemPresenter.fillForm((ItemModel) editedItem);
	}
	
	@Override
	protected DataSource readItemFromForm() {
		// Name and note are trimmed, but category and luggage are taken as selected.
		String name = itemPresenter.getName().trim();
		String category = itemPresenter.getCategory();
		String note = itemPresenter.getNote().trim();
		int amount = itemPresenter.getAmount();
		int priority = itemPresenter.getPriority();
		boolean done = itemPresenter.isDone();
		String luggage = itemPresenter.getLuggage();
		ItemModel item = new ItemModel(name, category);
		item.setNote(note);
		item.setAmount(amount); 
		item.setWeight(priority);
		item.setShop(done);
		item.setLuggage(luggage);
		return item;
	}
	
	@Override
	protected ItemValidator createValidator() {
		return new app.garritia.ItemValidator(listId);
	}
	
	@Override
	protected void onInitEditor() {
		ItemModel item = (ItemModel) editedItem; 
		itemPresenter.setCategory(item.getCategory());
		itemPresenter.setLuggage(item.getLuggage());
	}
	
	@Override
	protected DataSource getInitialItem() {
		ItemModel item = null;
		Intent intent = getIntent();
		// 1002 reads an item to edit and 1001 adds a single item. Any other code returns null.
		if (requestCode2 == 1002) {
			item = ItemIntents.readItemForMode(intent, ItemIntentMode.ITEM_TO_EDIT);
		} else if (requestCode2 == 1001) {
			// Adding a single item: fill in category and luggage where missing
			item = ItemIntents.readItemForMode(intent, ItemIntentMode.ADDING_SINGLE_TO_LIST);
			int rootCategoryId = intent.getIntExtra("categoryId", ItemIntents.DEFAULT_CATEGORY_ID);
			String spinnerCategory = intent.getStringExtra("spinnerItemName");
			// A category from the intent wins. Otherwise the root entry for "categoryId" is used,
			// and if none is found the category stays null.
			if (item.getCategory() == null) {
				BaseEntry category = ItemRepository.getInstance().findRootItemById(rootCategoryId);
				if (category != null) {
					item.setCategory(category.getName());
				}
			}
			// mainLuggage is only a default: a non-null "spinnerItemName" below overrides it, and
			// also overrides luggage set by the intent.
			if (item.getLuggage() == null) {
				item.setLuggage(LuggageLabels.mainLuggage);
			}
			if (spinnerCategory != null) {
				item.setLuggage(spinnerCategory);
			}
		}
		return item;
	}

	@Override
	protected void storeItem(DataSource item) {
		// Without a caller, as when the page was not started for a result, or an unloadable class
		// name, BaseDrawerActivity is the intent target.
		Class<?> intentClass = null;
		try {
			ComponentName caller = getCallingActivity(); 
			if (caller != null) {
				intentClass = Class.forName(caller.getClassName());
			}
		} catch (ClassNotFoundException e) {
		}
		if (intentClass == null) {
			intentClass = BaseDrawerActivity.class;
		}
		int resultCode = getEditResultCode();
		Intent intent = new Intent(this, intentClass);
		ItemIntents.putModel(intent, (ItemModel) item, ItemIntentMode.EDIT_TO_ITEM);
		setResult(resultCode, intent);
	}
	
	
	public void moveOrCopyItem(MoveCopyMode mode) {
		ActionModeHandler.startTask(this, null, itemService, mode, isTemplate, position);		
	}
	
	public void onCategoryPicked(Category category) {
		// Cleared and refilled in place because the presenter was built with this same list
		// object.
		categories.clear();
		categories.addAll(ItemMappers.getNames(ItemRepository.getInstance().getItemsSorted()));
		itemPresenter.setCategory(category.getName());
	}
	
	public void onLuggagePicked(String tmp) {
		luggage.clear();
		luggage.addAll(ItemRepository.getInstance().getFilterOptions(listId, true));
		itemPresenter.setLuggage(tmp);
	}
	
	@Override
	public void showCategoryPicker() {
		BackgroundTaskRunner.Callback callback = new BackgroundTaskRunner.Callback() {
			@Override
			public void execute(Object obj) {
				onCategoryPicked((Category) obj);
			}
		};
		Dialogs.showCategoryPicker(this, callback);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		readRequestCode(savedInstanceState);
		super.onCreate(savedInstanceState);
		// The intent's "itemName" replaces whatever super.onCreate put in the name field.
		if (itemName != null) {
			itemPresenter.setName(itemName);
		}
		itemService = (BaseItemList) Navigator.getInstance().takePendingListener();	
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Edit mode shows the move/copy menu. Adding falls back to the base menu.
		if (isEditMode()) {
			getMenuInflater().inflate(R.menu.bag_edit_item_page_menu, menu);
		} else {
			super.onCreateOptionsMenu(menu);
		}
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.item_page_menu_move_to:
			moveOrCopyItem(MoveCopyMode.SINGLE_MOVE);
			break;
		case R.id.item_page_menu_copy_to:
			moveOrCopyItem(MoveCopyMode.SINGLE_COPY);
			break;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	protected int getNavigationType() {
		return 0;
	}

}
