/*
 * Static Android UI helpers shared across screens: alert and toast messages, tinted checkbox and
 * compound drawables, input length limits, keyboard hiding, bold highlighting of a search match,
 * search view wiring, progress and date dialogs, and the add button binding. Colors come from the
 * application context through App.getContext, while dialogs and drawables use the caller's
 * context. The alert is shown here; the progress and date dialog builders return without showing.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import app.catalog.CatalogListAdapter;
import app.util.Direction;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.base.CancelableTask;
import app.core.ClickableActivity;

import java.util.Locale;

public abstract class UiHelper {

    /**
     * Shows a dialog with no title and one OK button, whose click runs confirmAction with a null
     * argument when one is given; no cancel button is added.
     */
    public static void showAlertWithAction(final Context context, String message, final BackgroundTaskRunner.Callback confirmAction) {
        AlertDialog.Builder alerting = new AlertDialog.Builder(context);

        alerting.setTitle(null);
        alerting.setMessage(message);

        alerting.setPositiveButton(R.string.common_name_ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, int which) {
                if (confirmAction != null) {
                    confirmAction.execute(null);
                }
            }
        });

        alerting.setNegativeButton(null, null);
        alerting.show();
    }

    /**
     * The OK button just closes the dialog, since no action is passed.
     */
    public static void showAlert(final Context context, String message) {
        showAlertWithAction(context, message, null);
    }

    public static void showToast(Context context, String text) {
        Toast errorToast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        errorToast.show();
    }

    /**
     * Null passes through. Otherwise the drawable returned by DrawableCompat.r gets SRC_IN tint
     * mode and the color through DrawableCompat.n, and that returned drawable, not the argument,
     * is the one to display.
     */
    public static Drawable tintDrawable(Drawable drawable, int color) {

        if (drawable != null) {
            drawable = DrawableCompat.r(drawable);
            DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
            DrawableCompat.n(drawable, color);
        }
        return drawable;
    }

    /**
     * A null drawable from ContextCompat is returned without tinting.
     */
    public static Drawable getTintedDrawable(Context context, int drawableId, int color) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableId);

        if (drawable != null) {
            drawable = tintDrawable(drawable, color);
        }
        return drawable;
    }

    /**
     * Picks the checked or empty icon tinted with its app color, then sets it as the only compound
     * drawable on the chosen side; any Direction other than LEFT or RIGHT leaves the checkbox
     * unchanged.
     */
    public static void applyCheckboxIcon(Context context, final CheckBox checkBox, boolean isChecked, Direction iconSide) {
        Drawable checkedDrawable;

        if (isChecked) {
            checkedDrawable = UiHelper.getTintedDrawable(
                    context,
                    R.drawable.ic_checkbox_checked_src,
                    ContextCompat.getColor(App.getContext(), R.color.colorCustomCheckboxChecked));
        } else {
            checkedDrawable = UiHelper.getTintedDrawable(
                    context,
                    R.drawable.ic_checkbox_empty_src,
                    ContextCompat.getColor(App.getContext(), R.color.colorCustomCheckboxBlank));
        }

        switch (iconSide) {
            case LEFT:
                checkBox.setCompoundDrawablesWithIntrinsicBounds(checkedDrawable, null, null, null);
                break;
            case RIGHT:
                checkBox.setCompoundDrawablesWithIntrinsicBounds(null, null, checkedDrawable, null);
                break;
        }
    }

    /**
     * Flips the checked state on every click; this replaces any click listener already set on the
     * view.
     */
    public static void enableToggleOnClick(final CheckedTextView checkedView) {

        checkedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedView.setChecked(!checkedView.isChecked());
            }
        });
    }

    /**
     * Each non-null compound drawable is tinted by the current checked state and then set as the
     * top drawable with the other three slots cleared, so with both a left and a right icon the
     * right one ends up alone on top. The color is fixed at call time, so call this again after
     * the checked state changes.
     */
    public static void tintCompoundDrawables(CheckedTextView checkedView) {
        Drawable drawables[] = checkedView.getCompoundDrawables();

        for (int i = 0; i < drawables.length; i++) {
            Drawable drawable = drawables[i];

            if (drawable != null) { // if found icon, apply color
                drawable = DrawableCompat.r(drawable);
                int checkedColor = ContextCompat.getColor(App.getContext(), R.color.colorGeneratorItemActiveIcon);
                int uncheckedColor = ContextCompat.getColor(App.getContext(), R.color.colorGeneratorItemInactiveIcon);
                int color = checkedView.isChecked() ? checkedColor : uncheckedColor;

                DrawableCompat.setTintMode(drawable, PorterDuff.Mode.SRC_IN);
                DrawableCompat.n(drawable, color);
                checkedView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);
            }
        }
    }

    /**
     * Same 60-character limit as setNameMaxLength; like setMaxLength, it replaces any input
     * filters already on the field.
     */
    public static void setDefaultMaxLength(EditText ctrl) {
        ctrl.setFilters(new InputFilter[] { new InputFilter.LengthFilter(60) });
    }

    public static void setDescriptionMaxLength(EditText ctrl) {
        UiHelper.setMaxLength(ctrl, 2000);
    }

    public static void setCodeMaxLength(EditText ctrl) {
        UiHelper.setMaxLength(ctrl, 60);
    }

    public static void setTitleMaxLength(EditText ctrl) {
        UiHelper.setMaxLength(ctrl, 60);
    }

    public static void setNameMaxLength(EditText ctrl) {
        UiHelper.setMaxLength(ctrl, 60);
    }

    /**
     * Replaces the field's whole filter array, so other InputFilters set earlier are dropped.
     */
    public static void setMaxLength(EditText ctrl, final int maxLength) {
        ctrl.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
    }

    /**
     * Hides the soft keyboard for the window that holds container, using the container's window
     * token.
     */
    public static void hideKeyboard(View container) {
        InputMethodManager imm = (InputMethodManager) container.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(container.getWindowToken(), 0);
    }

    /**
     * Finds the first case-insensitive match, lowercasing both strings with Locale.US, and bolds
     * only that span; for example, '+' in 'Tap + to add' gives start 4 and end 5. With no match,
     * the original text is returned unstyled.
     */
    public static CharSequence highlightMatch(final String searchText, final String originalText) {
        int start = originalText.toLowerCase(Locale.US).indexOf(searchText.toLowerCase(Locale.US));

        int end = start + searchText.length();
        CharSequence result = originalText;

        if (start != -1) {
            Spannable spanText = new SpannableString(originalText);
            TextAppearanceSpan highlight = new TextAppearanceSpan(null, Typeface.BOLD, -1, null, null);
            spanText.setSpan(highlight, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            result = spanText;
        }
        return result;
    }


    /**
     * The menu must contain R.id.search with a SearchView action view. Both query callbacks pass
     * the query to listAdapter.setFilter; a returns true and b returns false.
     */
    public static SearchView setupSearchView(final AppCompatActivity activity, Menu menu, final CatalogListAdapter listAdapter) {
        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);

        // Assumes current activity is the searchable activity
        SearchView searchView = (SearchView) menu.findItem(R.id.search).getActionView();
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));

        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity.getComponentName()));
        searchView.setIconifiedByDefault(true);

        searchView.setSubmitButtonEnabled(false);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

            @Override
            public boolean a(String query) {
                listAdapter.setFilter(query);
                return true;
            }

            @Override
            public boolean b(String query) {
                listAdapter.setFilter(query);
                return false;
            }
        });

        return searchView;
    }


    /**
     * Uses the default progress message string; see createProgressDialog for back-press behavior.
     */
    public static ProgressDialog createDefaultProgressDialog(Context context, final CancelableTask dialogTask, boolean cancelOnBack) {
        Resources resources = context.getResources();
        String message = resources.getString(R.string.progress_dialog_msg_default);
        return createProgressDialog(context, dialogTask, message, cancelOnBack);
    }

    /**
     * Returns an unshown, indeterminate spinner dialog that ignores outside touches. A back press
     * runs the normal handling and, with cancelOnBack, also cancels dialogTask, which must then be
     * non-null.
     */
    public static ProgressDialog createProgressDialog(
            Context context,
            final CancelableTask dialogTask,
            String message,
            boolean cancelOnBack) {

        ProgressDialog dialog = new ProgressDialog(context) {
            @Override
            public void onBackPressed() {
                super.onBackPressed();
                if (cancelOnBack) {
                    dialogTask.cancel();
                }
            }
        };

        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        dialog.setMessage(message);
        dialog.setIndeterminate(true);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * month is zero-based, as DatePickerDialog expects; the picker shows spinners and hides the
     * calendar view, and the caller must show the dialog.
     */
    public static DatePickerDialog createDatePicker(
            Context context,
            DatePickerDialog.OnDateSetListener dataSetListener,
            int year,
            int month,
            int dayOfMonth)
    {
        DatePickerDialog datePicker = new DatePickerDialog(context, dataSetListener, year, month, dayOfMonth);
        datePicker.getDatePicker().setSpinnersShown(true);
        datePicker.getDatePicker().setCalendarViewShown(false);
        return datePicker;
    }

    /**
     * Casts the activity to ClickableActivity before looking for the button, so any other activity
     * throws ClassCastException. Returns null when the layout has no add button; otherwise clicks
     * are routed to onAddClicked.
     */
    public static FloatingActionButton bindAddButton(Activity activity) {
        final ClickableActivity clickableActivity = (ClickableActivity) activity;
        FloatingActionButton fab = activity.findViewById(R.id.common_add_new_item_fab);

        if (fab != null) {
            fab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    clickableActivity.onAddClicked();
                }
            });
        }
        return fab;
    }
}
