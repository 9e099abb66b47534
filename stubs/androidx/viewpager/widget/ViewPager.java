// Stand-in for androidx.viewpager.widget.ViewPager: shows the current page of its PagerAdapter, keeps the pages beside it ready, and tells its listeners when the page changes.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are laid out side by side, one pager width apart, with the current page in view. The
 * pager moves between pages at once, without a scroll. Before its first layout it only records
 * the adapter and the current item; the pages are made when it is first measured.
 */
public class ViewPager extends ViewGroup {

    /**
     * OnPageChangeListener under its one-letter name.
     */
    public interface i_2 {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private int currentItem;
    private SparseArray<Object> items = new SparseArray<>();
    private final List<i_2> listeners = new ArrayList<>();
    private boolean firstLayout = true;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (int i = 0; i < items.size(); i++) {
                adapter.destroyItem(this, items.keyAt(i), items.valueAt(i));
            }
            adapter.finishUpdate(this);
            adapter.setPager(null);
        }
        items = new SparseArray<>();
        currentItem = 0;
        adapter = newAdapter;
        if (adapter != null) {
            adapter.setPager(this);
        }
        firstLayout = true;
        requestLayout();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        boolean changed = item != currentItem;
        if (!changed && !firstLayout && items.get(item) != null) {
            return;
        }
        currentItem = item;
        if (!firstLayout) {
            populate();
            requestLayout();
        }
        if (changed) {
            for (i_2 listener : new ArrayList<>(listeners)) {
                listener.onPageSelected(item);
            }
        }
        if (!firstLayout) {
            dispatchSettled();
        }
    }

    /**
     * addOnPageChangeListener under its one-letter name.
     */
    public void c(i_2 listener) {
        listeners.add(listener);
    }

    private void dispatchSettled() {
        for (i_2 listener : new ArrayList<>(listeners)) {
            listener.onPageScrolled(currentItem, 0f, 0);
        }
    }

    /**
     * Makes the current page and the ones beside it, drops the others, and marks the current one.
     */
    private void populate() {
        if (adapter == null) {
            return;
        }
        int count = adapter.getCount();
        int first = Math.max(0, currentItem - 1);
        int last = Math.min(count - 1, currentItem + 1);
        for (int i = items.size() - 1; i >= 0; i--) {
            int position = items.keyAt(i);
            if (position < first || position > last) {
                adapter.destroyItem(this, position, items.valueAt(i));
                items.removeAt(i);
            }
        }
        for (int position = first; position <= last; position++) {
            if (items.get(position) == null) {
                items.put(position, adapter.instantiateItem(this, position));
            }
        }
        if (count > 0) {
            adapter.setPrimaryItem(this, currentItem, items.get(currentItem));
        }
        adapter.finishUpdate(this);
    }

    /**
     * Asks the adapter where each page has gone; pages reported as POSITION_NONE are made again.
     */
    void dataSetChanged() {
        int count = adapter.getCount();
        SparseArray<Object> kept = new SparseArray<>();
        int newCurrent = currentItem;
        boolean destroyed = false;
        for (int i = 0; i < items.size(); i++) {
            int position = items.keyAt(i);
            Object object = items.valueAt(i);
            int newPosition = adapter.getItemPosition(object);
            if (newPosition == PagerAdapter.POSITION_UNCHANGED) {
                newPosition = position;
            }
            if (newPosition == PagerAdapter.POSITION_NONE || newPosition >= count) {
                adapter.destroyItem(this, position, object);
                destroyed = true;
            } else {
                kept.put(newPosition, object);
                if (position == currentItem) {
                    newCurrent = newPosition;
                }
            }
        }
        items = kept;
        currentItem = Math.max(0, Math.min(newCurrent, count - 1));
        if (firstLayout) {
            if (destroyed) {
                adapter.finishUpdate(this);
            }
        } else {
            populate();
            requestLayout();
        }
    }

    /**
     * The position of the page a child view belongs to, or -1.
     */
    private int positionOf(View child) {
        for (int i = 0; i < items.size(); i++) {
            if (adapter.isViewFromObject(child, items.valueAt(i))) {
                return items.keyAt(i);
            }
        }
        return -1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (firstLayout && adapter != null) {
            populate();
        }
        int width = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int height = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        int childWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, height), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int pageWidth = width - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int position = adapter == null ? -1 : positionOf(child);
            // A view of no current page is kept out of sight, right of the pager.
            int left = position < 0 ? width : getPaddingLeft() + (position - currentItem) * width;
            child.layout(left, getPaddingTop(), left + pageWidth, getPaddingTop() + child.getMeasuredHeight());
        }
        if (firstLayout && adapter != null) {
            firstLayout = false;
            dispatchSettled();
        }
    }
}
