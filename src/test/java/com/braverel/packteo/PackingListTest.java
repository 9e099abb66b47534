package com.braverel.packteo;

import android.app.*;
import android.content.*;
import android.preference.*;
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
import app.model.*;
import app.repository.*;
import app.settings.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The bag of a travel with items in two categories and two luggages, and the list page's menu. */
@RunWith(RobolectricTestRunner.class)
public class PackingListTest {
    private int listId;
    private Activity page;
    private final AppRepository repo = AppRepository.getInstance();

    @Before
    public void newUser() throws Exception {
        Field settings = AppSettings.class.getDeclaredField("instance");
        settings.setAccessible(true);
        settings.set(null, null);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Navigator.getInstance().setActiveTravelId(0);
    }

    private void openTrip(String... items) throws Exception {
        listId = ItemStore.addList("Trip" + System.nanoTime() % 100000, "01-07-2030", "05-07-2030");
        ItemStore.removeItem(listId, "Backpack");
        for (int i = 0; i < items.length; i += 3) {
            ItemModel model = new ItemModel(items[i], items[i + 1]);
            model.setLuggage(items[i + 2]);
            BagStore.addItem(listId, model, false);
        }
        Activity travels = launch();
        ListView list = travels.findViewById(R.id.list_view);
        int row = find(list, repo.getItemName(listId));
        list.performItemClick(null, row, row);
        page = StartProgram.follow(travels);
    }

    private void openTrip() throws Exception {
        openTrip("Socks", "Clothes", "Backpack", "Shirt", "Clothes", "Main luggage", "Passport", "Documents", "Main luggage");
    }

    private static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    }

    private ListView listView() {
        return ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.list_view);
    }

    private static int find(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        return -1;
    }

    private List<String> rows() {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < listView().getAdapter().getCount(); i++) out.addAll(texts(listView().getAdapter().getView(i, null, listView())));
        return out;
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    private static EditText edit(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return view instanceof EditText ? (EditText) view : null;
    }

    private static void idle() {
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
    }

    private void menu(Activity activity, int id) {
        shadowOf(activity).clickMenuItem(id);
        idle();
    }

    private void nameDialog(String name) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        edit(dialog.getWindow().getDecorView()).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void returnFrom(Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(page).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private ListItem stored(String name) {
        for (Object item : repo.getListsOf(listId, false)) if (((ListItem) item).getName().equals(name)) return (ListItem) item;
        return null;
    }

    private static void choose(Spinner spinner, String entry) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) if (entry.equals(spinner.getAdapter().getItem(i))) spinner.setSelection(i);
        idle();
    }

    @Test
    public void spinnerSwitchesBetweenBagLuggagesShoppingAndTodo() throws Exception {
        openTrip();
        Spinner spinner = page.findViewById(R.id.toolbar_spinner);
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) entries.add(spinner.getAdapter().getItem(i).toString());
        assertEquals(Arrays.asList("Bag", "\tMain luggage", "\tBackpack", "Shopping", "To do"), entries);
        assertEquals(Arrays.asList("DOCUMENTS", "Passport", "CLOTHES", "Shirt", "Socks"), rows());
        choose(spinner, "\tBackpack");
        assertEquals(Arrays.asList("CLOTHES", "Socks"), rows());
        choose(spinner, "Shopping");
        assertEquals("ShopListFragment", ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
        choose(spinner, "To do");
        assertEquals("TodoFragment", ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getClass().getSimpleName());
    }

    @Test
    public void tickPacked() throws Exception {
        openTrip();
        ((CheckBox) listView().getAdapter().getView(find(listView(), "Shirt"), null, listView()).findViewById(R.id.list_checkbox)).performClick();
        idle();
        assertTrue(stored("Shirt").isChecked());
        assertFalse(stored("Socks").isChecked());
    }

    @Test
    public void quickAdderAddsItem() throws Exception {
        openTrip();
        ((EditText) page.findViewById(R.id.list_quick_adder_name_editor)).setText("Towel");
        page.findViewById(R.id.list_quick_adder_submit_button).performClick();
        idle();
        assertEquals("Main luggage", stored("Towel").getNote());
        assertTrue(rows().contains("Towel"));
    }

    @Test
    public void itemEditorAddsItem() throws Exception {
        openTrip();
        menu(page, R.id.menu_add);
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.list_page_add_item_menu_single));
        Activity editor = StartProgram.follow(page);
        ((EditText) editor.findViewById(R.id.common_edit_page__name_editor)).setText("Charger");
        choose(editor.findViewById(R.id.item_edit_category_spinner), "Documents");
        choose(editor.findViewById(R.id.item_edit_luggage_spinner), "Backpack");
        editor.findViewById(R.id.custom_count_selector_plus).performClick();
        ((EditText) editor.findViewById(R.id.item_edit_weight_editor)).setText("250");
        ((EditText) editor.findViewById(R.id.item_edit_note_editor)).setText("USB-C");
        menu(editor, R.id.menu_action_submit);
        returnFrom(editor);
        ListItem charger = stored("Charger");
        assertEquals("Documents", ItemRepository.getInstance().findRootItemById(charger.getCount()).getName());
        assertEquals(Arrays.asList("Backpack", "USB-C", 2, 250), Arrays.asList(charger.getNote(), charger.getCategory(), charger.getAmount(), charger.getPriority()));
        assertTrue(rows().contains("Charger"));
    }

    @Test
    public void editItem() throws Exception {
        openTrip();
        listView().performItemClick(null, find(listView(), "Shirt"), 0);
        Activity editor = StartProgram.follow(page);
        EditText name = editor.findViewById(R.id.common_edit_page__name_editor);
        assertEquals("Shirt", name.getText().toString());
        name.setText("T-shirt");
        editor.findViewById(R.id.custom_count_selector_plus).performClick();
        menu(editor, R.id.menu_action_submit);
        returnFrom(editor);
        assertNull(stored("Shirt"));
        assertEquals(2, stored("T-shirt").getAmount());
        assertTrue(rows().contains("T-shirt"));
    }

    @Test
    public void deleteItemInEditor() throws Exception {
        openTrip();
        listView().performItemClick(null, find(listView(), "Shirt"), 0);
        Activity editor = StartProgram.follow(page);
        menu(editor, R.id.menu_action_delete);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        returnFrom(editor);
        assertNull(stored("Shirt"));
        assertEquals(Arrays.asList("DOCUMENTS", "Passport", "CLOTHES", "Socks"), rows());
    }

    @Test
    public void dragReordersItems() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString(AppPrefs.keySorting, Integer.toString(AppPrefs.SortMode.MANUALLY.ordinal())).commit();
        openTrip();
        ListView list = listView();
        View handle = list.getChildAt(find(list, "Shirt")).findViewById(R.id.list_item_drag_handler);
        int[] at = new int[2], origin = new int[2];
        handle.getLocationInWindow(at);
        list.getLocationInWindow(origin);
        float x = at[0] - origin[0] + handle.getWidth() / 2f, y = at[1] - origin[1] + handle.getHeight() / 2f;
        float to = list.getChildAt(find(list, "Socks")).getTop() + 1;
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x, to, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x, to, 0));
        idle();
        assertTrue(stored("Shirt").getOrder() < stored("Socks").getOrder());
    }

    @Test
    public void emptyListShowsHint() throws Exception {
        openTrip(new String[0]);
        View empty = page.findViewById(R.id.list_view_empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertTrue(texts(empty).get(0).contains("+"));
    }

    @Test
    public void shareSendsTheList() throws Exception {
        openTrip();
        menu(page, R.id.menu_share_list);
        Intent send = shadowOf(page).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("Passport"));
    }

    @Test
    public void copyListReturnsTheCopy() throws Exception {
        openTrip();
        menu(page, R.id.menu_copy);
        nameDialog("Copy of trip");
        assertEquals(19, shadowOf(page).getResultCode());
        int copy = shadowOf(page).getResultIntent().getIntExtra("listId", -1);
        assertEquals("Copy of trip", repo.getItemName(copy));
        assertEquals(3, repo.getListsOf(copy, false).size());
    }

    @Test
    public void copyAsTemplateThenAsList() throws Exception {
        openTrip();
        menu(page, R.id.menu_copy_as_template);
        nameDialog("Summer");
        int template = repo.getCountByName("Summer", true);
        assertEquals(3, repo.getListsOf(template, true).size());
        Activity start = launch();
        shadowOf(start).getNextStartedActivity(); // the active travel, which the start page opens
        for (View row : start.findViewById(R.id.main_nav_view).getTouchables()) if (texts(row).contains("Templates")) row.performClick();
        Activity templates = StartProgram.follow(start);
        ListView list = templates.findViewById(R.id.list_view);
        list.performItemClick(null, find(list, "Summer"), 0);
        page = StartProgram.follow(templates);
        menu(page, R.id.menu_copy_as_list);
        nameDialog("Summer trip");
        assertEquals(3, repo.getListsOf(repo.getCountByName("Summer trip", false), false).size());
    }

    @Test
    public void editListRenamesTheTravel() throws Exception {
        openTrip();
        menu(page, R.id.menu_edit);
        Activity editor = StartProgram.follow(page);
        shadowOf(editor).setCallingActivity(page.getComponentName());
        ((EditText) editor.findViewById(R.id.common_edit_page__name_editor)).setText("Renamed trip");
        menu(editor, R.id.menu_action_submit);
        returnFrom(editor);
        assertEquals("Renamed trip", repo.getItemName(listId));
        assertTrue(texts(page.getWindow().getDecorView()).contains("Renamed trip"));
    }

    @Test
    public void listSettingsApplyOnReturn() throws Exception {
        openTrip();
        menu(page, R.id.menu_display_settings);
        Activity settings = StartProgram.follow(page);
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.common_settings_pane);
        ((CheckBoxPreference) prefs.findPreference(AppPrefs.keyShowCategories)).setChecked(false);
        ((CheckBoxPreference) prefs.findPreference(AppPrefs.keyShowQuickAddItem)).setChecked(false);
        settings.onBackPressed();
        returnFrom(settings);
        assertEquals(Arrays.asList("Passport", "Shirt", "Socks"), rows());
        assertNull(page.findViewById(R.id.list_quick_adder_name_editor));
    }

    @Test
    public void openedListBecomesTheActiveTravel() throws Exception {
        openTrip();
        assertEquals(String.valueOf(listId), repo.getSettingValue(SettingKeys.activeTravelIdKey));
        Activity start = StartProgram.follow(launch());
        assertEquals("ActiveBagListPage", start.getClass().getSimpleName());
        assertTrue(texts(start.getWindow().getDecorView()).contains("Passport"));
    }
}
