/*
 * Drives the bag page's multi-select action mode in Robolectric as a user would: each test starts
 * a new process, adds a travel holding socks, a shirt and a passport, and opens its list. It then
 * selects rows by name, runs one action-mode entry and checks the stored items through the
 * repository, and sometimes the rows shown. Edit entries open a popup whose choice leads either to
 * a dialog or to a picker page whose result is handed back to the list.
 */
package com.braverel.packteo;

import android.app.*;
import android.view.*;
import android.widget.*;
import com.braverel.packteo.host.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import app.common2.*;
import app.data.*;
import app.garritia.*;
import app.model.*;
import app.repository.*;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.*;

/** The bag's action mode on a travel with items in two categories and two luggages. */
@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {
    private final AppRepository repo = AppRepository.getInstance();
    private int id;
    private Activity page;

    /**
     * Runs before each test, so every test sees only the three items; the travel id it keeps is
     * what every storedItem check reads.
     */
    @Before
    public void openTrip() throws Exception {
        newProcess();
        id = addTrip(SOCKS_SHIRT_AND_PASSPORT);
        page = openTravel(id);
    }

    /** The edit action's popup entry. */
    private void edit(int entryId, String... names) throws Exception {
        selectAndAct(page, R.id.action_menu_edit, names);
        clickPopupEntry(entryId);
    }

    /** Chooses the entry on the page that the edit entry opened, submits it and brings its result back. */
    private void pick(int entryId, String entry, String... names) throws Exception {
        edit(entryId, names);
        // The picker clicks each touchable view whose texts include the entry, and it fills the
        // note editor only when the page has one, so one helper serves the category, luggage and
        // note pickers.
        Activity picker = StartProgram.follow(page);
        for (View view : picker.getWindow().getDecorView().getTouchables()) if (texts(view).contains(entry)) view.performClick();
        EditText note = picker.findViewById(R.id.item_edit_note_editor);
        if (note != null) note.setText(entry);
        clickMenu(picker, R.id.menu_action_submit);
        // Without handing the result back, the list page never gets the picked value.
        returnResult(page, picker);
    }

    @Test
    public void changeAmountAndWeight() throws Exception {
        edit(R.id.menu_change_amount, "Shirt", "Socks");
        // Two plus taps take the amount from 1 to 3 for both selected rows, while the unselected
        // Passport stays at 1.
        latestDialog().findViewById(R.id.custom_count_selector_plus).performClick();
        latestDialog().findViewById(R.id.custom_count_selector_plus).performClick();
        answerDialog(null);
        assertEquals(3, storedItem(id, "Shirt").getAmount());
        assertEquals(3, storedItem(id, "Socks").getAmount());
        assertEquals(1, storedItem(id, "Passport").getAmount());
        edit(R.id.menu_change_weight, "Passport", "Shirt");
        // The typed 400 reaches the selected Passport, while the unselected Socks keeps 0.
        answerDialog(R.id.common_dialog_edit_item_weight_editor, "400");
        assertEquals(400, storedItem(id, "Passport").getPriority());
        assertEquals(0, storedItem(id, "Socks").getPriority());
    }

    @Test
    public void changeCategoryLuggageAndNote() throws Exception {
        // Both selected items must end up holding the id of the root catalog entry "Shoes", and
        // the list must show a "SHOES" header.
        pick(R.id.menu_change_category, "Shoes", "Shirt", "Passport");
        int shoes = ItemRepository.getInstance().findRootItemByName("Shoes").getId();
        assertEquals(shoes, (int) storedItem(id, "Shirt").getCount());
        assertEquals(shoes, (int) storedItem(id, "Passport").getCount());
        assertTrue(listTexts(fragmentList(page)).contains("SHOES"));
        pick(R.id.menu_change_luggage, "Backpack", "Shirt", "Passport");
        assertEquals("Backpack", storedItem(id, "Passport").getNote());
        pick(R.id.menu_change_note, "wash first", "Socks", "Passport");
        assertEquals("wash first", storedItem(id, "Socks").getCategory());
        // Shirt was not selected for the note, so it keeps an empty value.
        assertEquals("", storedItem(id, "Shirt").getCategory());
    }

    @Test
    public void addToShoppingList() throws Exception {
        edit(R.id.menu_add_to_shop, "Shirt", "Passport");
        answerDialog(null);
        assertTrue(storedItem(id, "Passport").isDone());
        assertFalse(storedItem(id, "Socks").isDone());
    }

    @Test
    public void saveAsTemplate() throws Exception {
        selectAndAct(page, R.id.action_menu_create_template, "Shirt", "Socks");
        answerDialog(R.id.common_dialog_save_list_dialog_editor, "Clothes only");
        // Saving the two selected rows under "Clothes only" must give a template with exactly two
        // entries.
        assertEquals(2, repo.getListsOf(repo.getCountByName("Clothes only", true), true).size());
    }

    @Test
    public void copyAndMoveToAnotherTravel() throws Exception {
        // The new travel's entry reads "Beach (0)" until Shirt is copied into it and reads "Beach
        // (1)" afterwards, which is the text the move step picks.
        int beach = ItemStore.addList("Beach", "01-08-2030", "05-08-2030");
        selectAndAct(page, R.id.action_menu_copy_to, "Shirt");
        chooseTravelInDialog("Beach (0)");
        assertNotNull(storedItem(beach, "Shirt"));
        assertNotNull(storedItem(id, "Shirt"));
        selectAndAct(page, R.id.action_menu_move_to, "Passport");
        chooseTravelInDialog("Beach (1)");
        assertNotNull(storedItem(beach, "Passport"));
        assertNull(storedItem(id, "Passport"));
        // rowWith gives -1 when no row shows the text, so the moved Passport must be gone from the
        // shown list as well as from storage.
        assertEquals(-1, rowWith(fragmentList(page), "Passport"));
    }

    @Test
    public void addToCatalog() throws Exception {
        selectAndAct(page, R.id.action_menu_add_to_catalog, "Passport");
        answerDialog(null);
        boolean found = false;
        // Passes if any stored catalog item is named Passport.
        for (Object item : repo.getStoredItems()) found |= ((Item) item).getName().equals("Passport");
        assertTrue(found);
    }

    @Test
    public void selectAllThenDelete() throws Exception {
        // After one long press, select all takes the selection to all three rows, and the title
        // shows "3"; once the dialog is confirmed, delete leaves the travel empty.
        selectAndAct(page, R.id.action_menu_select_all, "Shirt");
        assertEquals("3", actionMode(page).getTitle());
        actionMode(page).getMenu().performIdentifierAction(R.id.action_menu_delete, 0);
        answerDialog(null);
        assertEquals(0, repo.getListsOf(id, false).size());
    }
}
