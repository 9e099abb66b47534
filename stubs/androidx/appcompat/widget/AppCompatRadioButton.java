// Stand-in for androidx.appcompat.widget.AppCompatRadioButton: the framework RadioButton.
package androidx.appcompat.widget;

import android.content.Context;
import android.widget.RadioButton;

/**
 * No setSupportButtonTintList here, unlike AppCompat's class.
 */
public class AppCompatRadioButton extends RadioButton {

    public AppCompatRadioButton(Context context) {
        super(context);
    }
}
