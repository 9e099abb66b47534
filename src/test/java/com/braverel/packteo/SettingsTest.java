package com.braverel.packteo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.text.format.DateUtils;
import android.view.View;
import android.webkit.WebView;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverel.packteo.host.StartProgram;
import com.braverel.packteo.modules.list.ActiveBagListPage;
import com.braverel.packteo.modules.WebViewPage;
import com.braverel.packteo.modules.backup.BackupGdPage;
import com.braverel.packteo.modules.backup.BackupPage;
import com.braverel.packteo.modules.settings.list.ListSettingsPage;
import com.braverel.packteo.modules.settings.list.SyncSettingsPreferenceFragment;
import com.braverel.packteo.modules.travels.TravelsPage;
import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.catalog.CatalogActions;
import app.data.AppRepository;
import app.garritia.BagStore;
import app.garritia.ItemStore;
import app.helpers.Navigator;
import app.model.ItemModel;
import app.garritia.AppSettings;

import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: main settings, synchronisation, restore to defaults, list settings, about, web page, rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Each test gets a new App, database and preference store, as a new process would; the settings
     * reader and the navigator (with the active travel it read) that the app keeps for its whole
     * process are let go with the old ones.
     */
    @Before
    public void newProcess() throws Exception {
        for (Class<?> kept : new Class<?>[] {AppSettings.class, Navigator.class}) {
            Field instance = kept.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void startPageSettingDecidesTheNextStart() throws Exception {
        openTravel(ItemStore.addList("Rome", "01-07-2030", "05-07-2030"));
        // The opened travel is the active one; by default the next start goes on to it.
        Activity bag = start();
        assertEquals(ActiveBagListPage.class, bag.getClass());

        Activity settings = drawer(bag, R.id.main_nav_settings);
        choose(settings, R.string.pref_key_general_startpage, 1);
        assertEquals(app.getString(R.string.travels_page_title),
                pref(settings, R.string.pref_key_general_startpage).getSummary().toString());
        assertEquals(TravelsPage.class, start().getClass());

        choose(settings, R.string.pref_key_general_startpage, 0);
        assertEquals(ActiveBagListPage.class, start().getClass());
    }

    @Test
    public void entriesOpenTheirPages() throws Exception {
        Activity settings = drawer(start(), R.id.main_nav_settings);
        assertEquals("1.2.1.41", pref(settings, R.string.pref_key_other_settings_version).getSummary());
        assertEquals("market://details?id=" + app.getPackageName(), opened(settings, R.string.pref_key_other_settings_rate_app).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                opened(settings, R.string.pref_key_other_settings_other_apps).getDataString());
        Intent web = opened(settings, R.string.pref_key_other_settings_privacy_policy);
        assertEquals(WebViewPage.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.app.example/privacy-policy.html", web.getStringExtra("webViewUrl"));
        assertEquals(app.getString(R.string.pref_title_other_privacy_policy), web.getStringExtra("webViewTitle"));
        assertEquals(app.getString(R.string.pref_title_other_feedback),
                opened(settings, R.string.pref_key_other_settings_feedback).getStringExtra("webViewTitle"));
        assertEquals(BackupPage.class.getName(), opened(settings, R.string.pref_key_restore_backup).getComponent().getClassName());
        assertEquals(BackupGdPage.class.getName(), opened(settings, R.string.pref_key_restore_gd_backup).getComponent().getClassName());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void synchronisationSettingDecidesWhatIsCopied() throws Exception {
        Activity settings = drawer(start(), R.id.main_nav_settings);
        tap(settings, R.string.pref_key_general_synchronization);
        assertTrue(settings.getFragmentManager().findFragmentById(R.id.common_settings_pane) instanceof SyncSettingsPreferenceFragment);
        assertEquals(app.getString(R.string.pref_title_synchronization), title(settings));
        int travel = ItemStore.addList("Oslo", "01-07-2030", "05-07-2030");
        BagStore.addItem(travel, new ItemModel("Kite", "Clothes"), true);
        assertFalse(CatalogActions.getInstance().isNameTaken("Kite"));

        // A new item of a list goes into the catalog once "auto add new items" is on.
        tap(settings, R.string.pref_key_general_synch_list_to_catalog_auto_add_new_items);
        assertTrue(((CheckBoxPreference) pref(settings, R.string.pref_key_general_synch_list_to_catalog_auto_add_new_items)).isChecked());
        BagStore.addItem(travel, new ItemModel("Drone", "Clothes"), true);
        assertTrue(CatalogActions.getInstance().isNameTaken("Drone"));
    }

    @Test
    public void restoreToDefaultsResetsTheDatabaseToItsSeeds() throws Exception {
        int seeded = AppRepository.getInstance().getAllLists().size();
        openTravel(ItemStore.addList("Oslo", "01-07-2030", "05-07-2030"));
        assertEquals(seeded + 1, AppRepository.getInstance().getAllLists().size());

        Activity settings = drawer(start(), R.id.main_nav_settings);
        tap(settings, R.string.pref_key_restore_to_default);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app.getString(R.string.progress_dialog_msg_restore_to_default_finish), ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, AppRepository.getInstance().getAllLists().size());
        assertEquals(TravelsPage.class, start().getClass());
    }

    @Test
    public void listSettingChangeComesBackToTheList() throws Exception {
        int travel = ItemStore.addList("Rome", "01-07-2030", "05-07-2030");
        BagStore.addItem(travel, new ItemModel("Zebra", "Clothes"), false);
        BagStore.addItem(travel, new ItemModel("Mango", "Clothes"), false);
        Activity list = openTravel(travel);
        assertTrue(texts(list).indexOf("Mango") < texts(list).indexOf("Zebra"));

        shadowOf(list).clickMenuItem(R.id.menu_display_settings);
        Intent opened = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity settings = StartProgram.follow(list);
        assertEquals(ListSettingsPage.class, settings.getClass());
        choose(settings, R.string.pref_key_list_sorting, 3);
        assertEquals(app.getString(R.string.pref_sorting_manually), pref(settings, R.string.pref_key_list_sorting).getSummary().toString());
        assertEquals(24, shadowOf(settings).getResultCode());

        // Sorted by hand, the items keep the order they were added in.
        settings.finish();
        shadowOf(list).receiveResult(opened, shadowOf(settings).getResultCode(), null);
        ShadowLooper.idleMainLooper();
        assertTrue(texts(list).indexOf("Zebra") < texts(list).indexOf("Mango"));
    }

    @Test
    public void aboutShowsTheAppAndItsLinks() throws Exception {
        Activity about = drawer(start(), R.id.main_nav_about);
        assertEquals(app.getString(R.string.app_name), text(about, R.id.about_page_header));
        assertEquals(app.getString(R.string.about_page_info_text), text(about, R.id.about_page_info));
        assertEquals("v: 1.2.1.41", text(about, R.id.about_page_version));

        about.findViewById(R.id.about_page_button_rate_app).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_page_button_other_apps).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_page_button_feedback).performClick();
        Activity web = StartProgram.follow(about);
        assertEquals(WebViewPage.class, web.getClass());
        assertEquals("https://docs.google.com/forms/d/e/EXAMPLE_FORM_ID/viewform",
                shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(app.getString(R.string.pref_title_other_feedback), text(web, R.id.common_page_title_view));
        assertFalse(web.isFinishing());
    }

    @Test
    public void webPageWithoutAddressCloses() {
        Activity web = Robolectric.buildActivity(WebViewPage.class, new Intent(app, WebViewPage.class)).setup().get();
        assertTrue(web.isFinishing());
        assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void ratePromptAfterTenLaunchesAndThreeDays() throws Exception {
        SharedPreferences rater = app.getSharedPreferences("APP_RATER", 0);
        start();
        assertEquals(1, rater.getInt("APP_RATER_LAUNCHES", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        rater.edit().putInt("APP_RATER_LAUNCHES", 10)
                .putLong("APP_RATER_LAST_PROMPT", System.currentTimeMillis() - 4 * DateUtils.DAY_IN_MILLIS).commit();
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        assertEquals(0, rater.getInt("APP_RATER_LAUNCHES", -1));
        // "Never" stops the prompt for good: launches are no longer counted.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(prompt.isShowing());
        assertTrue(rater.getBoolean("APP_RATER_DISABLED", false));
        start();
        assertEquals(0, rater.getInt("APP_RATER_LAUNCHES", -1));
    }

    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** Opens a travel from the travels page, which makes it the active one. */
    private Activity openTravel(int travel) throws Exception {
        Activity travels = start();
        ListView rows = travels.findViewById(R.id.list_view);
        int row = 0;
        while (!texts(rows.getAdapter().getView(row, null, rows)).contains(AppRepository.getInstance().getItemName(travel))) {
            row++;
        }
        rows.performItemClick(null, row, rows.getItemIdAtPosition(row));
        ShadowLooper.idleMainLooper();
        return StartProgram.follow(travels);
    }

    private static String texts(Activity page) {
        return texts(page.getWindow().getDecorView());
    }

    private static String texts(View v) {
        StringBuilder out = new StringBuilder(v instanceof TextView ? ((TextView) v).getText() + "|" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private Intent opened(Activity page, int keyRes) {
        tap(page, keyRes);
        return shadowOf(page).getNextStartedActivity();
    }

    private static String title(Activity page) {
        return ((TextView) page.findViewById(R.id.common_page_title_view)).getText().toString();
    }

    /** Taps the drawer entry of a page. */
    private static Activity drawer(Activity page, int entryId) throws Exception {
        NavigationView nav = page.findViewById(R.id.main_nav_view);
        ArrayList<View> found = new ArrayList<>();
        nav.findViewsWithText(found, nav.getMenu().findItem(entryId).getTitle(), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
        return StartProgram.follow(page);
    }

    /** Taps a list preference and picks the entry at this index in its dialog. */
    private static void choose(Activity page, int keyRes, int index) {
        tap(page, keyRes);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        ShadowLooper.idleMainLooper();
    }

    /** Taps the row of the preference with this key in the page's preference list. */
    private static void tap(Activity page, int keyRes) {
        ListView list = page.findViewById(R.id.common_settings_pane).findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && page.getString(keyRes).equals(((Preference) item).getKey())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no preference " + page.getString(keyRes));
    }

    private static Preference pref(Activity page, int keyRes) {
        PreferenceFragment fragment = (PreferenceFragment) page.getFragmentManager().findFragmentById(R.id.common_settings_pane);
        return fragment.findPreference(page.getString(keyRes));
    }

    private Activity start() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return StartProgram.follow(activity);
    }
}
