/*
 * Robolectric tests drive the settings screens, the about and web pages and the launch-count rate
 * prompt, mostly through AppDriver's static helpers. Each test builds its pages by starting the
 * app or by following started intents with StartProgram.follow. It then taps preferences or views
 * and checks the pages that open, the stored data, toasts and dialogs. The three private helpers
 * look up preferences in the fragment held by R.id.common_settings_pane, so they work only on
 * pages that host a PreferenceFragment there. choose also expects the tap to have opened an
 * AlertDialog with a list of rows.
 */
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
import android.webkit.WebView;
import android.widget.TextView;

import com.braverel.packteo.host.StartProgram;
import com.braverel.packteo.modules.list.ActiveBagListPage;
import com.braverel.packteo.modules.WebViewPage;
import com.braverel.packteo.modules.backup.BackupGdPage;
import com.braverel.packteo.modules.backup.BackupPage;
import com.braverel.packteo.modules.settings.list.ListSettingsPage;
import com.braverel.packteo.modules.settings.list.SyncSettingsPreferenceFragment;
import com.braverel.packteo.modules.travels.TravelsPage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.catalog.CatalogActions;
import app.data.AppRepository;
import app.garritia.BagStore;
import app.garritia.ItemStore;
import app.model.ItemModel;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 15: main settings, synchronisation, restore to defaults, list settings, about, web page, rate prompt. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The application context, used to resolve expected strings, read the package name and open
     * the rater's shared preferences.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Calls AppDriver.newProcess before every test, so the seeded counts and launch counts checked
     * below are read from that starting point.
     */
    @Before
    public void newProcess() throws Exception {
        AppDriver.newProcess();
    }

    @Test
    public void startPageSettingDecidesTheNextStart() throws Exception {
        openTravel(ItemStore.addList("Rome", "01-07-2030", "05-07-2030"));
        // The opened travel is the active one; by default the next start goes on to it.
        Activity bag = start();
        assertEquals(ActiveBagListPage.class, bag.getClass());

        Activity settings = drawer(bag, R.id.main_nav_settings);
        // Index 1 picks the travels page, as both the summary check and the next start confirm.
        choose(settings, R.string.pref_key_general_startpage, 1);
        assertEquals(app.getString(R.string.travels_page_title),
                pref(settings, R.string.pref_key_general_startpage).getSummary().toString());
        assertEquals(TravelsPage.class, start().getClass());

        // The same settings page is reused for the second choice; index 0 goes back to the active
        // bag's list, and only the launch that checks it is new.
        choose(settings, R.string.pref_key_general_startpage, 0);
        assertEquals(ActiveBagListPage.class, start().getClass());
    }

    @Test
    public void entriesOpenTheirPages() throws Exception {
        Activity settings = drawer(start(), R.id.main_nav_settings);
        // The expected version is a fixed string, so this check and the about page's "v: " check
        // must change together with the app's version name.
        assertEquals("1.2.1.41", pref(settings, R.string.pref_key_other_settings_version).getSummary());
        // opened taps an entry and takes the next intent the page started, so each call uses up
        // one intent from the shadow's queue, in order.
        assertEquals("market://details?id=" + app.getPackageName(), opened(settings, R.string.pref_key_other_settings_rate_app).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                opened(settings, R.string.pref_key_other_settings_other_apps).getDataString());
        // Privacy policy and feedback both open WebViewPage; the address and the title travel in
        // the webViewUrl and webViewTitle extras.
        Intent web = opened(settings, R.string.pref_key_other_settings_privacy_policy);
        assertEquals(WebViewPage.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.app.example/privacy-policy.html", web.getStringExtra("webViewUrl"));
        assertEquals(app.getString(R.string.pref_title_other_privacy_policy), web.getStringExtra("webViewTitle"));
        assertEquals(app.getString(R.string.pref_title_other_feedback),
                opened(settings, R.string.pref_key_other_settings_feedback).getStringExtra("webViewTitle"));
        assertEquals(BackupPage.class.getName(), opened(settings, R.string.pref_key_restore_backup).getComponent().getClassName());
        assertEquals(BackupGdPage.class.getName(), opened(settings, R.string.pref_key_restore_gd_backup).getComponent().getClassName());
        // None of the taps closes the settings page itself.
        assertFalse(settings.isFinishing());
    }

    @Test
    public void synchronisationSettingDecidesWhatIsCopied() throws Exception {
        Activity settings = drawer(start(), R.id.main_nav_settings);
        // The tap replaces the fragment in the settings pane on the same activity, so later pref()
        // lookups search SyncSettingsPreferenceFragment.
        tapPreference(settings, R.string.pref_key_general_synchronization);
        assertTrue(settings.getFragmentManager().findFragmentById(R.id.common_settings_pane) instanceof SyncSettingsPreferenceFragment);
        assertEquals(app.getString(R.string.pref_title_synchronization), text(settings, R.id.common_page_title_view));
        int travel = ItemStore.addList("Oslo", "01-07-2030", "05-07-2030");
        // Both adds pass true as the third argument, so only the auto add checkbox differs between
        // them and decides whether the name reaches the catalog.
        BagStore.addItem(travel, new ItemModel("Kite", "Clothes"), true);
        assertFalse(CatalogActions.getInstance().isNameTaken("Kite"));

        // A new item of a list goes into the catalog once "auto add new items" is on.
        tapPreference(settings, R.string.pref_key_general_synch_list_to_catalog_auto_add_new_items);
        assertTrue(((CheckBoxPreference) pref(settings, R.string.pref_key_general_synch_list_to_catalog_auto_add_new_items)).isChecked());
        BagStore.addItem(travel, new ItemModel("Drone", "Clothes"), true);
        assertTrue(CatalogActions.getInstance().isNameTaken("Drone"));
    }

    @Test
    public void restoreToDefaultsResetsTheDatabaseToItsSeeds() throws Exception {
        // The seed count is read before any change, so the restore can be checked against it
        // without writing the number of templates into the test.
        int seeded = AppRepository.getInstance().getAllLists().size();
        openTravel(ItemStore.addList("Oslo", "01-07-2030", "05-07-2030"));
        assertEquals(seeded + 1, AppRepository.getInstance().getAllLists().size());

        Activity settings = drawer(start(), R.id.main_nav_settings);
        tapPreference(settings, R.string.pref_key_restore_to_default);
        // The reset runs only after the positive button of the confirmation dialog is clicked;
        // idle() is called before the toast and list checks.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.progress_dialog_msg_restore_to_default_finish), ShadowToast.getTextOfLatestToast());
        assertEquals(seeded, AppRepository.getInstance().getAllLists().size());
        // After the reset there is no active travel, so the next start lands on the travels page
        // and not on a list.
        assertEquals(TravelsPage.class, start().getClass());
    }

    @Test
    public void listSettingChangeComesBackToTheList() throws Exception {
        int travel = ItemStore.addList("Rome", "01-07-2030", "05-07-2030");
        BagStore.addItem(travel, new ItemModel("Zebra", "Clothes"), false);
        BagStore.addItem(travel, new ItemModel("Mango", "Clothes"), false);
        Activity list = openTravel(travel);
        // Zebra was added before Mango, yet Mango is listed first, so a later change in order
        // shows that the new sorting was applied.
        assertTrue(texts(list).indexOf("Mango") < texts(list).indexOf("Zebra"));

        shadowOf(list).clickMenuItem(R.id.menu_display_settings);
        // The intent is peeked, not taken, so it stays queued for StartProgram.follow; it is kept
        // so the settings result can be handed back to the list later.
        Intent opened = shadowOf(list).peekNextStartedActivityForResult().intent;
        Activity settings = StartProgram.follow(list);
        assertEquals(ListSettingsPage.class, settings.getClass());
        // Index 3 is manual sorting, as the summary check right after confirms.
        choose(settings, R.string.pref_key_list_sorting, 3);
        assertEquals(app.getString(R.string.pref_sorting_manually), pref(settings, R.string.pref_key_list_sorting).getSummary().toString());
        // Changing a list setting leaves result code 24 on the settings page; the list only sees
        // it once it is delivered below.
        assertEquals(24, shadowOf(settings).getResultCode());

        // Sorted by hand, the items keep the order they were added in.
        settings.finish();
        // The result is delivered by hand, with the saved request intent, the settings page's
        // result code and no data intent.
        shadowOf(list).receiveResult(opened, shadowOf(settings).getResultCode(), null);
        idle();
        assertTrue(texts(list).indexOf("Zebra") < texts(list).indexOf("Mango"));
    }

    @Test
    public void aboutShowsTheAppAndItsLinks() throws Exception {
        Activity about = drawer(start(), R.id.main_nav_about);
        assertEquals(app.getString(R.string.app_name), text(about, R.id.about_page_header));
        assertEquals(app.getString(R.string.about_page_info_text), text(about, R.id.about_page_info));
        assertEquals("v: 1.2.1.41", text(about, R.id.about_page_version));

        // Each button's intent is read right after its click, so the shadow's queue holds only one
        // intent at a time.
        about.findViewById(R.id.about_page_button_rate_app).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.about_page_button_other_apps).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleDeveloper",
                shadowOf(about).getNextStartedActivity().getDataString());
        // Feedback opens the in-app web page rather than an outside intent, so the page is
        // followed and its WebView's last loaded address is checked.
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
        // The page is built from an intent with no webViewUrl extra, and setup() runs its whole
        // creation; afterwards it has asked to finish and has loaded no address.
        Activity web = Robolectric.buildActivity(WebViewPage.class, new Intent(app, WebViewPage.class)).setup().get();
        assertTrue(web.isFinishing());
        assertNull(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void ratePromptAfterTenLaunchesAndThreeDays() throws Exception {
        // Mode 0 is MODE_PRIVATE; this file holds the rater's launch count, last prompt time and
        // disabled flag.
        SharedPreferences rater = app.getSharedPreferences("APP_RATER", 0);
        start();
        // A single start counts one launch and, far below the limit, shows no dialog.
        assertEquals(1, rater.getInt("APP_RATER_LAUNCHES", 0));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // Ten stored launches and a last prompt four days back pass both limits in the test name;
        // commit() writes them synchronously, before the next start reads them.
        rater.edit().putInt("APP_RATER_LAUNCHES", 10)
                .putLong("APP_RATER_LAST_PROMPT", System.currentTimeMillis() - 4 * DateUtils.DAY_IN_MILLIS).commit();
        start();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        // Showing the prompt resets the count to 0; the default of -1 tells a missing key apart
        // from a stored zero.
        assertEquals(0, rater.getInt("APP_RATER_LAUNCHES", -1));
        // "Never" stops the prompt for good: launches are no longer counted.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(prompt.isShowing());
        assertTrue(rater.getBoolean("APP_RATER_DISABLED", false));
        // With the flag set, a further start leaves the count at 0 instead of raising it to 1.
        start();
        assertEquals(0, rater.getInt("APP_RATER_LAUNCHES", -1));
    }

    /**
     * Reads a view's current text; the cast fails if the id names a view that is not a TextView.
     */
    private static String text(Activity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    private Intent opened(Activity page, int keyRes) {
        tapPreference(page, keyRes);
        return shadowOf(page).getNextStartedActivity();
    }

    /**
     * Finds a preference by its key string in the pane's fragment; the cast fails if the pane
     * holds no PreferenceFragment, and a key that is not in the fragment gives null.
     */
    private static Preference pref(Activity page, int keyRes) {
        PreferenceFragment fragment = (PreferenceFragment) page.getFragmentManager().findFragmentById(R.id.common_settings_pane);
        return fragment.findPreference(page.getString(keyRes));
    }

    /** Taps a list preference and picks the entry at this index in its dialog. */
    private static void choose(Activity page, int keyRes, int index) {
        tapPreference(page, keyRes);
        // Rows count from 0 in list order; idle() lets the choice take effect before the caller
        // reads the summary or the result.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }
}
