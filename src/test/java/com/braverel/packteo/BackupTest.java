/*
 * Drives the local backup page through AppDriver helpers, with external storage set to mounted
 * before each test. One test exports a zip, checks its entries and CSV quoting, changes the data,
 * imports the zip back and deletes it. The other writes broken or altered zips into the backup
 * folder and checks that each import is refused with the expected message. Comparing
 * backupSnapshot() before and after each step shows what an import did or did not change.
 */
package com.braverel.packteo;

import android.app.Activity;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import app.data.AppRepository;
import app.repository.ItemRepository;

import static com.braverel.packteo.AppDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** Local backups (settings → restore backup → BackupPage): export, import, delete, refused imports. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @Before
    public void device() throws Exception {
        newProcess();
        // the storage card is mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void exportChangeImportAndDelete() throws Exception {
        Activity page = openSettingsEntry(R.string.pref_key_restore_backup);
        // The travel's name holds quotes and a comma, so the exported CSV has to escape it.
        AppRepository.getInstance().getHelper().insertRecord("Trip \"South\", 2027", "01-02-2027", "05-02-2027", false);
        // Item 2's new name adds quotes, a comma and a line break, which the export and import
        // must carry back unchanged.
        ItemRepository.getInstance().renameItem(2, "Clothes, \"warm\"\nand light");
        // Taken before the export, this snapshot is what the import at the end must restore
        // exactly.
        String exported = backupSnapshot();

        // -1 is the value of DialogInterface.BUTTON_POSITIVE. The text returned must contain the
        // export success message.
        assertTrue(tapAndAnswer(page, R.id.backup_page_btn_export, -1).contains(page.getString(R.string.ACTION_INFO_EXPORT_SUCCESS)));
        File dir = new File(page.getExternalFilesDir(null), "backup");
        assertEquals(1, dir.list().length);
        try (ZipFile zip = new ZipFile(dir.listFiles()[0])) {
            assertEquals(6, zip.size());
            String lists = new String(zip.getInputStream(zip.getEntry("lists.csv")).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(lists.startsWith("id,name,type,dateStart,dateEnd,added,sublists\n"));
            // In CSV quoting each quote inside a value is doubled and the whole value is wrapped
            // in quotes, so Trip "South", 2027 becomes "Trip ""South"", 2027" and its comma stays
            // part of the name.
            assertTrue(lists.contains("\"Trip \"\"South\"\", 2027\",\"list\",\"01-02-2027\",\"05-02-2027\""));
            assertTrue(new String(zip.getInputStream(zip.getEntry("info.json")).readAllBytes(), StandardCharsets.UTF_8).contains("\"appCode\":41"));
        }

        ItemRepository.getInstance().renameItem(1, "Renamed");
        AppRepository.getInstance().getHelper().insertRecord("Later trip", "", "", false);
        // These changes come after the export, so the equality checked after the import shows that
        // it replaced them.
        assertNotEquals(exported, backupSnapshot());

        // Chooses entry 0, the only backup, and confirms with the positive button.
        tapAndAnswer(page, R.id.backup_page_btn_import, 0, -1);
        assertEquals(page.getString(R.string.ACTION_INFO_IMPORT_SUCCESS), ShadowToast.getTextOfLatestToast());
        assertEquals(exported, backupSnapshot());

        tapAndAnswer(page, R.id.backup_page_btn_delete, 0, -1);
        assertEquals(0, dir.list().length);
        // With the folder empty, a second tap on delete only reports that there are no backups.
        assertTrue(tapAndAnswer(page, R.id.backup_page_btn_delete).contains(page.getString(R.string.dialog_info_lack_of_backups)));
    }

    @Test
    public void damagedOrForeignZipIsRefused() throws Exception {
        Activity page = openSettingsEntry(R.string.pref_key_restore_backup);
        tapAndAnswer(page, R.id.backup_page_btn_export, -1);
        File dir = new File(page.getExternalFilesDir(null), "backup");
        File backup = dir.listFiles()[0];
        // Keeps the exported bytes so zip() can build altered copies. The file is then deleted, so
        // the folder holds only the file each refused import writes.
        byte[] good = Files.readAllBytes(backup.toPath());
        backup.delete();
        // Every refused import below must leave the data equal to this snapshot.
        String data = backupSnapshot();
        String failed = page.getString(R.string.ACTION_INFO_IMPORT_FAIL);

        // not a zip; a zip of other files; a row the Validator refuses; a row twice (the insert fails)
        assertRefused(page, "no zip".getBytes(), failed);
        assertRefused(page, zip(null, "photo.jpg", "x"), failed);
        // The appended text starts with a line break, so it becomes a new lists.csv row with id 99
        // and type travel.
        assertRefused(page, zip(good, "lists.csv", "\n\"99\",\"Trip\",\"travel\",\"\",\"\",\"0\",\"\""),
                failed + "\n" + page.getString(R.string.ACTION_INFO_IMPORT_BACKUP_VALIDATION_ERROR));
        // Here the added row with id 99 is a template named Essentials, and only the plain failure
        // message is expected.
        assertRefused(page, zip(good, "lists.csv", "\n\"99\",\"Essentials\",\"template\",\"\",\"\",\"0\",\"\""), failed);
        assertEquals(data, backupSnapshot());
    }

    /**
     * Writes content under one fixed backup name, imports it and checks the text shown. The file
     * is removed afterwards, so each call starts with a single backup in the folder.
     */
    private static void assertRefused(Activity page, byte[] content, String message) throws Exception {
        File file = new File(new File(page.getExternalFilesDir(null), "backup"), "packteo-backup-20240101-120000.zip");
        Files.write(file.toPath(), content);
        String shown = tapAndAnswer(page, R.id.backup_page_btn_import, 0, -1);
        // The required "|" after the message stops a plain failure from matching a text that goes
        // on with a line break and the validation error: failed + "|" is not a part of failed +
        // "\n" + validation + "|".
        assertTrue(shown, shown.contains(message + "|"));
        file.delete();
    }

    /** A copy of the backup zip (or a new zip) with text appended to one entry. */
    private static byte[] zip(byte[] source, String entry, String append) throws Exception {
        // With source null the result holds one entry whose whole content is append. Otherwise
        // every entry of source is copied, with append added after the named one.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            if (source != null) {
                // ZipFile reads only from a file, so the source bytes are written to a temporary
                // file first.
                File copy = File.createTempFile("backup", ".zip");
                Files.write(copy.toPath(), source);
                try (ZipFile in = new ZipFile(copy)) {
                    for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                        ZipEntry next = e.nextElement();
                        // A fresh ZipEntry carries only the name, so ZipOutputStream works out
                        // sizes and checksum for the changed content instead of taking them from
                        // the source entry.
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
