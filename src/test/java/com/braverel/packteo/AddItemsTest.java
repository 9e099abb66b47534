package com.braverel.packteo;

import android.app.Activity;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.braverel.packteo.host.StartProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import app.data.AppRepository;
import app.garritia.ItemStore;
import app.garritia.ListItem;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Issue 13: a travel's add menu adds items from templates, from the catalog, from the list
 * generator and as several typed names; each adds the expected items once, and they persist.
 */
@RunWith(RobolectricTestRunner.class)
public class AddItemsTest {

    private int travelId;
    private Activity page;

    /** A five-day travel, then as a user: the travels page, tap the travel, its list page. */
    @Before
    public void openTravelList() throws Exception {
        newProcess();
        travelId = ItemStore.addList("Rome", "01-07-2025", "05-07-2025");
        page = openTravel(travelId);
    }

    private Activity openAddPage(int menuItemId) throws Exception {
        clickMenu(page, R.id.menu_add);
        clickPopupEntry(menuItemId);
        return StartProgram.follow(page);
    }

    /** Submits the add page and hands its result back to the list page. */
    private void submit(Activity addPage) {
        clickMenu(addPage, R.id.menu_action_submit);
        assertTrue(addPage.isFinishing());
        returnResult(page, addPage);
    }

    /** Name to amount of the list as shown; it must equal the stored list. */
    private Map<String, Integer> listed() {
        Map<String, Integer> shown = new TreeMap<>();
        ListAdapter adapter = ((ListView) page.findViewById(R.id.list_view)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) instanceof ListItem) {
                ListItem item = (ListItem) adapter.getItem(i);
                assertEquals(null, shown.put(item.getName(), item.getAmount()));
            }
        }
        Map<String, Integer> stored = new TreeMap<>();
        for (Object object : AppRepository.getInstance().getListsOf(travelId, false)) {
            stored.put(((ListItem) object).getName(), ((ListItem) object).getAmount());
        }
        assertEquals(stored, shown);
        return shown;
    }

    /** The distinct names the query gives, sorted, from the app's database file. */
    private static String names(String sql) {
        SQLiteDatabase db = readOnlyDatabase();
        Set<String> names = new TreeSet<>();
        try (Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                names.add(c.getString(0));
            }
        } finally {
            db.close();
        }
        return names.toString();
    }

    @Test
    public void templatesAddTheirItemsOnce() throws Exception {
        Activity templates = openAddPage(R.id.list_page_add_item_menu_from_template);
        // Select all, then none: nothing to add, so the page stays open.
        shadowOf(templates).clickMenuItem(R.id.menu_select_all);
        shadowOf(templates).clickMenuItem(R.id.menu_deselect_all);
        shadowOf(templates).clickMenuItem(R.id.menu_action_submit);
        assertFalse(templates.isFinishing());
        ListView rows = templates.findViewById(R.id.list_view);
        assertEquals(16, rows.getAdapter().getCount());
        View essentials = rows.getAdapter().getView(0, null, rows);
        assertEquals("Essentials", ((TextView) essentials).getText().toString());
        essentials.performClick();
        submit(templates);
        assertEquals(names("SELECT item_name FROM list_items WHERE list_id=1"), listed().keySet().toString());

        // All templates: their items join the list, and the ones already there are not added again.
        templates = openAddPage(R.id.list_page_add_item_menu_from_template);
        shadowOf(templates).clickMenuItem(R.id.menu_select_all);
        submit(templates);
        assertEquals(names("SELECT item_name FROM list_items WHERE list_id<>" + travelId), listed().keySet().toString());
    }

    @Test
    public void catalogAddsPickedItemsWithTheirCounts() throws Exception {
        Activity catalog = openAddPage(R.id.list_page_add_item_menu_from_catalog);
        ExpandableListView rows = catalog.findViewById(R.id.exp_list_view);
        searchView(catalog).setQuery("flip", false);
        assertEquals(1, rows.getExpandableListAdapter().getGroupCount());
        shadowOf(catalog).clickMenuItem(R.id.list_page_menu_collapse_all);
        assertFalse(rows.isGroupExpanded(0));
        shadowOf(catalog).clickMenuItem(R.id.list_page_menu_expand_all);
        assertTrue(rows.isGroupExpanded(0));
        View flipFlops = rows.getExpandableListAdapter().getChildView(0, 0, false, null, rows);
        assertEquals("Flip flops", ((TextView) flipFlops.findViewById(R.id.list_item_label)).getText().toString());
        flipFlops.findViewById(R.id.list_item_count_selector_plus).performClick();
        flipFlops.findViewById(R.id.list_item_count_selector_plus).performClick();
        submit(catalog);
        assertEquals("{Flip flops=2}", listed().toString());

        // Opened again, the catalog shows the listed item with its count; one more item is picked.
        catalog = openAddPage(R.id.list_page_add_item_menu_from_catalog);
        rows = catalog.findViewById(R.id.exp_list_view);
        searchView(catalog).setQuery("flip", false);
        flipFlops = rows.getExpandableListAdapter().getChildView(0, 0, false, null, rows);
        assertEquals("2", ((TextView) flipFlops.findViewById(R.id.list_item_count_selector_text)).getText().toString());
        searchView(catalog).setQuery("", false);
        View first = rows.getExpandableListAdapter().getChildView(0, 0, false, null, rows);
        String firstName = ((TextView) first.findViewById(R.id.list_item_label)).getText().toString();
        first.findViewById(R.id.list_item_count_selector_plus).performClick();
        submit(catalog);
        assertEquals("{" + firstName + "=1, Flip flops=2}", listed().toString());
    }

    @Test
    public void generatorAddsTheTaggedItemsWithAmountsForTheStay() throws Exception {
        Activity generator = openAddPage(R.id.list_page_add_item_menu_from_generator);
        generator.findViewById(R.id.list_generator_checkbox_people_man).performClick();
        generator.findViewById(R.id.list_generator_checkbox_place_beach).performClick();
        generator.findViewById(R.id.list_generator_checkbox_options_laundry_state).performClick();
        TextView laundryDays = generator.findViewById(R.id.list_generator_checkbox_options_laundry_days);
        assertEquals("3", laundryDays.getText().toString());
        // Laundry every 2 days instead of 3.
        laundryDays.performClick();
        idle();
        latestDialog().findViewById(R.id.custom_count_selector_minus).performClick();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("2", laundryDays.getText().toString());
        submit(generator);

        // Generator items (type 0) tagged man (100), beach (703) or 1, which the generator always adds.
        Map<String, Integer> listed = listed();
        assertEquals(names("SELECT item_name FROM items JOIN item_tag USING (item_id)"
                + " WHERE type=0 AND tag_id IN (1, 100, 703)"), listed.keySet().toString());
        // 5 days, 7 socks and 2 towels a week, washed every 2 days: 1 + ceil(2 / (7 / n)).
        assertEquals(3, (int) listed.get("Socks"));
        assertEquals(2, (int) listed.get("Towel"));
        assertEquals(1, (int) listed.get("Toothbrush"));
    }

    @Test
    public void typedNamesAreAddedOnce() throws Exception {
        Activity multiple = openAddPage(R.id.list_page_add_item_menu_multiple);
        type(multiple, R.id.list_add_multiple_names_editor, "Hat\n Scarf \n\nHat");
        submit(multiple);
        assertEquals("{Hat=1, Scarf=1}", listed().toString());
    }
}
