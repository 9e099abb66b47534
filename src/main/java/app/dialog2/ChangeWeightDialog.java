/*
 * Dialog for editing a weight in grams. When confirmed, it parses the field and reports a
 * CatalogItem with only its weight set, or null when the text is not a valid weight. The dialog
 * closes in either case.
 */
package app.dialog2;

import android.widget.EditText;
import android.widget.TextView;

import app.catalog.CatalogItem;
import app.dialog.EditItemDialog;

import com.braverel.packteo.R;

public class ChangeWeightDialog extends EditItemDialog {

    private TextView unitLabel;
    private EditText weightEditor;

    @Override
    protected int getLayoutId() {
        return R.layout.common_dialog_change_weight;
    }

    @Override
    protected void initViews() {
        weightEditor = (EditText) contentView.findViewById(R.id.common_dialog_edit_item_weight_editor);
        unitLabel = (TextView) contentView.findViewById(R.id.item_edit_weight_unit_label);
        // The unit label is always set to grams.
        unitLabel.setText("g");
    }

    @Override
    protected void onPositiveClick() {
        String weightString = weightEditor.getText().toString();
        // An empty field means zero weight, anything unparsable stays invalid (-1)
        int weight = weightString.isEmpty() ? 0 : -1;
        try {
            // For example, "250" becomes 250. An empty field fails to parse and stays 0. "abc"
            // stays -1, and "-5" parses to -5, so both of those report null.
            weight = Integer.parseInt(weightString);
        }catch (NumberFormatException e) {
        }
        if (weight > -1) {
            // The name fields are null because this CatalogItem only carries the weight to the
            // callback.
            CatalogItem item = new CatalogItem(null, null);
            item.setWeight(weight);
            this.item.onResult(item);
        }else {
            this.item.onResult(null);
        }
        dismissDialog();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.list_page_dialog_change_weight_title);
    }
}
