/*
 * Fills a RadioGroup with one AppCompatRadioButton per string and reads or sets the checked entry
 * by its text. The constructor fills the group at once. populate adds buttons after any children
 * already there and does not replace them.
 */
package app.provider;

import android.content.Context;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.List;

public class RadioGroupFiller {

    private final RadioGroup radioGroup;
    private final Context context;
    /**
     * Position among the populated items of the entry that matched checkedItem; populate sets it
     * on a match, and it is -1 until then.
     */
    private int checkedIndex = -1;

    public RadioGroupFiller(Context context, RadioGroup radioGroup, List items, String checkedItem) {
        this.context = context;
        this.radioGroup = radioGroup;

        populate(items, checkedItem);
    }

    public void populate(List items, String checkedItem) {
        int i = 0;
        int checkedId = -1;

        // The unchecked cast means every element must be a String, or the loop throws
        // ClassCastException.
        for (String item: (List<String>)items) {
            TextView textView = new AppCompatRadioButton(context);
            textView.setText(item);

            radioGroup.addView(textView);

            if (checkedItem != null && item.equals(checkedItem)) {
                // The button just added is the group's last child; its id, which check() needs, is
                // the one the group holds for it.
                AppCompatRadioButton button = (AppCompatRadioButton) radioGroup.getChildAt(radioGroup.getChildCount() - 1);
                button.setChecked(true);
                checkedId = button.getId();
                checkedIndex = i;
            }

            i++;
        }

        // If several entries equal checkedItem, the last one wins, because checkedId is
        // overwritten on each match.
        if (checkedId > -1) {
            radioGroup.check(checkedId);
        }
    }

    public String getCheckedText() {
        int checkedId = radioGroup.getCheckedRadioButtonId();

        // Returns null when no button is checked (id -1).
        return checkedId > -1 ? ((AppCompatRadioButton) radioGroup.findViewById(checkedId)).getText().toString() : null;
    }

    public void checkItem(String item) {
        // Matches by button text; a null item matches nothing, so every button ends unchecked.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            AppCompatRadioButton child = (AppCompatRadioButton) radioGroup.getChildAt(i);
            if (child.getText().toString().equals(item)) {
                child.setChecked(true);
            } else {
                child.setChecked(false);
            }
        }
    }
}
