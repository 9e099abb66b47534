/*
 * Wraps a counter layout made of a text field and minus and plus buttons, and keeps the current
 * count only as the text shown in that field. The constructor finds the three child views,
 * attaches one shared click listener to both buttons, tints their icons and shows minValue as the
 * start value. Each click reads the count back from the text, steps it by one within minValue and
 * maxValue, and writes it back.
 */
package app.provider;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.braverel.packteo.App;
import com.braverel.packteo.R;

import app.ui.UiHelper;

public class CountSelector {

    private final TextView countText;
    private final ImageButton minusButton;
    private final ImageButton plusButton;
    private final View view;

    /**
     * Lower bound for minus clicks and the initial text; nothing in this class changes it, so it
     * stays 1.
     */
    private int minValue = 1;
    private int maxValue = Integer.MAX_VALUE;

    public CountSelector(View view) {
        this.view = view;

        countText = (TextView) view.findViewById(R.id.custom_count_selector_text);
        minusButton = (ImageButton) view.findViewById(R.id.custom_count_selector_minus);
        plusButton = (ImageButton) view.findViewById(R.id.custom_count_selector_plus);

        minusButton.setOnClickListener(clickListener);
        plusButton.setOnClickListener(clickListener);

        int color = ContextCompat.getColor(App.getAppContext(), R.color.colorCountSelectorIconTintStrong);
        UiHelper.tintDrawable(minusButton.getDrawable(), color);
        UiHelper.tintDrawable(plusButton.getDrawable(), color);

        countText.setText(Integer.toString(minValue));
    }

    public int getCount() {
        // Parses the field text, so Integer.valueOf throws NumberFormatException if the field ever
        // holds non-numeric text.
        return Integer.valueOf(countText.getText().toString());
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public void setCount(int count) {
        // The value is shown as given, without checking it against minValue or maxValue; the
        // buttons then only step it toward the range.
        String countStr = Integer.toString(count);
        countText.setText(countStr);
    }

    /**
     * One listener serves both buttons and tells them apart by view id. With maxValue 3, a count
     * of 3 ignores plus; with minValue 1, a count of 1 ignores minus.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int count = getCount();

            switch (v.getId()) {
                case R.id.custom_count_selector_plus:
                    if (count < maxValue) {
                        countText.setText(Integer.toString(++count));
                    }
                    break;
                case R.id.custom_count_selector_minus:
                    if (count > minValue) {
                        countText.setText(Integer.toString(--count));
                    }
                    break;
            }
        }
    };
}
