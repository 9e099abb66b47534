/*
 * Edits the luggage entries of one list, picked by the listId intent extra, through a
 * LuggageListModel held in listManager. Adding opens a luggage picker, and its choice refreshes
 * the model and may move the list selection. Renaming and deleting go through dialogs whose
 * callbacks change the model. Each change that reaches finishWithResult sets result code 23 but
 * does not close the page. Copy, open, sort, clear-selection and select-all do nothing here.
 */
package com.braverel.packteo.modules.list;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListView;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseListPage;

import contracts.ActionModeListener;
import app.core.DataSource;
import app.core.ItemCallback;
import app.contract.ListEvents;
import app.model.ListModel;

import dialogs.Dialogs;

import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;

import dialogs.EditItemDialog;
import dialogs.InputDialog;

import java.util.List;

import app.common2.LuggageLabels;

import app.garritia.LuggageListModel;

import app.list.SelectionActions;

import app.ui.BackgroundTaskRunner;
import app.ui.ItemMappers;
import app.ui.ListViews;

public class LuggageListPage extends BaseListPage implements ActionModeListener, SelectionActions {

    /**
     * Stays -1 until restoreState reads the listId extra, which also defaults to -1; the value
     * goes to the model and to the luggage picker.
     */
    private int listId = -1;


    @Override
    protected ListView createListView() {
        ListView view = ListViews.findListView(this, true);
        View empty = ListViews.configureEmptyView(this, getString(R.string.list_view_luggage_empty_info_editable_text));
        view.setEmptyView(empty);
        return view;
    }


    @Override
    public ListModel createAdapter() {
        // The model is built once and cached in listManager, so it keeps the listId seen on the
        // first call; later changes to listId do not reach it.
        if (listManager == null) {
            listManager = new LuggageListModel(listId);
        }
        return listManager;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.luggage_edit_page;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.luggage_edit_page_title);
    }

    @Override
    protected int getMenuId() {
        return 0;
    }


    /**
     * The saved bundle is ignored, so listId is always taken from the launching intent, even after
     * the activity is recreated.
     */
    private void restoreState(Bundle savedState) {
        // get intent extras
        listId = getIntent().getIntExtra("listId", -1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that any createAdapter call made during the base setup
        // already sees the intent's listId instead of -1.
        restoreState(savedInstanceState);
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        getMenuInflater().inflate(R.menu.list_context_menu, menu);
    }


    @Override
    protected void confirmDeleteItem(final int position) {
        // The confirm callback ignores result, deletes the item at the captured position, then
        // sets the result code.
        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(DataSource result) {
                listManager.deleteItemAt(position);
                finishWithResult();
            }
        };
        InputDialog dialog = new InputDialog();
        dialog.setItem(callback);
        // The dialog shows the name of the item at that position so the user can see which entry
        // will be removed.
        dialog.setItemName(listManager.getItem(position).getName());
        DialogHelper.getInstance().showDialog(dialog, this);
    }


    @Override
    protected void editItemName(final int position) {
        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(DataSource result) {
                // A null result leaves both the model and the result code untouched.
                if (result != null) {
                    listManager.moveItemTo(position, result);
                    finishWithResult();
                }
            }
        };
        EditItemDialog dialog = new EditItemDialog();
        dialog.setCallback(callback);
        dialog.setValidator(listManager.getValidator());
        // The dialog gets the model's validator and the selected item as converted by toNamedItem.
        dialog.setItem(listManager.toNamedItem(listManager.getItem(position)));
        DialogHelper.getInstance().showDialog(dialog, this);
    }


    @Override
    protected void editItem(int position) {
        // Editing an item on this page only renames it.
        editItemName(position);
    }


    @Override
    protected void copyItem(int position) {
        // no function
    }


    @Override
    protected void addItem() {
        showLuggagePicker();
    }


    @Override
    public void showLuggagePicker() {
        BackgroundTaskRunner.Callback callback = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object input) {
                // The picker's input must be a String; it names the chosen luggage type, which is
                // then passed on so it can be selected.
                String luggageType = (String) input;
                selectAfterRemoval(luggageType);
                finishWithResult();
            }
        };
        // Options are the names of the current items with the main-luggage label added at the end,
        // so the list that getNames returns must accept additions.
        List<String> options = ItemMappers.getNames(listManager.getItems());
        options.add(LuggageLabels.mainLuggage);
        Dialogs.showLuggagePicker(this, listId, options, callback);
    }



    @Override
    protected void deleteItem(int position) {
        confirmDeleteItem(position);
    }


    @Override
    protected void openItem(int position) {
        // no function
    }


    @Override
    protected void openSortingMenu() {
        // no function
    }


    @Override
    protected int getNavigationType() {
        return 0;
    }



    private void finishWithResult() {
        // Only records result code 23 with no data; the page stays open, so several edits in a row
        // each set it again.
        setResult(23, null);
    }


    public void selectAfterRemoval(String luggageType) {
        // Recreates the model's content first, so the index below is looked up in the refreshed
        // items.
        listManager.refresh(ListEvents.RecreateMode.RECREATE);
        if(FeatureFlags.isEnabled()) {
            // select just-added luggage type
            List luggageTypes = listManager.getItems();
            // The found index is moved down by one unless it is zero: a type at index 3 selects
            // row 2, and a type at index 0 selects row 0.
            int idx = luggageTypes.indexOf(luggageType);
            if (idx == 0) {
                idx = 0;
            }
            else {
                idx -= 1;
            }
            select(idx);
        }
    }


    @Override
    public void clearSelection() {
    }


    @Override
    public void selectAll() {
    }


    @Override
    public void select(int index) {
        // listView comes from the base class; setSelection scrolls the list to that row.
        listView.setSelection(index);
    }
}
