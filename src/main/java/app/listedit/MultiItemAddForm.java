/*
 * Backs a form for adding several items at once. The constructor finds its labels, names editor
 * and shop switch in the activity's current layout, so that layout must be set first. It builds
 * two adapters through ListViews and sets the label texts. The getters and setters pass straight
 * through to those adapters and views. Every edit of the names editor re-parses the whole text
 * with CountParser into selectedIndex, then calls onInputChanged.
 */
package app.listedit;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.braverel.packteo.R;

import app.ui.CountParser;
import app.ui.ListViews;
import app.ui.UiHelper;
import app.provider.CategorySpinnerHelper;
import app.provider.LuggageSpinnerHolder;

import java.util.ArrayList;
import java.util.List;

public class MultiItemAddForm {

	private TextView nameLabel;
	private TextView categoryLabel;
	private TextView luggageLabel;
	private TextView optionsLabel;
	private ArrayList items;
	private EditText namesEditor;
	private CategorySpinnerHelper namesProvider;
	private LuggageSpinnerHolder categoryProvider;
	private CheckedTextView shopSwitch;
	boolean shopEnabled;
	
	/**
	 * Starts at 0 and is replaced on each text change by the parsed count of the full editor text;
	 * nothing else in this class reads it.
	 */
	int selectedIndex = 0;
	
	public MultiItemAddForm(AppCompatActivity activity, ArrayList items, List categories, boolean shopEnabled) {
		this.shopEnabled = shopEnabled;
		this.items = items;
		nameLabel = (TextView)activity.findViewById(R.id.list_add_multiple_names_label);
		categoryLabel = (TextView)activity.findViewById(R.id.item_edit_category_label);
		luggageLabel = (TextView)activity.findViewById(R.id.item_edit_luggage_label);
		optionsLabel = (TextView)activity.findViewById(R.id.item_edit_options_label);
		namesEditor = (EditText)activity.findViewById(R.id.list_add_multiple_names_editor);
		namesProvider = ListViews.createActivityListAdapter(activity, items);
		categoryProvider = ListViews.createDropdownAdapter(activity, categories);
		shopSwitch = (CheckedTextView)activity.findViewById(R.id.item_edit_shop_switch);
		UiHelper.enableToggleOnClick(shopSwitch);
		nameLabel.setText(R.string.list_add_multiple_items_name_label);
    	categoryLabel.setText(R.string.list_add_multiple_items_category_label);
    	luggageLabel.setText(R.string.item_edit_page_luggage_label);
    	optionsLabel.setText(R.string.item_edit_options_label);
    	namesEditor.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// onTextChanged fires after the change is applied, so s is the complete new text,
				// not just the inserted part.
				selectedIndex = CountParser.parseCount(s.toString());
				onInputChanged();
			}
			@Override
			public void afterTextChanged(Editable s) {}
    	});
    	// Only when shopEnabled: with more than two children in the options frame, just the shop
    	// switch is hidden; with two or fewer, the whole frame is hidden. For example, three
    	// children keep the frame and drop the switch. When shopEnabled is false, nothing is
    	// hidden.
    	if (shopEnabled) {
    		ViewGroup genOptionsViewGroup = (ViewGroup)activity.findViewById(R.id.list_generator_options_frame);
    		if (genOptionsViewGroup.getChildCount() > 2) {
    			activity.findViewById(R.id.item_edit_shop_switch).setVisibility(View.GONE);
    		} else {
    			genOptionsViewGroup.setVisibility(View.GONE);
    		}
    	}
	}
	
	/**
	 * Returns the selection held by namesProvider, not the typed text; use getNamesText for the
	 * raw editor content.
	 */
	public String getNames() {
		return namesProvider.selectedCategory();
	}
	
	public String getCategory() {
		return categoryProvider.getSelectedItem();
	}
	
	public boolean isShopChecked() {
		return shopSwitch.isChecked();
	}
	
	public String getNamesText() {
		return namesEditor.getText().toString();
	}
	
	public void setNames(String names) {
		namesProvider.selectCategory(names);
	}

	public void setCategory(String value) {
    	categoryProvider.selectItem(value);
	}
	
	/**
	 * Runs after selectedIndex is updated on each text change, so any reaction added here sees the
	 * new value.
	 */
	private void onInputChanged() {
		// No reaction to input changes yet.
	}
	
}
