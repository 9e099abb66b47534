/*
 * Drives the categories page, reached through the start page's drawer, and checks its rows against
 * the stored categories and the catalog page's group order. rows() lays the list out before
 * reading child views, so each helper that reads or touches rows goes through it. stored() reloads
 * ItemRepository first so it shows what the page saved. Adding, renaming, dragging and refused
 * names are checked on the page and in the stored data, most of them against the catalog as well.
 */
package com.braverel.packteo;

import android.app.Activity;
import android.view.*;
import android.widget.*;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.List;

import app.catalog.CatalogCategory;
import app.common.ActionInfoMessages;
import app.repository.ItemRepository;
import app.ui.ItemMappers;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The categories page as a new user meets it (drawer → categories), with the seeded categories. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private Activity page;
    private ListView list;

    @Before
    public void openCategories() throws Exception {
        newProcess();
        page = drawer(start(), R.id.main_nav_categories);
        list = page.findViewById(R.id.list_view);
    }

    private List<String> rows() {
        // Lays the page out 2400 pixels high so the ListView creates child views. Only rows that
        // fit are read, and listedInOrder needs more than 10 of them.
        layOut(page, 2400);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(label(i).getText().toString());
        return names;
    }

    private TextView label(int row) {
        return list.getChildAt(row).findViewById(R.id.list_item_label);
    }

    private static List<String> stored() {
        // Reloads so the names come from the stored data, not from an earlier read.
        ItemRepository.getInstance().reloadItems();
        return ItemMappers.getNames(ItemRepository.getInstance().getItemsSorted());
    }

    /** The expected order among the categories that the catalog page shows. */
    private void catalogShows(List<String> order) throws Exception {
        ExpandableListAdapter groups = ((ExpandableListView) drawer(page, R.id.main_nav_catalog).findViewById(R.id.exp_list_view)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int g = 0; g < groups.getGroupCount(); g++) names.add(((CatalogCategory) groups.getGroup(g)).getName());
        List<String> expected = new ArrayList<>(order);
        // retainAll keeps the given order but drops names the catalog does not show: order A, B, C
        // with the catalog showing A and C expects A, C.
        expected.retainAll(names);
        assertEquals(expected, names);
    }

    private void contextMenu(int row, int entry) {
        // Lays the list out so the row's view exists before its context menu opens.
        rows();
        page.openContextMenu(list.getChildAt(row));
        idle();
        // entry is the position in the menu dialog; renameCategory uses 0.
        shadowOf(latestDialog()).clickOnItem(entry);
    }

    @Test
    public void listedInOrder() throws Exception {
        assertTrue(rows().size() > 10);
        assertEquals(stored(), rows());
        catalogShows(rows());
    }

    @Test
    public void addCategory() throws Exception {
        tap(page, R.id.common_add_new_item_fab);
        answerDialog("Diving");
        assertTrue(rows().contains("Diving") && stored().contains("Diving"));
        Activity catalog = drawer(page, R.id.main_nav_catalog);
        Spinner spinner = tap(catalog, R.id.common_add_new_item_fab).findViewById(R.id.item_edit_category_spinner);
        // A new category is the last entry in the editor's category spinner.
        assertEquals("Diving", spinner.getItemAtPosition(spinner.getCount() - 1));
    }

    @Test
    public void renameCategory() throws Exception {
        // The id is taken before the rename, so the check below finds the same category under its
        // new name.
        int id = ItemRepository.getInstance().findRootItemByName(rows().get(1)).getId();
        contextMenu(1, 0);
        answerDialog("Papers");
        assertEquals("Papers", rows().get(1));
        assertEquals("Papers", ItemRepository.getInstance().findRootItemById(id).getName());
        catalogShows(stored());
    }

    @Test
    public void reorderByDrag() throws Exception {
        List<String> expected = rows();
        // Moves the first row to index 2: A, B, C, D becomes B, C, A, D.
        expected.add(2, expected.remove(0));
        View handle = list.getChildAt(0).findViewById(R.id.list_item_drag_handler);
        // Presses one pixel inside the handle, at half the first row's height. Releases at the
        // third row's bottom minus that half, its middle when the rows are the same height.
        int x = handle.getLeft() + 1, y = list.getChildAt(0).getHeight() / 2, y2 = list.getChildAt(2).getBottom() - y;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, y2, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, y2, 0));
        assertEquals(expected, rows());
        assertEquals(expected, stored());
        catalogShows(expected);
    }

    @Test
    public void deleteOpensRenameAsTheCodeSays() {
        // Entry 1 of the context menu on the third row. The dialog that follows is answered with a
        // name, and the row takes that name.
        contextMenu(2, 1);
        answerDialog("Toiletries");
        assertEquals("Toiletries", rows().get(2));
        assertEquals(rows(), stored());
    }

    @Test
    public void emptyAndDuplicateNamesRefused() throws Exception {
        List<String> before = rows();
        tap(page, R.id.common_add_new_item_fab);
        answerDialog("");
        assertEquals(ActionInfoMessages.categoryRequiredInfo, ShadowToast.getTextOfLatestToast());
        // The refused duplicate is the name of an existing category.
        answerDialog(before.get(3));
        assertEquals(ActionInfoMessages.duplicateItemInfo, ShadowToast.getTextOfLatestToast());
        contextMenu(1, 0);
        answerDialog(before.get(3));
        assertEquals(ActionInfoMessages.duplicateItemInfo, ShadowToast.getTextOfLatestToast());
        answerDialog("");
        assertEquals(ActionInfoMessages.categoryRequiredInfo, ShadowToast.getTextOfLatestToast());
        // After all refusals the page and the stored data keep the original names and order.
        assertEquals(before, rows());
        assertEquals(before, stored());
    }
}
