/*
 * Binds a category spinner and its add button, either from an activity or from a fragment's root
 * view. Each constructor stores its host as a TitledPage listener, finds the views and fills the
 * spinner through ListViews.setupCategorySpinner. It then wires the add button to open the
 * category picker. The categories list is kept so spinner positions map back to names when the
 * selection is read or set.
 */
package app.provider;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.e_2;

import com.braverel.packteo.R;

import contracts.TitledPage;
import app.ui.ListViews;

import java.util.List;

public class CategorySpinnerHelper {
    private ImageButton addButton;
    private AppCompatActivity activity;
    private List categories;
    private TitledPage listener;
    private Spinner spinner;
    private View rootView;
    public CategorySpinnerHelper(AppCompatActivity activity, List items) {
        this.activity = activity;
        // The activity must implement TitledPage, or this cast throws.
        this.listener = (TitledPage)this.activity;
        this.categories = items;
        this.bindViews();
        ListViews.setupCategorySpinner(activity,this.spinner,items);

        ImageButton button = this.addButton;
        // When the layout has no add button, the spinner still works but no picker hook is set.
        if(button!=null){
            button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.showCategoryPicker();
                }
            }));
        }
    }
    private void bindViews() {
        // rootView is null only in the activity constructor, so lookups go through the activity
        // there and through the fragment's view otherwise.
        if(this.rootView==null){
            this.spinner = (Spinner)this.activity.findViewById(R.id.item_edit_category_spinner);
            this.addButton = (ImageButton)this.activity.findViewById(R.id.item_edit_category_add_button);
        }
        else{
            this.spinner = (Spinner)this.rootView.findViewById(R.id.item_edit_category_spinner);
            this.addButton = (ImageButton)this.rootView.findViewById(R.id.item_edit_category_add_button);
        }
    }
    public String selectedCategory() {
        int position = this.spinner.getSelectedItemPosition();
        String category;
        // Returns an empty string when the list is empty or nothing is selected (position -1).
        if(this.categories.size()>0 && position>-1){
            category = (String)this.categories.get(this.spinner.getSelectedItemPosition());
        } else{
            category = "";
        }
        return category;
    }
    public void selectCategory(String category) {
        // An unknown name falls back to index 0: with [Tools, Food], "Food" selects 1 and "Toys"
        // selects 0. category must be non-null whenever the list has entries.
        int index = 0;
        for(int i = 0; i < this.categories.size(); ++i) {
            if(category.equals(this.categories.get(i)))
            {
                index = i;
                break;
            }
        }

        ArrayAdapter adapter = (ArrayAdapter)this.spinner.getAdapter();
        adapter.notifyDataSetChanged();
        this.spinner.setSelection(index,true);
    }

    public CategorySpinnerHelper(View root, e_2 fragment, List items) {
        this.activity = (AppCompatActivity) fragment.getActivity();
        // rootView must be set before bindViews so that the lookups search the fragment's view.
        this.rootView = root;

        this.listener = (TitledPage)fragment;
        this.categories = items;
        this.bindViews();
        ListViews.setupCategorySpinner(activity,this.spinner,items);

        ImageButton button = this.addButton;
        if(button!=null){
            button.setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
                public void onClick(View v) {
                    listener.showCategoryPicker();
                }
            }));
        }
    }


}
