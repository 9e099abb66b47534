/*
 * Starts the app's screens and carries a little state between them in a single lazily created
 * instance. navigateTo handles drawer navigation: it redirects active-bag targets according to the
 * active travel id, decides through shouldFinishCurrent whether the current screen closes, and
 * never starts the start page itself. The other open methods build intents with the extras each
 * screen reads, many launched for a result under a fixed request code that is also copied into a
 * "requestCode" extra. The active travel id is read from stored settings once, at construction,
 * and later changed only through setActiveTravelId.
 */
package app.helpers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.modules.WebViewPage;
import com.braverel.packteo.modules.about.AboutPage;
import com.braverel.packteo.modules.backup.BackupGdPage;
import com.braverel.packteo.modules.backup.BackupPage;
import com.braverel.packteo.modules.catalog.CatalogAddItemPage;
import com.braverel.packteo.modules.item.ItemChangeCategoryPage;
import com.braverel.packteo.modules.item.ItemChangeLuggagePage;
import com.braverel.packteo.modules.item.ItemChangeNotePage;
import com.braverel.packteo.modules.item.ItemEditPage;
import com.braverel.packteo.modules.item.ItemIntents;
import com.braverel.packteo.modules.list.ActiveBagCategoryListPage;
import com.braverel.packteo.modules.list.ActiveBagListPage;
import com.braverel.packteo.modules.list.LuggageListPage;
import com.braverel.packteo.modules.list.category.CommonSpinnerFragmentListPage;
import com.braverel.packteo.modules.settings.list.ListSettingsPage;
import com.braverel.packteo.modules.settings.main.MainSettingsPage;
import com.braverel.packteo.modules.travels.AddTravelPage;
import com.braverel.packteo.modules.travels.CommonEditTravelPage;
import com.braverel.packteo.modules.travels.TravelsPage;

import app.garritia.AppSettings;
import app.garritia.ListItem;
import app.data.AppRepository;
import app.data.SettingKeys;
import app.settings.AppPrefs;
import app.repository.ItemRepository;
import app.ui.UiHelper;
import app.util.IconHelper;
import app.list.NamedItem;
import app.catalog.CatalogItem2;

import app.model.ItemModel;

import app.contract.ListEvents;

public class Navigator {
    private static Navigator instance = null;

    /**
     * Holds a listener between an openChange method and takePendingListener; only one is kept, so
     * a second open replaces the first.
     */
    private ListEvents pendingListener = null;
    /**
     * 0 when no setting is stored.
     */
    private int activeTravelId = 0;

    private Navigator() {
        activeTravelId = readActiveTravelId();
    }

    private void openSpinnerList(Activity activity, int listId) {
        boolean isCategoryGroup = AppSettings.getInstance(activity).isCategoryGroup();
        Intent intent = new Intent(activity, CommonSpinnerFragmentListPage.class);
        intent.putExtra("listId", listId);
        // In category-group mode the extra categoryId -1 is added; otherwise the screen gets no
        // categoryId extra.
        if(isCategoryGroup) {
            intent.putExtra("categoryId", -1);
        }
        activity.startActivity(intent);
    }

    private Intent createActiveBagIntent(Activity activity, int listId, boolean isShowRateDialog) {
        Intent intent;
        // Both branches open ActiveBagListPage; the group mode setting, compared as the ordinal
        // string of DefaultView.CATEGORY, only decides whether the default item's id goes along as
        // categoryId.
        if(AppSettings.getInstance(activity).loadGroupMode().equals(String.valueOf(AppPrefs.DefaultView.CATEGORY.ordinal()))) {
            intent = new Intent(activity, ActiveBagListPage.class);
            intent.putExtra("categoryId", ItemRepository.getInstance().getDefaultItem().getId());
        } else {
            intent = new Intent(activity, ActiveBagListPage.class);
        }

        intent.putExtra("listId", listId);
        // The extra is added only when true, so otherwise the screen finds it absent rather than
        // false.
        if(isShowRateDialog) {
            intent.putExtra("showRateDialog", true);
        }
        return intent;
    }

    private int readActiveTravelId() {
        String id = AppRepository.getInstance().getSettingValue(SettingKeys.activeTravelIdKey);
        // A stored value that is not a number makes Integer.parseInt throw NumberFormatException,
        // which this path does not catch.
        return (id != null)? Integer.parseInt(id) : 0;
    }

    public static Navigator getInstance() {
        if (instance == null) {
            instance = new Navigator();
        }
        return instance;
    }


    private boolean isTopLevelPage(Class targetClass) {
        // Compared by exact class, so subclasses of these pages do not count as top level.
        return targetClass.equals(AddTravelPage.class) ||
                targetClass.equals(ActiveBagListPage.class) ||
                targetClass.equals(ActiveBagCategoryListPage.class) ||
                targetClass.equals(AboutPage.class);
    }

    private boolean isStartPage(Class targetClass) {
        return targetClass.equals(Constants.startPageClass);
    }

    public boolean shouldFinishCurrent(Class currentClass, Class targetClass) {
        // The start page is never finished by navigation; for example, TravelsPage to AboutPage
        // returns false at this first check.
        if(isStartPage(currentClass)) {
            return false;
        }
        if(targetClass.equals(MainSettingsPage.class)) {
            return false;
        }

        // A top-level target finishes the current page only when the current page is that target's
        // direct superclass; any other target reaching the last line finishes it, e.g. BackupPage
        // to LuggageListPage gives true.
        if(isTopLevelPage(targetClass)) {
            return currentClass.equals(targetClass.getSuperclass());
        }
        return true;
    }



    public boolean navigateTo(Activity activity, Class targetClass, int checkedItemId) {
        boolean isNavigated = false;
        Intent intent = new Intent(activity, targetClass);
        String removedTravelId = null;
        // Both active bag targets are redirected: if AppRepository.removeItem accepts the active
        // travel id, the intent becomes the ActiveBagListPage intent for that id, even when
        // ActiveBagCategoryListPage was asked for.
        if (targetClass.equals(ActiveBagListPage.class) || targetClass.equals(ActiveBagCategoryListPage.class)) {
            int removedId = getActiveTravelId();
            if(AppRepository.getInstance().removeItem(removedId)) {
                intent = createActiveBagIntent(activity, removedId, false);
            } else {
                // Otherwise, from TravelsPage nothing opens and a toast shows the
                // lack_of_active_travel string; from any other page the target becomes
                // TravelsPage.
                if(activity.getClass().equals(TravelsPage.class)) {
                    intent = null;
                    removedTravelId = activity.getString(R.string.lack_of_active_travel);
                } else {
                    targetClass = TravelsPage.class;
                    intent = new Intent(activity, targetClass);
                }
            }
        }

        if(intent != null) {
            intent.putExtra("checkedDrawerItemId", checkedItemId);
            isNavigated = true;
            // Finishing happens before starting, and for the start page nothing new is started;
            // for example, from BackupPage to TravelsPage the current page finishes, no activity
            // starts, and the method still returns true.
            if(shouldFinishCurrent(activity.getClass(), targetClass)) {
                activity.finish();
            }

            if(!isStartPage(targetClass)) {
                activity.startActivity(intent);
            }

        } else if(removedTravelId != null) {
            UiHelper.showToast(activity, removedTravelId);
        }
        // True whenever an intent was built, even when no activity was started because the target
        // was the start page.
        return isNavigated;
    }

    public void openStoreListing(Activity activity) {
        final String appPackageName = App.a().getPackageName();
        Uri uri = Uri.parse("market://details?id=" + appPackageName);
        Intent focus = new Intent(Intent.ACTION_VIEW, uri); //set action to view links
        try {
            // The market URI is built from the app's own package name; if nothing can handle it,
            // ActivityNotFoundException is swallowed and nothing happens.
            activity.startActivity(focus);
        } catch (ActivityNotFoundException anfe) { ////if no activities this application can handle the intent ActivityNotFoundException exception can be thrown.
           //silently do nothing
        }
    }

    public void openDeveloperPage(Activity activity) {
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
        Intent focus = new Intent(Intent.ACTION_VIEW, uri); //set action to view links
        try {
            activity.startActivity(focus);
        } catch (ActivityNotFoundException anfe) { ////if no activities this application can handle the intent ActivityNotFoundException exception can be thrown.
            //silently do nothing
        }
    }

    /**
     * Opens the same screen with the same extras as openListCategories.
     */
    public void openCategoryList(Activity activity, int listId) {
            openSpinnerList(activity, listId);
    }


    public void openListCategories(Activity activity, int listId) {
            openSpinnerList(activity, listId);
    }

    public void startActiveBag(Activity activity, int listId, boolean isShowRateDialog) {
            activity.startActivity(createActiveBagIntent(activity, listId, isShowRateDialog));
    }


    public void openListSettings(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ListSettingsPage.class), 1001);
    }


    public void openWebPage(Activity activity,  IconHelper.SupportOption supportAction) {
        String url = null;
        String title = null;
        // Only the two handled options set a URL; any other option leaves it null and nothing
        // opens.
        switch (supportAction) {
            case LEAVE_FEEDBACK:
                title = activity.getString(R.string.pref_title_other_feedback);
                url = "https://docs.google.com/forms/d/e/EXAMPLE_FORM_ID/viewform";
                break;
            case PRIVACY_POLICY:
                title = activity.getString(R.string.pref_title_other_privacy_policy);
                url = "http://www.app.example/privacy-policy.html";
                break;
        }


        if(url != null) {
            Intent intent = new Intent(activity, WebViewPage.class);
            intent.putExtra("webViewUrl", url);
            intent.putExtra("webViewTitle", title);
            activity.startActivity(intent);
        }
    }



    public void openLuggageList(Activity activity, int travelId) {
        Intent intent = new Intent(activity, LuggageListPage.class);
        intent.putExtra("listId", travelId);
        intent.putExtra("requestCode", 2003);
        activity.startActivityForResult(intent, 2003);
    }

    public void openAddCatalogItem(Activity activity) {
        Intent intent = new Intent(activity, CatalogAddItemPage.class);
        intent.putExtra("requestCode", 4001);
        activity.startActivityForResult(intent, 4001);
    }

    public void setPendingListener(ListEvents pendingListener) {
        this.pendingListener = pendingListener;
    }

    public void openItemEdit(Activity activity, int travelId, Integer categoryId, boolean isTemplateList, NamedItem fillItem, String listTitle) {
        Intent intent = new Intent(activity, ItemEditPage.class);
        intent.putExtra("listId", travelId);
        intent.putExtra("isTemplate", isTemplateList);
        intent.putExtra("categoryId", categoryId);
            intent.putExtra("spinnerItemName", listTitle);
        intent.putExtra("requestCode", 1001);
        if (fillItem != null) {
            // fillItem is cast to ItemModel, so any other NamedItem type throws
            // ClassCastException.
            ItemIntents.putModel(intent, (ItemModel) fillItem, ItemIntents.ItemIntentMode.LIST_TO_ADDING_SINGLE);
        }
        activity.startActivityForResult(intent, 1001);
    }

    public void openEditCatalogItem(Activity activity, CatalogItem2 catalogItem) {
        Intent intent = new Intent(activity, CatalogAddItemPage.class);
        ItemIntents.putStoredItem(intent, catalogItem, ItemIntents.ItemIntentMode.ITEM_TO_EDIT);
        intent.putExtra("requestCode", 4002);
        activity.startActivityForResult(intent, 4002);
    }

    public void setActiveTravelId(int activeTravelId) {
        this.activeTravelId = activeTravelId;
    }

    public void clearPendingListener() {
        this.pendingListener = null;
    }

    public ListEvents takePendingListener() {
        ListEvents listener = pendingListener;
        // Clearing on take means each parked listener is handed out at most once.
        pendingListener = null;
        return listener;
    }

    public int getActiveTravelId() {
        return activeTravelId;
    }

    public void openTravelEditorNew(Activity activity) {
        Intent intent = new Intent(activity, CommonEditTravelPage.class);
        intent.putExtra("requestCode", 3001);
        activity.startActivityForResult(intent, 3001);
    }
    public void openTravelEditorById(Activity activity, int travelId) {
        Intent intent = new Intent(activity, CommonEditTravelPage.class);
        intent.putExtra("requestCode", 3002);
        intent.putExtra("listId", travelId);
        activity.startActivityForResult(intent, 3002);
    }
    /**
     * Unlike openTravelEditorNew it uses request code 2001, and like it sends no listId.
     */
    public void openTravelEditorAdd(Activity activity) {
        Intent intent = new Intent(activity, CommonEditTravelPage.class);
        intent.putExtra("requestCode", 2001);
        activity.startActivityForResult(intent, 2001);
    }
    public void openTravelEditorAtPosition(Activity activity, int position, int listId) {
        Intent intent = new Intent(activity, CommonEditTravelPage.class);
        intent.putExtra("requestCode", 3002);
        intent.putExtra("position", position);
        intent.putExtra("listId", listId);
        activity.startActivityForResult(intent, 3002);
    }

    /**
     * Same extras as openTravelEditorById but under request code 2002, so callers can tell the two
     * apart by request code.
     */
    public void openTravelEditorForList(Activity activity, int travelId) {
        Intent intent = new Intent(activity, CommonEditTravelPage.class);
        intent.putExtra("requestCode", 2002);
        intent.putExtra("listId", travelId);
        activity.startActivityForResult(intent, 2002);
    }

    /**
     * Same extras as openTravelEditorAtPosition but under request code 2002.
     */
    public void openEditTravelWithPosition(Activity activity, int position, int listId) {
        Intent intent = new Intent(activity, CommonEditTravelPage.class);
        intent.putExtra("requestCode", 2002);
        intent.putExtra("position", position);
        intent.putExtra("listId", listId);
        activity.startActivityForResult(intent, 2002);
    }


    public void openBackupGd(Activity activity) {
        Intent intent = new Intent(activity, BackupGdPage.class);
        activity.startActivity(intent);
    }

    public void openBackup(Activity activity) {
        Intent intent = new Intent(activity, BackupPage.class);
        activity.startActivity(intent);
    }

    /**
     * The activity must be a CommonSpinnerFragmentListPage, or the cast throws ClassCastException.
     */
    public void sendSpinnerResult(Activity activity, int targetRequestCode, int index, String listId, String groupMode, String value) {
        ((CommonSpinnerFragmentListPage)activity).selectEntry(index, groupMode, listId);
    }

    public void openChangeCategory(Activity activity, ListEvents listener) {
        // The listener is parked on the shared instance before the page starts, for
        // takePendingListener to hand over later.
        Navigator.getInstance().setPendingListener(listener);
        Intent myIntent = new Intent(activity, ItemChangeCategoryPage.class);
        myIntent.putExtra("requestCode", 10001);
        activity.startActivityForResult(myIntent, 10001);
    }

    public void openChangeLuggage(Activity activity, ListEvents listener, int listId) {
        Navigator.getInstance().setPendingListener(listener);
        Intent myIntent = new Intent(activity, ItemChangeLuggagePage.class);
        myIntent.putExtra("listId", listId);
        myIntent.putExtra("requestCode", 10003);
        activity.startActivityForResult(myIntent, 10003);
    }

    public void openChangeNote(Activity activity, ListEvents listener) {
        Navigator.getInstance().setPendingListener(listener);
        Intent myIntent = new Intent(activity, ItemChangeNotePage.class);
        myIntent.putExtra("requestCode", 10002);
        activity.startActivityForResult(myIntent, 10002);
    }

    public void openEditItem(Activity activity, ListItem listItem, Integer listId, boolean isTemplateList, int position) {
        Intent intent = new Intent(activity, ItemEditPage.class);

        intent.putExtra("listId", listId);
        intent.putExtra("isTemplate", isTemplateList);
        intent.putExtra("position", position);

        // The item goes into the intent twice: through ItemIntents.putRecord and as the "listItem"
        // extra.
        ItemIntents.putRecord(intent, listItem, ItemIntents.ItemIntentMode.ITEM_TO_EDIT);

        intent.putExtra("listItem", listItem);

        intent.putExtra("requestCode", 1002);
        activity.startActivityForResult(intent, 1002);
    }
}
