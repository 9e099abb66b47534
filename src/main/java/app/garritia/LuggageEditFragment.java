/*
 * Editing screen for the luggage entries of one list, backed by a LuggageListModel held in host.
 * Adding goes through a luggage picker, while editing and deleting go through the list's context
 * menu. Each dialog callback changes host and then sets activity result 23. The catalog sync
 * button appears only when its feature flag allows; its two choices set result 20 or 21 and close
 * the activity. The main-luggage entry cannot be edited or deleted and shows an alert instead.
 */
package app.garritia;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.common2.LuggageLabels;
import contracts.ActionModeListener;
import app.core.DataSource;
import app.core.ItemCallback;
import app.contract.ListEvents;
import app.model.ListModel;
import dialogs.EditItemDialog;
import dialogs.InputDialog;
import app.dialog2.ItemNameDialog;
import app.dialog2.SyncDirectionDialogs;
import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;
import app.list.BaseListFragment;
import dialogs.Dialogs;
import app.ui.BackgroundTaskRunner;
import app.ui.ItemMappers;
import app.ui.UiHelper;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

public class LuggageEditFragment extends BaseListFragment implements ActionModeListener {
    /**
     * Catalog sync button, hidden when sync is disabled.
     */
    private Button syncButton;

    private void initViews(View view) {
        this.syncButton = view.findViewById(com.braverel.packteo.R.id.add_travel_page__synch_with_catalog);
        this.syncButton.setText(com.braverel.packteo.R.string.add_travel_page__synch_with_catalog_button_text);
        if (FeatureFlags.isCatalogSyncEnabled()) {
            this.syncButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LuggageEditFragment fragment = LuggageEditFragment.this;
                    fragment.synchronizeCatalog(fragment.listId);
                }
            });
        } else {
            // 8 is View.GONE, so the button also takes no space.
            this.syncButton.setVisibility(8);
        }
        ((FloatingActionButton) view.findViewById(com.braverel.packteo.R.id.common_add_new_item_fab)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LuggageEditFragment.this.addItem();
            }
        });
        // Binds the list to the adapter that host exposes; registering for the context menu lets a
        // long press open the menu built in onCreateContextMenu.
        this.listView.setAdapter(getAdapter().getAdapter());
        registerForContextMenu(this.listView);
    }

    private void returnWithResult() {
        // Result code 23 with no data, set after each change while the activity stays open; a
        // later setResult before finishing replaces it.
        getActivity().setResult(23, null);
    }

    /**
     * Which callback runs depends on the choice made in the dialog; both finish the activity, so
     * the caller sees 20 or 21 instead of 23.
     */
    private void synchronizeCatalog(int i) {
        BackgroundTaskRunner.Callback firstChoiceCallback = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object obj) {
                LuggageEditFragment.this.getActivity().setResult(20, null);
                LuggageEditFragment.this.getActivity().finish();
            }
        };
        BackgroundTaskRunner.Callback secondChoiceCallback = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object obj) {
                LuggageEditFragment.this.getActivity().setResult(21, null);
                LuggageEditFragment.this.getActivity().finish();
            }
        };
        FragmentActivity activity = getActivity();

        ItemNameDialog syncDialog = SyncDirectionDialogs.createSyncDialog(activity, i, firstChoiceCallback, secondChoiceCallback);

        DialogHelper.getInstance().showDialog(syncDialog, (AppCompatActivity) activity);
    }

    @Override
    public void onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
    }

    @Override
    protected int getLayoutId() {
        return com.braverel.packteo.R.layout.luggage_edit_fragment;
    }

    @Override
    public void showLuggagePicker() {
        BackgroundTaskRunner.Callback callback = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object obj) {
                LuggageEditFragment.this.selectNewItem((String) obj);
                LuggageEditFragment.this.returnWithResult();
            }
        };
        // The picker receives every current name plus the main-luggage label, and the callback
        // gets the chosen name as its String argument.
        List names = ItemMappers.getNames(this.host.getItems());
        names.add(LuggageLabels.mainLuggage);
        Dialogs.showLuggagePicker((AppCompatActivity) getActivity(), this.listId, names, callback);
    }

    @Override
    public String getEmptyText() {
        return getString(com.braverel.packteo.R.string.list_view_luggage_empty_info_editable_text);
    }

    @Override
    public ListModel getAdapter() {
        return this.host;
    }

    @Override
    protected void setupViews() {
        // Only the first call builds the model; because the instance is retained, a recreated view
        // reuses the loaded host.
        if (this.host == null)
            this.host = new LuggageListModel(this.listId);
    }

    @Override
    protected void restoreState(Bundle bundle) {
        super.restoreState(bundle);
        if (bundle == null)
            getArguments();
    }

    /**
     * Taps do nothing; all changes go through the add button and the context menu.
     */
    @Override
    protected void onItemClicked(int i) {

    }

    protected void deleteItem(int i) {
        confirmDelete(i);
    }

    protected void editItem(int i) {
        showEditDialog(i);
    }

    protected void addItem() {
        showLuggagePicker();
    }

    protected void confirmDelete(final int i) {
        ListModel listModel = this.host;
        if (listModel.toNamedItem(listModel.getListItem(i)).getName().equals(LuggageLabels.mainLuggage)) {
            UiHelper.showAlert(getActivity(), getString(com.braverel.packteo.R.string.main_luggage_cannot_be_modified));
            return;
        }

        // The position is captured for the callback, which deletes whatever row sits there when
        // the user confirms; the DataSource argument is ignored.
        ItemCallback deleteCallback = new ItemCallback() {
            @Override
            public void onResult(DataSource source) {
                LuggageEditFragment.this.host.deleteItemAt(i);
                LuggageEditFragment.this.returnWithResult();
            }
        };
        InputDialog deleteDialog = new InputDialog();
        deleteDialog.setItem(deleteCallback);
        deleteDialog.setItemName(this.host.getListItem(i).getName());
        DialogHelper.getInstance().showDialog(deleteDialog, (AppCompatActivity) getActivity());
    }

    protected void showEditDialog(final int i) {
        ListModel listModel = this.host;
        DataSource source = listModel.toNamedItem(listModel.getListItem(i));
        if (source.getName().equals(LuggageLabels.mainLuggage)) {
            UiHelper.showAlert(getActivity(), getString(com.braverel.packteo.R.string.main_luggage_cannot_be_modified));
        } else {
            ItemCallback editCallback = new ItemCallback() {
                @Override
                public void onResult(DataSource dataSource) {
                    // A null result leaves both the list and the activity result unchanged.
                    if (dataSource != null) {
                        LuggageEditFragment.this.host.moveItemTo(i, dataSource);
                        LuggageEditFragment.this.returnWithResult();
                    }
                }
            };
            EditItemDialog editDialog = new EditItemDialog();
            editDialog.setCallback(editCallback);
            // The host validator holds the current names, so renaming to another existing name or
            // to the main-luggage label is rejected, and keeping the same name fails the edit
            // check.
            editDialog.setValidator(this.host.getValidator());
            editDialog.setItem(source);
            DialogHelper.getInstance().showDialog(editDialog, (AppCompatActivity) getActivity());
        }
    }

    public void selectNewItem(String str) {
        // Reloads first, so the new name is among host's items before its position is looked up.
        this.host.refresh(ListEvents.RecreateMode.RECREATE);

        if (FeatureFlags.isScrollToAddedEnabled()) {
            List items = this.host.getItems();
            int indexOf = ItemMappers.getNames(items).indexOf(str);
            // Selects the row above the new one; an index of 5 selects 4, and an index of 0 stays
            // 0.
            int i2 = indexOf - 1;
            if (indexOf == 0) {
                i2 = 0;
            }
            setListPosition(i2);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo();
        // position is the row index in the list view and goes unchanged to the delete or edit
        // path.
        switch (menuItem.getItemId()) {
            case com.braverel.packteo.R.id.context_menu_delete:
                deleteItem(adapterContextMenuInfo.position);
                return true;
            case com.braverel.packteo.R.id.context_menu_edit:
                editItem(adapterContextMenuInfo.position);
                return true;
            default:
                return super.onContextItemSelected(menuItem);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        getActivity().getMenuInflater().inflate(com.braverel.packteo.R.menu.list_context_menu, contextMenu);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        // Keeps the fragment instance across configuration changes so host and its loaded items
        // survive, while initViews reattaches listeners to the new views.
        setRetainInstance(true);
        initViews(this.rootView);
        return this.rootView;
    }

    public void setListPosition(int i) {
        this.listView.setSelection(i);
    }
}
