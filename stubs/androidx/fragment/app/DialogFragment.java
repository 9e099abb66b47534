// Stand-in for androidx.fragment.app.DialogFragment: a Fragment whose Host, a framework DialogFragment, builds its dialog through onCreateDialog and shows it.
package androidx.fragment.app;

import android.app.Dialog;
import android.os.Bundle;

public class DialogFragment extends Fragment {

    public DialogFragment() {
    }

    /**
     * Called by the Host when the framework needs the dialog; by default a plain framework dialog.
     */
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return host().createPlainDialog(savedInstanceState);
    }

    /**
     * Adds the fragment without a container, so the framework shows it as a dialog.
     */
    public void show(FragmentManager manager, String tag) {
        host().show(manager.manager, tag);
    }

    public void dismiss() {
        host().dismiss();
    }
}
