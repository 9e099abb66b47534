// Stand-in for androidx.activity.result.ActivityResultCallback: receives the result registered for with registerForActivityResult.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
