// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle: ties a DrawerLayout to the Toolbar's navigation button, which shows a menu icon and opens or closes the drawer, or shows the up arrow and hands the tap to a listener.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawerLayout;
    private final Toolbar toolbar;
    private final int openDescription;
    private final int closeDescription;
    private final Drawable menuIcon;
    private boolean indicatorEnabled = true;
    private View.OnClickListener navigationClickListener;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawerLayout = drawerLayout;
        this.toolbar = toolbar;
        this.openDescription = openDrawerContentDescRes;
        this.closeDescription = closeDrawerContentDescRes;
        // The library's toggle draws a DrawerArrowDrawable whose bars turn into an arrow as the
        // drawer slides. This stub uses a MenuIcon of three fixed bars that never animates.
        this.menuIcon = new MenuIcon(toolbar.getContext());
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (indicatorEnabled) {
                    toggle();
                } else if (navigationClickListener != null) {
                    navigationClickListener.onClick(view);
                }
            }
        });
    }

    private void toggle() {
        if (drawerLayout.C(Gravity.START)) {
            drawerLayout.d(Gravity.START);
        } else if (drawerLayout.getDrawerLockMode(Gravity.START) != DrawerLayout.LOCK_MODE_LOCKED_CLOSED) {
            drawerLayout.openDrawer(Gravity.START);
        }
    }

    /**
     * setDrawerIndicatorEnabled under its one-letter name.
     */
    public void f(boolean enabled) {
        indicatorEnabled = enabled;
        i();
    }

    /**
     * syncState under its one-letter name: the menu icon, described by whether the drawer is open,
     * or the theme's up arrow.
     */
    public void i() {
        if (indicatorEnabled) {
            toolbar.setNavigationIcon(menuIcon);
            toolbar.setNavigationContentDescription(drawerLayout.C(Gravity.START) ? closeDescription : openDescription);
        } else {
            TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.homeAsUpIndicator});
            toolbar.setNavigationIcon(a.getDrawable(0));
            a.recycle();
        }
    }

    /**
     * setToolbarNavigationClickListener under its one-letter name.
     */
    public void h(View.OnClickListener listener) {
        navigationClickListener = listener;
    }

    /**
     * onOptionsItemSelected under its one-letter name: the home item toggles the drawer while the
     * menu icon shows.
     */
    public boolean c(MenuItem item) {
        if (item != null && item.getItemId() == android.R.id.home && indicatorEnabled) {
            toggle();
            return true;
        }
        return false;
    }

    /**
     * onConfigurationChanged under its one-letter name.
     */
    public void b(Configuration newConfig) {
        i();
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        i();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        i();
    }

    /**
     * Three bars in the toolbar's control colour.
     */
    private static class MenuIcon extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final float unit;

        MenuIcon(Context context) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
            paint.setColor(a.getColor(0, 0xFF000000));
            a.recycle();
            unit = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, context.getResources().getDisplayMetrics());
        }

        @Override
        public int getIntrinsicWidth() {
            return Math.round(24 * unit);
        }

        @Override
        public int getIntrinsicHeight() {
            return Math.round(24 * unit);
        }

        @Override
        public void draw(Canvas canvas) {
            float left = getBounds().left + 3 * unit;
            float top = getBounds().top;
            for (int bar = 0; bar < 3; bar++) {
                float y = top + (6 + 5 * bar) * unit;
                canvas.drawRect(left, y, left + 18 * unit, y + 2 * unit, paint);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
