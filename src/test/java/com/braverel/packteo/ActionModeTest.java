package com.braverel.packteo;

import android.app.*;
import android.content.*;
import android.view.*;
import android.widget.*;
import androidx.fragment.app.*;
import com.braverel.packteo.host.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import java.lang.reflect.*;
import java.util.*;
import app.common2.*;
import app.data.*;
import app.garritia.*;
import app.garritia.ListItem;
import app.helpers.*;
import app.list.*;
import app.model.*;
import app.repository.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The bag's action mode on a travel with items in two categories and two luggages. */
@RunWith(RobolectricTestRunner.class)
public class ActionModeTest {
    private final AppRepository repo = AppRepository.getInstance();
    private int id;
    private Activity page;

    @Before
    public void openTrip() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Navigator.getInstance().setActiveTravelId(0);
        id = ItemStore.addList("Trip" + System.nanoTime() % 100000, "01-07-2030", "05-07-2030");
        ItemStore.removeItem(id, "Backpack");
        for (String name : new String[]{"Socks", "Shirt", "Passport"}) {
            ItemModel item = new ItemModel(name, name.equals("Passport") ? "Documents" : "Clothes");
            if (name.equals("Socks")) item.setLuggage("Backpack");
            BagStore.addItem(id, item, false);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.braverel.packteo");
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView travels = start.findViewById(R.id.list_view);
        travels.performItemClick(null, find(travels, repo.getItemName(id)), 0);
        page = StartProgram.follow(start);
    }

    private ListView list() {
        return ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.list_view);
    }

    private static int find(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        return -1;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static void click(View root, String text) {
        for (View view : root.getTouchables()) if (texts(view).contains(text)) view.performClick();
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private ActionMode mode() throws Exception {
        Field helper = BaseListFragment.class.getDeclaredField("selectionMode"), mode = ActionModeHelper.class.getDeclaredField("actionMode");
        helper.setAccessible(true);
        mode.setAccessible(true);
        return (ActionMode) mode.get(helper.get(((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
    }

    /** Long-presses the first row, taps the others; then runs the action mode's menu item. */
    private void act(int actionId, String... names) throws Exception {
        list().getOnItemLongClickListener().onItemLongClick(list(), null, find(list(), names[0]), 0);
        for (int i = 1; i < names.length; i++) list().performItemClick(null, find(list(), names[i]), 0);
        mode().getMenu().performIdentifierAction(actionId, 0);
        idle();
    }

    /** The edit action's popup entry. */
    private void edit(int entryId, String... names) throws Exception {
        act(R.id.action_menu_edit, names);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(entryId));
        idle();
    }

    private AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void ok() {
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Chooses the entry on the page that the edit entry opened, submits it and brings its result back. */
    private void pick(int entryId, String entry, String... names) throws Exception {
        edit(entryId, names);
        Activity picker = StartProgram.follow(page);
        click(picker.getWindow().getDecorView(), entry);
        EditText note = picker.findViewById(R.id.item_edit_note_editor);
        if (note != null) note.setText(entry);
        shadowOf(picker).clickMenuItem(R.id.menu_action_submit);
        idle();
        shadowOf(page).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    private void toTravel(String entry) {
        TabHost tabs = dialog().findViewById(R.id.common_dialog_tab_radio__tab_host);
        tabs.setCurrentTabByTag("travels");
        click(tabs, entry);
        ok();
    }

    private ListItem stored(int list, String name) {
        for (Object item : repo.getListsOf(list, false)) if (((ListItem) item).getName().equals(name)) return (ListItem) item;
        return null;
    }

    @Test
    public void changeAmountAndWeight() throws Exception {
        edit(R.id.menu_change_amount, "Shirt", "Socks");
        dialog().findViewById(R.id.custom_count_selector_plus).performClick();
        dialog().findViewById(R.id.custom_count_selector_plus).performClick();
        ok();
        assertEquals(3, stored(id, "Shirt").getAmount());
        assertEquals(3, stored(id, "Socks").getAmount());
        assertEquals(1, stored(id, "Passport").getAmount());
        edit(R.id.menu_change_weight, "Passport", "Shirt");
        ((EditText) dialog().findViewById(R.id.common_dialog_edit_item_weight_editor)).setText("400");
        ok();
        assertEquals(400, stored(id, "Passport").getPriority());
        assertEquals(0, stored(id, "Socks").getPriority());
    }

    @Test
    public void changeCategoryLuggageAndNote() throws Exception {
        pick(R.id.menu_change_category, "Shoes", "Shirt", "Passport");
        int shoes = ItemRepository.getInstance().findRootItemByName("Shoes").getId();
        assertEquals(shoes, (int) stored(id, "Shirt").getCount());
        assertEquals(shoes, (int) stored(id, "Passport").getCount());
        assertTrue(texts(list()).contains("SHOES"));
        pick(R.id.menu_change_luggage, "Backpack", "Shirt", "Passport");
        assertEquals("Backpack", stored(id, "Passport").getNote());
        pick(R.id.menu_change_note, "wash first", "Socks", "Passport");
        assertEquals("wash first", stored(id, "Socks").getCategory());
        assertEquals("", stored(id, "Shirt").getCategory());
    }

    @Test
    public void addToShoppingList() throws Exception {
        edit(R.id.menu_add_to_shop, "Shirt", "Passport");
        ok();
        assertTrue(stored(id, "Passport").isDone());
        assertFalse(stored(id, "Socks").isDone());
    }

    @Test
    public void saveAsTemplate() throws Exception {
        act(R.id.action_menu_create_template, "Shirt", "Socks");
        ((EditText) dialog().findViewById(R.id.common_dialog_save_list_dialog_editor)).setText("Clothes only");
        ok();
        assertEquals(2, repo.getListsOf(repo.getCountByName("Clothes only", true), true).size());
    }

    @Test
    public void copyAndMoveToAnotherTravel() throws Exception {
        int beach = ItemStore.addList("Beach", "01-08-2030", "05-08-2030");
        act(R.id.action_menu_copy_to, "Shirt");
        toTravel("Beach (0)");
        assertNotNull(stored(beach, "Shirt"));
        assertNotNull(stored(id, "Shirt"));
        act(R.id.action_menu_move_to, "Passport");
        toTravel("Beach (1)");
        assertNotNull(stored(beach, "Passport"));
        assertNull(stored(id, "Passport"));
        assertEquals(-1, find(list(), "Passport"));
    }

    @Test
    public void addToCatalog() throws Exception {
        act(R.id.action_menu_add_to_catalog, "Passport");
        ok();
        boolean found = false;
        for (Object item : repo.getStoredItems()) found |= ((Item) item).getName().equals("Passport");
        assertTrue(found);
    }

    @Test
    public void selectAllThenDelete() throws Exception {
        act(R.id.action_menu_select_all, "Shirt");
        assertEquals("3", mode().getTitle());
        mode().getMenu().performIdentifierAction(R.id.action_menu_delete, 0);
        idle();
        ok();
        assertEquals(0, repo.getListsOf(id, false).size());
    }
}
