// Stand-in for androidx.fragment.app.FragmentPagerAdapter: pages are Fragments, added to the pager's container by the FragmentManager and kept under a tag made from their item id.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A page that leaves the pager is only detached, so the same item id brings the same fragment back;
 * a new item id makes getItem build a new one.
 */
public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager manager;
    private FragmentTransaction pending;
    private Fragment primary;

    public FragmentPagerAdapter(FragmentManager manager) {
        this.manager = manager;
    }

    public abstract Fragment getItem(int position);

    public long getItemId(int position) {
        return position;
    }

    private FragmentTransaction transaction() {
        if (pending == null) {
            pending = manager.beginTransaction();
        }
        return pending;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        String tag = "pager:" + container.getId() + ":" + getItemId(position);
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction().attach(fragment);
        } else {
            fragment = getItem(position);
            transaction().add(container.getId(), fragment, tag);
        }
        if (fragment != primary) {
            fragment.setMenuVisibility(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        transaction().detach((Fragment) object);
        if (object == primary) {
            primary = null;
        }
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        if (object != primary) {
            if (primary != null) {
                primary.setMenuVisibility(false);
            }
            primary = (Fragment) object;
            if (primary != null) {
                primary.setMenuVisibility(true);
            }
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (pending != null) {
            FragmentTransaction transaction = pending;
            pending = null;
            transaction.commitNowAllowingStateLoss();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
