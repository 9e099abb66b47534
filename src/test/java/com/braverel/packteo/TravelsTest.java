/*
 * Robolectric tests of the start page, where travels are listed, and of the travel editors, driven
 * through AppDriver helpers from a fresh newProcess each time. Each row is read as a string of
 * fields joined by '|'. Travels are made in two ways: addTravel types them into the add editor,
 * and trip() copies the first template as a list. Other tests open the row editor or the list
 * editor (listEditor) on the first row and check result codes, rows and repository data. The
 * repository is also changed directly to set up the sync and luggage cases.
 */
package com.braverel.packteo;

import android.app.*;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.braverel.packteo.modules.list.LuggageListPage;
import com.braverel.packteo.modules.list.category.CommonSpinnerFragmentListPage;
import com.braverel.packteo.modules.travels.AddTravelPage;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import app.catalog.CatalogActions;
import app.data.*;
import app.model.Identified2;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: travels (the start page), the travel editors, luggage types and sharing. */
@RunWith(RobolectricTestRunner.class)
public class TravelsTest {
    /**
     * This is the expected row of the travel trip() makes. '? - ?' stands where no dates are set,
     * and 0/58 matches the 58 items of the template it copies; all other stats are zero.
     */
    private static final String TRIP = "Trip|? - ?|0/58|0.0 kg|0/0|0/0";

    @Before
    public void newProcess() throws Exception {
        AppDriver.newProcess();
    }

    /**
     * Dates are typed as dd-MM-yyyy text and shown on the page as dd.MM.yyyy, as in the rows
     * asserted below. Empty strings leave a travel with no dates.
     */
    private static void addTravel(String name, String from, String to) throws Exception {
        Activity editor = type(tap(travelsPage(), R.id.common_add_new_item_fab), R.id.common_edit_page__name_editor, name);
        type(editor, R.id.add_travel_page__tavel_date_start_editor, from);
        submit(type(editor, R.id.add_travel_page__tavel_date_end_editor, to));
    }

    /** A travel copied as a list from the first template, "Abroad" (58 items). */
    private static Activity trip() throws Exception {
        // This copies row 0 of the templates page as a list named Trip, then returns a newly
        // opened travels page that shows it.
        contextMenu(drawer(travelsPage(), R.id.main_nav_templates), 0, R.id.context_menu_copy_as_list);
        answerDialog("Trip");
        return travelsPage();
    }

    /**
     * Tapping the date field opens a DatePickerDialog. Its month is zero-based, so
     * updateDate(2030, 3, 20) is 20 April 2030, which shows as 20.04.2030. The positive button
     * applies the date, and idle follows it.
     */
    private static void pick(Activity editor, int id, int day) {
        editor.findViewById(id).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2030, 3, day);
        picker.getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void travelsShowStatsAndPastOnesGoUnderAHeaderInDateOrder() throws Exception {
        addTravel("Oslo", "01-02-2020", "10-02-2020");
        addTravel("Rome", "01-05-2031", "10-05-2031");
        Activity travels = trip();
        // Before any sort setting, the copy Trip comes first, then Rome, then Oslo.
        assertEquals(Arrays.asList(TRIP, "Rome|01.05.2031 - 10.05.2031|0/0|0.0 kg|0/0|0/0",
                "Oslo|01.02.2020 - 10.02.2020|0/0|0.0 kg|0/0|0/0"), rows(travels));
        Activity settings = drawer(travels, R.id.main_nav_settings);
        tapPreference(settings, R.string.pref_key_travels_sorting);
        // This picks item 2 of the travels sorting preference, the date order this test checks,
        // then finishes settings so the travels page is used again.
        latestDialog().getListView().performItemClick(null, 2, 2);
        settings.finish();
        clickMenu(travels, R.id.menu_sorting_type);
        // The sort menu's dialog is answered with no text, which applies the chosen preference to
        // the page.
        answerDialog(null);
        // Under date order, Oslo ended in 2020, so it falls under the past-travels header, while
        // Rome and the undated Trip stay above it.
        String byDate = "[Rome, Trip, " + appString(R.string.travels_page_header_past) + ", Oslo]";
        // The regex cuts each row from its first '|' up to the next comma or ']', leaving only
        // names. For example, 'Rome|01.05.2031 - 10.05.2031|0/0|…' becomes 'Rome'. The header row
        // has no '|' and stays whole.
        assertEquals(byDate, rows(travels).toString().replaceAll("\\|[^,\\]]*", ""));
        // A newly opened page gives the same order, so the sort setting holds beyond the page it
        // was applied on.
        assertEquals(byDate, rows(travelsPage()).toString().replaceAll("\\|[^,\\]]*", ""));
        assertEquals(CommonSpinnerFragmentListPage.class, openRow(travelsPage(), 0).getClass());
    }

    @Test
    public void addButtonAndDrawerSaveATravelWithItsEndOnOrAfterItsStartAndOpenIt() throws Exception {
        for (String name : new String[]{"Rome", "Oslo"}) {
            // Rome is added with the floating button and Oslo from the drawer, so both entry
            // points are checked with the same steps.
            Activity editor = name.equals("Rome") ? tap(travelsPage(), R.id.common_add_new_item_fab) : drawer(travelsPage(), R.id.main_nav_add_travel);
            // The end is set to the 10th before the start is set to the 20th. The saved row reads
            // 20.04.2030 - 20.04.2030, so an end before the start is moved up to the start.
            pick(type(editor, R.id.common_edit_page__name_editor, name), R.id.add_travel_page__tavel_date_end_editor, 10);
            pick(editor, R.id.add_travel_page__tavel_date_start_editor, 20);
            assertEquals(CommonSpinnerFragmentListPage.class, submit(editor).getClass());
            // Each newly saved travel is expected at the top of the list.
            assertEquals(name + "|20.04.2030 - 20.04.2030|0/0|0.0 kg|0/0|0/0", rows(travelsPage()).get(0));
        }
    }

    @Test
    public void anEmptyOrTakenTravelNameIsRefused() throws Exception {
        // A travel with empty dates is accepted, so only the name is needed.
        addTravel("Rome", "", "");
        Activity travels = travelsPage();
        Activity editor = submit(tap(travels, R.id.common_add_new_item_fab));
        assertEquals(appString(R.string.ACTION_INFO_TRAVEL_NAME_REQUIRED), ShadowToast.getTextOfLatestToast());
        submit(type(editor, R.id.common_edit_page__name_editor, "Rome"));
        assertEquals(appString(R.string.ACTION_INFO_DUPLICATE_TRAVEL), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // Copying a travel under the taken name Rome leaves the name dialog showing, and the
        // single row below shows that nothing was added.
        contextMenu(travels, 0, R.id.context_menu_copy);
        assertTrue(answerDialog("Rome").isShowing());
        assertEquals(1, rows(travelsPage()).size());
    }

    @Test
    public void contextMenuCopiesATravelAsATravelOrATemplate() throws Exception {
        Activity travels = trip();
        contextMenu(travels, 0, R.id.context_menu_copy);
        answerDialog("Trip 2");
        contextMenu(travels, 0, R.id.context_menu_copy_as_list);
        answerDialog("Trip 3");
        contextMenu(travels, 0, R.id.context_menu_copy_as_template);
        answerDialog("Trip T");
        // The newest copy comes first: Trip 3, then Trip 2, then the original. Copying as a travel
        // and copying as a list both keep the 0/58 stats. The template copy Trip T appears only
        // among the templates.
        assertEquals(Arrays.asList(TRIP.replace("Trip", "Trip 3"), TRIP.replace("Trip", "Trip 2"), TRIP), rows(travelsPage()));
        assertTrue(rows(drawer(travelsPage(), R.id.main_nav_templates)).contains("Trip T"));
    }

    @Test
    public void editorRenamesATravelAndChangesItsDates() throws Exception {
        addTravel("Rome", "01-05-2030", "10-05-2030");
        Activity editor = type(editRow(travelsPage(), 0), R.id.common_edit_page__name_editor, "Roma");
        submit(type(editor, R.id.add_travel_page__tavel_date_end_editor, "12-05-2030"));
        // The editor closes with result code 15 after the rename and date change, and the single
        // row shows both changes.
        assertEquals(15, shadowOf(editor).getResultCode());
        assertEquals("[Roma|01.05.2030 - 12.05.2030|0/0|0.0 kg|0/0|0/0]", rows(travelsPage()).toString());
    }

    @Test
    public void aTravelIsDeletedFromTheContextMenuOrTheEditor() throws Exception {
        addTravel("Rome", "", "");
        addTravel("Oslo", "", "");
        Activity travels = travelsPage();
        // Oslo, added last, is row 0 and is deleted here, which leaves Rome first.
        contextMenu(travels, 0, R.id.context_menu_delete);
        answerDialog(null);
        assertTrue(rows(travels).get(0).startsWith("Rome|"));
        Activity editor = tap(editRow(travelsPage(), 0), R.id.add_travel_page__delete_list);
        answerDialog(null);
        // Deleting from the editor gives result code 17 and leaves no travels.
        assertEquals(17, shadowOf(editor).getResultCode());
        assertEquals(0, rows(travelsPage()).size());
    }

    @Test
    public void shareSendsTheListAsText() throws Exception {
        Activity travels = trip();
        contextMenu(travels, 0, R.id.context_menu_share);
        // The started intent carries the send intent under EXTRA_INTENT, as a chooser does. That
        // inner intent is the ACTION_SEND whose text is checked.
        Intent send = shadowOf(travels).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text starts with the DOCUMENTS category, followed by its Cash item.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("DOCUMENTS\n-  Cash\n"));
    }

    /** Nothing in the app opens this editor in edit mode; it is started as its code expects. */
    private static Activity listEditor() throws Exception {
        // The first row's item in the travels ListView gives the id of the travel that the list
        // editor is opened for.
        int id = ((Identified2) ((ListView) travelsPage().findViewById(R.id.list_view)).getItemAtPosition(0)).getId();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddTravelPage.class).putExtra("requestCode", 2002);
        return Robolectric.buildActivity(AddTravelPage.class, intent.putExtra("listId", id)).setup().get();
    }

    private static int sync(int direction) throws Exception {
        // The row editor's sync button opens a list dialog. The direction picks its item, two more
        // dialogs are answered, and the editor's result code is returned.
        Activity editor = tap(editRow(travelsPage(), 0), R.id.add_travel_page__synch_with_catalog);
        shadowOf(latestDialog().getListView()).performItemClick(direction);
        answerDialog(null);
        answerDialog(null);
        return shadowOf(editor).getResultCode();
    }

    @Test
    public void syncWithTheCatalogGoesBothWays() throws Exception {
        trip();
        AppRepository data = AppRepository.getInstance();
        // This changes the Cash entry that getListByName returns directly through the helper, so
        // only a sync can carry the change into the travel.
        data.getHelper().updateItemsFlag(Arrays.asList(data.getListByName("Cash")), 300, false);
        // Direction 1 finishes with result 20 and carries the catalog's change into the travel.
        // The 300 written for Cash shows as 0.3 kg in the row.
        assertEquals(20, sync(1));
        assertEquals(TRIP.replace("0.0", "0.3"), rows(travelsPage()).get(0));
        // With Cash removed through CatalogActions, direction 0 finishes with result 21 and brings
        // Cash back from the travel.
        CatalogActions.getInstance().removeItem(data.getListByName("Cash").getId());
        assertNull(data.getListByName("Cash"));
        assertEquals(21, sync(0));
        assertNotNull(data.getListByName("Cash"));
    }

    @Test
    public void luggageTabAddsRenamesAndDeletesLuggage() throws Exception {
        trip();
        // In the row editor the floating button adds a luggage, which is named in the dialog
        // answered next.
        Activity editor = tap(editRow(travelsPage(), 0), R.id.common_add_new_item_fab);
        answerDialog("Backpack");
        contextMenu(editor, 1, R.id.context_menu_edit);
        answerDialog("Suitcase");
        // Main luggage holds all 58 items, and the new luggage, renamed Suitcase, starts with 0.
        assertEquals("[Main luggage|58|0.0 kg, Suitcase|0|0.0 kg]", rows(editRow(travelsPage(), 0)).toString());
        contextMenu(editor, 1, R.id.context_menu_delete);
        answerDialog(null);
        // Deleting a luggage gives result code 23.
        assertEquals(23, shadowOf(editor).getResultCode());
        assertEquals("[Main luggage|58|0.0 kg]", rows(editRow(travelsPage(), 0)).toString());
    }

    @Test
    public void listEditorEditsLuggageCountedAndWeighedPerLuggageAndClearsTheList() throws Exception {
        trip();
        Activity editor = listEditor();
        Activity luggage = tap(editor, R.id.add_travel_page__edit_luggage);
        assertEquals(LuggageListPage.class, luggage.getClass());
        tap(luggage, R.id.common_add_new_item_fab);
        answerDialog("Backpack");
        // The luggage page's listId extra names the travel whose items are moved below.
        int id = luggage.getIntent().getIntExtra("listId", -1);
        List items = AppRepository.getInstance().getListsOf(id, false).subList(0, 3);
        RecordRepository data = AppRepository.getInstance().getHelper();
        // The first three of the 58 items are moved into Backpack directly in the repository, so
        // Main luggage shows 55 and the renamed Suitcase shows 3 with 0.8 kg.
        data.replaceItems(id, items, "Backpack");
        data.setItemsOrder(id, items, 250);
        contextMenu(luggage, 1, R.id.context_menu_edit);
        answerDialog("Suitcase");
        assertEquals("[Main luggage|55|0.0 kg, Suitcase|3|0.8 kg]", rows(luggage).toString());
        contextMenu(luggage, 1, R.id.context_menu_delete);
        answerDialog(null);
        assertEquals(23, shadowOf(luggage).getResultCode());
        // After Suitcase is deleted, a newly opened list editor shows its 3 items and their 0.8 kg
        // back in Main luggage, with 58 again.
        assertEquals("[Main luggage|58|0.8 kg]", rows(tap(listEditor(), R.id.add_travel_page__edit_luggage)).toString());
        tap(editor, R.id.add_travel_page__clear_list);
        answerDialog(null);
        // Clearing the list gives result code 22, and the travel's row drops to 0/0 items.
        assertEquals(22, shadowOf(editor).getResultCode());
        assertEquals("Trip|? - ?|0/0|0.0 kg|0/0|0/0", rows(travelsPage()).get(0));
    }
}
