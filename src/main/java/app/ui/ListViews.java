/*
 * Static helpers that wire Android list views and spinners. They find the list_view and
 * list_view_empty views, set the empty view's message, and build spinner and list adapters. Each
 * empty-view helper writes into child index 1 of list_view_empty, so that layout's second child
 * must be a TextView. The activity-based lookups fill in the message, while findListViewIn only
 * attaches the empty view.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.provider.CategorySpinnerHelper;
import app.provider.LuggageSpinnerHolder;

import app.adapter.ToolbarSpinnerAdapter;

import com.braverel.packteo.R;

import java.util.List;

public abstract class ListViews {

    /**
     * Bolds the first '+' in the given text through UiHelper.highlightMatch and shows the result
     * in the empty view; throws if the activity has no list_view_empty.
     */
    private static ViewGroup configureEmptyInfoView(final Activity activity, final String infoText) {

        ViewGroup emptyInfoView = (ViewGroup) activity.findViewById(R.id.list_view_empty);
        final TextView infoViewText = (TextView) emptyInfoView.getChildAt(1);
        CharSequence childInfoText = UiHelper.highlightMatch("+", infoText);

        infoViewText.setText(childInfoText);
        return emptyInfoView;
    }

    /**
     * The empty view is looked up and its text set before the null check on the list view, so the
     * layout needs list_view_empty even when list_view is missing.
     */
    public static ListView findListView(Activity activity, boolean useAltView) {
        ListView listView;
        listView = (ListView) activity.findViewById(R.id.list_view);

        ViewGroup emptyInfoView = findEmptyView(activity, useAltView);

        if (listView != null) {
            listView.setEmptyView(emptyInfoView);
        }

        return listView;
    }

    /**
     * Attaches the empty view without changing its text; a null empty view is passed to
     * setEmptyView as it is.
     */
    public static ListView findListViewIn(View view) {
        ListView listView;
        listView = (ListView) view.findViewById(R.id.list_view);

        ViewGroup emptyInfoView = findEmptyViewIn(view);

        if (listView != null) {
            listView.setEmptyView(emptyInfoView);
        }

        return listView;
    }

    public static ViewGroup findEmptyView(Activity activity, boolean useAltView) {
        return ListViews.setEmptyText(
                activity,
                (ViewGroup) activity.findViewById(R.id.list_view_empty),
                useAltView
        );
    }

    /**
     * With showAltMessage the editable-list text is shown with its first '+' bolded; otherwise the
     * plain empty-list text is used.
     */
    private static ViewGroup setEmptyText(
            final Context context,
            ViewGroup emptyView,
            boolean showAltMessage) {
        TextView textView = (TextView) emptyView.getChildAt(1);

        if (showAltMessage) {
            String addCode = "+";
            String addItemInfo = context.getString(R.string.list_view_empty_info_editable_text);
            textView.setText(UiHelper.highlightMatch(addCode, addItemInfo));
        } else {
            textView.setText(R.string.list_view_empty_info_text);
        }

        return emptyView;
    }

    public static ViewGroup findEmptyViewIn(View view) {
        ViewGroup emptyInfoView = (ViewGroup) view.findViewById(R.id.list_view_empty);
        return emptyInfoView;
    }

    /**
     * Only wraps the CategorySpinnerHelper constructor for a view and fragment;
     * createActivityListAdapter is its activity counterpart.
     */
    public static CategorySpinnerHelper createListAdapter(View view, androidx.fragment.app.e_2 fragment, List items) {
        CategorySpinnerHelper listAdapter = new CategorySpinnerHelper(view, fragment, items);
        return listAdapter;
    }

    public static CategorySpinnerHelper createActivityListAdapter(AppCompatActivity activity, List items) {
        CategorySpinnerHelper listAdapter = new CategorySpinnerHelper(activity, items);
        return listAdapter;
    }

    /**
     * Binds items to the spinner with separate closed and dropdown layouts; the selection listener
     * does nothing on either callback.
     */
    public static void setupCategorySpinner(Context context, Spinner categorySpinner, List items) {
        ArrayAdapter categoryAdapter = new ArrayAdapter<>(
                context,
                R.layout.category_spinner_item,
                items
        );

        categoryAdapter.setDropDownViewResource(R.layout.category_spinner_dropdown_item);
        categorySpinner.setAdapter(categoryAdapter);

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // An item was selected. You can retrieve the selected item using
                // parent.getItemAtPosition(pos)
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * Wraps LuggageSpinnerHolder construction for an activity and its items.
     */
    public static LuggageSpinnerHolder createDropdownAdapter(AppCompatActivity activity, List items) {
        LuggageSpinnerHolder spinnerHolder = new LuggageSpinnerHolder(activity, items);
        return spinnerHolder;
    }

    /**
     * Same wiring as setupCategorySpinner, but with the luggage layouts.
     */
    public static void setupLuggageSpinner(Context context, Spinner luggageSpinner, List items) {

        ArrayAdapter serviceTypesAdapter = new ArrayAdapter<>(
                context,
                R.layout.luggage_spinner_item,
                items
        );

        serviceTypesAdapter.setDropDownViewResource(R.layout.luggage_spinner_dropdown_item);
        luggageSpinner.setAdapter(serviceTypesAdapter);

        luggageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View view, int position, long id) {
                // An item was selected. You can retrieve the selected item using
                // parent.getItemAtPosition(pos)
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    /**
     * defValues is handed to ToolbarSpinnerAdapter along with the items and the toolbar_spinner
     * layout.
     */
    public static void setupToolbarSpinner(Activity activity, Spinner spinner, String defValues, List items) {
        ToolbarSpinnerAdapter spinnerAdapter = new ToolbarSpinnerAdapter(
                activity,
                R.layout.toolbar_spinner,
                defValues,
                items
        );
        spinner.setAdapter(spinnerAdapter);
    }

    /**
     * Unlike findEmptyView, this shows caller-supplied text instead of a string resource.
     */
    public static ViewGroup configureEmptyView(Activity parentActivity, String infoText) {
        ViewGroup emptyLayout = ListViews.configureEmptyInfoView(parentActivity, infoText);
        return emptyLayout;
    }
}
