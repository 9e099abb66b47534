/*
 * Opens the dialogs behind a list page's selection action mode and sends each dialog's result back
 * into the current list. Instance methods reach the list through the host, whose events object is
 * cast to BaseItemList or ItemListController, while the static helpers take the activity, mode and
 * targets as parameters. Most callbacks apply their change first and then finish the action mode,
 * so the selection bar closes only after the dialog returns a result. Each dialog is shown through
 * the DialogHelper singleton against an AppCompatActivity, so activities passed as a plain
 * Activity are cast before showing.
 */
package app.garritia;

import android.app.Activity;
import android.view.ActionMode;

import androidx.appcompat.app.AppCompatActivity;

import app.catalog.CatalogItem;
import app.common.MoveCopyMode;
import app.dialog.BaseDialog;
import app.dialog.ConfirmDialog;
import app.dialog.EditItemDialog;
import app.dialog2.AddToCatalogDialog;
import app.dialog2.AddToShopDialog;
import app.dialog2.ChangeAmountDialog;
import app.dialog2.ChangeWeightDialog;
import app.dialog2.CopyOrMoveDialogHelper;
import app.dialog2.SaveTemplateDialog;
import app.helpers.DialogHelper;
import app.list.BaseItemList;
import app.list.ItemActions;
import app.ui.BackgroundTaskRunner;
import app.util.IconHelper;

import com.braverel.packteo.R;

import core.CheckedItemsSource;
import app.core.ItemCallback;
import app.core.ListPageHost;
import app.core.DataSource;

import prompt.CountDialog;
import dialogs.TextDialog;

import java.util.ArrayList;

public class ActionModeHandler {

    private ListPageHost host;
    private AppCompatActivity activity;

    public ActionModeHandler(AppCompatActivity activity, ListPageHost host) {
        this.activity = activity;
        this.host = host;
    }

    /**
     * Casts the host's events object; a host whose events are not a BaseItemList makes this throw
     * ClassCastException.
     */
    public BaseItemList getCurrentList() {
        return (BaseItemList)host.getEvents();
    }

    /**
     * Asks for confirmation and, on a result, marks every checked item as done through
     * setCheckedAll(true) before closing the action mode; the value handed to the callback is
     * ignored.
     */
    public void showCheckAllDialog(final ActionMode mode) {
        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(DataSource selectedItem) {
                ItemListController adapter = (ItemListController) getCurrentList();
                adapter.setCheckedAll(true);
                mode.finish();
            }
        };
        ConfirmDialog dialog = new AddToShopDialog();
        dialog.setItem(callback);
        DialogHelper.getInstance().showDialog(dialog, activity);
    }

    /**
     * Offers an amount from a dialog capped at 99, and pre-fills the dialog only when all checked
     * items share one amount.
     */
    public void showChangeAmountDialog(final ActionMode mode) {
        // Callback applying the chosen amount to the selected items
        final ItemListController adapter = (ItemListController) getCurrentList();
        // The checked items are captured before the dialog opens, so the callback changes exactly
        // the items that were selected at that moment.
        final ArrayList checkedItems = adapter.getCheckedItems();
        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(DataSource selectedValue) {
                // The dialog returns its choice as the name of the data source, parsed as a
                // decimal int; a name that is not a number throws NumberFormatException.
                int amount = Integer.parseInt(selectedValue.getName());
                adapter.setAmountOfItems(checkedItems, amount);
                mode.finish();
            }
        };
        // Find out selected amount
        int amount = -1;
        // -1 means there is no common amount. Amounts 2, 2, 2 leave 2 for the pre-fill, while 2, 3
        // resets to -1 and stops the loop; an empty selection also stays at -1.
        for (ListItem item: (ArrayList<ListItem>) checkedItems) {
            if (amount == -1 || amount == item.getAmount()) {
                amount = item.getAmount();
            } else {
                amount = -1;
                break;
            }
        }
        ChangeAmountDialog dialog = new ChangeAmountDialog();
        dialog.setTitle(activity.getString(R.string.list_page_dialog_change_amount_title));
        dialog.setMaxAmount(99);
        dialog.setItem(callback);
        // Set selected amount to dialog
        if (amount != -1) {
            dialog.setAmount(amount);
        }
        DialogHelper.getInstance().showDialog(dialog, activity);
    }

    /*
     ** Dialogs helper functions
     */
    public static void showRemoveDialog(Activity activity, final ActionMode mode, final ItemActions actions,
                                        final BackgroundTaskRunner.Callback callback) {
        // On a result, the weight of the returned CatalogItem is passed to actions.removeItemAt; a
        // null result only closes the action mode.
        ItemCallback removeCallback = new ItemCallback() {
            @Override
            public void onResult(DataSource selectedData) {
                if (selectedData != null ) {
                    CatalogItem item = (CatalogItem) selectedData;
                    int weight = item.getWeight();
                    actions.removeItemAt(weight);
                    // The optional follow-up callback runs only after the weight is applied, and
                    // it receives null.
                    if (callback != null) {
                        callback.execute(null);
                    }
                }
                mode.finish();
            }
        };
        AppCompatActivity appActivity = (AppCompatActivity) activity;
        EditItemDialog weightDialog = new ChangeWeightDialog();
        weightDialog.setCallback(removeCallback);
        DialogHelper.getInstance().showDialog(weightDialog, appActivity);
    }

    /**
     * Shows the add-to-catalog options and passes the selection mode, so the dialog knows the
     * scope of the action.
     */
    public static void showOptionsDialog(ItemCallback callback,
                                         AppCompatActivity activity, IconHelper.ListSelectionMode listSelectionMode) {
        AddToCatalogDialog dialog = new AddToCatalogDialog();
        dialog.setItem(callback);
        dialog.setSelectionMode(listSelectionMode);
        DialogHelper.getInstance().showDialog(dialog, activity);
    }

    public static void showSyncDialog(ItemCallback callback, AppCompatActivity activity,
                                      IconHelper.ListSelectionMode listSelectionMode) {
        TextDialog textDialog = new TextDialog();
        // WHOLE_LIST and ALL_LISTS each get their own message; any other mode leaves the message
        // null.
        String text = listSelectionMode.equals(IconHelper.ListSelectionMode.WHOLE_LIST) ?
                 activity.getString(R.string.list_page_dialog_sync_with_catalog_message) :
                    listSelectionMode.equals(IconHelper.ListSelectionMode.ALL_LISTS) ?
                    activity.getString(R.string.catalog_page_dialog_synchronization_message) : null;
        textDialog.setMessage(text);
        textDialog.setItem(callback);
        DialogHelper.getInstance().showDialog(textDialog, activity);
    }

    /**
     * Shows how many items are checked. On confirmation, the source processes its checked items
     * with the given callback, and then the action mode closes.
     */
    public static void showTransferDialog(Activity activity, final ActionMode mode, final CheckedItemsSource source,
                                          final BackgroundTaskRunner.Callback callback) {
        ItemCallback transferCallback = new ItemCallback() {
            @Override
            public void onResult(DataSource selectedData) {
                source.processChecked(callback);
                mode.finish();
            }
        };
        AppCompatActivity appActivity = (AppCompatActivity) activity;
        CountDialog dialog = new CountDialog();
        dialog.setItem(transferCallback);
        // The count is read when the dialog opens, not when it is confirmed.
        dialog.setItemCount(source.getCheckedItems().size());
        DialogHelper.getInstance().showDialog(dialog, appActivity);
    }

    /**
     * Only shows the dialog built by CopyOrMoveDialogHelper from the list, mode, copy-or-move
     * choice, target id and template flag; any later work starts from that dialog.
     */
    public static void startTask(Activity activity, ActionMode mode, BaseItemList adapter, MoveCopyMode copyOrMove, boolean fromTemplate, int id) {
        CopyOrMoveDialogHelper helper = new CopyOrMoveDialogHelper(activity, adapter, mode, copyOrMove, id, fromTemplate);
        BaseDialog dialog = helper.getDialog();
        DialogHelper.getInstance().showDialog(dialog, (AppCompatActivity) activity);
    }

    /**
     * Shows the save-template dialog, and the caller's callback receives its result.
     */
    public void showConfirmDialog(ItemCallback itemCallback) {
        final SaveTemplateDialog confirmDialog = new SaveTemplateDialog();
        confirmDialog.setCallback(itemCallback);
        DialogHelper.getInstance().showDialog(confirmDialog, activity);
    }
}
