/*
 * Builds a travel with addTrip, opens its list page and drives the bag view, the item editor,
 * dragging, the menu actions and the toolbar spinner. Each check covers the rows shown and the
 * items stored for listId. openTrip() must run before the helpers, since they read page and
 * listId. Child pages are reached with StartProgram.follow and handed back with returnFrom, which
 * requires them to be finishing. The default trip shows Passport under DOCUMENTS and Shirt and
 * Socks under CLOTHES.
 */
package com.braverel.packteo;

import android.app.*;
import android.content.*;
import android.preference.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import com.braverel.packteo.host.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import java.util.*;
import app.data.*;
import app.garritia.*;
import app.model.*;
import app.repository.*;
import app.settings.*;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The bag of a travel with items in two categories and two luggages, and the list page's menu. */
@RunWith(RobolectricTestRunner.class)
public class PackingListTest {
    /**
     * Id of the trip opened by openTrip; the storedItem checks read the items of this list.
     */
    private int listId;
    private Activity page;
    private final AppRepository repo = AppRepository.getInstance();

    @Before
    public void newUser() throws Exception {
        newProcess();
    }

    private void openTrip(String... items) throws Exception {
        listId = addTrip(items);
        page = openTravel(listId);
    }

    private void openTrip() throws Exception {
        openTrip(SOCKS_SHIRT_AND_PASSPORT);
    }

    /** Taps the item's row, which opens its editor. */
    private Activity openItem(String name) throws Exception {
        // Clicks by position with no view; rowWith finds the row's position.
        listView().performItemClick(null, rowWith(listView(), name), 0);
        return StartProgram.follow(page);
    }

    private ListView listView() {
        return fragmentList(page);
    }

    private List<String> rows() {
        return listTexts(listView());
    }

    private void returnFrom(Activity child) {
        assertTrue(child.isFinishing());
        returnResult(page, child);
    }

    private static void choose(Spinner spinner, String entry) {
        // Selects each entry that matches; with no match the selection stays. idle lets the change
        // take effect.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) if (entry.equals(spinner.getAdapter().getItem(i))) spinner.setSelection(i);
        idle();
    }

    @Test
    public void spinnerSwitchesBetweenBagLuggagesShoppingAndTodo() throws Exception {
        openTrip();
        Spinner spinner = page.findViewById(R.id.toolbar_spinner);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) entries.add(spinner.getAdapter().getItem(i).toString());
        // Luggages are listed under Bag with a leading tab; Shopping and To do switch to other
        // fragments.
        assertEquals(Arrays.asList("Bag", "\tMain luggage", "\tBackpack", "Shopping", "To do"), entries);
        // Category headers appear in capitals above their items.
        assertEquals(Arrays.asList("DOCUMENTS", "Passport", "CLOTHES", "Shirt", "Socks"), rows());
        choose(spinner, "\tBackpack");
        // The Backpack view keeps only that luggage's items, with their category header.
        assertEquals(Arrays.asList("CLOTHES", "Socks"), rows());
        choose(spinner, "Shopping");
        assertEquals("ShopListFragment", ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        choose(spinner, "To do");
        assertEquals("TodoFragment", ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
    }

    @Test
    public void tickPacked() throws Exception {
        openTrip();
        tick(page, "Shirt");
        assertTrue(storedItem(listId, "Shirt").isChecked());
        assertFalse(storedItem(listId, "Socks").isChecked());
    }

    @Test
    public void quickAdderAddsItem() throws Exception {
        openTrip();
        quickAdd(page, "Towel");
        // A quick-added item gets the luggage of the current view, Main luggage, which is read
        // through getNote.
        assertEquals("Main luggage", storedItem(listId, "Towel").getNote());
        assertTrue(rows().contains("Towel"));
    }

    @Test
    public void itemEditorAddsItem() throws Exception {
        openTrip();
        clickMenu(page, R.id.menu_add);
        clickPopupEntry(R.id.list_page_add_item_menu_single);
        Activity editor = type(StartProgram.follow(page), R.id.common_edit_page__name_editor, "Charger");
        choose(editor.findViewById(R.id.item_edit_category_spinner), "Documents");
        choose(editor.findViewById(R.id.item_edit_luggage_spinner), "Backpack");
        // One tap on plus makes the amount 2.
        editor.findViewById(R.id.custom_count_selector_plus).performClick();
        type(editor, R.id.item_edit_weight_editor, "250");
        type(editor, R.id.item_edit_note_editor, "USB-C");
        clickMenu(editor, R.id.menu_action_submit);
        returnFrom(editor);
        ListItem charger = storedItem(listId, "Charger");
        assertEquals("Documents", ItemRepository.getInstance().findRootItemById(charger.getCount()).getName());
        // For a list item, getNote holds the luggage, getCategory the note, getAmount the count
        // and getPriority the weight. getCount, checked above, holds the category id.
        assertEquals(Arrays.asList("Backpack", "USB-C", 2, 250), Arrays.asList(charger.getNote(), charger.getCategory(), charger.getAmount(), charger.getPriority()));
        assertTrue(rows().contains("Charger"));
    }

    @Test
    public void editItem() throws Exception {
        openTrip();
        Activity editor = openItem("Shirt");
        EditText name = editor.findViewById(R.id.common_edit_page__name_editor);
        assertEquals("Shirt", name.getText().toString());
        name.setText("T-shirt");
        editor.findViewById(R.id.custom_count_selector_plus).performClick();
        clickMenu(editor, R.id.menu_action_submit);
        returnFrom(editor);
        // After the rename no item is left under the old name.
        assertNull(storedItem(listId, "Shirt"));
        assertEquals(2, storedItem(listId, "T-shirt").getAmount());
        assertTrue(rows().contains("T-shirt"));
    }

    @Test
    public void deleteItemInEditor() throws Exception {
        openTrip();
        Activity editor = openItem("Shirt");
        clickMenu(editor, R.id.menu_action_delete);
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnFrom(editor);
        assertNull(storedItem(listId, "Shirt"));
        assertEquals(Arrays.asList("DOCUMENTS", "Passport", "CLOTHES", "Socks"), rows());
    }

    @Test
    public void dragReordersItems() throws Exception {
        // Sorting is set to manual before the trip opens.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppPrefs.keySorting, Integer.toString(AppPrefs.SortMode.MANUALLY.ordinal())).commit();
        openTrip();
        ListView list = listView();
        View handle = list.getChildAt(rowWith(list, "Shirt")).findViewById(R.id.list_item_drag_handler);
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        // The handle's window position minus the list's gives the handle's centre in the list's
        // own coordinates, which dispatchTouchEvent uses.
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        // The drop point is one pixel below the top of the Socks row.
        float to = list.getChildAt(rowWith(list, "Socks")).getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, to, 0));
        idle();
        assertTrue(storedItem(listId, "Shirt").getOrder() < storedItem(listId, "Socks").getOrder());
    }

    @Test
    public void emptyListShowsHint() throws Exception {
        openTrip(new String[0]);
        View empty = page.findViewById(R.id.list_view_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // The hint text includes a "+".
        assertTrue(texts(empty).get(0).contains("+"));
    }

    @Test
    public void shareSendsTheList() throws Exception {
        openTrip();
        clickMenu(page, R.id.menu_share_list);
        // The share action starts a chooser; the intent it wraps carries the list as text.
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Passport"));
    }

    @Test
    public void copyListReturnsTheCopy() throws Exception {
        openTrip();
        clickMenu(page, R.id.menu_copy);
        answerDialog("Copy of trip");
        // The copy comes back as the page's result, with code 19 and the new id in the listId
        // extra. All three items are copied.
        assertEquals(19, shadowOf(page).getResultCode());
        int copy = shadowOf(page).getResultIntent().getIntExtra("listId", -1);
        assertEquals("Copy of trip", repo.getItemName(copy));
        assertEquals(3, repo.getListsOf(copy, false).size());
    }

    @Test
    public void copyAsTemplateThenAsList() throws Exception {
        openTrip();
        clickMenu(page, R.id.menu_copy_as_template);
        answerDialog("Summer");
        // getCountByName is passed true for the template here and false for the travel lookup
        // below.
        int template = repo.getCountByName("Summer", true);
        assertEquals(3, repo.getListsOf(template, true).size());
        // The template is opened from the templates page, reached through the travels page's
        // drawer.
        Activity templates = drawer(travelsPage(), R.id.main_nav_templates);
        ListView list = templates.findViewById(R.id.list_view);
        list.performItemClick(null, rowWith(list, "Summer"), 0);
        page = StartProgram.follow(templates);
        clickMenu(page, R.id.menu_copy_as_list);
        answerDialog("Summer trip");
        assertEquals(3, repo.getListsOf(repo.getCountByName("Summer trip", false), false).size());
    }

    @Test
    public void editListRenamesTheTravel() throws Exception {
        openTrip();
        clickMenu(page, R.id.menu_edit);
        Activity editor = StartProgram.follow(page);
        // Gives the editor a calling activity, as if it had been started for a result.
        shadowOf(editor).setCallingActivity(page.getComponentName());
        type(editor, R.id.common_edit_page__name_editor, "Renamed trip");
        clickMenu(editor, R.id.menu_action_submit);
        returnFrom(editor);
        assertEquals("Renamed trip", repo.getItemName(listId));
        assertTrue(texts(page).contains("Renamed trip"));
    }

    @Test
    public void listSettingsApplyOnReturn() throws Exception {
        openTrip();
        clickMenu(page, R.id.menu_display_settings);
        Activity settings = StartProgram.follow(page);
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.common_settings_pane);
        ((CheckBoxPreference) prefs.findPreference(AppPrefs.keyShowCategories)).setChecked(false);
        ((CheckBoxPreference) prefs.findPreference(AppPrefs.keyShowQuickAddItem)).setChecked(false);
        // Back leaves the settings page, which then finishes.
        settings.onBackPressed();
        returnFrom(settings);
        // With categories off the headers are gone, and with the quick adder off its name editor
        // is no longer on the page.
        assertEquals(Arrays.asList("Passport", "Shirt", "Socks"), rows());
        assertNull(page.findViewById(R.id.list_quick_adder_name_editor));
    }

    @Test
    public void openedListBecomesTheActiveTravel() throws Exception {
        openTrip();
        // Opening the trip stores its id, as a string, as the active travel setting.
        assertEquals(String.valueOf(listId), repo.getSettingValue(SettingKeys.activeTravelIdKey));
        // A fresh start then opens ActiveBagListPage showing that trip.
        Activity start = start();
        assertEquals("ActiveBagListPage", start.getClass().getSimpleName());
        assertTrue(texts(start).contains("Passport"));
    }
}
