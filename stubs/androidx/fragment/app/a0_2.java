// Stand-in for androidx.fragment.app.FragmentPagerAdapter under its one-letter name a0_2 (TravelEditPagerAdapter extends it).
package androidx.fragment.app;

public abstract class a0_2 extends FragmentPagerAdapter {

    public a0_2(FragmentManager manager) {
        super(manager);
    }
}
