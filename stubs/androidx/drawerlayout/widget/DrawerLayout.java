// Stand-in for androidx.drawerlayout.widget.DrawerLayout: lays out its content and a drawer child (layout_gravity start or end) that opens over the content and closes again.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Children with a horizontal layout_gravity are drawers; the others fill the layout. A closed
 * drawer lies outside the layout and is invisible; an open one lies on its edge over a dimmed
 * content, and a tap on the content closes it. Drawers open and close at once, without a slide.
 */
public class DrawerLayout extends ViewGroup {
    private static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    private static final int SCRIM_COLOR = 0x99000000;

    /**
     * The library's listener also has onDrawerSlide and onDrawerStateChanged; here only open and
     * close are reported.
     */
    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;
    private int lockMode = LOCK_MODE_UNLOCKED;
    private View openDrawer;
    private boolean closeOnRelease;

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawerListener(DrawerListener drawerListener) {
        listener = drawerListener;
    }

    /**
     * LOCK_MODE_LOCKED_CLOSED closes the drawers and keeps the user from opening them.
     */
    public void setDrawerLockMode(int mode) {
        lockMode = mode;
        if (mode == LOCK_MODE_LOCKED_CLOSED && openDrawer != null) {
            closeDrawerView(openDrawer);
        }
    }

    /**
     * The library keeps a lock mode for each edge; here one mode serves both and the gravity is
     * ignored.
     */
    public int getDrawerLockMode(int gravity) {
        return lockMode;
    }

    private int absoluteSide(int gravity) {
        return Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
    }

    private int sideOf(View child) {
        int gravity = ((FrameLayout.LayoutParams) child.getLayoutParams()).gravity;
        return gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY ? 0 : absoluteSide(gravity);
    }

    private boolean isDrawer(View child) {
        int side = sideOf(child);
        return side == Gravity.LEFT || side == Gravity.RIGHT;
    }

    private View findDrawer(int gravity) {
        int side = absoluteSide(gravity);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && sideOf(child) == side) {
                return child;
            }
        }
        return null;
    }

    /**
     * isDrawerOpen under its one-letter name.
     */
    public boolean C(int gravity) {
        View drawer = findDrawer(gravity);
        return drawer != null && drawer == openDrawer;
    }

    /**
     * closeDrawer under its one-letter name.
     */
    public void d(int gravity) {
        View drawer = findDrawer(gravity);
        if (drawer != null && drawer == openDrawer) {
            closeDrawerView(drawer);
        }
    }

    public void openDrawer(int gravity) {
        View drawer = findDrawer(gravity);
        // When no drawer has this gravity the library throws, as its closeDrawer does; here both
        // calls do nothing.
        if (drawer == null || drawer == openDrawer) {
            return;
        }
        if (openDrawer != null) {
            closeDrawerView(openDrawer);
        }
        openDrawer = drawer;
        drawer.setVisibility(VISIBLE);
        drawer.bringToFront();
        requestLayout();
        invalidate();
        if (listener != null) {
            listener.onDrawerOpened(drawer);
        }
    }

    private void closeDrawerView(View drawer) {
        openDrawer = null;
        drawer.setVisibility(INVISIBLE);
        requestLayout();
        invalidate();
        if (listener != null) {
            listener.onDrawerClosed(drawer);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child) && child != openDrawer) {
            child.setVisibility(INVISIBLE);
        }
    }

    private int dp(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The library throws unless both measure specs are EXACTLY; here any spec is accepted.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            int childHeight = Math.max(0, height - lp.topMargin - lp.bottomMargin);
            int childWidth;
            if (isDrawer(child)) {
                // A drawer leaves a strip of the content in view.
                int maxWidth = Math.max(0, width - dp(56));
                // The library leaves a 64dp margin and has no 320dp cap, so a match_parent drawer
                // there fills all but that margin.
                childWidth = lp.width >= 0 ? Math.min(lp.width, maxWidth) : Math.min(maxWidth, dp(320));
            } else {
                childWidth = Math.max(0, width - lp.leftMargin - lp.rightMargin);
            }
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int left;
            if (!isDrawer(child)) {
                left = lp.leftMargin;
            } else if (sideOf(child) == Gravity.LEFT) {
                left = child == openDrawer ? 0 : -childWidth;
            } else {
                left = child == openDrawer ? width - childWidth : width;
            }
            child.layout(left, lp.topMargin, left + childWidth, lp.topMargin + child.getMeasuredHeight());
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        if (openDrawer != null && !isDrawer(child)) {
            canvas.drawColor(SCRIM_COLOR);
        }
        return result;
    }

    private boolean isOnOpenDrawer(MotionEvent event) {
        return event.getX() >= openDrawer.getLeft() && event.getX() < openDrawer.getRight()
                && event.getY() >= openDrawer.getTop() && event.getY() < openDrawer.getBottom();
    }

    /**
     * Unlike the library, no edge swipe opens a drawer and the back key closes none; only
     * openDrawer opens one.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // While a drawer is open, a touch on the content closes it and reaches nothing else.
        return openDrawer != null && event.getActionMasked() == MotionEvent.ACTION_DOWN && !isOnOpenDrawer(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (openDrawer == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                closeOnRelease = !isOnOpenDrawer(event);
                return true;
            case MotionEvent.ACTION_UP:
                if (closeOnRelease && openDrawer != null) {
                    closeDrawerView(openDrawer);
                }
                closeOnRelease = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                closeOnRelease = false;
                return true;
            default:
                return true;
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FrameLayout.LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new FrameLayout.LayoutParams((MarginLayoutParams) p);
        }
        return new FrameLayout.LayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // The library uses its own DrawerLayout.LayoutParams; children here carry
        // FrameLayout.LayoutParams.
        return p instanceof FrameLayout.LayoutParams;
    }
}
