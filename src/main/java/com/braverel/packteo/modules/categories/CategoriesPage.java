package com.braverel.packteo.modules.categories;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;

import com.braverel.packteo.R;
import com.braverel.packteo.controls.DynamicListView;
import com.braverel.packteo.definitions.classes.BaseListPage;

import categorylist.CategoryListModel;

import app.core.DataSource;
import app.core.ItemCallback;
import app.contract.ListEvents;
import app.model.ListModel;
import contracts.TitledPage;

import dialogs.Dialogs;

import app.common2.Category;

import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;

import app.list.SelectionActions;

import app.ui.category.NamedOrderedItem;

import dialogs.EditItemDialog;

import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;

import app.provider.ItemListListener;

import java.util.ArrayList;

/**
 * Page listing categories. Renaming and deleting are refused for non-modifiable categories unless
 * feature F is on, and a drag-and-drop reorder is saved back to the model.
 */
public class CategoriesPage extends BaseListPage implements TitledPage, SelectionActions {

	@Override
	protected int getLayoutId() {
		return R.layout.categories_page;
	}

	@Override
	public ListModel createAdapter() {
		// The model is created on first call only, so later calls return the same instance that
		// the list view and drag handler use.
		if (listManager == null) {
			listManager = new CategoryListModel();
		}
		return listManager;
	}

	@Override
	protected int getMenuId() {
		return 0;
	}

	@Override
	protected void copyItem(int position) {
	}

	@Override
	protected void deleteItem(final int position) {
		// When feature F is off, a category that reports itself non-modifiable only gets an alert
		// and never reaches the confirm step.
		if (!FeatureFlags.isFeatureF() && !((CategoryListModel) listManager).isModifiable(position)) {
			UiHelper.showAlert(this, getString(R.string.base_category_cannot_be_modified));
		} else {
			confirmDeleteItem(position);
		}
	}

	@Override
	protected void editItem(final int position) {
		if (!FeatureFlags.isFeatureF() && !((CategoryListModel) listManager).isModifiable(position)) {
			UiHelper.showAlert(this, getString(R.string.base_category_cannot_be_modified));
		} else {
			editItemName(position);
		}
	}

	@Override
	protected void addItem() {
		showCategoryPicker();
	}

	@Override
	protected void openItem(int position) {
	}

	@Override
	protected void openSortingMenu() {
	}

	@Override
	protected void confirmDeleteItem(final int position) {
		ItemCallback saveCallback = new ItemCallback() {
			@Override
			public void onResult(DataSource action) {
				// The position is captured when the dialog opens, so the rename applies to
				// whatever item sits at that index on confirm.
				final String categoryName = action.getName();
				((CategoryListModel) listManager).renameCategory(position, categoryName);				
			}
		};
		EditItemDialog editDialog = new EditItemDialog();
		editDialog.setCallback(saveCallback);
		editDialog.setItem(listManager.toNamedItem(listManager.getItem(position)));
		DialogHelper.getInstance().showDialog(editDialog, this);
	}

	// Saves the new order once items have been dragged.
	public ItemListListener createDragHandler() {
		// Per-move notifications are ignored. Only the final list from onItemsSet is written, so
		// one drag causes one reorder.
		return new ItemListListener() {
			@Override
			public void onItemsChanged(ArrayList display, int position, int newPosition) {
			}

			@Override
			public void onItemsSet(ArrayList display) {
				((CategoryListModel) listManager).reorderItems(display);
			}
		};
	}
	
	@Override
	public void clearSelection() {
	}

	public void handleCategoryPicked(Category cat) {
		// The list is marked for a full rebuild before the lookup so the newly picked category is
		// part of it.
		listManager.refresh(ListEvents.RecreateMode.RECREATE);
		if (FeatureFlags.isFeatureG()) {
			// A fresh item is built from the picked category, so indexOf only finds it if equality
			// matches the stored entries.
			NamedOrderedItem item = new NamedOrderedItem(cat.getId(), cat.getName(), cat.getOrder());
			int position = listManager.getItems().indexOf(item); 
			// select the entry just above the new category
			if (position != 0) {
				position = position-1;
			}
			select(position);
		}
	}

	@Override
	public void select(int position) {
		listView.setSelection(position);
	}

	@Override
	public void showCategoryPicker() {
		Dialogs.showCategoryPicker(this, new BackgroundTaskRunner.Callback() {
			@Override
			public void execute(Object obj) {
				handleCategoryPicked((Category) obj);
			}
		});
	}
	
	@Override
	public void selectAll() {
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((DynamicListView) listView).setListItems(listManager.getItems());
		((DynamicListView) listView).setDragHandler(createDragHandler());
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
		getMenuInflater().inflate(R.menu.list_context_menu, menu);
	}

	@Override
	public void onRestart() {
		super.onRestart();
	}

	@Override
	public String getPageTitle() {
		return getString(R.string.categories_page_title);
	}
	
	@Override
	protected int getNavigationType() {
		return R.id.main_nav_categories;
	}

	@Override
	public boolean usesCustomNavigation() {
		return true;
	}
}
