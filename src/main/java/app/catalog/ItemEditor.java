/*
 * Binds the fields of the catalog add-item page so a CatalogItem can be shown for editing and its
 * values read back. The constructor looks up the labels and editors, sets the label texts and
 * builds a category picker over the given categories. setItem fills every field from an item, and
 * the getters read the current input back as strings and an int weight.
 */
package app.catalog;

import android.widget.EditText;
import android.widget.TextView;

import com.braverel.packteo.R;
import com.braverel.packteo.modules.catalog.CatalogAddItemPage;

import java.util.ArrayList;

import app.provider.CategorySpinnerHelper;
import app.ui.ListViews;
import app.ui.UiHelper;

public class ItemEditor {
    private CatalogAddItemPage item;
    private ArrayList categories;
    private TextView nameLabel;
    private TextView categoryLabel;
    private TextView noteLabel;
    private TextView weightLabel;
    private TextView weightUnit;
    private EditText nameEditor;
    private EditText noteEditor;
    private EditText weightEditor;

    private CategorySpinnerHelper categoryEditor;


    public ItemEditor(CatalogAddItemPage item, ArrayList categories, int multiplier) {
        this.item = item;
        this.categories = categories;

        this.nameLabel = item.findViewById(R.id.common_edit_page__name_label);
        this.categoryLabel = item.findViewById(R.id.item_edit_category_label);
        this.noteLabel = item.findViewById(R.id.item_edit_note_label);
        this.weightLabel = item.findViewById(R.id.item_edit_weight_label);
        this.weightUnit = item.findViewById(R.id.item_edit_weight_unit_label);

        this.nameEditor = item.findViewById(R.id.common_edit_page__name_editor);
        UiHelper.setNameMaxLength(this.nameEditor);
        // The picker is built over the category list passed to the constructor, and getCategory
        // and setCategory go through it.
        this.categoryEditor = ListViews.createActivityListAdapter(item, categories);
        this.noteEditor = item.findViewById(R.id.item_edit_note_editor);
        UiHelper.setCodeMaxLength(this.nameEditor);
        this.weightEditor = item.findViewById(R.id.item_edit_weight_editor);

        this.nameLabel.setText(R.string.item_edit_page_name_label);
        this.categoryLabel.setText(R.string.item_edit_page_category_label);
        this.noteLabel.setText(R.string.item_edit_page_note_label);
        this.weightLabel.setText(R.string.item_edit_page_weight_label);
        // The unit label is fixed to grams.
        this.weightUnit.setText("g");
    }


    public String getCategory() {
        return this.categoryEditor.selectedCategory();
    }

    public String getName() {
        return this.nameEditor.getText().toString();
    }

    public String getNote() {
        return this.noteEditor.getText().toString();
    }

    /**
     * An empty field reads as 0; any other text goes through Integer.parseInt, which throws
     * NumberFormatException for non-numeric input.
     */
    public int getWeight() {
        int weight = 0;
        if(!this.weightEditor.getText().toString().isEmpty()) {
            weight = Integer.parseInt(this.weightEditor.getText().toString());
        }
        return weight;
    }

    /**
     * The item's tag is what selects the category in the picker.
     */
    public void setItem(CatalogItem item) {
        this.setName(item.getName());
        this.setNote(item.getNote());
        this.setCategory(item.getTag());
        this.setWeight(item.getWeight());
    }

    public void setCategory(String category) {
        this.categoryEditor.selectCategory(category);
    }

    /**
     * An empty name clears the field; otherwise the cursor is placed after the last character so
     * typing continues at the end.
     */
    public void setName(String name) {
        if (name.isEmpty()) {
            this.nameEditor.setText(null);
        } else {
            this.nameEditor.setText(name);
            this.nameEditor.setSelection(this.nameEditor.getText().length(), this.nameEditor.getText().length());
        }
    }

    public void setNote(String note) {
        this.noteEditor.setText(note);
    }

    /**
     * A weight of zero or less leaves the field empty, which getWeight reads back as 0; for
     * example, setWeight(250) shows "250", and setWeight(0) followed by getWeight() gives 0.
     */
    public void setWeight(int weight) {
        if (weight > 0) {
            this.weightEditor.setText(Integer.toString(weight));
        } else {
            this.weightEditor.setText(null);
        }
    }
}
