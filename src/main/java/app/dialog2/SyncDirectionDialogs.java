/*
 * Builds a dialog that asks which way to sync a list and the catalog, then opens the matching
 * follow-up dialog. createSyncDialog saves the context in the static appContext and offers two
 * localized choices. The list-to-catalog choice opens an options dialog wired to
 * createAddItemsListener, and the catalog-to-list choice opens a sync dialog wired to
 * createSynchronizeListener. Each listener runs its work through BackgroundTaskRunner with a
 * progress message, then runs the optional callback and shows a toast. appContext is overwritten
 * on each createSyncDialog call, and the listeners read it only when they fire.
 */
package app.dialog2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import app.common.ActionInfoMessages;
import app.catalog.CatalogActions;
import app.garritia.ActionModeHandler;
import app.garritia.BagStore;
import app.util.IconHelper.ListSelectionMode;
import app.ui.BackgroundTaskRunner;
import app.ui.UiHelper;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.core.DataSource;
import app.core.ItemCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class SyncDirectionDialogs {

    private static ItemCallback createAddItemsListener(int index, BackgroundTaskRunner.Callback callback) {
        return new ItemCallback() {
            @Override
            public void onResult(DataSource entry) {
                // The entry's name becomes the reset flag, which is true only for "true" in any
                // letter case, such as the "true" or "false" sent by AddToCatalogDialog.
                boolean reset = Boolean.parseBoolean(entry.getName());
                String progressMessage = appContext.getString(R.string.progress_dialog_msg_adding_items);
                // execute does the catalog work. onFinished then runs the optional callback and
                // shows the toast.
                BackgroundTaskRunner.BackgroundTask backgroundTask = new BackgroundTaskRunner.BackgroundTask() {
                    @Override
                    public void onFinished() {
                        if (callback != null) {
                            callback.execute(null);
                        }
                        UiHelper.showToast(App.getAppContext(), ActionInfoMessages.addedToCatalogInfo);
                    }

                    @Override
                    public void execute() {
                        // execute runs the catalog update for the captured index, passing the
                        // reset flag.
                        CatalogActions.getInstance().setCheckedAt(index, reset);
                    }
                };
                BackgroundTaskRunner.run(appContext, backgroundTask, progressMessage);
            }
        };
    }

    /**
     * Captures index, mode and callback, and runs the catalog-to-list sync in the background.
     */
    private static ItemCallback createSynchronizeListener(int index, ListSelectionMode mode, BackgroundTaskRunner.Callback callback) {
        return new ItemCallback() {
            @Override
            public void onResult(DataSource entry) {
                String progressMessage = appContext.getString(R.string.progress_dialog_msg_synchronizing);
                BackgroundTaskRunner.BackgroundTask backgroundTask = new BackgroundTaskRunner.BackgroundTask() {
                    @Override
                    public void onFinished() {
                        if (callback != null) {
                            callback.execute(null);
                        }
                        String message = null;
                        // The toast text depends on the mode. For any mode other than WHOLE_LIST
                        // or ALL_LISTS, the message stays null.
                        if (mode.equals(ListSelectionMode.WHOLE_LIST)) {
                            message = ActionInfoMessages.listSyncedWithCatalogInfo;
                        }else if (mode.equals(ListSelectionMode.ALL_LISTS)) {
                            message = ActionInfoMessages.listsSyncedWithCatalogInfo;
                        }
                        UiHelper.showToast(App.getAppContext(), message);
                    }

                    @Override
                    public void execute() {
                        BagStore.removeItem(index);
                    }
                };
                BackgroundTaskRunner.run(appContext, backgroundTask, progressMessage);
            }
        };
    }

    /**
     * Shared by every listener made in this class, and set on each createSyncDialog call.
     */
    private static Context appContext;

    public static ItemNameDialog createSyncDialog(Context context, int index,
                                                  BackgroundTaskRunner.Callback syncCallback,
                                                  BackgroundTaskRunner.Callback addItemsCallback) {
        appContext = context;
        String listToCatalog = context.getString(R.string.add_travel_page_dialog__synch_direction__list_to_catalog);
        String catalogToList = context.getString(R.string.add_travel_page_dialog__synch_direction__catalog_to_list);
        final List items = new ArrayList<>();
        items.add(listToCatalog);
        items.add(catalogToList);
        final ItemNameDialog dialog = new ItemNameDialog();
        dialog.setItems(items);
        ItemCallback syncDirectionListener = new ItemCallback() {
            @Override
            public void onResult(DataSource item) {
                dialog.dismissDialog();
                String selectedItem = dialog.getSelectedChoice();
                // Index -1 means the action applies to all lists
                ListSelectionMode mode = index == -1 ? ListSelectionMode.ALL_LISTS : ListSelectionMode.WHOLE_LIST;
                // The choice is matched against the same localized strings that were offered. If
                // neither matches, nothing further happens.
                if (selectedItem.equals(listToCatalog)) {
                    // The context passed to createSyncDialog must be an AppCompatActivity for this
                    // cast.
                    ActionModeHandler.showOptionsDialog(createAddItemsListener(index, addItemsCallback), (AppCompatActivity) context, mode);
                }else if (selectedItem.equals(catalogToList)) {
                    ActionModeHandler.showSyncDialog(createSynchronizeListener(index, mode, syncCallback), (AppCompatActivity) context, mode);
                }
            }
        };
        dialog.setListener(syncDirectionListener);
        return dialog;
    }
}
