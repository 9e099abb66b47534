/*
 * Runs Google Drive backups from three buttons. Each button first checks for a network connection
 * and a signed-in account, then hands export, import or deletion to a DriveSyncController. That
 * controller is built over a shared BackupFileManager and DriveBackupStore. A missing network
 * shows an alert, while a missing sign-in starts sign-in and drops the click. Export also asks for
 * confirmation through an ExportDialog before syncing.
 */
package com.braverel.packteo.modules.backup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.braverel.packteo.R;

import dialogs.ExportDialog;
import app.helpers.DialogHelper;
import app.helpers.NetworkChecker;
import app.core.DataSource;
import app.core.ItemCallback;
import app.backup.restore.BackupImporter;
import store.DriveBackupStore;
import sync.DriveSyncController;
import app.ui.UiHelper;

public class BackupGdPage extends BaseGoogleDriveActivity {
    private Context context = this;
    private Button exportButton;
    private Button importButton;
    private Button deleteButton;
    private BackupFileManager backupManager = new BackupFileManager(this,
            BackupFileManager.StorageLocation.EXTERNAL,
            BackupFileManager.BackupTarget.REMOTE);

    /**
     * Field initializers run top to bottom, so backupManager must stay above this line:
     * createRemoteStore reads it, and driveSync below reads both fields.
     */
    private DriveBackupStore driveStore = (DriveBackupStore) createRemoteStore();
    private DriveSyncController driveSync = new DriveSyncController(this, backupManager, driveStore);

    private void initViews() {
        exportButton = findViewById(R.id.backup_page_btn_gd_export);
        importButton = findViewById(R.id.backup_page_btn_gd_import);
        deleteButton = findViewById(R.id.backup_page_btn_delete);

        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportBackup();
            }
        });
        importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                importBackup();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteBackups();
            }
        });
    }

    private void deleteBackups() {
        if(!checkDriveReady()) {
            return;
        }

        driveSync.deleteBackups();
    }

    private void exportBackup() {
        if(!checkDriveReady()) {
            return;
        }

        ExportDialog dialog = new ExportDialog();
        // The export sync starts only from the dialog's result callback, after the dialog has been
        // dismissed.
        dialog.setItem(new ItemCallback() {
            public void onResult(DataSource dataSource) {
                dialog.dismissDialog();
                driveSync.exportBackups();
            }
        });

        // context is this activity itself, assigned in its field initializer.
        DialogHelper.getInstance().showDialog(dialog, (AppCompatActivity)context);
    }

    private void importBackup() {
        if(!checkDriveReady()){
            return;
        }

        driveSync.importBackups();
    }

    private boolean checkDriveReady() {
        // network
        if(!NetworkChecker.getInstance(context).isNetworkAvailable()) {
            String message = context.getString(R.string.ACTION_INFO_IMPORT_BACKUP_GD_NOT_SYNCHRONIZED);
            UiHelper.showAlert(context, message);
            return false;
        }

        // Signing in does not resume the requested action; returning false ends this click, so the
        // user must tap again once signed in.
        final boolean logged = isSignedIn();
        if (!logged) {
            signIn();
            return false;
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.backup_gd_page);

        initViews();
    }

    /**
     * Builds a new DriveBackupStore on each call; in this class only the field initializer above
     * calls it.
     */
    public BackupImporter createRemoteStore() {
        return new DriveBackupStore(backupManager);
    }

    @Override
    protected boolean shouldShowAds() {
        return true;
    }
}
