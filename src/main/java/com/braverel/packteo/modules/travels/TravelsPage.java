/*
 * Shows the list of travels and routes its actions: opening, adding, editing, duplicating and
 * regrouping lists, plus menu entries for sorting, feedback, rating, other apps and removing ads.
 * The list manager is created on first use by createAdapter but is also read through the
 * listManager field, so paths using the field rely on createAdapter having run. Billing is set up
 * before super.onCreate with a callback that refreshes ads and the menu after a successful
 * purchase, and it is released in onDestroy. At launch the page may jump straight to the active
 * list, and then the rating prompt is skipped.
 */
package com.braverel.packteo.modules.travels;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.modules.list.BaseTemplateListPage;

import app.dialog2.TextInputDialogBase;
import app.core.DataSource;
import app.core.ItemCallback;
import app.contract.ListEvents;
import app.model.ListModel;
import app.model.MenuListener;
import app.dialog.CopyItemDialog;
import app.common.AppRater;
import dialogs.RefreshConfirmDialog;
import app.data.AppRepository;
import app.helpers.AdManager;
import app.helpers.BillingWrapper;
import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;
import app.helpers.Navigator;
import app.settings.AppPrefs;
import app.util.IconHelper;
import app.stats.TravelListManager;
import app.ui.BackgroundTaskRunner;
import app.ui.ListViews;
import app.ui.UiHelper;

public class TravelsPage extends BaseTemplateListPage implements MenuListener {

    private void registerPurchaseCallback() {

        // param is read as a Boolean purchase outcome; only true triggers a refresh.
        BackgroundTaskRunner.Callback purchaseCallback = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(Object param) {
                Boolean success = (Boolean) param;
                if (success) {
                    refreshPage();
                }
            }
        };

        BillingWrapper.getInstance().init(this, purchaseCallback);
    }

    /**
     * A new purchase removes the banner and rebuilds the menu without the upgrade entry.
     */
    private void refreshPage() {
        updateAds();
        invalidateOptionsMenu();
    }

    private boolean showActiveListIfNeeded() {

        // The start-page preference holds the enum ordinal as text, so it is compared against
        // Integer.toString of that ordinal. The redirect happens only when that option is chosen
        // and AppRepository.removeItem reports true for the active travel id.
        if (App.getPreferences().getStartPage().equals(Integer.toString(AppPrefs.StartPage.ACTIVE_LIST.ordinal()))) {
            int listId = Navigator.getInstance().getActiveTravelId();
            if (AppRepository.getInstance().removeItem(listId)) {
                Navigator.getInstance().startActiveBag(this, listId, true);
                return true;
            }
        }

        return false;
    }

    @Override
    protected int getLayoutId() {

        return R.layout.travels_page;
    }

    @Override
    public ListModel createAdapter() {

        // Created lazily with the application context. Later code reads the field directly and
        // depends on this having run.
        if (listManager == null) {
            listManager = new TravelListManager(app, this);
        }

        return listManager;
    }

    @Override
    protected int getMenuId() {
        // The menu variant with the ads entry needs ads initialised and not blocked, and the
        // feature flag on; any failing check gives the plain menu.
        if (AdManager.isInitialized() && !AdManager.isAdsBlockedAndInitialized() && FeatureFlags.isAlwaysEnabled()) {
            return R.menu.travels_page_menu_with_ads;
        }
        return R.menu.travels_page_menu;
    }

    @Override
    protected ListView createListView() {

        ListView listView = ListViews.findListView(this, true);
        listView.setEmptyView(ListViews.configureEmptyView(this, getString(R.string.list_view_master_empty_info_editable_text)));

        return listView;
    }

    @Override
    protected void openItem(final int position) {

        // Header rows are not opened. Calling createAdapter first also ensures listManager is set
        // before the next line reads it.
        boolean disabled = createAdapter().getItem(position).isHeader();
        if (!disabled) {
            int listId = listManager.getItem(position).getId();
            Navigator.getInstance().openListCategories(this, listId);
        }
    }

    @Override
    protected void addNewItem() {

        Navigator.getInstance().openTravelEditorAdd(this);
    }

    @Override
    protected void duplicateItem(final int position) {

        final TravelsPage page = this;
        // Confirming the dialog runs the copy as a background task with a progress message. When
        // the task finishes, the whole list is recreated so the copy appears.
        ItemCallback callback = new ItemCallback() {
            @Override
            public void onResult(final DataSource item) {

                BackgroundTaskRunner.BackgroundTask backgroundTask = new BackgroundTaskRunner.BackgroundTask() {
                    @Override
                    public void onFinished() {
                        createAdapter().refresh(ListEvents.RecreateMode.RECREATE);
                    }

                    @Override
                    public void execute() {
                        ((TravelListManager) createAdapter()).copyItem(position, item);
                    }
                };

                String message = TravelsPage.this.getString(R.string.progress_dialog_msg_copying_list);
                BackgroundTaskRunner.run(page, backgroundTask, message);
            }
        };
        CopyItemDialog dialog = new TextInputDialogBase();
        dialog.setCallback(callback);
        // The copy name is checked by the list's validator; listManager must already be initialised.
        dialog.setValidator(listManager.getValidator());
        DialogHelper.getInstance().showDialog(dialog, this);
    }

    @Override
    protected void editItemAt(final int position) {

        // Both the row position and the travel's id are passed to the editor.
        int bagId = createAdapter().getItem(position).getId();
        Navigator.getInstance().openEditTravelWithPosition(this, position, bagId);
    }

    @Override
    protected void runBulkAction() {

        // Lists are re-sorted and regrouped only after the user confirms.
        RefreshConfirmDialog dialog = new RefreshConfirmDialog();
        dialog.setItem(new ItemCallback() {
            @Override
            public void onResult(final DataSource item) {
                listManager.refresh(ListEvents.RecreateMode.SORT_AND_GROUP);
            }
        });
        DialogHelper.getInstance().showDialog(dialog, this);
    }

    protected void openOtherApps() {

        Navigator.getInstance().openDeveloperPage(this);
    }

    protected void confirmRemoveAds() {

        final TravelsPage page = this;
        // Confirming the alert starts the purchase; the outcome arrives through the callback
        // registered in registerPurchaseCallback.
        BackgroundTaskRunner.Callback callback = new BackgroundTaskRunner.Callback() {
            @Override
            public void execute(final Object param) {

                BillingWrapper.getInstance().purchasePremium2(page);
            }
        };

        String message = getString(R.string.pref_summary_general_remove_ads);
        UiHelper.showAlertWithAction(this, message, callback);
    }

    protected void rateApp() {

        Navigator.getInstance().openStoreListing(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        // Billing is initialised before super.onCreate. The rating prompt runs only when no
        // redirect to the active list took place.
        registerPurchaseCallback();
        super.onCreate(savedInstanceState);
        if (!showActiveListIfNeeded()) {
            AppRater.onAppLaunch(this);
        }
    }

    @Override
    public void onCreateContextMenu(final ContextMenu menu, final View v, final ContextMenu.ContextMenuInfo menuInfo) {

        getMenuInflater().inflate(R.menu.list_context_menu_for_lists, menu);
    }

    @Override
    protected void onDestroy() {

        // Billing is released before the base class tears down.
        BillingWrapper.getInstance().onDestroy2();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        // Returns true for every item, handled or not, and never passes the item to the base
        // handler.
        switch (item.getItemId()) {
            case R.id.menu_sorting_type:
                openSortingMenu();
                break;
            case R.id.menu_send_feedback:
                sendFeedback();
                break;
            case R.id.menu_rate_app:
                rateApp();
                break;
            case R.id.menu_other_apps:
                openOtherApps();
                break;
            case R.id.menu_upgrade_to_premium:
                confirmRemoveAds();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return true;
    }

    protected void sendFeedback() {

        Navigator.getInstance().openWebPage(this, IconHelper.SupportOption.LEAVE_FEEDBACK);
    }

    @Override
    public String getPageTitle() {

        return getString(R.string.travels_page_title);
    }

    @Override
    protected int getNavigationType() {

        return R.id.main_nav_travels;
    }
}
