package com.braverel.packteo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.*;
import android.widget.*;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.util.ArrayList;
import java.util.List;

import app.catalog.CatalogCategory;
import app.common.ActionInfoMessages;
import app.repository.ItemRepository;
import app.ui.ItemMappers;
import com.braverel.packteo.host.StartProgram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The categories page as a new user meets it (drawer → categories), with the seeded categories. */
@RunWith(RobolectricTestRunner.class)
public class CategoriesTest {
    private Activity page;
    private ListView list;

    @Before
    public void openCategories() throws Exception {
        // Each test has a new database; the repository's cache of categories outlives the one before.
        ItemRepository.getInstance().reloadItems();
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        page = drawer(StartProgram.follow(Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get()), R.id.main_nav_categories);
        list = page.findViewById(R.id.list_view);
    }

    private static Activity drawer(Activity from, int navId) throws Exception {
        NavigationView nav = from.findViewById(R.id.main_nav_view);
        ViewGroup rows = (ViewGroup) ((ViewGroup) nav.getChildAt(0)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().equals(nav.getMenu().findItem(navId).getTitle())) rows.getChildAt(i).performClick();
        }
        return StartProgram.follow(from);
    }

    private List<String> rows() {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 2400);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) names.add(label(i).getText().toString());
        return names;
    }

    private TextView label(int row) {
        return list.getChildAt(row).findViewById(R.id.list_item_label);
    }

    private static List<String> stored() {
        ItemRepository.getInstance().reloadItems();
        return ItemMappers.getNames(ItemRepository.getInstance().getItemsSorted());
    }

    /** The expected order among the categories that the catalog page shows. */
    private void catalogShows(List<String> order) throws Exception {
        ExpandableListAdapter groups = ((ExpandableListView) drawer(page, R.id.main_nav_catalog).findViewById(R.id.exp_list_view)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int g = 0; g < groups.getGroupCount(); g++) names.add(((CatalogCategory) groups.getGroup(g)).getName());
        List<String> expected = new ArrayList<>(order);
        expected.retainAll(names);
        assertEquals(expected, names);
    }

    private void contextMenu(int row, int entry) {
        rows();
        page.openContextMenu(list.getChildAt(row));
        ShadowLooper.idleMainLooper();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(entry);
    }

    private static void enter(String name) {
        ShadowLooper.idleMainLooper();
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.common_dialog_item_name_editor)).setText(name);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void listedInOrder() throws Exception {
        assertTrue(rows().size() > 10);
        assertEquals(stored(), rows());
        catalogShows(rows());
    }

    @Test
    public void addCategory() throws Exception {
        page.findViewById(R.id.common_add_new_item_fab).performClick();
        enter("Diving");
        assertTrue(rows().contains("Diving") && stored().contains("Diving"));
        Activity catalog = drawer(page, R.id.main_nav_catalog);
        catalog.findViewById(R.id.common_add_new_item_fab).performClick();
        Spinner spinner = StartProgram.follow(catalog).findViewById(R.id.item_edit_category_spinner);
        assertEquals("Diving", spinner.getItemAtPosition(spinner.getCount() - 1));
    }

    @Test
    public void renameCategory() throws Exception {
        int id = ItemRepository.getInstance().findRootItemByName(rows().get(1)).getId();
        contextMenu(1, 0);
        enter("Papers");
        assertEquals("Papers", rows().get(1));
        assertEquals("Papers", ItemRepository.getInstance().findRootItemById(id).getName());
        catalogShows(stored());
    }

    @Test
    public void reorderByDrag() throws Exception {
        List<String> expected = rows();
        expected.add(2, expected.remove(0));
        View handle = list.getChildAt(0).findViewById(R.id.list_item_drag_handler);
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
        contextMenu(2, 1);
        enter("Toiletries");
        assertEquals("Toiletries", rows().get(2));
        assertEquals(rows(), stored());
    }

    @Test
    public void emptyAndDuplicateNamesRefused() {
        List<String> before = rows();
        page.findViewById(R.id.common_add_new_item_fab).performClick();
        enter("");
        assertEquals(ActionInfoMessages.categoryRequiredInfo, ShadowToast.getTextOfLatestToast());
        enter(before.get(3));
        assertEquals(ActionInfoMessages.duplicateItemInfo, ShadowToast.getTextOfLatestToast());
        contextMenu(1, 0);
        enter(before.get(3));
        assertEquals(ActionInfoMessages.duplicateItemInfo, ShadowToast.getTextOfLatestToast());
        enter("");
        assertEquals(ActionInfoMessages.categoryRequiredInfo, ShadowToast.getTextOfLatestToast());
        assertEquals(before, rows());
        assertEquals(before, stored());
    }
}
