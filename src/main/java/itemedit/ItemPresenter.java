package itemedit;

import android.app.Activity;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braverel.packteo.R;

import java.util.List;

import app.model.ItemModel;
import app.provider.CategorySpinnerHelper;
import app.provider.CountSelector;
import app.provider.LuggageSpinnerHolder;
import app.ui.ListViews;
import app.ui.UiHelper;

/**
 * Binds the list item form of item_edit_page (name, category, luggage, amount and note) and reads
 * or writes one item's fields through it. The category and luggage spinners show the given lists,
 * so a caller that refills a list in place only has to select the new entry. The priority is the
 * weight in grams (an empty field reads as 0) and the done flag is the shopping switch. The views
 * are looked up on the activity, so its layout must already be set.
 */
public class ItemPresenter {

    private final AppCompatActivity activity;
    private final boolean isTemplate;
    private final EditText nameEditor;
    private final EditText noteEditor;
    private final CategorySpinnerHelper categoryEditor;
    private final LuggageSpinnerHolder luggageEditor;
    private final CountSelector amountSelector;
    private final EditText weightEditor;
    private final CheckedTextView shopSwitch;

    /**
     * The activity must be a TitledPage and an ActionModeListener, which the category and luggage
     * add buttons call.
     */
    public ItemPresenter(Activity activity, List categories, List luggage, boolean isTemplate) {
        this.activity = (AppCompatActivity) activity;
        this.isTemplate = isTemplate;

        ((TextView) activity.findViewById(R.id.common_edit_page__name_label)).setText(R.string.item_edit_page_name_label);
        ((TextView) activity.findViewById(R.id.item_edit_category_label)).setText(R.string.item_edit_page_category_label);
        ((TextView) activity.findViewById(R.id.item_edit_luggage_label)).setText(R.string.item_edit_page_luggage_label);
        ((TextView) activity.findViewById(R.id.item_edit_note_label)).setText(R.string.item_edit_page_note_label);

        this.nameEditor = (EditText) activity.findViewById(R.id.common_edit_page__name_editor);
        UiHelper.setNameMaxLength(this.nameEditor);
        this.noteEditor = (EditText) activity.findViewById(R.id.item_edit_note_editor);
        UiHelper.setDescriptionMaxLength(this.noteEditor);
        this.categoryEditor = ListViews.createActivityListAdapter(this.activity, categories);
        this.luggageEditor = ListViews.createDropdownAdapter(this.activity, luggage);
        this.amountSelector = new CountSelector(activity.findViewById(R.id.custom_count_selector));
        this.weightEditor = (EditText) activity.findViewById(R.id.item_edit_weight_editor);
        this.shopSwitch = (CheckedTextView) activity.findViewById(R.id.item_edit_shop_switch);
        UiHelper.enableToggleOnClick(this.shopSwitch);
    }

    /**
     * A null category or luggage leaves the spinner on its current entry.
     */
    public void fillForm(ItemModel item) {
        setName(item.getName());
        if (item.getCategory() != null) {
            setCategory(item.getCategory());
        }
        setLuggage(item.getLuggage());
        this.noteEditor.setText(item.getNote());
        this.amountSelector.setCount(item.getAmount());
        this.weightEditor.setText(item.getWeight() > 0 ? Integer.toString(item.getWeight()) : null);
        this.shopSwitch.setChecked(item.isShop());
    }

    public String getName() {
        return this.nameEditor.getText().toString();
    }

    public String getCategory() {
        return this.categoryEditor.selectedCategory();
    }

    public String getNote() {
        return this.noteEditor.getText().toString();
    }

    public int getAmount() {
        return this.amountSelector.getCount();
    }

    public int getPriority() {
        String weight = this.weightEditor.getText().toString();
        return weight.isEmpty() ? 0 : Integer.parseInt(weight);
    }

    public boolean isDone() {
        return this.shopSwitch.isChecked();
    }

    public String getLuggage() {
        return this.luggageEditor.getSelectedItem();
    }

    /**
     * A null name leaves the field empty; otherwise the cursor goes after the name.
     */
    public void setName(String name) {
        this.nameEditor.setText(name);
        this.nameEditor.setSelection(this.nameEditor.getText().length());
    }

    public void setCategory(String category) {
        this.categoryEditor.selectCategory(category);
    }

    public void setLuggage(String luggage) {
        this.luggageEditor.selectItem(luggage);
    }
}
