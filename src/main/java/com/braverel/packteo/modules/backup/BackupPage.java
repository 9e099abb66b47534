/*
 * Manages local backups on external storage: export, import and deletion, each reached from a
 * button that first checks the storage flag. Each dialog path checks that storage is mounted and
 * calls saveBackupState before reading the backup map from backupStore. That map's keys are the
 * names shown to the user and its values are file paths. Export, import and delete run as
 * ProgressTask jobs that report through an alert or a toast when done. Deletion goes through
 * DeleteBackupsCallback and ConfirmDeleteCallback, which call back into deleteBackups.
 */
package com.braverel.packteo.modules.backup;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

import dialogs.DeleteSelectionDialog;
import dialogs.DialogFactory;
import dialogs.ExportDialog;
import dialogs.ImportDialog;
import app.exceptions.BackupException;
import app.helpers.DialogHelper;
import app.core.DataSource;
import app.core.ItemCallback;
import dialogs.TextDialog;
import app.repository.ItemRepository;
import app.backup.files.BackupFile;
import app.backup.restore.BackupImporter;
import store.DriveBackupStore;
import tasks.ProgressTask;
import app.ui.UiHelper;
import app.util.ErrorType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BackupPage extends BaseDrawerActivity {
    private Button exportButton;
    private Button importButton;
    private Button deleteButton;
    /**
     * Set by requestStorageAccess, by the permission result callback and by the activity-result
     * callback; each button tests it before opening a dialog.
     */
    private boolean hasStoragePermission = false;
    /**
     * Registered in a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches the started state.
     */
    private ActivityResultLauncher permissionLauncher = registerForActivityResult(new f.c_2(), new ActivityResultCallback() {
        @Override
        public void onActivityResult(Object o) {
            updatePermissionState((ActivityResult)o);
        }

        // On API 30 and above the flag mirrors whether all-files access is held; below that, this
        // callback leaves the flag unchanged.
        public void updatePermissionState(ActivityResult result) {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if(Environment.isExternalStorageManager()) {
                    hasStoragePermission = true;
                } else {
                    hasStoragePermission = false;
                }
            }
        }
    });
    private BackupFileManager backupManager = new BackupFileManager(this,
            BackupFileManager.StorageLocation.EXTERNAL,
            BackupFileManager.BackupTarget.LOCAL);

    /**
     * Initialized after backupManager because field initializers run in textual order and
     * createStore passes backupManager to the new store.
     */
    private BackupImporter backupStore = createStore();

    /**
     * Holds the activity itself; DeleteBackupsCallback reads it to show its confirmation dialog.
     */
    Context context = this;

    // storage access is always treated as granted
    private boolean hasPermission() {
        return true;
    }

    public BackupImporter createStore() {
        return new DriveBackupStore(backupManager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.backup_page);

        initViews();
        // Because hasPermission returns true, both branches of requestStorageAccess set
        // hasStoragePermission to true, so the buttons open their dialogs on the first tap.
        requestStorageAccess();
    }

    private void initViews() {
        exportButton = findViewById(R.id.backup_page_btn_export);
        importButton = findViewById(R.id.backup_page_btn_import);
        deleteButton = findViewById(R.id.backup_page_btn_delete);

        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the flag is false, a tap only asks for access again; the dialog opens on a
                // later tap.
                if(!hasStoragePermission) {
                    requestStorageAccess();
                } else {
                    showExportDialog();
                }
            }
        });
        importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!hasStoragePermission) {
                    requestStorageAccess();
                } else {
                    showImportDialog();
                }
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!hasStoragePermission) {
                    requestStorageAccess();
                } else {
                    showDeleteDialog();
                }
            }
        });
    }

    private void requestStorageAccess()  {
        // Runtime permissions exist only from API 23, so older devices set the flag directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(!hasPermission()) {
                requestWritePermission();
            } else {
                hasStoragePermission = true;
            }
        } else {
            hasStoragePermission = true;
        }
    }

    private void saveBackupState() {
        try {
            // Runs backupManager.importBackups() before a dialog reads backupStore.getResult().
            // Any exception is caught and ignored, so the caller goes on to read whatever the
            // store then holds.
            backupManager.importBackups();
        } catch (Exception e) {
        }
    }

    private void showDeleteDialog() {
        // isSdCardMounted has already shown the not-mounted alert, so this only returns.
        if(!isSdCardMounted()) {
            return;
        }

        saveBackupState();

        final Map backupMap = backupStore.getResult();

        // A null map and an empty map both lead to the no-backups alert. For example, a map with
        // one key "b1" mapped to a path gives a selection list with one item.
        if(backupMap != null && backupMap.size() > 0) {
            List<String> items = new ArrayList<String>(backupMap.keySet());
            final DeleteSelectionDialog dialog = DialogFactory.createDeleteDialog(context, items);
            // DeleteBackupsCallback keeps this page, the dialog and this same map, so deletion
            // later looks names up in the map that was shown here.
            dialog.setListener(new DeleteBackupsCallback(this, dialog, backupMap));

            DialogHelper.getInstance().showDialog(dialog, BackupPage.this);
        } else {
            UiHelper.showAlert(BackupPage.this, getString(R.string.dialog_info_lack_of_backups));
        }
    }

    private void showExportDialog() {
        if(!isSdCardMounted()) {
            return;
        }

        saveBackupState();

        final ExportDialog dialog = new ExportDialog();
        // The export starts only after the user confirms in ExportDialog, and the dialog is
        // dismissed first.
        dialog.setItem(new ItemCallback() {
            public void onResult(DataSource dataSource) {
                dialog.dismissDialog();
                exportDatabase();
            }
        });

        DialogHelper.getInstance().showDialog(dialog, BackupPage.this);
    }

    private void showImportDialog() {
        if(!isSdCardMounted()) {
            return;
        }

        saveBackupState();

        final Map backups = backupStore.getResult();
        if(backups != null && backups.size() > 0) {
            List<String> items = new ArrayList<String>(backups.keySet());
            final ImportDialog dialog = DialogFactory.createImportDialog(context, items);
            dialog.setListener(new ItemCallback() {
                public void onResult(DataSource dataSource) {
                // The chosen name is read before the dialog is dismissed, then mapped to its
                // stored path.
                final String selectedValue = dialog.getSelectedChoice();

                dialog.dismissDialog();

                // The value is the stored path; importDatabase still passes it through
                // backupManager.getBackupPath before reading it.
                final String path = (String)backups.get(selectedValue);
                final TextDialog textDialog = new TextDialog();
                textDialog.setMessage(getString(R.string.backup_page_dialog_import_info));
                textDialog.setItem(new ItemCallback() {
                        public void onResult(DataSource dataSource) {
                            dialog.dismissDialog();
                            // Reached only after the user accepts the import notice shown by
                            // TextDialog.
                            importDatabase(path);
                        }
                    });

                    DialogHelper.getInstance().showDialog(textDialog, (AppCompatActivity)context);
                }
            });

            DialogHelper.getInstance().showDialog(dialog, BackupPage.this);
        } else {
            UiHelper.showAlert(BackupPage.this, getString(R.string.dialog_info_lack_of_backups));
        }
    }

    /**
     * Package-private so that ConfirmDeleteCallback can call it. Each selected name is looked up
     * in backupMap, resolved through backupManager.getBackupPath and deleted on the task's
     * background thread. The task returns null, so no message follows.
     */
    final void deleteBackups(final Map backupMap, final List selected) {
        String progressMsg = getString(R.string.progress_dialog_msg_deleting_backup);
        ProgressTask task = new ProgressTask(BackupPage.this, progressMsg, true) {
            @Override
            protected String doInBackground(String... params) {
                for (final String selectedValue: (List<String>) selected) {
                    String fullPath = (String)backupMap.get(selectedValue);

                    String backupPath = backupManager.getBackupPath(fullPath);
                    File backupFile = new File(backupPath);
                    backupFile.delete();
                }
            return null;
            }
        };

        task.execute();
    }

    private void exportDatabase() {
        String progress = getString(R.string.progress_dialog_msg_exporting_db);
        ProgressTask task = new ProgressTask(BackupPage.this, progress, true) {
            // Written in doInBackground and read in onPostExecute. It ends true only when
            // applyChanges reported success and the task was not cancelled.
            boolean exported = false;

            @Override
            protected String doInBackground(String... params) {
                try {
                    // Cancellation is checked before each of the two steps, so a cancel between
                    // run and applyChanges skips applyChanges.
                    if (!getProgress().isCancelled()) {
                        backupStore.run();
                    }

                    if (!getProgress().isCancelled()) {
                        exported = backupStore.applyChanges(false);
                    }
                } catch(BackupException b) {
                    // Only the not-mounted error produces a message. Other BackupException types
                    // fall through to return null, which onPostExecute shows as the bare failure
                    // text.
                    if(b.getErrorType() == ErrorType.SD_CARD_IS_NOT_MOUNTED) {
                        return getString(R.string.ACTION_INFO_EXPORT_SD_CARD_IS_NOT_MOUNTED);
                    }
                } finally {
                    // The finally block runs even after the early return in the catch, so the
                    // store is reset on every path. On cancellation it is also finished and the
                    // result is forced to false.
                    backupStore.reset();
                    if(getProgress().isCancelled()) {
                        backupStore.finish();
                        exported = false;
                    }
                }
                return null;
            }

            @Override
            protected void onCancelled(String result) {
                super.onCancelled(result);
                // Resets and finishes the store on cancellation, matching what the finally block
                // does in doInBackground.
                backupStore.reset();
                backupStore.finish();
            }

            @Override
            protected void onPostExecute(String message) {
                super.onPostExecute(message);

                if(exported && !getProgress().isCancelled()) {
                    Map result = backupStore.getResult();
                    // Cleanup runs only above five entries: with six backups listed it runs, with
                    // exactly five it does not.
                    final int MAX_BACKUPS = 5;
                    if(result != null && result.size() > MAX_BACKUPS) {
                        backupStore.cleanup();
                    }
                    String alertMessage = getString(R.string.ACTION_INFO_EXPORT_SUCCESS);
                    alertMessage += "\n" + getString(R.string.ACTION_INFO_EXPORT_DATA_STORED_IN);
                    // The success alert includes backupManager.getBackupDir(), so the user sees
                    // where the backup was written.
                    alertMessage += " " + backupManager.getBackupDir();
                    UiHelper.showAlert(context, alertMessage);
                } else {
                    String failureMessage = getString(R.string.ACTION_INFO_EXPORT_FAIL);
                    if(message != null) {
                        // For example, a not-mounted error adds the not-mounted text on a new line
                        // after the export failure text.
                        failureMessage += "\n" + message;
                    }
                    UiHelper.showAlert(context, failureMessage);
                }
            }
        };

        task.execute();
    }

    private void importDatabase(final String fileName) {
        String progress = getString(R.string.progress_dialog_msg_importing_db);
        ProgressTask task = new ProgressTask(BackupPage.this, progress, true) {
            private boolean imported = false;

            @Override
            protected String doInBackground(String... params) {
                try {
                    // fileName is the path value from the backup map, resolved again through
                    // getBackupPath to the file that is actually imported.
                    String fullPath = backupManager.getBackupPath(fileName);
                    imported = backupStore.importFile(fullPath, new BackupFile());

                    if (imported) {
                        // reset cache
                        ItemRepository.getInstance().invalidateCache();
                    }
                } catch(BackupException b) {
                    // Only validation errors and unsupported-version errors get their own text.
                    // Any other BackupException yields null and the plain failure alert.
                    if (b.getErrorType() == ErrorType.BACKUP_FILES_VALIDATION_ERROR) {
                        return getString(R.string.ACTION_INFO_IMPORT_BACKUP_VALIDATION_ERROR);
                    } else if (b.getErrorType() == ErrorType.IMPORT_FROM_THIS_VERSION_NOT_SUPPORTED) {
                        return getString(R.string.ACTION_INFO_IMPORT_FROM_THIS_VERSION_NOT_SUPPORTED);
                    }
                } finally {
                    // Also runs after the early returns in the catch, so the store is reset on
                    // every path.
                    backupStore.reset();
                }
                return null;
            }

            @Override
            protected void onCancelled(String result) {
                super.onCancelled(result);
                backupStore.reset();
            }

            @Override
            protected void onPostExecute(String message) {
                super.onPostExecute(message);

                // Success shows a short toast. Failure shows an alert, with any message from
                // doInBackground on its own line.
                if(imported) {
                    String toastMessage = getString(R.string.ACTION_INFO_IMPORT_SUCCESS);
                    UiHelper.showToast(context, toastMessage);
                } else {
                    String failureMessage = getString(R.string.ACTION_INFO_IMPORT_FAIL);
                    if(message != null) {
                        failureMessage += "\n" + message;
                    }
                    UiHelper.showAlert(context, failureMessage);
                }
            }
        };

        task.execute();
    }

    private void requestWritePermission() {
        String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Request code 1 is the code that onRequestPermissionsResult matches below.
        ActivityCompat.requestPermissions(this, permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(
        int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 1, the one used by requestWritePermission, updates the flag; other
            // codes leave it as it is.
            case 1: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasStoragePermission = true;
                } else {
                    hasStoragePermission = false;
                }
                return;
            }
        }
    }

    private boolean isSdCardMounted() {
        // When storage is not mounted, this method shows the alert itself, so callers only need to
        // return.
        final boolean mounted = backupManager.isStorageMounted();
        if(!mounted) {
            String errorMsg = getString(R.string.ACTION_INFO_EXPORT_SD_CARD_IS_NOT_MOUNTED);
            UiHelper.showAlert(BackupPage.this, errorMsg);
        }

        return mounted;
    }

    @Override
    protected boolean isDrawerLockedMode() {
        return true;
    }

    @Override
    public boolean isTopLevelPage() {
        return true;
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.backup_page_title);
    }

    @Override
    protected int getNavigationType() {
        return 0;
    }

    @Override
    protected boolean shouldShowAds() {
        return true;
    }
}
