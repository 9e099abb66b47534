// Stand-in for androidx.activity.result.ActivityResultLauncher: the registration registerForActivityResult returns, holding the contract and the callback for its result.
package androidx.activity.result;

public final class ActivityResultLauncher<O> {
    private final f.c_2 contract;
    private final ActivityResultCallback<O> callback;

    public ActivityResultLauncher(f.c_2 contract, ActivityResultCallback<O> callback) {
        this.contract = contract;
        this.callback = callback;
    }
}
