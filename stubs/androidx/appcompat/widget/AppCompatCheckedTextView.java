// Stand-in for androidx.appcompat.widget.AppCompatCheckedTextView: the framework CheckedTextView.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * No support tint setters here, unlike AppCompat's class.
 */
public class AppCompatCheckedTextView extends CheckedTextView {

    public AppCompatCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
