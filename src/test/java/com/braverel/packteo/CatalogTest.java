/*
 * Drives the catalog page, reached from the start page's drawer, and checks both what the
 * ExpandableListView shows and what ItemRepository stores. The fields catalog, list and groups are
 * set before each test and are used by every helper. shown() reads the rows from the adapter, and
 * row() and onSelected() turn a name into a flat list position and click it. back() must follow
 * each editor or bulk page, so the page's result reaches the catalog and the catalog goes from
 * pause to resume. Expected names and categories are mostly read from the seeded data at run time.
 */
package com.braverel.packteo;

import android.app.*;
import android.preference.PreferenceManager;
import android.view.*;
import android.widget.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

import app.catalog.*;
import app.common.ActionInfoMessages;
import app.data.AppRepository;
import app.garritia.*;
import app.model.ItemModel;
import app.repository.ItemRepository;
import app.settings.AppPrefs;
import com.braverel.packteo.host.StartProgram;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The catalog page as a new user meets it (drawer → catalog), with the seeded items and categories. */
@RunWith(RobolectricTestRunner.class)
public class CatalogTest {
    private Activity catalog;
    private ExpandableListView list;
    /**
     * The adapter behind list; the group and child indexes used by the helpers are its indexes.
     */
    private ExpandableListAdapter groups;

    @Before
    public void openCatalog() throws Exception {
        newProcess();
        catalog = drawer(start(), R.id.main_nav_catalog);
        list = catalog.findViewById(R.id.exp_list_view);
        groups = list.getExpandableListAdapter();
    }

    /** Hands the finished page's result back to the catalog, which then comes to the front again. */
    private void back(Activity page) {
        // Runs queued work first, so that the page has finished by the time of the check below.
        idle();
        assertTrue(page.isFinishing());
        returnResult(catalog, page);
        // Replays the lifecycle calls the catalog gets when it is covered and shown again, then
        // idles so work started on resume runs before the list is read.
        Instrumentation in = new Instrumentation();
        in.callActivityOnPause(catalog);
        in.callActivityOnStop(catalog);
        in.callActivityOnRestart(catalog);
        in.callActivityOnStart(catalog);
        in.callActivityOnResume(catalog);
        idle();
    }

    private CatalogItem2 child(int g, int c) {
        return (CatalogItem2) groups.getChild(g, c);
    }

    /** Rows as "category/item", and the flat position of the item named. */
    private List<String> shown(String name, int[] flat) {
        // flat is an out parameter of length one. With name null it is never written, because
        // equals(null) is false, so shown() can pass null for both.
        List<String> rows = new ArrayList<>();
        for (int g = 0; g < groups.getGroupCount(); g++) {
            for (int c = 0; c < groups.getChildrenCount(g); c++) {
                rows.add(((CatalogCategory) groups.getGroup(g)).getName() + "/" + child(g, c).getName());
                // The flat position counts group headers too: with group 0 expanded, its child 0
                // is flat position 1.
                if (child(g, c).getName().equals(name)) flat[0] = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
            }
        }
        return rows;
    }

    private List<String> shown() {
        return shown(null, null);
    }

    /** Taps (or long-presses) the row of the item with this name. */
    private void row(String name, boolean longPress) {
        int[] flat = new int[1];
        shown(name, flat);
        // Builds a view for that position to hand to the listeners as the clicked row.
        View view = list.getAdapter().getView(flat[0], null, list);
        // A long press starts the selection, and a later plain tap adds another row to it, which
        // onSelected relies on.
        if (longPress) list.getOnItemLongClickListener().onItemLongClick(list, view, flat[0], 0);
        else list.performItemClick(view, flat[0], 0);
        idle();
    }

    /** Selects two items, then taps an entry of the action mode (and one of its edit popup). */
    private void onSelected(String a, String b, int action, int popupEntry) {
        row(a, true);
        row(b, false);
        // Takes the action bar as the last child of the decor view's first child, and its second
        // child as the action mode's menu. This follows the present view hierarchy.
        ViewGroup root = (ViewGroup) ((ViewGroup) catalog.getWindow().getDecorView()).getChildAt(0);
        ViewGroup actionBar = (ViewGroup) root.getChildAt(root.getChildCount() - 1);
        ((ActionMenuView) actionBar.getChildAt(1)).getMenu().performIdentifierAction(action, 0);
        // popupEntry 0 means the action needs no popup entry.
        if (popupEntry != 0) ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(popupEntry, 0);
        idle();
    }

    /**
     * Returns the first stored item with the name, or null if none matches; the delete test relies
     * on that null.
     */
    private static CatalogItem2 stored(String name) {
        for (Object o : ItemRepository.getInstance().getFlattenedItems()) {
            if (((CatalogItem2) o).getName().equals(name)) return (CatalogItem2) o;
        }
        return null;
    }

    private static String category(CatalogItem2 item) {
        // The item's category id is the id of a root item, whose name is the category name.
        return ItemRepository.getInstance().findRootItemById(item.getCategoryId()).getName();
    }

    /** A new travel list holding these items (name, category name). */
    private static int listOf(String... items) {
        // Items come in name, category pairs, so listOf("Kite", "Clothes") adds one item. An odd
        // count makes items[i + 1] run past the end and throw.
        int listId = ItemStore.addList("Beach", "", "");
        for (int i = 0; i < items.length; i += 2) {
            AppRepository.getInstance().getHelper().addItem(listId, new ItemModel(items[i], items[i + 1]));
        }
        return listId;
    }

    @Test
    public void searchExpandAndCollapse() {
        int count = groups.getGroupCount();
        // Needs at least four groups, with the first and last expanded at the start.
        assertTrue(count > 3 && list.isGroupExpanded(0) && list.isGroupExpanded(count - 1));
        shadowOf(catalog).clickMenuItem(R.id.list_page_menu_collapse_all);
        assertFalse(list.isGroupExpanded(0) || list.isGroupExpanded(count - 1));
        shadowOf(catalog).clickMenuItem(R.id.list_page_menu_expand_all);
        assertTrue(list.isGroupExpanded(0) && list.isGroupExpanded(count - 1));
        SearchView search = searchView(catalog);
        search.setQuery("sock", false);
        assertFalse(shown().isEmpty());
        // Only the part from the first slash on, the item name, has to contain the query, in any
        // case.
        for (String row : shown()) assertTrue(row, row.substring(row.indexOf('/')).toLowerCase().contains("sock"));
        search.setQuery("", false);
        // Clearing the query brings back every group.
        assertEquals(count, groups.getGroupCount());
    }

    @Test
    public void addItemInNewCategory() throws Exception {
        Activity editor = tap(catalog, R.id.common_add_new_item_fab);
        type(editor, R.id.common_edit_page__name_editor, "Snorkel");
        // Adding a category from the editor opens a name dialog, answered with the new category.
        editor.findViewById(R.id.item_edit_category_add_button).performClick();
        answerDialog("Diving");
        type(editor, R.id.item_edit_note_editor, "blue");
        type(editor, R.id.item_edit_weight_editor, "250");
        submit(editor);
        back(editor);
        assertTrue(shown().contains("Diving/Snorkel"));
        assertEquals("Diving", category(stored("Snorkel")));
        assertEquals("blue", stored("Snorkel").getNote());
        assertEquals(250, stored("Snorkel").getWeight());
    }

    @Test
    public void editItemAlsoInListsThatFollowIt() throws Exception {
        CatalogItem2 old = child(0, 0);
        // The list holds the first catalog item under its own category.
        int listId = listOf(old.getName(), category(old));
        // Settings: the lists follow the catalog's notes and weights, not its categories.
        PreferenceManager.getDefaultSharedPreferences(catalog).edit().putBoolean(AppPrefs.keySyncCatalogToListNote, true)
                .putBoolean(AppPrefs.keySyncCatalogToListWeight, true).apply();
        row(old.getName(), false);
        Activity editor = StartProgram.follow(catalog);
        Spinner spinner = editor.findViewById(R.id.item_edit_category_spinner);
        // The editor opens with the item's current category selected.
        assertEquals(category(old), spinner.getSelectedItem());
        // The checks below read the chosen category back from the spinner instead of naming it.
        spinner.setSelection(3);
        type(editor, R.id.item_edit_note_editor, "copy too");
        type(editor, R.id.item_edit_weight_editor, "40");
        submit(editor);
        back(editor);
        CatalogItem2 item = stored(old.getName());
        assertTrue(shown().contains(spinner.getSelectedItem() + "/" + item.getName()));
        assertEquals(spinner.getSelectedItem(), category(item));
        assertEquals(40, item.getWeight());
        // On the list item the note is read through getCategory, the weight through getPriority
        // and the category id through getCount. The id stays the old one because the lists do not
        // follow the catalog's categories.
        ListItem inList = storedItem(listId, old.getName());
        assertEquals("copy too", inList.getCategory());
        assertEquals(40, inList.getPriority());
        assertEquals(old.getCategoryId(), (int) inList.getCount());
    }

    @Test
    public void deleteFromEditorAndSelection() throws Exception {
        // Names are read before any deletion, because child positions shift once rows go away.
        String a = child(0, 1).getName(), b = child(1, 0).getName(), c = child(2, 0).getName();
        row(a, false);
        Activity editor = StartProgram.follow(catalog);
        shadowOf(editor).clickMenuItem(R.id.menu_action_delete);
        answerDialog(null);
        back(editor);
        // b and c are removed together through the selection's delete action, confirmed by the
        // dialog below.
        onSelected(b, c, R.id.action_menu_delete, 0);
        answerDialog(null);
        for (String name : new String[]{a, b, c}) {
            assertNull(stored(name));
            for (String row : shown()) assertFalse(row.endsWith("/" + name));
        }
    }

    @Test
    public void bulkChangeCategoryNoteAndWeight() throws Exception {
        String a = child(0, 1).getName(), b = child(1, 1).getName();
        onSelected(a, b, R.id.action_menu_edit, R.id.menu_change_category);
        Activity page = StartProgram.follow(catalog);
        RadioGroup radios = page.findViewById(R.id.item_change_category_categories_list);
        // Their categories differ, so none is checked at first.
        assertEquals(-1, radios.getCheckedRadioButtonId());
        // The fifth radio button's category becomes the target for both items.
        RadioButton target = (RadioButton) radios.getChildAt(4);
        target.performClick();
        submit(page);
        back(page);
        assertTrue(shown().contains(target.getText() + "/" + a) && shown().contains(target.getText() + "/" + b));
        // Both items are selected again by name; their rows now sit under the target category.
        onSelected(a, b, R.id.action_menu_edit, R.id.menu_change_note);
        page = StartProgram.follow(catalog);
        type(page, R.id.item_edit_note_editor, "side pocket");
        submit(page);
        back(page);
        onSelected(a, b, R.id.action_menu_edit, R.id.menu_change_weight);
        // The weight is asked in a dialog, not a page, so no back() follows.
        answerDialog(R.id.common_dialog_edit_item_weight_editor, "120");
        for (String name : new String[]{a, b}) {
            assertEquals(target.getText(), category(stored(name)));
            assertEquals("side pocket", stored(name).getNote());
            assertEquals(120, stored(name).getWeight());
        }
    }

    @Test
    public void syncWithLists() {
        CatalogItem2 known = child(0, 0);
        // The known item goes into the list under the category of child(1, 0). Kite goes in under
        // the known item's category.
        int listId = listOf(known.getName(), category(child(1, 0)), "Kite", category(known));
        // Chooses entry 1 and then entry 0 of the sync dialog, so both directions run, each
        // confirmed by two dialogs.
        for (int direction = 1; direction >= 0; direction--) {
            clickMenu(catalog, R.id.list_page_menu_synchronization);
            shadowOf(latestDialog()).clickOnItem(direction);
            answerDialog(null);
            answerDialog(null);
        }
        // Catalog to list: the list item takes the catalog's category; list to catalog: Kite is new there.
        assertEquals(known.getCategoryId(), (int) storedItem(listId, known.getName()).getCount());
        assertTrue(shown().contains(category(known) + "/Kite"));
    }

    @Test
    public void emptyAndDuplicateNamesRefused() throws Exception {
        String taken = child(0, 0).getName();
        Activity adding = tap(catalog, R.id.common_add_new_item_fab);
        submit(adding);
        // The adding editor stays open after this refusal and is used again below.
        assertEquals(ActionInfoMessages.itemNameRequiredInfo, ShadowToast.getTextOfLatestToast());
        row(child(0, 1).getName(), false);
        Activity editing = StartProgram.follow(catalog);
        // A new item and an existing item renamed to a taken name are both refused, and neither
        // editor finishes.
        for (Activity editor : new Activity[]{adding, editing}) {
            type(editor, R.id.common_edit_page__name_editor, taken);
            submit(editor);
            assertEquals(ActionInfoMessages.duplicateItemInfo, ShadowToast.getTextOfLatestToast());
            assertFalse(editor.isFinishing());
        }
    }
}
