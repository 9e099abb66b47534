/*
 * Provides a shared backup screen whose subclasses implement doExport and doImport(path) to do the
 * actual work. The export button asks for confirmation through ExportDialog before calling
 * doExport. The import button lists the backups, asks for one, shows an import notice and then
 * calls doImport with that backup's path. The delete button lists the backups, asks for a
 * selection and a confirmation, then deletes the chosen files directly. The backup list comes from
 * backupStore.getResult(), whose keys are the names shown and whose values are paths.
 */
package com.braverel.packteo.modules.backup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

import dialogs.DeleteSelectionDialog;
import dialogs.DialogFactory;
import dialogs.ExportDialog;
import dialogs.ImportDialog;
import app.helpers.DialogHelper;
import app.core.DataSource;
import app.core.ItemCallback;
import dialogs.DeleteConfirmDialog;
import dialogs.TextDialog;
import app.backup.restore.BackupImporter;
import app.ui.UiHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseBackupPage extends BaseDrawerActivity {
    /**
     * Called from the export dialog's result callback once that dialog has been dismissed.
     */
    protected abstract void doExport();
    /**
     * Receives the map value for the chosen backup, not the name shown in the list.
     */
    protected abstract void doImport(String path);

    private Context context;
    private Button exportButton;
    private Button importButton;
    private Button deleteButton;
    private BackupFileManager backupManager;
    private BackupImporter backupStore;

    private void initViews() {
        exportButton = findViewById(R.id.backup_page_btn_export);
        importButton = findViewById(R.id.backup_page_btn_import);
        deleteButton = findViewById(R.id.backup_page_btn_delete);

        exportButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exportDatabase();
            }
        });
        importButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImportDialog();
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeleteDialog();
            }
        });
    }

    private void showDeleteDialog() {
        final Map backups = backupStore.getResult();

        // A null map and an empty map both show the no-backups alert instead of a dialog.
        if(backups != null && backups.size() > 0) {
            List<String> items = new ArrayList<String>(backups.keySet());
            final DeleteSelectionDialog dialog = DialogFactory.createDeleteDialog(context, items);
            dialog.setListener(new ItemCallback() {
                public void onResult(DataSource dataSource) {
                    final DeleteConfirmDialog confirm = new DeleteConfirmDialog();
                    confirm.setItem(new ItemCallback() {
                        public void onResult(DataSource dataSource) {
                            // The selection is read when the confirmation is accepted, not when
                            // the selection dialog first returned.
                            List selected = dialog.getSelectedItems();
                            for(Object object : selected) {
                                String itemString = (String)object;
                                String fullPath = (String)backups.get(itemString);

                                // Each value goes through backupManager.getBackupPath before
                                // deletion, and the deletion runs inside this callback rather than
                                // in a background task.
                                String backupPath = backupManager.getBackupPath(fullPath);
                                File backupFile = new File(backupPath);
                                backupFile.delete();
                            }
                            // Only the selection dialog is dismissed here, after all chosen files
                            // have been processed.
                            dialog.dismissDialog();
                        }
                    });

                    DialogHelper.getInstance().showDialog(confirm, (AppCompatActivity)context);
                }
            });

            DialogHelper.getInstance().showDialog(dialog, BaseBackupPage.this);
        } else {
            UiHelper.showAlert(BaseBackupPage.this, getString(R.string.dialog_info_lack_of_backups));
        }
    }

    private void exportDatabase() {
        ExportDialog dialog = new ExportDialog();
        dialog.setItem(new ItemCallback() {
            public void onResult(DataSource dataSource) {
                dialog.dismissDialog();
                doExport();
            }
        });

        DialogHelper.getInstance().showDialog(dialog, BaseBackupPage.this);
    }

    private void showImportDialog() {
        final Map backups = backupStore.getResult();
        if(backups != null && backups.size() > 0) {
            List<String> items = new ArrayList<String>(backups.keySet());
            final ImportDialog dialog = DialogFactory.createImportDialog(context, items);
            dialog.setListener(new ItemCallback() {
                public void onResult(DataSource dataSource) {
                    final String selectedValue = dialog.getSelectedChoice();

                    dialog.dismissDialog();

                    final String path = (String)backups.get(selectedValue);
                    final TextDialog textDialog = new TextDialog();
                    textDialog.setMessage(getString(R.string.backup_page_dialog_import_info));
                    textDialog.setItem(new ItemCallback() {
                        public void onResult(DataSource result) {
                            // doImport is called before the import dialog's dismiss call.
                            doImport(path);
                            dialog.dismissDialog();
                        }
                    });

                DialogHelper.getInstance().showDialog(textDialog, (AppCompatActivity)context);
                }
            });

            DialogHelper.getInstance().showDialog(dialog, BaseBackupPage.this);
        } else {
            UiHelper.showAlert(BaseBackupPage.this, getString(R.string.dialog_info_lack_of_backups));
        }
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Uses the same layout as BackupPage, so the same button ids apply.
        setContentView(R.layout.backup_page);

        initViews();
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.backup_page_title);
    }
}
