/*
 * Final step of the delete flow: reads the selection from the dialog held by a
 * DeleteBackupsCallback, dismisses it, and passes the selection and the backup map to
 * BackupPage.deleteBackups.
 */
package com.braverel.packteo.modules.backup;

import app.core.DataSource;
import app.core.ItemCallback;

import java.util.List;

class ConfirmDeleteCallback implements ItemCallback {

    final DeleteBackupsCallback outer;

    ConfirmDeleteCallback(DeleteBackupsCallback _outer) {
        outer = _outer;
    }

    public void onResult(DataSource dataSource) {
        List selected = outer.dialog.getSelectedItems();
        outer.dialog.dismissDialog();

        outer.page.deleteBackups(outer.backupMap, selected);
    }
}
