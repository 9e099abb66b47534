package com.braverel.packteo;

import android.app.*;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import com.braverel.packteo.host.StartProgram;
import com.braverel.packteo.modules.list.LuggageListPage;
import com.braverel.packteo.modules.list.category.CommonSpinnerFragmentListPage;
import com.braverel.packteo.modules.travels.AddTravelPage;
import com.google.android.material.navigation.NavigationView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import app.catalog.CatalogActions;
import app.data.*;
import app.model.Identified2;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: travels (the start page), the travel editors, luggage types and sharing. */
@RunWith(RobolectricTestRunner.class)
public class TravelsTest {
    static final String TRIP = "Trip|? - ?|0/58|0.0 kg|0/0|0/0";

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** The launcher page; the active list it may open on top is not started. */
    static Activity start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.braverel.packteo");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity page = Robolectric.buildActivity(launcher, launch).setup().get();
        shadowOf(page).getNextStartedActivity();
        return page;
    }

    static Activity drawer(Activity page, int entry) throws Exception {
        NavigationView nav = page.findViewById(R.id.main_nav_view);
        ArrayList<View> found = new ArrayList<>();
        nav.findViewsWithText(found, nav.getMenu().findItem(entry).getTitle(), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        return StartProgram.follow(page);
    }

    static Activity tap(Activity page, int id) throws Exception {
        page.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return StartProgram.follow(page);
    }

    static Activity submit(Activity editor) throws Exception {
        shadowOf(editor).clickMenuItem(R.id.menu_action_submit);
        ShadowLooper.idleMainLooper();
        return StartProgram.follow(editor);
    }

    static Activity type(Activity page, int id, String text) {
        ((EditText) page.findViewById(id)).setText(text);
        return page;
    }

    static void addTravel(String name, String from, String to) throws Exception {
        Activity editor = type(tap(start(), R.id.common_add_new_item_fab), R.id.common_edit_page__name_editor, name);
        type(editor, R.id.add_travel_page__tavel_date_start_editor, from);
        submit(type(editor, R.id.add_travel_page__tavel_date_end_editor, to));
    }

    static List<String> rows(Activity page) {
        ListView list = page.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            texts(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Opens a row's context menu (its menu dots, else a long press) and picks the item. */
    static void menu(Activity page, int position, int itemId) {
        ListView list = page.findViewById(R.id.list_view);
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        View dots = row.findViewById(R.id.list_item_menu_dots);
        if (dots != null) dots.performClick(); else row.performLongClick();
        ShadowLooper.idleMainLooper();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == itemId) {
                shadowOf(items).performItemClick(i);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    static Activity open(Activity page, int position) throws Exception {
        ((ListView) page.findViewById(R.id.list_view)).performItemClick(null, position, 0);
        return StartProgram.follow(page);
    }

    static Activity edit(Activity page, int position) throws Exception {
        menu(page, position, R.id.context_menu_edit);
        Activity editor = StartProgram.follow(page);
        // As startActivityForResult would have set it.
        shadowOf(editor).setCallingActivity(page.getComponentName());
        return editor;
    }

    static AlertDialog answer(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (name != null) ((EditText) dialog.findViewById(R.id.common_dialog_item_name_editor)).setText(name);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A travel copied as a list from the first template, "Abroad" (58 items). */
    static Activity trip() throws Exception {
        menu(drawer(start(), R.id.main_nav_templates), 0, R.id.context_menu_copy_as_list);
        answer("Trip");
        return start();
    }

    private static void pick(Activity editor, int id, int day) {
        editor.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 3, day);
        picker.getButton(BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void travelsShowStatsAndPastOnesGoUnderAHeaderInDateOrder() throws Exception {
        addTravel("Oslo", "01-02-2020", "10-02-2020");
        addTravel("Rome", "01-05-2031", "10-05-2031");
        Activity travels = trip();
        assertEquals(Arrays.asList(TRIP, "Rome|01.05.2031 - 10.05.2031|0/0|0.0 kg|0/0|0/0",
                "Oslo|01.02.2020 - 10.02.2020|0/0|0.0 kg|0/0|0/0"), rows(travels));
        PreferenceManager.getDefaultSharedPreferences(travels).edit().putString("travels_sorting", "2").commit();
        shadowOf(travels).clickMenuItem(R.id.menu_sorting_type);
        ShadowLooper.idleMainLooper();
        answer(null);
        String byDate = "[Rome, Trip, " + text(R.string.travels_page_header_past) + ", Oslo]";
        assertEquals(byDate, rows(travels).toString().replaceAll("\\|[^,\\]]*", ""));
        assertEquals(byDate, rows(start()).toString().replaceAll("\\|[^,\\]]*", ""));
        assertEquals(CommonSpinnerFragmentListPage.class, open(start(), 0).getClass());
    }

    @Test
    public void addButtonAndDrawerSaveATravelWithItsEndOnOrAfterItsStartAndOpenIt() throws Exception {
        for (String name : new String[]{"Rome", "Oslo"}) {
            Activity editor = name.equals("Rome") ? tap(start(), R.id.common_add_new_item_fab) : drawer(start(), R.id.main_nav_add_travel);
            pick(type(editor, R.id.common_edit_page__name_editor, name), R.id.add_travel_page__tavel_date_end_editor, 10);
            pick(editor, R.id.add_travel_page__tavel_date_start_editor, 20);
            assertEquals(CommonSpinnerFragmentListPage.class, submit(editor).getClass());
            assertEquals(name + "|20.04.2030 - 20.04.2030|0/0|0.0 kg|0/0|0/0", rows(start()).get(0));
        }
    }

    @Test
    public void anEmptyOrTakenTravelNameIsRefused() throws Exception {
        addTravel("Rome", "", "");
        Activity travels = start();
        Activity editor = submit(tap(travels, R.id.common_add_new_item_fab));
        assertEquals(text(R.string.ACTION_INFO_TRAVEL_NAME_REQUIRED), ShadowToast.getTextOfLatestToast());
        submit(type(editor, R.id.common_edit_page__name_editor, "Rome"));
        assertEquals(text(R.string.ACTION_INFO_DUPLICATE_TRAVEL), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        menu(travels, 0, R.id.context_menu_copy);
        assertTrue(answer("Rome").isShowing());
        assertEquals(1, rows(start()).size());
    }

    @Test
    public void contextMenuCopiesATravelAsATravelOrATemplate() throws Exception {
        Activity travels = trip();
        menu(travels, 0, R.id.context_menu_copy);
        answer("Trip 2");
        menu(travels, 0, R.id.context_menu_copy_as_list);
        answer("Trip 3");
        menu(travels, 0, R.id.context_menu_copy_as_template);
        answer("Trip T");
        assertEquals(Arrays.asList(TRIP.replace("Trip", "Trip 3"), TRIP.replace("Trip", "Trip 2"), TRIP), rows(start()));
        assertTrue(rows(drawer(start(), R.id.main_nav_templates)).contains("Trip T"));
    }

    @Test
    public void editorRenamesATravelAndChangesItsDates() throws Exception {
        addTravel("Rome", "01-05-2030", "10-05-2030");
        Activity editor = type(edit(start(), 0), R.id.common_edit_page__name_editor, "Roma");
        submit(type(editor, R.id.add_travel_page__tavel_date_end_editor, "12-05-2030"));
        assertEquals(15, shadowOf(editor).getResultCode());
        assertEquals("[Roma|01.05.2030 - 12.05.2030|0/0|0.0 kg|0/0|0/0]", rows(start()).toString());
    }

    @Test
    public void aTravelIsDeletedFromTheContextMenuOrTheEditor() throws Exception {
        addTravel("Rome", "", "");
        addTravel("Oslo", "", "");
        Activity travels = start();
        menu(travels, 0, R.id.context_menu_delete);
        answer(null);
        assertTrue(rows(travels).get(0).startsWith("Rome|"));
        Activity editor = tap(edit(start(), 0), R.id.add_travel_page__delete_list);
        answer(null);
        assertEquals(17, shadowOf(editor).getResultCode());
        assertEquals(0, rows(start()).size());
    }

    @Test
    public void shareSendsTheListAsText() throws Exception {
        Activity travels = trip();
        menu(travels, 0, R.id.context_menu_share);
        Intent send = shadowOf(travels).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("DOCUMENTS\n-  Cash\n"));
    }

    /** Nothing in the app opens this editor in edit mode; it is started as its code expects. */
    private static Activity listEditor() throws Exception {
        int id = ((Identified2) ((ListView) start().findViewById(R.id.list_view)).getItemAtPosition(0)).getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTravelPage.class).putExtra("requestCode", 2002);
        return Robolectric.buildActivity(AddTravelPage.class, intent.putExtra("listId", id)).setup().get();
    }

    private static int sync(int direction) throws Exception {
        Activity editor = tap(edit(start(), 0), R.id.add_travel_page__synch_with_catalog);
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(direction);
        answer(null);
        answer(null);
        return shadowOf(editor).getResultCode();
    }

    @Test
    public void syncWithTheCatalogGoesBothWays() throws Exception {
        trip();
        AppRepository data = AppRepository.getInstance();
        data.getHelper().updateItemsFlag(Arrays.asList(data.getListByName("Cash")), 300, false);
        assertEquals(20, sync(1));
        assertEquals(TRIP.replace("0.0", "0.3"), rows(start()).get(0));
        CatalogActions.getInstance().removeItem(data.getListByName("Cash").getId());
        assertNull(data.getListByName("Cash"));
        assertEquals(21, sync(0));
        assertNotNull(data.getListByName("Cash"));
    }

    @Test
    public void luggageTabAddsRenamesAndDeletesLuggage() throws Exception {
        trip();
        Activity editor = tap(edit(start(), 0), R.id.common_add_new_item_fab);
        answer("Backpack");
        menu(editor, 1, R.id.context_menu_edit);
        answer("Suitcase");
        assertEquals("[Main luggage|58|0.0 kg, Suitcase|0|0.0 kg]", rows(edit(start(), 0)).toString());
        menu(editor, 1, R.id.context_menu_delete);
        answer(null);
        assertEquals(23, shadowOf(editor).getResultCode());
        assertEquals("[Main luggage|58|0.0 kg]", rows(edit(start(), 0)).toString());
    }

    @Test
    public void listEditorEditsLuggageCountedAndWeighedPerLuggageAndClearsTheList() throws Exception {
        trip();
        Activity editor = listEditor();
        Activity luggage = tap(editor, R.id.add_travel_page__edit_luggage);
        assertEquals(LuggageListPage.class, luggage.getClass());
        tap(luggage, R.id.common_add_new_item_fab);
        answer("Backpack");
        int id = luggage.getIntent().getIntExtra("listId", -1);
        List items = AppRepository.getInstance().getListsOf(id, false).subList(0, 3);
        RecordRepository data = AppRepository.getInstance().getHelper();
        data.replaceItems(id, items, "Backpack");
        data.setItemsOrder(id, items, 250);
        menu(luggage, 1, R.id.context_menu_edit);
        answer("Suitcase");
        assertEquals("[Main luggage|55|0.0 kg, Suitcase|3|0.8 kg]", rows(luggage).toString());
        menu(luggage, 1, R.id.context_menu_delete);
        answer(null);
        assertEquals(23, shadowOf(luggage).getResultCode());
        assertEquals("[Main luggage|58|0.8 kg]", rows(tap(listEditor(), R.id.add_travel_page__edit_luggage)).toString());
        tap(editor, R.id.add_travel_page__clear_list);
        answer(null);
        assertEquals(22, shadowOf(editor).getResultCode());
        assertEquals("Trip|? - ?|0/0|0.0 kg|0/0|0/0", rows(start()).get(0));
    }
}
