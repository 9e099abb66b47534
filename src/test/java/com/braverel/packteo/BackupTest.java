package com.braverel.packteo;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.braverel.packteo.host.StartProgram;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.backup.BackupExporter;
import app.data.AppRepository;
import app.repository.ItemRepository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Local backups (settings → restore backup → BackupPage): export, import, delete, refused imports. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @Before
    public void device() {
        // background steps of ProgressTask run at once; the storage card is mounted
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    private static Activity openBackupPage() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = StartProgram.follow(Robolectric.buildActivity(launcher, launch).setup().get());
        com.google.android.material.navigation.NavigationView nav = start.findViewById(R.id.main_nav_view);
        find(nav, TextView.class, nav.getMenu().findItem(R.id.main_nav_settings).getTitle().toString()).performClick();
        ShadowLooper.idleMainLooper();
        Activity settings = StartProgram.follow(start);
        String key = settings.getString(R.string.pref_key_restore_backup);
        ListView list = find(settings.getWindow().getDecorView(), ListView.class, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && key.equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
            }
        }
        return StartProgram.follow(settings);
    }

    /** All five backed-up tables, as the app's exporter writes them. */
    private static String snapshot() throws Exception {
        BackupExporter e = new BackupExporter(null);
        return e.exportCategories() + e.exportLists() + e.exportItems() + e.exportListItems() + e.exportSettings();
    }

    /** Taps the button, then answers each dialog that follows: a row index picks it, -1 only confirms. */
    private static String tap(Activity page, int button, int... rows) {
        page.findViewById(button).performClick();
        for (int row : rows) {
            AlertDialog d = (AlertDialog) dialog();
            if (row >= 0) {
                d.getListView().performItemClick(null, row, row);
            }
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return text(dialog().getWindow().getDecorView(), new StringBuilder()).toString();
    }

    private static Dialog dialog() {
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static StringBuilder text(View v, StringBuilder out) {
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) text(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T f = find(((ViewGroup) v).getChildAt(i), type, text);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void exportChangeImportAndDelete() throws Exception {
        Activity page = openBackupPage();
        AppRepository.getInstance().getHelper().insertRecord("Trip \"South\", 2027", "01-02-2027", "05-02-2027", false);
        ItemRepository.getInstance().renameItem(2, "Clothes, \"warm\"\nand light");
        String exported = snapshot();

        assertTrue(tap(page, R.id.backup_page_btn_export, -1).contains(page.getString(R.string.ACTION_INFO_EXPORT_SUCCESS)));
        File dir = new File(page.getExternalFilesDir(null), "backup");
        assertEquals(1, dir.list().length);
        try (ZipFile zip = new ZipFile(dir.listFiles()[0])) {
            assertEquals(6, zip.size());
            String lists = new String(zip.getInputStream(zip.getEntry("lists.csv")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(lists.startsWith("id,name,type,dateStart,dateEnd,added,sublists\n"));
            assertTrue(lists.contains("\"Trip \"\"South\"\", 2027\",\"list\",\"01-02-2027\",\"05-02-2027\""));
            assertTrue(new String(zip.getInputStream(zip.getEntry("info.json")).readAllBytes(), StandardCharsets.UTF_8).contains("\"appCode\":41"));
        }

        ItemRepository.getInstance().renameItem(1, "Renamed");
        AppRepository.getInstance().getHelper().insertRecord("Later trip", "", "", false);
        assertNotEquals(exported, snapshot());

        tap(page, R.id.backup_page_btn_import, 0, -1);
        assertEquals(page.getString(R.string.ACTION_INFO_IMPORT_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertEquals(exported, snapshot());

        tap(page, R.id.backup_page_btn_delete, 0, -1);
        assertEquals(0, dir.list().length);
        assertTrue(tap(page, R.id.backup_page_btn_delete).contains(page.getString(R.string.dialog_info_lack_of_backups)));
    }

    @Test
    public void damagedOrForeignZipIsRefused() throws Exception {
        Activity page = openBackupPage();
        tap(page, R.id.backup_page_btn_export, -1);
        File dir = new File(page.getExternalFilesDir(null), "backup");
        File backup = dir.listFiles()[0];
        byte[] good = Files.readAllBytes(backup.toPath());
        backup.delete();
        String data = snapshot();
        String failed = page.getString(R.string.ACTION_INFO_IMPORT_FAIL);

        // not a zip; a zip of other files; a row the Validator refuses; a row twice (the insert fails)
        assertRefused(page, "no zip".getBytes(), failed);
        assertRefused(page, zip(null, "photo.jpg", "x"), failed);
        assertRefused(page, zip(good, "lists.csv", "\n\"99\",\"Trip\",\"travel\",\"\",\"\",\"0\",\"\""),
                failed + "\n" + page.getString(R.string.ACTION_INFO_IMPORT_BACKUP_VALIDATION_ERROR));
        assertRefused(page, zip(good, "lists.csv", "\n\"99\",\"Essentials\",\"template\",\"\",\"\",\"0\",\"\""), failed);
        assertEquals(data, snapshot());
    }

    private static void assertRefused(Activity page, byte[] content, String message) throws Exception {
        File file = new File(new File(page.getExternalFilesDir(null), "backup"), "packteo-backup-20240101-120000.zip");
        Files.write(file.toPath(), content);
        String shown = tap(page, R.id.backup_page_btn_import, 0, -1);
        assertTrue(shown, shown.contains(message + "|"));
        file.delete();
    }

    /** A copy of the backup zip (or a new zip) with text appended to one entry. */
    private static byte[] zip(byte[] source, String entry, String append) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            if (source != null) {
                File copy = File.createTempFile("backup", ".zip");
                Files.write(copy.toPath(), source);
                try (ZipFile in = new ZipFile(copy)) {
                    for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                        ZipEntry next = e.nextElement();
                        out.putNextEntry(new ZipEntry(next.getName()));
                        out.write(in.getInputStream(next).readAllBytes());
                        if (next.getName().equals(entry)) out.write(append.getBytes(StandardCharsets.UTF_8));
                    }
                }
            } else {
                out.putNextEntry(new ZipEntry(entry));
                out.write(append.getBytes(StandardCharsets.UTF_8));
            }
        }
        return bytes.toByteArray();
    }
}
