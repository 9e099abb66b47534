/*
 * Robolectric tests that drive the templates page and template editor through AppDriver's static
 * helpers and check the rows each page lists. Every test starts from newProcess and reaches the
 * page through templates(). They cover the 16 seeded templates, adding and opening a template,
 * refusing an empty or taken name, renaming and deleting, copying, and ordering by date added.
 */
package com.braverel.packteo;

import android.app.*;

import com.braverel.packteo.modules.list.category.CommonSpinnerFragmentListPage;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.List;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: the templates page and the template editor. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Before
    public void newProcess() throws Exception {
        AppDriver.newProcess();
    }

    private static Activity templates() throws Exception {
        // Reaches the templates page through the travels page's drawer. Tests call this again
        // after a change so they read a newly opened page rather than the one already on screen.
        return drawer(travelsPage(), R.id.main_nav_templates);
    }

    @Test
    public void templatesPageListsTheSeededTemplatesAddsOneAndOpensThem() throws Exception {
        Activity templates = templates();
        assertEquals(16, rows(templates).size());
        Activity editor = type(tap(templates, R.id.common_add_new_item_fab), R.id.common_edit_page__name_editor, "Beach");
        // Saving a new template opens its list page, not the templates page.
        assertEquals(CommonSpinnerFragmentListPage.class, submit(editor).getClass());
        List<String> rows = rows(templates());
        assertEquals(17, rows.size());
        // There are now 17 rows, and Beach is expected at index 3 rather than at the end, so a new
        // row is placed by the page's order and not appended.
        assertEquals("Beach", rows.get(3));
        assertEquals(CommonSpinnerFragmentListPage.class, openRow(templates(), 3).getClass());
    }

    @Test
    public void anEmptyOrTakenTemplateNameIsRefused() throws Exception {
        Activity templates = templates();
        Activity editor = tap(templates, R.id.common_add_new_item_fab);
        submit(editor);
        assertEquals(appString(R.string.ACTION_INFO_TEMPLATE_NAME_REQUIRED), ShadowToast.getTextOfLatestToast());
        // Winter already exists among the seeded templates, so this gives the duplicate toast and
        // the editor stays open for another try.
        submit(type(editor, R.id.common_edit_page__name_editor, "Winter"));
        assertEquals(appString(R.string.ACTION_INFO_DUPLICATE_TEMPLATE), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        // The copy-as-template name dialog refuses the taken name too and stays showing. The count
        // below stays at 16, so none of the refused names added a row.
        contextMenu(templates, 0, R.id.context_menu_copy_as_template);
        assertTrue(answerDialog("Winter").isShowing());
        assertEquals(16, rows(templates()).size());
    }

    @Test
    public void editorRenamesATemplateAndDeletesOne() throws Exception {
        Activity editor = type(editRow(templates(), 0), R.id.common_edit_page__name_editor, "Far away");
        submit(editor);
        // The editor closes with result code 15 after a rename, and with 17 after the delete
        // below.
        assertEquals(15, shadowOf(editor).getResultCode());
        // The renamed row is found by name, since renaming can move it away from index 0.
        int renamed = rows(templates()).indexOf("Far away");
        editor = tap(editRow(templates(), renamed), R.id.add_travel_page__delete_list);
        answerDialog(null);
        assertEquals(17, shadowOf(editor).getResultCode());
        Activity templates = templates();
        assertFalse(rows(templates).contains("Far away"));
        // Two rows go by the end: the renamed one, deleted from its editor, and the row that is
        // then first, deleted from the context menu. That leaves Backpacking first.
        contextMenu(templates, 0, R.id.context_menu_delete);
        answerDialog(null);
        assertEquals("Backpacking", rows(templates()).get(0));
    }

    @Test
    public void duplicateCopiesATemplateAndTheSortMenuOrdersThemByDateAdded() throws Exception {
        Activity templates = templates();
        contextMenu(templates, 0, R.id.context_menu_copy);
        answerDialog("Newest");
        assertTrue(rows(templates).contains("Newest"));
        clickMenu(templates, R.id.menu_sorting_type);
        // Item 1 of the sort dialog is the date-added order, under which the fresh copy Newest is
        // expected first.
        shadowOf(latestDialog().getListView()).performItemClick(1);
        idle();
        assertEquals("Newest", rows(templates).get(0));
        // A newly opened page shows the same order, so the choice holds beyond the page it was
        // made on.
        assertEquals("Tropics", rows(templates()).get(1));
    }
}
