/*
 * Robolectric tests cover a travel's shopping and to-do views, which are switched through the
 * toolbar spinner of its list page. Before each test a new process starts and a travel gets Socks,
 * Shirt and Passport, with only Shirt and Passport marked for shopping; then the travel's page
 * opens. Each test acts on the page with AppDriver helpers. It then compares the rows shown with
 * the items that AppRepository returns for the travel.
 */
package com.braverel.packteo;

import android.app.*;
import android.widget.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import java.util.*;
import app.data.*;
import app.garritia.*;
import app.list.*;
import app.model.*;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.*;

/** The shopping and todo views of a travel whose shirt and passport are marked for shopping. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndTodoTest {
    private final AppRepository repo = AppRepository.getInstance();
    /**
     * The travel id and page from setup; both are replaced before every test.
     */
    private int id;
    private Activity page;

    @Before
    public void openTrip() throws Exception {
        newProcess();
        // The suffix, a value below 100000 taken from nanoTime, varies the travel name from run to
        // run.
        id = ItemStore.addList("Trip" + System.nanoTime() % 100000, "01-07-2030", "05-07-2030");
        for (String name : new String[]{"Socks", "Shirt", "Passport"}) {
            ItemModel item = new ItemModel(name, name.equals("Passport") ? "Documents" : "Clothes");
            // Only Socks stays unmarked, which leaves it free to be added to the shopping list
            // during a test.
            item.setShop(!name.equals("Socks"));
            BagStore.addItem(id, item, false);
        }
        page = openTravel(id);
    }

    private void show(String entry) {
        Spinner spinner = page.findViewById(R.id.toolbar_spinner);
        // Selects each spinner entry equal to the label; if none matches, nothing is selected and
        // the current view stays.
        for (int i = 0; i < spinner.getCount(); i++) if (entry.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        idle();
    }

    private List<String> rows() {
        return listTexts(fragmentList(page));
    }

    /**
     * Returns the first item with exactly this name, or null; tests use the null to prove that an
     * item was removed.
     */
    private static CheckableItem item(List items, String name) {
        for (Object item : items) if (((CheckableItem) item).getName().equals(name)) return (CheckableItem) item;
        return null;
    }

    @Test
    public void shoppingListShowsMarkedItemsByCategoryAndTicksBought() {
        show("Shopping");
        // Each category appears as an upper-case header row followed by its marked items,
        // Documents before Clothes, and unmarked Socks is left out.
        assertEquals(Arrays.asList("DOCUMENTS", "Passport", "CLOTHES", "Shirt"), rows());
        tick(page, "Shirt");
        assertTrue(item(repo.getItemsOfList(id), "Shirt").isChecked());
        assertFalse(item(repo.getItemsOfList(id), "Passport").isChecked());
    }

    @Test
    public void shoppingListAddAndRemove() throws Exception {
        show("Shopping");
        tap(page, R.id.common_add_new_item_fab);
        ListView choices = latestDialog().getListView();
        // The Socks row is clicked by the position rowWith finds, with null passed for the view
        // and 0 for the id.
        choices.performItemClick(null, rowWith(choices, "Socks"), 0);
        answerDialog(null);
        assertEquals(Arrays.asList("DOCUMENTS", "Passport", "CLOTHES", "Shirt", "Socks"), rows());
        assertFalse(item(repo.getItemsOfList(id), "Passport").isChecked());
        selectAndAct(page, R.id.action_menu_delete, "Shirt");
        answerDialog(null);
        assertNull(item(repo.getItemsOfList(id), "Shirt"));
        // Deleting from the shopping view removes Shirt from the list's items, but storedItem
        // still finds it.
        assertNotNull(storedItem(id, "Shirt"));
        assertFalse(rows().contains("Shirt"));
    }

    @Test
    public void todoAddTickRenameDelete() throws Exception {
        show("To do");
        clickMenu(page, R.id.menu_add);
        answerDialog("Book hotel");
        quickAdd(page, "Water plants");
        assertEquals(Arrays.asList("Book hotel", "Water plants"), rows());
        tick(page, "Book hotel");
        // To-do entries are read with getListsById, not with getItemsOfList as the shopping items
        // are.
        assertTrue(item(repo.getListsById(id), "Book hotel").isChecked());
        selectAndAct(page, R.id.action_menu_edit, "Water plants");
        answerDialog("Water the plants");
        assertNotNull(item(repo.getListsById(id), "Water the plants"));
        assertTrue(rows().contains("Water the plants"));
        selectAndAct(page, R.id.action_menu_delete, "Book hotel");
        answerDialog(null);
        assertNull(item(repo.getListsById(id), "Book hotel"));
    }

    @Test
    public void todoCopyAndMoveToAnotherTravel() throws Exception {
        int beach = ItemStore.addList("Beach", "01-08-2030", "05-08-2030");
        show("To do");
        quickAdd(page, "Book hotel");
        quickAdd(page, "Water plants");
        selectAndAct(page, R.id.action_menu_copy_to, "Book hotel");
        chooseTravelInDialog("Beach (0)");
        assertNotNull(item(repo.getListsById(beach), "Book hotel"));
        assertNotNull(item(repo.getListsById(id), "Book hotel"));
        selectAndAct(page, R.id.action_menu_move_to, "Water plants");
        // The travel's label shows a count in brackets that rose from 0 to 1 after the copy, so
        // the second choice has to use the new label.
        chooseTravelInDialog("Beach (1)");
        assertNotNull(item(repo.getListsById(beach), "Water plants"));
        assertNull(item(repo.getListsById(id), "Water plants"));
        assertEquals(Arrays.asList("Book hotel"), rows());
    }
}
