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
import app.data.*;
import app.garritia.*;
import app.helpers.*;
import app.list.*;
import app.model.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The shopping and todo views of a travel whose shirt and passport are marked for shopping. */
@RunWith(RobolectricTestRunner.class)
public class ShopAndTodoTest {
    private final AppRepository repo = AppRepository.getInstance();
    private int id;
    private Activity page;

    @Before
    public void openTrip() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Navigator.getInstance().setActiveTravelId(0);
        id = ItemStore.addList("Trip" + System.nanoTime() % 100000, "01-07-2030", "05-07-2030");
        for (String name : new String[]{"Socks", "Shirt", "Passport"}) {
            ItemModel item = new ItemModel(name, name.equals("Passport") ? "Documents" : "Clothes");
            item.setShop(!name.equals("Socks"));
            BagStore.addItem(id, item, false);
        }
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.braverel.packteo");
        Activity start = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        ListView travels = start.findViewById(R.id.list_view);
        travels.performItemClick(null, find(travels, repo.getItemName(id)), 0);
        page = StartProgram.follow(start);
    }

    private void show(String entry) {
        Spinner spinner = page.findViewById(R.id.toolbar_spinner);
        for (int i = 0; i < spinner.getCount(); i++) if (entry.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        idle();
    }

    private ListView list() {
        return ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.list_view);
    }

    private static int find(ListView list, String text) {
        for (int i = 0; i < list.getCount(); i++) if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        return -1;
    }

    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list().getCount(); i++) out.addAll(texts(list().getAdapter().getView(i, null, list())));
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    /** Long-presses the first row, taps the others; then runs the action mode's menu item. */
    private void act(int actionId, String... names) throws Exception {
        Field helper = BaseListFragment.class.getDeclaredField("selectionMode"), mode = ActionModeHelper.class.getDeclaredField("actionMode");
        helper.setAccessible(true);
        mode.setAccessible(true);
        Object modes = helper.get(((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container));
        list().getOnItemLongClickListener().onItemLongClick(list(), null, find(list(), names[0]), 0);
        for (int i = 1; i < names.length; i++) list().performItemClick(null, find(list(), names[i]), 0);
        ((ActionMode) mode.get(modes)).getMenu().performIdentifierAction(actionId, 0);
        idle();
    }

    private void ok(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) ((EditText) dialog.findViewById(R.id.common_dialog_item_name_editor)).setText(text);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void tick(String name) {
        list().getAdapter().getView(find(list(), name), null, list()).findViewById(R.id.list_checkbox).performClick();
        idle();
    }

    private void quickAdd(String name) {
        ((EditText) page.findViewById(R.id.list_quick_adder_name_editor)).setText(name);
        page.findViewById(R.id.list_quick_adder_submit_button).performClick();
        idle();
    }

    private static CheckableItem item(List items, String name) {
        for (Object item : items) if (((CheckableItem) item).getName().equals(name)) return (CheckableItem) item;
        return null;
    }

    private void toTravel(String entry) {
        TabHost tabs = ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_tab_radio__tab_host);
        tabs.setCurrentTabByTag("travels");
        for (View radio : tabs.getTouchables()) if (texts(radio).contains(entry)) radio.performClick();
        ok(null);
    }

    @Test
    public void shoppingListShowsMarkedItemsByCategoryAndTicksBought() {
        show("Shopping");
        assertEquals(Arrays.asList("DOCUMENTS", "Passport", "CLOTHES", "Shirt"), rows());
        tick("Shirt");
        assertTrue(item(repo.getItemsOfList(id), "Shirt").isChecked());
        assertFalse(item(repo.getItemsOfList(id), "Passport").isChecked());
    }

    @Test
    public void shoppingListAddAndRemove() throws Exception {
        show("Shopping");
        page.findViewById(R.id.common_add_new_item_fab).performClick();
        idle();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        choices.performItemClick(null, find(choices, "Socks"), 0);
        ok(null);
        assertEquals(Arrays.asList("DOCUMENTS", "Passport", "CLOTHES", "Shirt", "Socks"), rows());
        assertFalse(item(repo.getItemsOfList(id), "Passport").isChecked());
        act(R.id.action_menu_delete, "Shirt");
        ok(null);
        assertNull(item(repo.getItemsOfList(id), "Shirt"));
        assertNotNull(item(repo.getListsOf(id, false), "Shirt"));
        assertFalse(rows().contains("Shirt"));
    }

    @Test
    public void todoAddTickRenameDelete() throws Exception {
        show("To do");
        shadowOf(page).clickMenuItem(R.id.menu_add);
        idle();
        ok("Book hotel");
        quickAdd("Water plants");
        assertEquals(Arrays.asList("Book hotel", "Water plants"), rows());
        tick("Book hotel");
        assertTrue(item(repo.getListsById(id), "Book hotel").isChecked());
        act(R.id.action_menu_edit, "Water plants");
        ok("Water the plants");
        assertNotNull(item(repo.getListsById(id), "Water the plants"));
        assertTrue(rows().contains("Water the plants"));
        act(R.id.action_menu_delete, "Book hotel");
        ok(null);
        assertNull(item(repo.getListsById(id), "Book hotel"));
    }

    @Test
    public void todoCopyAndMoveToAnotherTravel() throws Exception {
        int beach = ItemStore.addList("Beach", "01-08-2030", "05-08-2030");
        show("To do");
        quickAdd("Book hotel");
        quickAdd("Water plants");
        act(R.id.action_menu_copy_to, "Book hotel");
        toTravel("Beach (0)");
        assertNotNull(item(repo.getListsById(beach), "Book hotel"));
        assertNotNull(item(repo.getListsById(id), "Book hotel"));
        act(R.id.action_menu_move_to, "Water plants");
        toTravel("Beach (1)");
        assertNotNull(item(repo.getListsById(beach), "Water plants"));
        assertNull(item(repo.getListsById(id), "Water plants"));
        assertEquals(Arrays.asList("Book hotel"), rows());
    }
}
