// Stand-in for androidx.core.graphics.drawable.DrawableCompat: tinting, which framework drawables do themselves.
package androidx.core.graphics.drawable;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public class DrawableCompat {

    /**
     * wrap under its one-letter name: framework drawables take a tint themselves; the drawable
     * gets its own state, so its tint does not reach other drawables of the same resource.
     */
    public static Drawable r(Drawable drawable) {
        return drawable.mutate();
    }

    /**
     * setTint under its one-letter name.
     */
    public static void n(Drawable drawable, int tint) {
        drawable.setTint(tint);
    }

    public static void setTintMode(Drawable drawable, PorterDuff.Mode mode) {
        drawable.setTintMode(mode);
    }
}
