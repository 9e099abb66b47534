/*
 * Lazily created singleton that caches the screen size minus system bars and converts layout
 * dimensions into widths for text-fit checks. getInstance binds it to the application context on
 * first use, which computes the cached metrics. getContentWidth then subtracts the checkbox area
 * from that cached width.
 */
package app.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

public class ScreenMetrics {

    private static ScreenMetrics instance;
    private Context context;
    private DisplayMetrics metrics;

    private ScreenMetrics() {
    }

    /**
     * Copies the display metrics so the system object is not changed, then subtracts the status
     * bar and app bar heights; for example, 1920 px high with a 63 px status bar and a 168 px app
     * bar gives 1689.
     */
    public DisplayMetrics computeMetrics() {
        DisplayMetrics screenSize = new DisplayMetrics();
        screenSize.setTo(context.getResources().getDisplayMetrics());
        int width = screenSize.widthPixels;
        int height = screenSize.heightPixels - getStatusBarHeight()
                - getAppBarHeight();

        screenSize.widthPixels = width;
        screenSize.heightPixels = height;
        this.metrics = screenSize;
        return screenSize;
    }

    public int getAppBarHeight() {
        return context.getResources().getDimensionPixelSize(R.dimen.appbar_height);
    }

    /**
     * Returns 0 when the platform defines no status_bar_height dimension.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Each dimension is truncated to int separately before summing, so the result can fall
     * slightly below the exact total.
     */
    public int getCheckboxAreaWidth() {
        int margins = (int) context.getResources()
                .getDimension(R.dimen.list_item_checkbox_margin_left)
                + (int) context.getResources().getDimension(R.dimen.list_item_checkbox_margin_right);

        int width = (int)(context.getResources().getDimension(R.dimen.list_item_checkbox_width));

        float screenDensity = context.getResources().getDisplayMetrics().density;

        return width + margins;
    }

    public int getContentWidth() {
        int checkBoxAreaWidth = this.getCheckboxAreaWidth();
        // metrics is set by withContext, which getInstance runs with the application context.
        return metrics.widthPixels - checkBoxAreaWidth;
    }

    public static ScreenMetrics getInstance() {
        if (instance == null) {
            instance = new ScreenMetrics();
            instance.withContext(App.getContext());
        }
        return instance;
    }

    /**
     * Replaces the context and recomputes the cached metrics at once; it returns the shared
     * instance rather than this.
     */
    public ScreenMetrics withContext(Context context) {
        this.context = context;
        this.refreshMetrics();
        return instance;
    }

    private void refreshMetrics() {
        this.metrics = this.computeMetrics();
    }

    // limitId 1 checks against the content width, 0 against the checkbox area width
    public boolean isWithinLimit(final double textWidth, final int limitId) {
        // Any limitId other than 0 or 1 yields false.
        boolean withinLimit = (limitId == 1) && (textWidth <= getContentWidth());

        if (limitId == 0) {
            withinLimit = (textWidth >= getCheckboxAreaWidth());
        }
        return withinLimit;
    }
}
