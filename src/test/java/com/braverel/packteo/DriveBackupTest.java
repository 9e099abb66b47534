package com.braverel.packteo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.Preference;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.braverel.packteo.host.StartProgram;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.backup.BackupExporter;
import app.repository.ItemRepository;
import stubs.drive.LocalDriveServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Google Drive backups (settings → Google Drive backup → BackupGdPage) against the stand-in Drive server. */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {

    @After
    public void stopServer() {
        LocalDriveServer.stop();
    }

    private static String snapshot() throws Exception {
        BackupExporter e = new BackupExporter(null);
        return e.exportCategories() + e.exportLists() + e.exportItems() + e.exportListItems() + e.exportSettings();
    }

    /** Taps the button, then answers each dialog that follows: a row index picks it, -1 only confirms. */
    private static String tap(Activity page, int button, int... rows) {
        page.findViewById(button).performClick();
        for (int row : rows) {
            ShadowLooper.idleMainLooper();
            AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
            if (row >= 0) {
                d.getListView().performItemClick(null, row, row);
            }
            d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        ShadowLooper.idleMainLooper();
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), new StringBuilder()).toString();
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
    public void exportChangeImportAndDeleteThroughDrive() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        File driveDir = Files.createTempDirectory("drive").toFile();
        LocalDriveServer.start(driveDir);

        // start → drawer → settings → Google Drive backup
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity start = StartProgram.follow(Robolectric.buildActivity(launcher, launch).setup().get());
        com.google.android.material.navigation.NavigationView nav = start.findViewById(R.id.main_nav_view);
        find(nav, TextView.class, nav.getMenu().findItem(R.id.main_nav_settings).getTitle().toString()).performClick();
        ShadowLooper.idleMainLooper();
        Activity settings = StartProgram.follow(start);
        ListView list = find(settings.getWindow().getDecorView(), ListView.class, null);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof Preference && settings.getString(R.string.pref_key_restore_gd_backup).equals(((Preference) item).getKey())) {
                list.performItemClick(null, i, i);
                ShadowLooper.idleMainLooper();
            }
        }
        Activity page = StartProgram.follow(settings);

        // the page asks for sign-in; the sign-in page hands its intent back as the result
        ShadowActivity.IntentForResult signIn = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        ShadowLooper.idleMainLooper();

        ItemRepository.getInstance().renameItem(2, "Clothes, \"warm\"");
        String exported = snapshot();
        assertTrue(tap(page, R.id.backup_page_btn_gd_export, -1).contains(page.getString(R.string.ACTION_INFO_EXPORT_SUCCESS) + "|"));

        ItemRepository.getInstance().renameItem(1, "Renamed");
        assertNotEquals(exported, snapshot());
        tap(page, R.id.backup_page_btn_gd_import, 0, -1);
        assertEquals(page.getString(R.string.ACTION_INFO_IMPORT_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertEquals(exported, snapshot());

        tap(page, R.id.backup_page_btn_delete, 0, -1);
        assertTrue(tap(page, R.id.backup_page_btn_delete).contains(page.getString(R.string.dialog_info_lack_of_backups)));
    }
}
