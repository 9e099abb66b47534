package com.braverel.packteo;

import android.app.*;

import com.braverel.packteo.modules.list.category.CommonSpinnerFragmentListPage;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

import java.util.List;

import static com.braverel.packteo.TravelsTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Issue 11: the templates page and the template editor. */
@RunWith(RobolectricTestRunner.class)
public class TemplatesTest {

    @Before
    public void runTasksInline() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    private static Activity templates() throws Exception {
        return drawer(start(), R.id.main_nav_templates);
    }

    @Test
    public void templatesPageListsTheSeededTemplatesAddsOneAndOpensThem() throws Exception {
        Activity templates = templates();
        assertEquals(16, rows(templates).size());
        Activity editor = type(tap(templates, R.id.common_add_new_item_fab), R.id.common_edit_page__name_editor, "Beach");
        assertEquals(CommonSpinnerFragmentListPage.class, submit(editor).getClass());
        List<String> rows = rows(templates());
        assertEquals(17, rows.size());
        assertEquals("Beach", rows.get(3));
        assertEquals(CommonSpinnerFragmentListPage.class, open(templates(), 3).getClass());
    }

    @Test
    public void anEmptyOrTakenTemplateNameIsRefused() throws Exception {
        Activity templates = templates();
        Activity editor = tap(templates, R.id.common_add_new_item_fab);
        submit(editor);
        assertEquals(text(R.string.ACTION_INFO_TEMPLATE_NAME_REQUIRED), ShadowToast.getTextOfLatestToast());
        submit(type(editor, R.id.common_edit_page__name_editor, "Winter"));
        assertEquals(text(R.string.ACTION_INFO_DUPLICATE_TEMPLATE), ShadowToast.getTextOfLatestToast());
        assertFalse(editor.isFinishing());
        menu(templates, 0, R.id.context_menu_copy_as_template);
        assertTrue(answer("Winter").isShowing());
        assertEquals(16, rows(templates()).size());
    }

    @Test
    public void editorRenamesATemplateAndDeletesOne() throws Exception {
        Activity editor = type(edit(templates(), 0), R.id.common_edit_page__name_editor, "Far away");
        submit(editor);
        assertEquals(15, shadowOf(editor).getResultCode());
        int renamed = rows(templates()).indexOf("Far away");
        editor = tap(edit(templates(), renamed), R.id.add_travel_page__delete_list);
        answer(null);
        assertEquals(17, shadowOf(editor).getResultCode());
        Activity templates = templates();
        assertFalse(rows(templates).contains("Far away"));
        menu(templates, 0, R.id.context_menu_delete);
        answer(null);
        assertEquals("Backpacking", rows(templates()).get(0));
    }

    @Test
    public void duplicateCopiesATemplateAndTheSortMenuOrdersThemByDateAdded() throws Exception {
        Activity templates = templates();
        menu(templates, 0, R.id.context_menu_copy);
        answer("Newest");
        assertTrue(rows(templates).contains("Newest"));
        shadowOf(templates).clickMenuItem(R.id.menu_sorting_type);
        ShadowLooper.idleMainLooper();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        ShadowLooper.idleMainLooper();
        assertEquals("Newest", rows(templates).get(0));
        assertEquals("Tropics", rows(templates()).get(1));
    }
}
