package com.braverel.packteo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.preference.Preference;
import android.view.ActionMode;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.FragmentActivity;

import com.braverel.packteo.host.StartProgram;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.backup.BackupExporter;
import app.common2.DatabaseContract;
import app.data.AppRepository;
import app.garritia.ActionModeHelper;
import app.garritia.AppSettings;
import app.garritia.BagStore;
import app.garritia.ItemStore;
import app.garritia.ListItem;
import app.helpers.Navigator;
import app.list.BaseListFragment;
import app.model.ItemModel;
import app.repository.ItemRepository;

import static org.robolectric.Shadows.shadowOf;

/** Drives the app in the tests as a user would: starts it from its launcher, taps, answers dialogs. */
final class AppDriver {

    private AppDriver() {
    }

    /**
     * Each test gets a new App, database and preference store, as a new process would; the settings
     * reader, the navigator (with the active travel it read) and the catalog's cache that the app keeps
     * for its whole process are let go with the old ones. AsyncTasks run at once when started; their
     * results still come through the main looper.
     */
    static void newProcess() throws Exception {
        for (Class<?> kept : new Class<?>[] {AppSettings.class, Navigator.class}) {
            Field instance = kept.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        ItemRepository.getInstance().reloadItems();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /** Runs the main looper's tasks, also those posted up to a second ahead (the delayed tick of a checkbox). */
    static void idle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** The launcher activity of the manifest, set up; what it starts is left unstarted. */
    private static Activity launch() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** Starts the program from the manifest's launcher entry, as the system would, and returns the page shown. */
    static Activity start() throws Exception {
        Activity launcher = launch();
        idle();
        return StartProgram.follow(launcher);
    }

    /** The launcher page (travels); the active travel's list it may open on top is not started. */
    static Activity travelsPage() throws Exception {
        Activity page = launch();
        shadowOf(page).getNextStartedActivity();
        return page;
    }

    /** Socks in the backpack, a shirt and a passport in the main luggage: name, category, luggage. */
    static final String[] SOCKS_SHIRT_AND_PASSPORT = {"Socks", "Clothes", "Backpack", "Shirt", "Clothes", "Main luggage", "Passport", "Documents", "Main luggage"};

    /** A new five-day travel with a luggage "Backpack" besides the main one, holding the items given as name, category, luggage. */
    static int addTrip(String... items) {
        int listId = ItemStore.addList("Trip" + System.nanoTime() % 100000, "01-07-2030", "05-07-2030");
        ItemStore.removeItem(listId, "Backpack");
        for (int i = 0; i < items.length; i += 3) {
            ItemModel model = new ItemModel(items[i], items[i + 1]);
            model.setLuggage(items[i + 2]);
            BagStore.addItem(listId, model, false);
        }
        return listId;
    }

    /** Taps the travel's row on the travels page, which opens its list and makes it the active travel. */
    static Activity openTravel(int travelId) throws Exception {
        Activity travels = travelsPage();
        ListView rows = travels.findViewById(R.id.list_view);
        int row = rowWith(rows, AppRepository.getInstance().getItemName(travelId));
        rows.performItemClick(null, row, rows.getItemIdAtPosition(row));
        idle();
        return StartProgram.follow(travels);
    }

    /** Taps the drawer entry of a page and returns the page it opens. */
    static Activity drawer(Activity page, int entryId) throws Exception {
        NavigationView nav = page.findViewById(R.id.main_nav_view);
        ArrayList<View> found = new ArrayList<>();
        nav.findViewsWithText(found, nav.getMenu().findItem(entryId).getTitle(), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
        return StartProgram.follow(page);
    }

    /** Taps the view and returns the page it opens (or the same page). */
    static Activity tap(Activity page, int viewId) throws Exception {
        page.findViewById(viewId).performClick();
        idle();
        return StartProgram.follow(page);
    }

    static Activity type(Activity page, int editorId, String text) {
        ((EditText) page.findViewById(editorId)).setText(text);
        return page;
    }

    static void clickMenu(Activity page, int itemId) {
        shadowOf(page).clickMenuItem(itemId);
        idle();
    }

    /** Taps the editor's submit entry and returns the page it opens (or the editor). */
    static Activity submit(Activity editor) throws Exception {
        clickMenu(editor, R.id.menu_action_submit);
        return StartProgram.follow(editor);
    }

    static void clickPopupEntry(int entryId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(entryId));
        idle();
    }

    /** Hands the finished page's result back to the page that started it. */
    static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle();
    }

    static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Enters the text (if any) in the latest dialog's editor and taps its OK button. */
    static AlertDialog answerDialog(int editorId, String text) {
        idle();
        AlertDialog dialog = latestDialog();
        if (text != null) ((EditText) dialog.findViewById(editorId)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return dialog;
    }

    /** Enters the name (if any) in the latest dialog's name editor and taps its OK button. */
    static AlertDialog answerDialog(String name) {
        return answerDialog(R.id.common_dialog_item_name_editor, name);
    }

    /** Picks the travel in the latest dialog's travels tab and confirms. */
    static void chooseTravelInDialog(String entry) {
        TabHost tabs = latestDialog().findViewById(R.id.common_dialog_tab_radio__tab_host);
        tabs.setCurrentTabByTag("travels");
        for (View radio : tabs.getTouchables()) if (texts(radio).contains(entry)) radio.performClick();
        answerDialog(null);
    }

    /** The non-empty texts in the view and its children, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return out;
    }

    /** The non-empty texts on the page's window. */
    static List<String> texts(Activity page) {
        return texts(page.getWindow().getDecorView());
    }

    /** The position of the first row showing this text, or -1. */
    static int rowWith(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) if (texts(list.getAdapter().getView(i, null, list)).contains(text)) return i;
        return -1;
    }

    /** The texts of all the list's rows, in order. */
    static List<String> listTexts(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(texts(list.getAdapter().getView(i, null, list)));
        return out;
    }

    /** Each row of the page's list as its visible texts joined by "|". */
    static List<String> rows(Activity page) {
        ListView list = page.findViewById(R.id.list_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            List<String> texts = new ArrayList<>();
            visibleTexts(list.getAdapter().getView(i, null, list), texts);
            rows.add(String.join("|", texts));
        }
        return rows;
    }

    private static void visibleTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /** Opens a row's context menu (its menu dots, else a long press) and picks the item. */
    static void contextMenu(Activity page, int position, int itemId) {
        ListView list = page.findViewById(R.id.list_view);
        list.setSelection(position);
        idle();
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        View dots = row.findViewById(R.id.list_item_menu_dots);
        if (dots != null) dots.performClick(); else row.performLongClick();
        idle();
        ListView items = latestDialog().getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (((MenuItem) items.getItemAtPosition(i)).getItemId() == itemId) {
                shadowOf(items).performItemClick(i);
            }
        }
        idle();
    }

    /** Taps the row and returns the page it opens. */
    static Activity openRow(Activity page, int position) throws Exception {
        ((ListView) page.findViewById(R.id.list_view)).performItemClick(null, position, 0);
        return StartProgram.follow(page);
    }

    /** The editor that the row's context menu opens, with its caller set as startActivityForResult would set it. */
    static Activity editRow(Activity page, int position) throws Exception {
        contextMenu(page, position, R.id.context_menu_edit);
        Activity editor = StartProgram.follow(page);
        shadowOf(editor).setCallingActivity(page.getComponentName());
        return editor;
    }

    /** The list of the fragment that a list page shows (bag, luggage, shopping or todo). */
    static ListView fragmentList(Activity page) {
        return ((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container).getView().findViewById(R.id.list_view);
    }

    /** The action mode of the list page's fragment (only its private fields hold it). */
    static ActionMode actionMode(Activity page) throws Exception {
        Field helper = BaseListFragment.class.getDeclaredField("selectionMode"), mode = ActionModeHelper.class.getDeclaredField("actionMode");
        helper.setAccessible(true);
        mode.setAccessible(true);
        return (ActionMode) mode.get(helper.get(((FragmentActivity) page).getSupportFragmentManager().findFragmentById(R.id.fragment_container)));
    }

    /** Long-presses the first named row, taps the others; then runs the action mode's menu item. */
    static void selectAndAct(Activity page, int actionId, String... names) throws Exception {
        ListView list = fragmentList(page);
        list.getOnItemLongClickListener().onItemLongClick(list, null, rowWith(list, names[0]), 0);
        for (int i = 1; i < names.length; i++) list.performItemClick(null, rowWith(list, names[i]), 0);
        actionMode(page).getMenu().performIdentifierAction(actionId, 0);
        idle();
    }

    /** Ticks the checkbox of the named row of a list page. */
    static void tick(Activity page, String name) {
        ListView list = fragmentList(page);
        list.getAdapter().getView(rowWith(list, name), null, list).findViewById(R.id.list_checkbox).performClick();
        idle();
    }

    static void quickAdd(Activity page, String name) {
        type(page, R.id.list_quick_adder_name_editor, name);
        page.findViewById(R.id.list_quick_adder_submit_button).performClick();
        idle();
    }

    /** The stored item of the travel with this name, or null. */
    static ListItem storedItem(int listId, String name) {
        for (Object item : AppRepository.getInstance().getListsOf(listId, false)) if (((ListItem) item).getName().equals(name)) return (ListItem) item;
        return null;
    }

    /** The search field of the page's toolbar. */
    static SearchView searchView(Activity page) {
        Toolbar toolbar = page.findViewById(R.id.common_toolbar);
        return (SearchView) toolbar.getMenu().findItem(R.id.search).getActionView();
    }

    /** Taps the row of the preference with this key in the settings page's preference list. */
    static void tapPreference(Activity settings, int keyRes) {
        ListView list = settings.findViewById(R.id.common_settings_pane).findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof Preference && settings.getString(keyRes).equals(((Preference) item).getKey())) {
                list.performItemClick(adapter.getView(i, null, list), i, adapter.getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no preference " + settings.getString(keyRes));
    }

    /** Start, drawer, settings, then the entry with this key; returns the page it opens. */
    static Activity openSettingsEntry(int keyRes) throws Exception {
        Activity settings = drawer(start(), R.id.main_nav_settings);
        tapPreference(settings, keyRes);
        return StartProgram.follow(settings);
    }

    /** All five backed-up tables, as the app's exporter writes them. */
    static String backupSnapshot() throws Exception {
        BackupExporter exporter = new BackupExporter(null);
        return exporter.exportCategories() + exporter.exportLists() + exporter.exportItems() + exporter.exportListItems() + exporter.exportSettings();
    }

    /** Taps the button, then answers each dialog that follows (a row index picks it, -1 only confirms); returns the last dialog's texts, each followed by "|". */
    static String tapAndAnswer(Activity page, int button, int... rows) {
        page.findViewById(button).performClick();
        for (int row : rows) {
            idle();
            if (row >= 0) latestDialog().getListView().performItemClick(null, row, row);
            latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        idle();
        return String.join("|", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) + "|";
    }

    /** Lays the page's window out on a screen 480 pixels wide. */
    static void layOut(Activity page, int height) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, height);
    }

    static String appString(int resId) {
        return RuntimeEnvironment.getApplication().getString(resId);
    }

    /** The app's database file, opened read-only. */
    static SQLiteDatabase readOnlyDatabase() {
        String path = RuntimeEnvironment.getApplication().getDatabasePath(DatabaseContract.databaseName).getPath();
        return SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
    }
}
