// Stand-in for an androidx.fragment.app Fragment type under its one-letter name e_2 (CategorySpinnerHelper and ListViews take one and call getActivity).
package androidx.fragment.app;

public abstract class e_2 extends Fragment {
}
