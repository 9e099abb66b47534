/*
 * Runs the three Google Drive actions of the backup page, each as a ProgressTask that does the
 * Drive and file work in the background and shows the outcome afterwards. Import and delete first
 * call loadBackups, which lists the Drive files, keeps the backup names, keys them by date through
 * DriveBackupStore.byDate and passes the map to a listener that opens the choice dialogs. Export
 * and import share driveStore, whose list of working files and archive path carry over between
 * calls. Each task's finally block empties that list again, so one run does not leave files for
 * the next.
 */
package sync;

import android.content.Context;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.backup.BackupFileManager;
import com.braverel.packteo.modules.backup.BaseGoogleDriveActivity;
import com.google.api.services.drive.model.File;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.backup.files.BackupFile;
import app.core.DataSource;
import app.core.ItemCallback;
import app.exceptions.BackupException;
import app.helpers.DialogHelper;
import app.repository.ItemRepository;
import app.ui.UiHelper;
import app.util.ErrorType;
import dialogs.DeleteConfirmDialog;
import dialogs.DeleteSelectionDialog;
import dialogs.DialogFactory;
import dialogs.ImportDialog;
import dialogs.TextDialog;
import drive.DriveManager;
import store.DriveBackupStore;
import tasks.ProgressTask;

/**
 * Export, import and delete of backups in Google Drive, for the Drive backup page. The page checks
 * network and sign-in first, so its driveManager is set when these run. Drive is reached only from
 * the background part of each ProgressTask.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class DriveSyncController {
    private final BaseGoogleDriveActivity page;
    private final Context context;
    private final BackupFileManager backupManager;
    private final DriveBackupStore driveStore;

    public DriveSyncController(BaseGoogleDriveActivity page, BackupFileManager backupManager, DriveBackupStore driveStore) {
        this.page = page;
        // The page is the context for strings, dialogs and alerts.
        this.context = page;
        this.backupManager = backupManager;
        this.driveStore = driveStore;
    }

    // Only loadBackups calls it, and only with a map that is not empty.
    private interface BackupsListener {
        void onBackups(Map backups);
    }

    /**
     * Writes a backup zip into the cache, uploads it into the app data folder and deletes the
     * local copy.
     */
    public void exportBackups() {
        // Read once on the UI thread; the background part uses this captured reference.
        final DriveManager driveManager = page.driveManager;
        String progress = context.getString(R.string.progress_dialog_msg_exporting_db);
        ProgressTask task = new ProgressTask(context, progress, true) {
            // Set in the background part and read in onPostExecute, which runs after it.
            boolean exported = false;

            @Override
            protected String doInBackground(String... params) {
                try {
                    // A cancel before this step skips run, so files stays empty and applyChanges
                    // below returns false without writing a zip.
                    if (!getProgress().isCancelled()) {
                        driveStore.run();
                    }

                    // applyChanges is false when there were no files or no zip was written; the
                    // upload is then skipped and exported stays false.
                    if (!getProgress().isCancelled() && driveStore.applyChanges(false)) {
                        driveManager.uploadFile(new java.io.File(driveStore.getArchivePath()));
                        exported = true;
                    }
                } catch (BackupException b) {
                    // Only this error type gets its own text; any other BackupException falls
                    // through to return null and shows the plain failure text.
                    if (b.getErrorType() == ErrorType.SD_CARD_IS_NOT_MOUNTED) {
                        return context.getString(R.string.ACTION_INFO_EXPORT_SD_CARD_IS_NOT_MOUNTED);
                    }
                } catch (IOException e) {
                    // upload failed: reported as a failed export
                } finally {
                    // The zip in the cache was only the upload's source.
                    driveStore.reset();
                    // Runs however the try ends: reset deletes the CSVs, info.json and temp files,
                    // and finish deletes the zip and clears archivePath.
                    driveStore.finish();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String message) {
                super.onPostExecute(message);

                // An export counts as done only if the upload returned without an exception.
                if (exported && !getProgress().isCancelled()) {
                    UiHelper.showAlert(context, context.getString(R.string.ACTION_INFO_EXPORT_SUCCESS));
                } else {
                    showFailure(R.string.ACTION_INFO_EXPORT_FAIL, message);
                }
            }
        };

        task.execute();
    }

    /**
     * The failure text, with the task's message on a second line when there is one.
     */
    private void showFailure(int textId, String message) {
        String failureMessage = context.getString(textId);
        // With a null message only the failure text is shown.
        if (message != null) {
            failureMessage += "\n" + message;
        }
        UiHelper.showAlert(context, failureMessage);
    }

    /**
     * Lists the Drive backups; the one picked and confirmed is downloaded and imported.
     */
    public void importBackups() {
        loadBackups(new BackupsListener() {
            public void onBackups(final Map backups) {
                // The keys are the dates shown, newest first; the chosen one is looked up in
                // backups again to get the Drive file.
                List<String> items = new ArrayList<String>(backups.keySet());
                final ImportDialog dialog = DialogFactory.createImportDialog(context, items);
                dialog.setListener(new ItemCallback() {
                    public void onResult(DataSource dataSource) {
                        final String selectedValue = dialog.getSelectedChoice();

                        dialog.dismissDialog();

                        final File backup = (File) backups.get(selectedValue);
                        final TextDialog textDialog = new TextDialog();
                        textDialog.setMessage(context.getString(R.string.backup_page_dialog_import_info));
                        // Nothing is downloaded until the user accepts this second dialog.
                        textDialog.setItem(new ItemCallback() {
                            public void onResult(DataSource result) {
                                importBackup(backup);
                            }
                        });

                        DialogHelper.getInstance().showDialog(textDialog, page);
                    }
                });

                DialogHelper.getInstance().showDialog(dialog, page);
            }
        });
    }

    private void importBackup(final File backup) {
        // Read once when the import starts, as in exportBackups.
        final DriveManager driveManager = page.driveManager;
        String progress = context.getString(R.string.progress_dialog_msg_importing_db);
        ProgressTask task = new ProgressTask(context, progress, true) {
            private boolean imported = false;

            @Override
            protected String doInBackground(String... params) {
                // Downloaded under its Drive name, which decompressBackup checks.
                java.io.File localFile = new java.io.File(backupManager.getCacheDirPath(), backup.getName());
                try {
                    // An IOException here leaves imported false, so no data is replaced and the
                    // failure text is shown.
                    driveManager.downloadFile(backup.getId(), localFile);
                    imported = driveStore.importFile(localFile.getPath(), new BackupFile());

                    if (imported) {
                        // Only after a successful import, so cached data from before the
                        // replacement is dropped.
                        ItemRepository.getInstance().invalidateCache();
                    }
                } catch (BackupException b) {
                    // These two error types get their own text; others return null below.
                    if (b.getErrorType() == ErrorType.BACKUP_FILES_VALIDATION_ERROR) {
                        return context.getString(R.string.ACTION_INFO_IMPORT_BACKUP_VALIDATION_ERROR);
                    } else if (b.getErrorType() == ErrorType.IMPORT_FROM_THIS_VERSION_NOT_SUPPORTED) {
                        return context.getString(R.string.ACTION_INFO_IMPORT_FROM_THIS_VERSION_NOT_SUPPORTED);
                    }
                } catch (IOException e) {
                    // download failed: reported as a failed import
                } finally {
                    // reset deletes the files unpacked by importFile, which it added to the
                    // store's list; the downloaded zip is deleted separately.
                    driveStore.reset();
                    localFile.delete();
                }
                return null;
            }

            @Override
            protected void onPostExecute(String message) {
                super.onPostExecute(message);

                if (imported) {
                    // Success is a toast, while failures use an alert.
                    UiHelper.showToast(context, context.getString(R.string.ACTION_INFO_IMPORT_SUCCESS));
                } else {
                    showFailure(R.string.ACTION_INFO_IMPORT_FAIL, message);
                }
            }
        };

        task.execute();
    }

    /**
     * Lists the Drive backups; the ones picked are deleted from Drive once confirmed.
     */
    public void deleteBackups() {
        loadBackups(new BackupsListener() {
            public void onBackups(final Map backups) {
                List<String> items = new ArrayList<String>(backups.keySet());
                final DeleteSelectionDialog dialog = DialogFactory.createDeleteDialog(context, items);
                dialog.setListener(new ItemCallback() {
                    public void onResult(DataSource dataSource) {
                        final DeleteConfirmDialog confirm = new DeleteConfirmDialog();
                        confirm.setItem(new ItemCallback() {
                            public void onResult(DataSource result) {
                                // The selection is read only when the confirmation is accepted,
                                // then the choice dialog is closed.
                                List selected = dialog.getSelectedItems();
                                dialog.dismissDialog();

                                deleteFiles(backups, selected);
                            }
                        });

                        DialogHelper.getInstance().showDialog(confirm, page);
                    }
                });

                DialogHelper.getInstance().showDialog(dialog, page);
            }
        });
    }

    /**
     * Failed deletes are not reported.
     */
    private void deleteFiles(final Map backups, final List selected) {
        final DriveManager driveManager = page.driveManager;
        String progress = context.getString(R.string.progress_dialog_msg_deleting_backup);
        ProgressTask task = new ProgressTask(context, progress, true) {
            @Override
            protected String doInBackground(String... params) {
                // Each key is a date from the dialog; a failed delete is skipped and the loop goes
                // on with the rest.
                for (Object selectedValue : selected) {
                    File backup = (File) backups.get(selectedValue);
                    try {
                        driveManager.deleteFile(backup.getId());
                    } catch (IOException ignored) {
                    }
                }
                return null;
            }
        };

        task.execute();
    }

    /**
     * Reads the backups in the app data folder and hands them on, newest first, keyed by the date
     * shown, with the Drive file as value. Files without a backup name are left out. No backups
     * shows the no-backups alert instead; a failed read shows the not-synchronized alert.
     */
    private void loadBackups(final BackupsListener listener) {
        final DriveManager driveManager = page.driveManager;
        String progress = context.getString(R.string.progress_dialog_msg_synchronizing);
        // Not cancelable, so the listing always runs to its end and onPostExecute always decides
        // what to show.
        ProgressTask task = new ProgressTask(context, progress, false) {
            // null marks a failed read and an empty map no backups; onPostExecute shows a
            // different alert for each.
            private Map backups = null;

            @Override
            protected String doInBackground(String... params) {
                try {
                    Map names = new LinkedHashMap();
                    for (File file : driveManager.listFiles()) {
                        // Files in the folder that are not backups are dropped here; byDate then
                        // also drops names it cannot read a date from.
                        if (backupManager.isBackupFileName(file.getName())) {
                            names.put(file.getName(), file);
                        }
                    }
                    backups = DriveBackupStore.byDate(names);
                } catch (IOException e) {
                    // A failed listing discards any partial result.
                    backups = null;
                }
                return null;
            }

            @Override
            protected void onPostExecute(String message) {
                super.onPostExecute(message);

                if (backups == null) {
                    UiHelper.showAlert(context, context.getString(R.string.ACTION_INFO_IMPORT_BACKUP_GD_NOT_SYNCHRONIZED));
                } else if (backups.isEmpty()) {
                    UiHelper.showAlert(context, context.getString(R.string.dialog_info_lack_of_backups));
                } else {
                    // Called on the UI thread, so the listener can open dialogs directly.
                    listener.onBackups(backups);
                }
            }
        };

        task.execute();
    }
}
