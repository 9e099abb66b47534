// Stand-in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose support action bar is a Toolbar set as the framework action bar.
package androidx.appcompat.app;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return ActionBar.wrap(getActionBar());
    }

    public <O> ActivityResultLauncher<O> registerForActivityResult(f.c_2 contract, ActivityResultCallback<O> callback) {
        return new ActivityResultLauncher<>(contract, callback);
    }
}
