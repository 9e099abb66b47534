// Stand-in for androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult under its one-letter name f.c_2: the contract of starting an activity for an ActivityResult.
package f;

public final class c_2 {

    public c_2() {
    }
}
