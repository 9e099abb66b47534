// Stand-in for androidx.fragment.app.FragmentManager: wraps a framework FragmentManager, which holds each Fragment's Host.
package androidx.fragment.app;

public class FragmentManager {
    final android.app.FragmentManager manager;

    FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(manager.beginTransaction());
    }

    /**
     * beginTransaction under its one-letter name.
     */
    public FragmentTransaction q() {
        return beginTransaction();
    }

    public Fragment findFragmentById(int id) {
        return Fragment.ownerOf(manager.findFragmentById(id));
    }

    Fragment findFragmentByTag(String tag) {
        return Fragment.ownerOf(manager.findFragmentByTag(tag));
    }
}
