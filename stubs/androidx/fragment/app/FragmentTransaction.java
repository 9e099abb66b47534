// Stand-in for androidx.fragment.app.FragmentTransaction: wraps a framework FragmentTransaction and passes each Fragment's Host to it.
package androidx.fragment.app;

/**
 * Unlike the androidx class, each call is forwarded to a framework transaction with the fragment's
 * host, and add, attach, detach and commitNowAllowingStateLoss are package-private, not public.
 */
public class FragmentTransaction {
    private final android.app.FragmentTransaction transaction;

    FragmentTransaction(android.app.FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment) {
        transaction.replace(containerViewId, fragment.host());
        return this;
    }

    /**
     * replace under its one-letter name.
     */
    public FragmentTransaction p(int containerViewId, Fragment fragment) {
        return replace(containerViewId, fragment);
    }

    FragmentTransaction add(int containerViewId, Fragment fragment, String tag) {
        transaction.add(containerViewId, fragment.host(), tag);
        return this;
    }

    FragmentTransaction attach(Fragment fragment) {
        transaction.attach(fragment.host());
        return this;
    }

    FragmentTransaction detach(Fragment fragment) {
        transaction.detach(fragment.host());
        return this;
    }

    public int commit() {
        return transaction.commit();
    }

    /**
     * commit under its one-letter name.
     */
    public int h() {
        return commit();
    }

    public int commitAllowingStateLoss() {
        return transaction.commitAllowingStateLoss();
    }

    void commitNowAllowingStateLoss() {
        transaction.commitNowAllowingStateLoss();
    }
}
