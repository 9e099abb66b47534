// Stand-in for androidx.viewpager.widget.PagerAdapter: supplies a ViewPager's pages and tells it when they change.
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public static final int POSITION_UNCHANGED = -1;
    public static final int POSITION_NONE = -2;

    private ViewPager pager;

    void setPager(ViewPager pager) {
        this.pager = pager;
    }

    public abstract int getCount();

    /**
     * Makes the page at position and returns the object standing for it; its view ends up in the
     * container.
     */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Called with the page that has become the current one.
     */
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
    }

    /**
     * Called once a round of instantiateItem / destroyItem calls is over.
     */
    public void finishUpdate(ViewGroup container) {
    }

    /**
     * The new position of a page after a data change, or POSITION_NONE to have it made again.
     */
    public int getItemPosition(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence getPageTitle(int position) {
        return null;
    }

    public void notifyDataSetChanged() {
        if (pager != null) {
            pager.dataSetChanged();
        }
    }
}
