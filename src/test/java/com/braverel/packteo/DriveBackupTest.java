/*
 * Runs the Drive backup page against a local Drive server kept in a temporary directory. The
 * sign-in request is answered, then the data is exported, changed, imported back and the backup
 * deleted. The server is stopped after the test even when an assertion fails.
 */
package com.braverel.packteo;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.repository.ItemRepository;
import stubs.drive.LocalDriveServer;

import static com.braverel.packteo.AppDriver.*;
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

    @Test
    public void exportChangeImportAndDeleteThroughDrive() throws Exception {
        newProcess();
        File driveDir = Files.createTempDirectory("drive").toFile();
        LocalDriveServer.start(driveDir);

        // start → drawer → settings → Google Drive backup
        Activity page = openSettingsEntry(R.string.pref_key_restore_gd_backup);

        // the page asks for sign-in; the sign-in page hands its intent back as the result
        ShadowActivity.IntentForResult signIn = shadowOf(page).getNextStartedActivityForResult();
        // Returns the started sign-in intent to the page as a RESULT_OK result with that same
        // intent as data, then idles.
        shadowOf(page).receiveResult(signIn.intent, Activity.RESULT_OK, signIn.intent);
        idle();

        ItemRepository.getInstance().renameItem(2, "Clothes, \"warm\"");
        String exported = backupSnapshot();
        // The message must be followed by "|", so a longer text that only begins with it does not
        // match.
        assertTrue(tapAndAnswer(page, R.id.backup_page_btn_gd_export, -1).contains(page.getString(R.string.ACTION_INFO_EXPORT_SUCCESS) + "|"));

        ItemRepository.getInstance().renameItem(1, "Renamed");
        assertNotEquals(exported, backupSnapshot());
        tapAndAnswer(page, R.id.backup_page_btn_gd_import, 0, -1);
        assertEquals(page.getString(R.string.ACTION_INFO_IMPORT_SUCCESS), ShadowToast.getTextOfLatestToast());
        // The import restores exactly the snapshot taken before the export.
        assertEquals(exported, backupSnapshot());

        tapAndAnswer(page, R.id.backup_page_btn_delete, 0, -1);
        // Once the backup is deleted, a second tap on delete reports that none is left.
        assertTrue(tapAndAnswer(page, R.id.backup_page_btn_delete).contains(page.getString(R.string.dialog_info_lack_of_backups)));
    }
}
