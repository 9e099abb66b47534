// Stand-in for com.google.android.material.floatingactionbutton.FloatingActionButton: an ImageButton on a raised round background in the theme's accent colour.
package com.google.android.material.floatingactionbutton;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageButton;

/**
 * A background given in the layout is kept; otherwise the button gets a round one.
 */
public class FloatingActionButton extends ImageButton {

    private static boolean hasBackgroundAttribute(AttributeSet attrs) {
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("background".equals(attrs.getAttributeName(i))) {
                return true;
            }
        }
        return false;
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (!hasBackgroundAttribute(attrs)) {
            TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
            GradientDrawable background = new GradientDrawable();
            background.setShape(GradientDrawable.OVAL);
            background.setColor(a.getColor(0, 0xFF000000));
            a.recycle();
            setBackground(background);
        }
        setScaleType(ScaleType.CENTER);
        setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
    }
}
