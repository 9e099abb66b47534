/*
 * Shared base for list editor pages that adds four action buttons: clear, delete, sync with
 * catalog and edit luggage. Each button is visible only when its feature flag is on and the page
 * is editing an existing list. When the flag is off, the button is hidden and gets no listener.
 * Clear and delete go through confirmation dialogs, sync goes through a sync-direction dialog, and
 * luggage opens its own editor. Each action that closes the page sets its result code first.
 * Subclasses supply deleteItem for the actual removal.
 */
package com.braverel.packteo.modules.travels;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseEditItemPage;

import app.dialog.ConfirmDialog;

import dialogs.ClearListDialog;
import dialogs.DeleteListDialog;

import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;
import app.helpers.Navigator;

import app.core.DataSource;
import app.core.ItemCallback;

import app.garritia.BagStore;

import app.dialog2.ItemNameDialog;
import app.dialog2.SyncDirectionDialogs;

import app.ui.BackgroundTaskRunner;

public abstract class BaseEditListPage extends BaseEditItemPage {

    private Button clearListButton;

    private Button deleteListButton;

    private Button synchCatalogButton;

    private Button editLuggageButton;

    @Override
    protected void bindListeners() {
        super.bindListeners();
        clearListButton = (Button) findViewById(R.id.add_travel_page__clear_list);
        clearListButton.setText(R.string.add_travel_page__clear_list_button_text);

        // Clear and sync share the list-editing flag, while delete and luggage each have a flag of
        // their own.
        if (FeatureFlags.isListEditingEnabled()) {
            if (isEditMode()) {
                clearListButton.setVisibility(View.VISIBLE);
            } else {
                clearListButton.setVisibility(View.GONE);
            }
            clearListButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    confirmClearList();
                }
            });
        } else {
            clearListButton.setVisibility(View.GONE);
        }

        deleteListButton = (Button) findViewById(R.id.add_travel_page__delete_list);
        deleteListButton.setText(R.string.add_travel_page__delete_list_button_text);
        if (FeatureFlags.isListDeletionEnabled()) {
            if (isEditMode()) {
                deleteListButton.setVisibility(View.VISIBLE);
            } else {
                deleteListButton.setVisibility(View.GONE);
            }

            deleteListButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    confirmDeleteList();
                }
            });
        } else {
            deleteListButton.setVisibility(View.GONE);
        }

        synchCatalogButton = (Button) findViewById(R.id.add_travel_page__synch_with_catalog);
        synchCatalogButton.setText(R.string.add_travel_page__synch_with_catalog_button_text);
        if (FeatureFlags.isListEditingEnabled()) {
            if (isEditMode()) {
                synchCatalogButton.setVisibility(View.VISIBLE);
            } else {
                synchCatalogButton.setVisibility(View.GONE);
            }

            synchCatalogButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    // listId is read when the button is clicked, not when the listener is created.
                    confirmSynchCatalog(listId);
                }
            });
        } else {
            synchCatalogButton.setVisibility(View.GONE);
        }

        editLuggageButton = (Button) findViewById(R.id.add_travel_page__edit_luggage);
        editLuggageButton.setText(R.string.add_travel_page__edit_luggage_button_text);
        if (FeatureFlags.isLuggageEditingEnabled()) {
            if (isEditMode()) {
                editLuggageButton.setVisibility(View.VISIBLE);
            } else {
                editLuggageButton.setVisibility(View.GONE);
            }

            editLuggageButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    openLuggageEditor(listId);
                }
            });
        } else {
            editLuggageButton.setVisibility(View.GONE);
        }
    }

    /**
     * On confirmation the list is emptied through BagStore, and result 22 is set before finish so
     * the result reaches the caller.
     */
    private void confirmClearList() {
        ItemCallback action = new ItemCallback() {
            @Override
            public void onResult(final DataSource item) {
                BagStore.clearAll(listId);
                setResult(22, null);
                finish();
            }
        };
        ConfirmDialog dialog = new ClearListDialog();
        dialog.setItem(action);

        DialogHelper.getInstance().showDialog(dialog, this);
    }

    /**
     * The removal is delegated to the subclass's deleteItem, so each page decides what it clears:
     * lists for travels, templates for templates. Result 17 is set before finish.
     */
    private void confirmDeleteList() {
        ItemCallback action = new ItemCallback() {
            @Override
            public void onResult(final DataSource item) {
                deleteItem();
                setResult(17, null);
                finish();
            }
        };
        ConfirmDialog dialog = new DeleteListDialog();
        dialog.setItem(action);

        DialogHelper.getInstance().showDialog(dialog, this);
    }

    /**
     * Passes result code 23 from a child activity on as this page's own result, without data.
     * Other codes are not forwarded.
     */
    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 23) {
            setResult(resultCode, null);
        }
    }

    private void openLuggageEditor(final int listId) {
        Navigator.getInstance().openLuggageList(this, listId);
    }

    /**
     * The sync dialog gets two callbacks. The completion path sets result 20 and closes the page.
     * The premium path sets result 21 and leaves the page open.
     */
    private void confirmSynchCatalog(final int listId) {

        BackgroundTaskRunner.Callback doAction = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(final Object arg) {
                setResult(20, null);
                finish();
            }
        };

        BackgroundTaskRunner.Callback purchasePremium = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(final Object arg) {
                setResult(21, null);
            }
        };

        ItemNameDialog dialog = SyncDirectionDialogs.createSyncDialog(this, listId, doAction, purchasePremium);
        DialogHelper.getInstance().showDialog(dialog, this);
    }

    /**
     * In this class it is called only after the user confirms the delete dialog.
     */
    protected abstract void deleteItem();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
