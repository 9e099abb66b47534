/*
 * Shows the template lists, backed by a lazily created TemplateSourceProvider that serves as the
 * model for opening, editing, copying and re-sorting entries. Tapping a row opens its category
 * list, the add action opens the new-travel editor, and editing opens the travel editor for the
 * row's position and id. Duplicating asks for a name in a text input dialog, copies the list in a
 * background task with a progress message, and then recreates the list. The bulk action shows a
 * sort-order dialog and afterwards re-sorts and regroups the rows.
 */
package com.braverel.packteo.modules.templates;

import android.content.Context;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.ListView;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.list.BaseTemplateListPage;

import app.dialog.CopyItemDialog;

import app.dialog2.TextInputDialogBase;

import app.helpers.DialogHelper;
import app.helpers.Navigator;

import app.core.DataSource;
import app.core.ItemCallback;
import app.contract.ListEvents;
import app.model.MenuListener;
import app.model.ListModel;

import app.settings2.SortOrderPreferenceFragment;

import templatelist.TemplateSourceProvider;

import app.ui.BackgroundTaskRunner;
import app.ui.ListViews;

public class TemplatesPage extends BaseTemplateListPage implements MenuListener {

    @Override
    protected int getLayoutId() {
        return R.layout.templates_page;
    }

    @Override
    protected int getMenuId() {
        return R.menu.templates_page_menu;
    }

    @Override
    protected ListView createListView() {
        ListView listView = ListViews.findListView(this, true);

        // The empty view takes the list's place whenever the model has no rows, showing the
        // templates hint text.
        View emptyView = ListViews.configureEmptyView(this, getString(R.string.list_view_templates_empty_info_editable_text));
        listView.setEmptyView(emptyView);

        return listView;
    }

    @Override
    protected void openItem(final int position) {
        // Navigation uses the stored list id of the row, not its position.
        int listId = listManager.getItem(position).getId();
        Navigator.getInstance().openCategoryList(this, listId);
    }

    @Override
    protected void addNewItem() {
        Navigator.getInstance().openTravelEditorNew(this);
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.templates_page_title);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getNavigationType() {
        return R.id.main_nav_templates;
    }

    @Override
    protected void duplicateItem(final int position) {
        final Context context = this;
        // The dialog checks the typed name with the list manager's validator and passes the
        // accepted input to this callback. copyItem then receives it together with the captured
        // row position.
        ItemCallback action = new ItemCallback() {
            @Override
            public void onResult(final DataSource item) {
                // The copy runs through BackgroundTaskRunner with a progress message. When it has
                // finished, the list is rebuilt in RECREATE mode.
                BackgroundTaskRunner.BackgroundTask task = new BackgroundTaskRunner.BackgroundTask() {
                    @Override
                    public void execute() {
                        ((TemplateSourceProvider) createAdapter()).copyItem(position, item);
                    }

                    @Override
                    public void onFinished() {
                        createAdapter().refresh(ListEvents.RecreateMode.RECREATE);
                    }
                };
                String msg = getString(R.string.progress_dialog_msg_copying_list);
                BackgroundTaskRunner.run(context, task, msg);
            }
        };
        CopyItemDialog dialog = new TextInputDialogBase();
        dialog.setCallback(action);
        dialog.setValidator(listManager.getValidator());
        DialogHelper.getInstance().showDialog(dialog, this);
    }

    @Override
    public ListModel createAdapter() {
        // Created on first use and reused afterwards, so openItem, editItemAt and the dialogs all
        // work on the same listManager.
        if (listManager == null) {
            listManager = new TemplateSourceProvider(app, this);
        }
        return listManager;
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.list_context_menu_for_templates, menu);
    }

    @Override
    protected void editItemAt(final int position) {
        ListModel mgr = createAdapter();
        int id = mgr.getItem(position).getId();
        // The editor gets both the row position and the list id.
        Navigator.getInstance().openTravelEditorAtPosition(this, position, id);
    }

    /**
     * Once the sort dialog reports back, the list is refreshed in SORT_AND_GROUP mode rather than
     * recreated. The item passed to the callback is not read.
     */
    @Override
    protected void runBulkAction() {
        SortOrderPreferenceFragment dialog = new SortOrderPreferenceFragment();
        ItemCallback callback = new ItemCallback() {

            @Override
            public void onResult(final DataSource item) {
                listManager.refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
            }
        };
        dialog.setCallback(callback);
        DialogHelper.getInstance().showDialog(dialog, this);
    }

}
