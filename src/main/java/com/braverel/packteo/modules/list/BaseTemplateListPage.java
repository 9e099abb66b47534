/*
 * Base page for lists of saved lists or templates: it routes the context menu and base hooks to
 * abstract methods, copies an entry as a list or template through a name dialog, shares a list and
 * opens a duplicated list. A copy runs in steps: copyItemAs shows a TextInputDialog, its
 * CopySelectionCallback receives the chosen name and starts a background CopyExecution, which
 * copies the row at the saved position.
 */
package com.braverel.packteo.modules.list;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseListPage;

import app.model.Identified2;

import app.dialog2.TextInputDialog;

import app.garritia.AppSettings;
import app.garritia.BagStore;
import app.garritia.ItemListController;
import app.garritia.ListLoader;
import app.garritia.LuggageShareHelper;
import app.garritia.TripDuration;

import app.helpers.DialogHelper;
import app.helpers.Navigator;

import app.list.ItemValidator;
import app.list.NamedItem;

import app.stats.TravelData;
import app.stats.TravelListManager;

import templatelist.TemplateSourceProvider;

import app.ui.UiHelper;

public abstract class BaseTemplateListPage extends BaseListPage {

	
	protected abstract void addNewItem();

	protected abstract void editItemAt(int position);
	
	protected abstract void duplicateItem(int position);

	protected abstract void runBulkAction();
	

	/**
	 * The flag picks title, success message, name validator and the object the dialog fills: a
	 * TravelData for a list, a NamedItem for a template.
	 */
	protected void copyItemAs(int position, boolean copyAsTemplate_) {
		String title;
		String message;
		ItemValidator nameValidator;
		NamedItem target; 
		if (!copyAsTemplate_) {
			title = getString(R.string.common_name_copy_as_list);
			message = getString(R.string.ACTION_INFO_COPY_AS_LIST_SUCCES);
			nameValidator = TravelListManager.defaultValidator();
			target = new TravelData();
		} else {
			title = getString(R.string.common_name_copy_as_template);
			message = getString(R.string.ACTION_INFO_COPY_AS_TEMPLATE_SUCCES);
			nameValidator = TemplateSourceProvider.defaultValidator();
			target = new NamedItem();
		}
		
		// The page is passed twice, as the page that finds the row again and as the context for
		// progress and toast.
		CopySelectionCallback l = new CopySelectionCallback(
				this, 
				position, 
				copyAsTemplate_, 
				this, 
				message);
		TextInputDialog dial = new TextInputDialog();
		dial.setTitle(title);
		dial.setTarget(target);
		dial.setCallback(l);
		dial.setValidator(nameValidator);
		
		DialogHelper.getInstance().showDialog(dial, this);
	}
	
	protected void copyAsList(int position) {
		copyItemAs(position, false);
	}
	
	protected void copyAsTemplate(int position) {
		copyItemAs(position, true);
	}

	@Override
	protected void copyItem(int position) {
		// A plain copy goes to duplicateItem in the subclass, not through the named copy dialog.
		duplicateItem(position);
	}
	
	@Override
	protected void deleteItem(int position) {
		confirmDeleteItem(position);
	}

	@Override
	protected void editItem(int position) {
		editItemAt(position);
	}

	@Override
	protected void addItem() {
		addNewItem();
	}

	protected void onShareItem(int position) {
		shareItem(position);
	}
	
	public void onMenuClicked(int position, View view, Identified2 item) {
		// Opens the row's context menu, so the menu button and a long press both end up in
		// onContextItemSelected.
		listView.showContextMenuForChild(view);
	}
	
	protected void shareItem(final int position) {
		AppSettings appSettings = new AppSettings(this);
		// Looks up the list id from the row, then loads that list's items and trip data so the
		// share helper gets a full controller.
		int listId = listManager.getListItem(position).getId();
		BagStore itemStore = BagStore.create(listId, null);
		TripDuration tripListStore = ListLoader.loadList(listId);
		String listName = tripListStore.getName();
		ItemListController controller = new ItemListController(this, appSettings, tripListStore, null, itemStore, null, listName, null);
		LuggageShareHelper share = new LuggageShareHelper(this, controller);
		share.share();
	}

	@Override
	protected void openSortingMenu() {
		runBulkAction();
	}

	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (resultCode) {
		// list duplicated
		case 19:
			  // Result 19 must carry data; a missing listId gives -1, which, like any id of zero
			  // or below, shows an alert instead of opening the list.
			  int travelId = data.getIntExtra("listId", -1);
			  
			  if (travelId > 0) {
			   Navigator.getInstance().openListCategories(this, travelId);    
			  } else {
			   UiHelper.showAlert(this, getString(R.string.error_duplicate_list_problem));
			  }
			  
			  break;
		default:
			break;
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The adapter position of the pressed row drives every action below; unknown menu ids go
        // to the base class.
        int position = info.position;
		switch (item.getItemId()) {
		case R.id.context_menu_copy:
			copyItem(position);
			return true;
		case R.id.context_menu_copy_as_list:
			copyAsList(position);
			return true;
		case R.id.context_menu_copy_as_template:
			copyAsTemplate(position);
			return true;
		case R.id.context_menu_delete:
			deleteItem(position);
			return true;
		case R.id.context_menu_share: 
			onShareItem(position);
			return true;
		case R.id.context_menu_edit:
			editItem(position);
			return true;
		default:
			return super.onContextItemSelected(item);
		}
	}

}
