/*
 * Base for list screens: it wraps the subclass layout in the drawer, finds the ListView, attaches
 * the adapter of the ListModel the subclass creates, and wires item taps, a context menu and an
 * add button to abstract hooks. Copy, edit and delete come from the long-press context menu by
 * list position, and the helper dialogs confirmDeleteItem and editItemName change the model only
 * when their callbacks run. On each restart the model is refreshed in RECREATE mode.
 */
package com.braverel.packteo.definitions.classes;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.DataSource;
import app.core.ItemCallback;
import app.contract.ListEvents;
import app.model.ListModel;
import dialogs.EditItemDialog;
import dialogs.InputDialog;
import app.helpers.DialogHelper;
import app.helpers.Navigator;
import app.ui.ListViews;

public abstract class BaseListPage extends BaseDrawerActivity {
    protected App app;
    /**
     * Null until onCreate assigns createAdapter's result; onRestart and the dialog helpers assume
     * it is set.
     */
    protected ListModel listManager = null;
    protected ListView listView;

    private void setupListAdapter() {
        this.listView.setAdapter(this.listManager.getAdapter());
        // Registering the list view makes long presses open the context menu built in
        // onCreateContextMenu.
        registerForContextMenu(this.listView);
    }

    private void setupAddButton() {
        ((FloatingActionButton) findViewById(R.id.common_add_new_item_fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseListPage.this.addItem();
            }
        });
    }

    private void initListView() {
        this.listView = createListView();
    }

    private void restoreState(Bundle bundle) {
    }

    private void setupItemClick() {
        this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView adapterView, View view, int i, long j) {

				BaseListPage.this.openItem(i);
			}
        });
    }

    protected ListView createListView() {
        return ListViews.findListView(this, true);
    }

    public abstract ListModel createAdapter();

    protected void confirmDeleteItem(final int position) {
        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(DataSource item) {
                // The dialog's item is ignored; deletion uses the position captured when the
                // dialog was opened.
                BaseListPage.this.listManager.deleteItemAt(position);
            }
        };
        InputDialog dialog = new InputDialog();
        dialog.setItem(callback);
        dialog.setItemName(this.listManager.getItem(position).getName());
        DialogHelper.getInstance().showDialog(dialog, this);
    }

    protected void editItemName(final int i) {
        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(DataSource item) {
                // A null result leaves the list untouched; otherwise the edited item is passed to
                // moveItemTo at the original position.
                if (item != null) {
                    BaseListPage.this.listManager.moveItemTo(i, item);
                }
            }
        };
        EditItemDialog dialog = new EditItemDialog();
        dialog.setCallback(callback);
        dialog.setValidator(BaseListPage.this.listManager.getValidator());
        // The dialog gets the model's validator and the current item converted by toNamedItem.
        dialog.setItem(BaseListPage.this.listManager.toNamedItem(BaseListPage.this.listManager.getItem(i)));
        DialogHelper.getInstance().showDialog(dialog, this);
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        // Position is that of the long-pressed row in listView, taken from the adapter context
        // menu info.
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
		switch (menuItem.getItemId()) {
			case R.id.context_menu_copy:
				copyItem(adapterContextMenuInfo.position);
				return true;
			case R.id.context_menu_edit:
				editItem(adapterContextMenuInfo.position);
				return true;
			case R.id.context_menu_delete:
				deleteItem(adapterContextMenuInfo.position);
				return true;
			default:
				return super.onContextItemSelected(menuItem);
		}
	}

    protected abstract void copyItem(int position);

    protected abstract void editItem(int position);

    protected abstract void deleteItem(int position);

    protected abstract void addItem();

    protected abstract void openItem(int position);

    protected abstract int getLayoutId();

    protected abstract int getMenuId();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content must be set before the list view is looked up, and the adapter can only be
        // attached once both listView and listManager exist, hence this order.
        setContentView(getLayoutId());
        this.app = (App) getApplicationContext();
        restoreState(savedInstanceState);
        initListView();
        setupItemClick();
        this.listManager = createAdapter();
        setupListAdapter();
        setupAddButton();
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        getMenuInflater().inflate(R.menu.list_context_menu_ext, contextMenu);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        int menuId = getMenuId();

		// A menu id of 0 or less adds no items, yet returning true still lets the menu be shown.
		if (menuId > 0) {
			getMenuInflater().inflate(menuId, menu);
		}

		return true;
    }

    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        int id = item.getItemId();

		if (id == android.R.id.home) {
			finish();
		}
		else if (id == R.id.menu_sorting_type) {
			// After the home or sort handling the item still goes to the drawer activity's
			// handler.
			openSortingMenu();
		}

		return super.onOptionsItemSelected(item);
	}

	protected abstract void openSortingMenu();

    @Override
    public void onRestart() {
        super.onRestart();
        // Each restart asks the model to refresh in RECREATE mode before the page is shown again.
        this.listManager.refresh(ListEvents.RecreateMode.RECREATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Navigator.getInstance().clearPendingListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
}
