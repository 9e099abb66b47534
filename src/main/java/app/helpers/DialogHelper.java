/*
 * Shows dialog fragments on an activity's support fragment manager through a lazily created shared
 * instance, using one fixed tag for every dialog.
 */
package app.helpers;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public class DialogHelper {
    private static DialogHelper instance = null;

    public static DialogHelper getInstance() {
        if (instance == null) {
            instance = new DialogHelper();
        }
        return instance;
    }

    public void showDialog (DialogFragment dialog, AppCompatActivity activity){
        dialog.show(activity.getSupportFragmentManager(), "open_dialog_tag");
    }
}
