/*
 * Robolectric tests start the app, check the first page, the seeded data and the navigation
 * drawer, and follow drawer entries to their pages. Pages come from start() and from
 * StartProgram.follow after an action. tapDrawer opens the drawer with the toolbar's button,
 * clicks an entry's row and follows whatever that started. The last test checks that the ad banner
 * shows and that two upgrade paths, one from the toolbar menu and one from settings, each leave a
 * BillingClient log line about ending without a purchase while ads stay unblocked.
 */
package com.braverel.packteo;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.braverel.packteo.host.StartProgram;
import com.braverel.packteo.modules.about.AboutPage;
import com.braverel.packteo.modules.catalog.CatalogPage;
import com.braverel.packteo.modules.categories.CategoriesPage;
import com.braverel.packteo.modules.list.ActiveBagListPage;
import com.braverel.packteo.modules.list.category.CommonSpinnerFragmentListPage;
import com.braverel.packteo.modules.settings.main.MainSettingsPage;
import com.braverel.packteo.modules.templates.TemplatesPage;
import com.braverel.packteo.modules.travels.AddTravelPage;
import com.braverel.packteo.modules.travels.TravelsPage;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.data.AppRepository;
import app.data.SettingKeys;
import app.helpers.AdManager;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Issue 10: the program starts from its launcher, the drawer reaches every page, and premium stays
 * unpaid with the billing stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndDrawerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartShowsTravelsWithDrawerAndSeedsTheDatabase() throws Exception {
        Activity shown = start();

        assertEquals(TravelsPage.class, shown.getClass());
        Toolbar toolbar = shown.findViewById(R.id.common_toolbar);
        assertEquals(app.getString(R.string.travels_page_title),
                ((TextView) toolbar.findViewById(R.id.common_page_title_view)).getText().toString());
        NavigationView drawer = shown.findViewById(R.id.main_nav_view);
        // The drawer has eight entries; the loop below checks six of them, and travels and active
        // travel are checked by other tests.
        assertEquals(8, drawer.getMenu().size());
        assertTrue(drawer.getMenu().findItem(R.id.main_nav_travels).isChecked());
        // Seeded: 16 categories, the 16 templates, and no active travel yet.
        assertEquals(16, AppRepository.getInstance().getAllCategories().size());
        assertEquals(16, AppRepository.getInstance().getAllLists().size());
        // With no active travel, the stored id is the string "0".
        assertEquals("0", AppRepository.getInstance().getSettingValue(SettingKeys.activeTravelIdKey));
    }

    @Test
    public void startWithAnActiveTravelGoesOnToItsList() throws Exception {
        Activity travels = start();
        // The add button starts the travel editor, which is followed, given the name Rome and
        // submitted.
        travels.findViewById(R.id.common_add_new_item_fab).performClick();
        Activity editor = type(StartProgram.follow(travels), R.id.common_edit_page__name_editor, "Rome");
        // The new travel's list opens, which makes it the active travel.
        assertEquals(CommonSpinnerFragmentListPage.class, submit(editor).getClass());

        Activity shown = start();
        assertEquals(ActiveBagListPage.class, shown.getClass());
        assertTrue(texts(shown).contains("Rome"));
        // The drawer's "active travel" entry opens it too.
        assertEquals(ActiveBagListPage.class, tapDrawer(travels, R.id.main_nav_active_travel).getClass());
    }

    @Test
    public void eachDrawerEntryOpensItsPage() throws Exception {
        Activity travels = start();
        // LinkedHashMap keeps insertion order, so the entries are tapped in the order written here
        // and a failure points to the first one that broke.
        Map<Integer, Class<?>> entries = new LinkedHashMap<>();
        entries.put(R.id.main_nav_add_travel, AddTravelPage.class);
        entries.put(R.id.main_nav_templates, TemplatesPage.class);
        entries.put(R.id.main_nav_catalog, CatalogPage.class);
        entries.put(R.id.main_nav_categories, CategoriesPage.class);
        entries.put(R.id.main_nav_settings, MainSettingsPage.class);
        entries.put(R.id.main_nav_about, AboutPage.class);
        for (Map.Entry<Integer, Class<?>> entry : entries.entrySet()) {
            Activity page = tapDrawer(travels, entry.getKey());
            assertEquals(entry.getValue(), page.getClass());
            // Each entry opens a new page on top, while the travels page stays open underneath.
            assertFalse(travels.isFinishing());
        }
        // "Travels" from another page goes back to the start page by closing that page.
        Activity templates = tapDrawer(travels, R.id.main_nav_templates);
        // The equality shows that follow gives back templates itself, so no new page was started;
        // closing templates is what returns to the start page.
        assertEquals(templates, tapDrawer(templates, R.id.main_nav_travels));
        assertTrue(templates.isFinishing());
    }

    @Test
    public void activeTravelEntryWithNoActiveTravel() throws Exception {
        Activity travels = start();
        // Nothing opens and only a toast explains why; follow then gives back the travels page.
        assertEquals(travels, tapDrawer(travels, R.id.main_nav_active_travel));
        assertEquals(app.getString(R.string.lack_of_active_travel), ShadowToast.getTextOfLatestToast());

        // From another page it falls back to the travels page.
        Activity catalog = tapDrawer(travels, R.id.main_nav_catalog);
        assertEquals(catalog, tapDrawer(catalog, R.id.main_nav_active_travel));
        assertTrue(catalog.isFinishing());
    }

    @Test
    public void bannerShowsAndUpgradeToPremiumEndsUnpaid() throws Exception {
        // Billing answers unpaid at the first start; a page built after that shows the banner and
        // the travels menu with the upgrade entry.
        start();
        Activity travels = start();
        assertFalse(AdManager.isAdsBlocked());
        assertTrue(bannerShown(travels));

        // performIdentifierAction returns true only if the item was handled; its confirmation
        // dialog must then be accepted before the purchase flow runs.
        assertTrue(toolbarMenu(travels).performIdentifierAction(R.id.menu_upgrade_to_premium, 0));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertPurchaseFlowEndedUnpaid();
        assertTrue(bannerShown(travels));
        assertNotNull(toolbarMenu(travels).findItem(R.id.menu_upgrade_to_premium));

        Activity settings = tapDrawer(travels, R.id.main_nav_settings);
        // The log is cleared so the next check sees only lines from the settings entry's flow, not
        // lines left by the menu flow.
        ShadowLog.clear();
        tapPreference(settings, R.string.pref_key_general_upgrade_to_premium);
        assertPurchaseFlowEndedUnpaid();

        // Templates shows the banner; the about page opts out of ads.
        assertTrue(bannerShown(tapDrawer(travels, R.id.main_nav_templates)));
        assertFalse(bannerShown(tapDrawer(travels, R.id.main_nav_about)));
    }

    /**
     * Passes if any BillingClient log line reports that the flow ended without a purchase and ads
     * are still not blocked.
     */
    private static void assertPurchaseFlowEndedUnpaid() {
        boolean launched = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("BillingClient")) {
            // With |=, the flag stays set once a line matches, so later lines cannot clear it.
            launched |= item.msg.contains("ends without a purchase");
        }
        assertTrue("the purchase flow did not run", launched);
        assertFalse(AdManager.isAdsBlocked());
    }

    /** The options menu as the toolbar (the page's action bar) shows it. */
    private static android.view.Menu toolbarMenu(Activity page) {
        return ((Toolbar) page.findViewById(R.id.common_toolbar)).getMenu();
    }

    /** Lays the window out on a phone-sized screen; the banner shows when it takes space there. */
    private static boolean bannerShown(Activity page) {
        // Laying out with 800 gives the window a real height; a visible banner that takes no space
        // would still pass isShown, so its height must also be above 0.
        layOut(page, 800);
        View banner = page.findViewById(R.id.adView);
        return banner.isShown() && banner.getHeight() > 0;
    }

    /** Opens the drawer with the toolbar's menu button and taps the entry's row. */
    private Activity tapDrawer(Activity page, int entryId) throws Exception {
        Toolbar toolbar = page.findViewById(R.id.common_toolbar);
        ArrayList<View> found = new ArrayList<>();
        // The open-drawer button is found by its content description, the navigation_drawer_open
        // string.
        toolbar.findViewsWithText(found, app.getString(R.string.navigation_drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // get(0) throws if no view matched, which stops the test when the button is missing.
        found.get(0).performClick();
        DrawerLayout drawerLayout = page.findViewById(R.id.drawer_layout);
        NavigationView drawer = page.findViewById(R.id.main_nav_view);
        assertTrue(drawerLayout.C(android.view.Gravity.START));
        // The same list is cleared and reused to find the entry's row by its menu title.
        found.clear();
        drawer.findViewsWithText(found, drawer.getMenu().findItem(entryId).getTitle(), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
        assertFalse(drawerLayout.C(android.view.Gravity.START));
        // follow returns the page the click started, or, as the tests above show, the same page
        // when nothing new was started.
        return StartProgram.follow(page);
    }
}
