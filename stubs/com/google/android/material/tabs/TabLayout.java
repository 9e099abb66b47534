// Stand-in for com.google.android.material.tabs.TabLayout: a row of tabs, one per page of a ViewPager; a tap shows that page and the tab of the current page is marked.
package com.google.android.material.tabs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a plain row of equal-width tabs that never scrolls, while the library TabLayout is a
 * HorizontalScrollView that can scroll its tabs in scrollable mode.
 */
public class TabLayout extends LinearLayout {

    /**
     * One tab: a frame holding the page title, or the custom view set in its place.
     */
    public static class Tab {
        private final FrameLayout frame;

        Tab(FrameLayout frame) {
            this.frame = frame;
        }

        public Tab setCustomView(View view) {
            frame.removeAllViews();
            if (view != null) {
                frame.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            }
            return this;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;
    private int selected = -1;

    private final ViewPager.i_2 pageListener = new ViewPager.i_2() {
        // Scroll offsets are ignored, so the indicator jumps once a page is selected, instead of
        // sliding with the swipe as the library's does.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            select(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        indicatorPaint.setColor(a.getColor(0, 0xFF000000));
        a.recycle();
        indicatorHeight = dp(2);
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    /**
     * Builds one tab per page of the pager's adapter, titled with the page title, and follows the
     * pager from then on.
     */
    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != pager && pager != null) {
            pager.c(pageListener);
        }
        viewPager = pager;
        removeAllViews();
        tabs.clear();
        selected = -1;
        PagerAdapter adapter = pager == null ? null : pager.getAdapter();
        if (adapter == null) {
            return;
        }
        // Tabs are built once from the adapter, so later page changes are not followed, whereas
        // the library view rebuilds its tabs when the adapter's data changes.
        for (int i = 0; i < adapter.getCount(); i++) {
            addTab(i, adapter.getPageTitle(i));
        }
        select(pager.getCurrentItem());
    }

    private void addTab(final int position, CharSequence title) {
        FrameLayout frame = new FrameLayout(getContext());
        frame.setMinimumHeight(dp(48));
        frame.setPadding(dp(12), 0, dp(12), 0);
        frame.setClickable(true);
        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewPager != null) {
                    viewPager.setCurrentItem(position);
                }
            }
        });
        TextView label = new TextView(getContext());
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        label.setSingleLine(true);
        frame.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        addView(frame, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        tabs.add(new Tab(frame));
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).frame.setSelected(i == position);
        }
        invalidate();
    }

    public int getTabCount() {
        return tabs.size();
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (selected >= 0 && selected < tabs.size()) {
            View frame = tabs.get(selected).frame;
            canvas.drawRect(frame.getLeft(), getHeight() - indicatorHeight, frame.getRight(), getHeight(), indicatorPaint);
        }
    }
}
