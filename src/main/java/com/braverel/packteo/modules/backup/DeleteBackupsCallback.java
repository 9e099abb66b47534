/*
 * Opens the delete confirmation after the user has picked backups. It keeps the page, the
 * selection dialog and the backup map in package-private fields, which ConfirmDeleteCallback reads
 * once the user confirms.
 */
package com.braverel.packteo.modules.backup;

import androidx.appcompat.app.AppCompatActivity;

import dialogs.DeleteSelectionDialog;
import app.helpers.DialogHelper;
import app.core.DataSource;
import app.core.ItemCallback;
import dialogs.DeleteConfirmDialog;

import java.util.Map;

class DeleteBackupsCallback implements ItemCallback {
    final BackupPage page;
    final DeleteSelectionDialog dialog;
    final Map backupMap;

    DeleteBackupsCallback(BackupPage _page, DeleteSelectionDialog _dialog, Map _backupMap) {
        page = _page;
        dialog = _dialog;
        backupMap = _backupMap;
    }

    public void onResult(DataSource argument) {
        final DeleteConfirmDialog confirm = new DeleteConfirmDialog();
        confirm.setItem(new ConfirmDeleteCallback(this));

        // page.context is the page itself, assigned in its field initializer.
        DialogHelper.getInstance().showDialog(confirm, (AppCompatActivity) page.context);
    }
}
