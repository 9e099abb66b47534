/*
 * Shows catalog items in an expandable list grouped under header rows, with search,
 * multi-selection, context menus and synchronization. CatalogPresenter owns the data and its
 * CatalogListAdapter. onCreate builds the views, then the list, then ItemListAction, which ties
 * the adapter's selection to an action mode. A tap opens the editor, or toggles selection while
 * the action mode is active; a long press always toggles. Before opening the editor the page
 * stores pendingItem. The editor's result code in onActivityResult applies the change to the
 * adapter and sets needsRefresh, which onRestart or onResume consumes to rebuild and re-expand the
 * list.
 */
package com.braverel.packteo.modules.catalog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SearchView;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

import app.catalog.CatalogItem;
import app.catalog.CatalogListAdapter;
import catalog.CatalogPresenter;
import app.catalog.CatalogItem2;

import app.dialog2.ItemNameDialog;
import app.dialog2.SyncDirectionDialogs;

import app.garritia.ActionModeHandler;
import app.garritia.ItemListAction;

import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;
import app.helpers.Navigator;

import app.ui.BackgroundTaskRunner;
import app.ui.ListViews;
import app.ui.UiHelper;

import app.core.ClickableActivity;
import app.core.DataSource;
import app.model.Identified2;
import app.core.ItemCallback;
import app.model.ListActionHandler;
import app.contract.ListEvents;

import dialogs.InputDialog;

import com.braverel.packteo.modules.item.ItemIntents;

import java.util.List;

public class CatalogPage extends BaseDrawerActivity
        implements ClickableActivity, ListActionHandler {
    private CatalogPresenter adapter = null;
    private ItemListAction actionModeHelper;
    private ExpandableListView listView;
    /**
     * Item last sent to the editor; results 2001 and 2004 replace or delete it. Cleared when the
     * list is rebuilt.
     */
    private CatalogItem2 pendingItem = null;
    /**
     * Set by onActivityResult and cleared by whichever of onRestart or onResume sees it first, so
     * the rebuild runs once per result.
     */
    private boolean needsRefresh = false;
    protected SearchView searchView;

    private void collapseAll() {
        int groupCount = adapter.getListAdapter().getGroupCount();

        for (int i = 0; i < groupCount; i++) {
            listView.collapseGroup(i);
        }
    }

    /**
     * Creates the presenter, so this must run before expandAll and before ItemListAction is built
     * in onCreate.
     */
    private void setupList() {
        adapter = new CatalogPresenter(this, false);
        CatalogListAdapter listAdapter = adapter.getListAdapter();
        listView.setAdapter(listAdapter);

        registerForContextMenu(listView);

        // register callbacks
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v,
                                        int groupPosition, int childPosition,
                                        long id) {

                // actionModeHelper is assigned after this listener is registered; clicks arrive
                // only after onCreate has finished.
                if (actionModeHelper.isActionModeActive()) {
                    toggleChild(groupPosition, childPosition);
                } else {
                    openChild(groupPosition, childPosition);
                }

                // Returns false, so the click is not marked as consumed.
                return false;
            }
        });

        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
                // Converts the flat row index into a packed group/child position; toggleChild then
                // decides how a header row is treated.
                ExpandableListView listView = (ExpandableListView) parent;
                long packedPos = listView.getExpandableListPosition(position);
                int groupPosition = ExpandableListView.getPackedPositionGroup(packedPos);
                int childPosition = ExpandableListView.getPackedPositionChild(packedPos);

                toggleChild(groupPosition, childPosition);

                return true;
            }
        });
    }

    private void setupSearch(Menu menu) {
        searchView = UiHelper.setupSearchView(this, menu, adapter.getListAdapter());

        if (searchView != null) {
            SearchView.OnQueryTextListener selectListener = new SearchView.OnQueryTextListener() {
                // Each listener keeps the previous query so onSearchTextChanged can tell whether
                // the text grew or shrank.
                String lastQuery = "";

                // Both callbacks feed the same handler and update lastQuery; this one returns
                // true, the other false.
                @Override
                public boolean a(String s) {
                    onSearchTextChanged(lastQuery, s);
                    lastQuery = s;
                    return true;
                }

                @Override
                public boolean b(String s) {
                    onSearchTextChanged(lastQuery, s);
                    lastQuery = s;

                    return false;
                }
            };

            searchView.setOnQueryTextListener(selectListener);
        }
    }

    private void collapseSearch() {
        toolbar.collapseActionView();
    }

    private void expandAll() {
        int groupCount = adapter.getListAdapter().getGroupCount();

        for (int i = 0; i < groupCount; i++) {
            listView.expandGroup(i);
        }
    }

    /**
     * Both packed types look the item up with the same group and child indices; any other type
     * returns null.
     */
    private Identified2 getItemForPosition(long packedPos) {
        Identified2 item = null;

        int groupPosition = ExpandableListView.getPackedPositionGroup(packedPos);
        int childPosition = ExpandableListView.getPackedPositionChild(packedPos);
        int packedType = ExpandableListView.getPackedPositionType(packedPos);

        if (packedType == ExpandableListView.PACKED_POSITION_TYPE_GROUP) {
            item = adapter.getItem(groupPosition, childPosition);

        } else if (packedType == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            // find child item object
            item = adapter.getItem(groupPosition, childPosition);
        }

        return item;
    }

    private void bindViews() {
        listView = findViewById(R.id.exp_list_view);

        View emptyView = ListViews.findEmptyView(this, true);
        listView.setEmptyView(emptyView);

        UiHelper.bindAddButton(this);
    }

    /**
     * Exactly one selected item goes straight to the editor; zero or several open the bulk-edit
     * popup anchored on the edit action button.
     */
    private void onActionEdit(ActionMode mode) {
        List items = adapter.getSelectedItems();
        if (items.size() == 1) {
            Identified2 item = (Identified2) items.get(0);
            openItemEditor(item);
        } else {
            // show popup menu
            View editButton = findViewById(R.id.action_menu_edit);
            showActionMenu(editButton, mode);
        }
    }

    private void openChild(int groupPosition, int childPosition) {
        long pos = ExpandableListView.getPackedPositionForChild(groupPosition, childPosition);
        editItem(pos);
    }

    /**
     * Expands every group so matches inside collapsed groups are shown. Typing "ten" after "te"
     * lengthens the query and selects the first child of the first group; deleting back to "te"
     * leaves the selection where it is.
     */
    private void onSearchTextChanged(String oldValue, String newValue) {
        adapter.getListAdapter().setFilter(newValue);

        expandAll();

        // make the first element selected
        if (newValue.length() > oldValue.length()) {
            listView.setSelectedChild(0, 0, false);
        }
    }

    private void openSyncSettings() {
        // Target of the add button via onAddClicked.
        Navigator.getInstance().openAddCatalogItem(this);
    }

    private void changeCategory() {
        Navigator.getInstance().openChangeCategory(this, adapter);
    }

    private void changeNote() {
        Navigator.getInstance().openChangeNote(this, adapter);
    }

    private void changeWeight(ActionMode mode) {
        ActionModeHandler.showRemoveDialog(this, mode, adapter, null);
    }

    /**
     * Header rows are ignored; for an item row, the deletion runs only from the confirmation
     * dialog's callback.
     */
    private void deleteItem(long pos) {
        Identified2 item = getItemForPosition(pos);

        if (!item.isHeader()) {
            final CatalogItem2 value = (CatalogItem2) item;

            // show confirmation dialog
            ItemCallback callback = new ItemCallback() {
                @Override
                public void onResult(DataSource item) {
                    adapter.deleteItem(value);
                }
            };

            InputDialog drFragment = new InputDialog();
            drFragment.setItem(callback);
            drFragment.setItemName(value.getName());
            DialogHelper.getInstance().showDialog(drFragment, this);
        }
    }

    private void editItem(long pos) {
        Identified2 item = getItemForPosition(pos);
        openItemEditor(item);
    }

    /**
     * Headers are not editable. pendingItem is recorded before navigating, so the result handler
     * knows which row the editor changed.
     */
    private void openItemEditor(Identified2 item) {
        if (!item.isHeader()) {
            CatalogItem2 value = (CatalogItem2) item;
            pendingItem = value;

            Navigator.getInstance().openEditCatalogItem(this, value);
        }
    }

    /**
     * A completed sync rebuilds the whole list through the callback.
     */
    private void startSynchronization() {
        ItemNameDialog dialog = SyncDirectionDialogs.createSyncDialog(this, -1, null, new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object result) {
                adapter.refresh(ListEvents.RecreateMode.RECREATE);
            }
        });
        DialogHelper.getInstance().showDialog(dialog, this);
    }

    private void clearPendingItem() {
        pendingItem = null;
    }

    /**
     * The listener holds the caller's action mode so the weight entry can pass it on.
     */
    private void showActionMenu(View button, final ActionMode mode) {
        PopupMenu popupMenu = new PopupMenu(this, button);
        // Инициализируем объект класса MenuInflater
        MenuInflater inflater = popupMenu.b();
        // Используем метод inflate объекта inflater для создания меню
        inflater.inflate(R.menu.catalog_action_mode_edit_menu, popupMenu.a());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            // Определяем метод обработки нажатия на элемент меню
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Unknown ids fall through, and the click is still reported as handled.
                switch (item.getItemId()) {
                    case R.id.menu_change_category:
                        changeCategory();
                        break;
                    case R.id.menu_change_note:
                        changeNote();
                        break;
                    case R.id.menu_change_weight:
                        changeWeight(mode);
                        break;
                }

                return true;
            }
        });

        popupMenu.d();
    }

    @Override
    public void onActionModeCreated() {
    }

    @Override
    public void onActionItemClicked(ActionMode mode, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_menu_edit:
                onActionEdit(mode);
                break;
            case R.id.action_menu_delete:
                ActionModeHandler.showTransferDialog(this, mode, adapter, null);
                break;
            case R.id.action_menu_select_all:
                selectAll();
                break;
        }
    }

    @Override
    public void onActionModeDestroyed() {
    }

    /**
     * For an item row, toggles it and keeps the action mode in step: started while at least one
     * row is selected, finished when the count reaches zero. For a header, and only when group
     * selection is enabled, selects every child of that group; it never deselects them.
     */
    protected void toggleChild(int groupPosition, int childPosition) {
        Identified2 value = adapter.getItem(groupPosition, childPosition);

        if (!value.isHeader()) {
            CatalogListAdapter listAdapter = adapter.getListAdapter();
            listAdapter.toggleChild(groupPosition, childPosition);


            if (listAdapter.getSelectedCount() > 0) {
                actionModeHelper.startActionMode();
            } else {
                actionModeHelper.finishActionMode();
            }

            updateSelectionCount();
        } else if (FeatureFlags.isGroupSelectionEnabled()) {
            // mark all sublist items as checked
            CatalogListAdapter listAdapter = adapter.getListAdapter();
            // For a header with 3 children, children 0, 1 and 2 are all marked selected, including
            // ones already selected.
            int childrenCount = adapter.getListAdapter().getChildrenCount(groupPosition);

            for (int i = 0; i < childrenCount; i++) {
                listAdapter.setChildSelected(groupPosition, i, true);
            }

            if (listAdapter.getSelectedCount() > 0) {
                actionModeHelper.startActionMode();
            } else {
                actionModeHelper.finishActionMode();
            }

            updateSelectionCount();
        }
    }

    /**
     * Selects all children through the adapter, then walks every group and child again and marks
     * each non-header row. The title is refreshed, but the action mode is not started here.
     */
    public void selectAll() {
        CatalogListAdapter listAdapter = adapter.getListAdapter();
        listAdapter.selectAllChildren();

        int groupCount = adapter.getListAdapter().getGroupCount();

        for (int i = 0; i < groupCount; i++) {
            int childrenCount = adapter.getListAdapter().getChildrenCount(i);

            for (int j = 0; j < childrenCount; j++) {
                Identified2 value = adapter.getItem(i, j);
                if (!value.isHeader()) {
                    listAdapter.setChildSelected(i, j, true);
                }
            }
        }

        updateSelectionCount();
    }

    /**
     * The action mode title shows the selected count as plain digits, for example "3".
     */
    public void updateSelectionCount() {
        CatalogListAdapter listAdapter = adapter.getListAdapter();
        String count = String.valueOf(listAdapter.getSelectedCount());
        actionModeHelper.setActionModeTitle(count);
    }

    /**
     * Result codes: 11 only requests a refresh, 2003 adds the returned draft, 2001 replaces
     * pendingItem with the edited draft, and 2004 deletes pendingItem. Codes 2001 and 2004 do
     * nothing when no item is pending. The list itself is rebuilt later, in onRestart or onResume.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        needsRefresh = false;

        if (requestCode == 4001 || requestCode == 4002) {
            needsRefresh = false;
        }

        if (resultCode == 11) {
            // request data refresh
            needsRefresh = true;

        } else if (resultCode == 2003) {
            CatalogItem newItem = (CatalogItem) ItemIntents.draftForMode(intent, ItemIntents.ItemIntentMode.ADDING_SINGLE_TO_LIST);
            adapter.addItem(newItem);
            needsRefresh = true;

        } else if (resultCode == 2001) {
            if (pendingItem != null) {
                CatalogItem editedItem = (CatalogItem) ItemIntents.draftForMode(intent, ItemIntents.ItemIntentMode.EDIT_TO_ITEM);
                adapter.replaceItem(pendingItem, editedItem);
                needsRefresh = true;
            }
        } else if (resultCode == 2004) {
            if (pendingItem != null) {
                adapter.deleteItem(pendingItem);
                needsRefresh = true;
            }
        }

        // Any result except a cancellation ends the action mode and its selection.
        if (resultCode != Activity.RESULT_CANCELED) {
            // collapse action mode on callback completion
            actionModeHelper.finishActionMode();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        // The menu info holds the packed position of the row the menu was opened on.
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) item.getMenuInfo();

        switch (item.getItemId()) {
            case R.id.context_menu_edit:
                editItem(info.packedPosition);
                return true;
            case R.id.context_menu_delete:
                deleteItem(info.packedPosition);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.catalog_page);

        bindViews();
        setupList();
        expandAll();

        // setup contextual actions
        actionModeHelper = new ItemListAction(this, this, R.menu.catalog_action_mode_menu, adapter.getListAdapter());
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        ExpandableListView.ExpandableListContextMenuInfo info = (ExpandableListView.ExpandableListContextMenuInfo) menuInfo;

        int type = ExpandableListView.getPackedPositionType(info.packedPosition);
        // Only child rows get the edit/delete context menu; group rows get none.
        if (type == ExpandableListView.PACKED_POSITION_TYPE_CHILD) {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.list_context_menu, menu);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.catalog_page_menu, menu);
        // Search is set up on the menu just inflated, so it runs after inflate.
        setupSearch(menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
            case R.id.list_page_menu_collapse_all:
                collapseAll();
                break;
            case R.id.list_page_menu_expand_all:
                expandAll();
                break;

            case R.id.list_page_menu_synchronization:
                startSynchronization();
                break;

        }

        // Handled items still fall through to the base class, whose return value is used.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRestart() {
        // onRestart is followed by onResume; whichever sees needsRefresh first does the rebuild
        // and resets the flag, so it runs once.
        super.onRestart();

        if (needsRefresh) {
            clearPendingItem();
            // Collapses the search before refreshing, then re-expands every group after the
            // rebuild.
            collapseSearch();
            adapter.refresh(ListEvents.RecreateMode.RECREATE);
            expandAll();

            needsRefresh = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (needsRefresh) {
            clearPendingItem();
            collapseSearch();
            adapter.refresh(ListEvents.RecreateMode.RECREATE);
            expandAll();

            needsRefresh = false;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.catalog_page_title);
    }

    @Override
    protected int getNavigationType() {
        // Marks the catalog entry as this page's navigation item.
        return R.id.main_nav_catalog;
    }

    @Override
    public void onAddClicked() {
        openSyncSettings();
    }


    /**
     * Always reports the page as dirty.
     */
    @Override
    public boolean isFragmentDirty() {
        return true;
    }
}
