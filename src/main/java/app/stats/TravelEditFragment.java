/*
 * Edits or creates one travel: a name field plus start and end date fields that are read-only text
 * boxes opening a date picker when tapped. The superclass drives the screen through the overridden
 * hooks: createTravel supplies the starting values, loadTravel shows them, getDraft reads the
 * edits back, and saveTravel persists the result. Saving either adds a new list and navigates to
 * it, or updates the existing list and returns the edited travel to the calling activity. Dates
 * are written and parsed with the pattern "dd-MM-yyyy". Picking a start date can pull the end date
 * forward so the end never comes before the start.
 */
package app.stats;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

import app.core.DataSource;

import java.util.Calendar;
import java.util.Date;

import app.common.TravelIntentHelper;
import app.common2.ShoppingList;
import app.data.AppRepository;
import app.garritia.ItemStore;
import app.helpers.Navigator;
import app.list.ItemValidator;
import app.ui.DateUtils;
import app.ui.UiHelper;

import app.errors.DateParseException;

public class TravelEditFragment extends com.braverel.packteo.modules.travels.TravelEditFragment
{
    @Override
    protected int getLayoutId()
    {
        return R.layout.add_travel_fragment;
    }

    @Override
    protected void bindViews(View rootView)
    {
        super.bindViews(rootView);
        // Each date box gets a click listener instead of keyboard input; the listener fields are
        // initialized with the instance, so they are already set when bindViews runs.
        this.startLabel = (TextView) rootView.findViewById(R.id.add_travel_page__tavel_date_start_label);
        this.startLabel.setText(R.string.add_travel_page__tavel_date_start_label);
        this.startEditor = (EditText) rootView.findViewById(R.id.add_travel_page__tavel_date_start_editor);
        this.startEditor.setClickable(true);
        this.startEditor.setOnClickListener(this.startClickListener);
        this.endLabel = (TextView) rootView.findViewById(R.id.add_travel_page__tavel_date_end_label);
        this.endLabel.setText(R.string.add_travel_page__tavel_date_end_label);
        this.endEditor = (EditText) rootView.findViewById(R.id.add_travel_page__tavel_date_end_editor);
        this.endEditor.setClickable(true);
        this.endEditor.setOnClickListener(this.endClickListener);
    }

    @Override
    protected DataSource getDraft()
    {
        // Reads the current text of all three editors, so the draft holds whatever the user typed
        // or picked, including empty strings.
        String name = this.nameEditor.getText().toString();
        String startDate = this.startEditor.getText().toString();
        String endDate = this.endEditor.getText().toString();
        return new TravelData(name, startDate, endDate);
    }

    @Override
    protected DataSource createTravel()
    {
        ShoppingList shoppingList;
        String name;
        String startDate;
        String endDate;
        // Ids of zero or below mean no stored list is being edited, so the repository is not
        // queried.
        if (this.listId > 0) {
            shoppingList = AppRepository.getInstance().getListById(this.listId);
        } else {
            shoppingList = null;
        }
        if (shoppingList != null) {
            name = shoppingList.getName();
            startDate = shoppingList.getDateStart();
            endDate = shoppingList.getDateEnd();
        } else {
            // With no list found, every field starts as an empty string rather than null, which
            // keeps the getters' string calls in loadTravel and the validator from failing.
            String name2 = "";
            endDate = name2;
            name = name2;
            startDate = name2;
        }
        return new TravelData(name, startDate, endDate);
    }

    @Override
    protected void loadTravel()
    {
        TravelData data = (TravelData) this.travel;
        String name = data.getName();
        String startDate = data.getStartDate();
        String endDate = data.getEndDate();
        this.nameEditor.setText(name);
        // Puts the cursor after the last character of the loaded name.
        this.nameEditor.setSelection(name.length());
        this.startEditor.setText(startDate);
        this.endEditor.setText(endDate);
    }

    @Override
    protected void saveTravel(DataSource travel)
    {
        TravelData data = (TravelData) travel;
        String name = data.getName();
        String startDate = data.getStartDate();
        String endDate = data.getEndDate();
        // New travels are stored through ItemStore, and the returned id is used to open that
        // list's categories; the edit-mode path below is skipped.
        if (!isEditMode()) {
            int i = ItemStore.addList(name, startDate, endDate);
            showSavedMessage(i);
            return;
        }
        Class callingActivityClass = null;
        try {
            // Resolves the activity that started this screen by its class name. If the class
            // cannot be loaded, the variable stays null and BaseDrawerActivity is used as the
            // result target instead.
            callingActivityClass = Class.forName(getActivity().getCallingActivity().getClassName());
        } catch (ClassNotFoundException e) {
        }
        // The edit is persisted before the result intent is built, so the caller receives data
        // that is already stored.
        AppRepository.getInstance().getHelper().updateFromBag(this.listId, data);
        if (callingActivityClass == null) {
            callingActivityClass = BaseDrawerActivity.class;
        }
        Intent intent = new Intent(getActivity(), callingActivityClass);
        TravelIntentHelper.writeTravel(intent, data);
        // Result code 15 and the travel written into the intent are what the calling activity
        // receives when this one finishes.
        getActivity().setResult(15, intent);
    }

    protected void showSavedMessage(int listID)
    {
        // Opens the category screen of the list whose id addList returned.
        Navigator.getInstance().openListCategories(getActivity(), listID);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the superclass has created the view, because nameEditor is only bound at that
        // point.
        UiHelper.setDefaultMaxLength(this.nameEditor);
        return rootView;
    }

    @Override
    protected void onDeleted()
    {
        // Deleting the edited travel clears the stored lists for the current listId.
        ItemStore.clearLists(this.listId);
    }

    @Override
    protected ItemValidator getValidator()
    {
        return TravelListManager.defaultValidator();
    }

    private View.OnClickListener startClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            // Index 0 marks the start picker, so no minimum date is applied to it.
            TravelEditFragment.this.showDatePicker(TravelEditFragment.this.startDateListener, TravelEditFragment.this.startEditor, 0);
            UiHelper.hideKeyboard(v);
        }
    };

    private View.OnClickListener endClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            // Index 1 marks the end picker, which showDatePicker limits to dates on or after the
            // current start date.
            TravelEditFragment.this.showDatePicker(TravelEditFragment.this.endDateListener, TravelEditFragment.this.endEditor, 1);
            UiHelper.hideKeyboard(v);
        }
    };

    private DatePickerDialog.OnDateSetListener startDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            // The start text is written before the end check runs, because updateEndDateIfBefore
            // reads the start editor's text.
            TravelEditFragment.this.setDateText(TravelEditFragment.this.startEditor, year, month, day);
            TravelEditFragment.this.updateEndDateIfBefore(year, month, day);
        }
    };

    private DatePickerDialog.OnDateSetListener endDateListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            TravelEditFragment.this.setDateText(TravelEditFragment.this.endEditor, year, month, day);
        }
    };

    private TextView startLabel;

    private EditText startEditor;

    private TextView endLabel;

    private EditText endEditor;

    private void showDatePicker(DatePickerDialog.OnDateSetListener dateSetListener, EditText editText, int index)
    {
        // Today's date is the default shown in the picker when the editor is empty or its text
        // cannot be parsed.
        Calendar calendar = Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);

        int year = currentYear;
        int month = currentMonth;
        int day = currentDay;
        String existingDate = editText.getText().toString();

        // Opens the picker on the date already in the box; a parse exception or a null result
        // leaves today's date in place.
        if (!existingDate.isEmpty()) {
            try {
                Date parsed = DateUtils.parseDate(existingDate, "dd-MM-yyyy");
                if (parsed != null) {
                    calendar.setTime(parsed);
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }
            } catch (DateParseException ignored) {
            }
        }

        DatePickerDialog picker = UiHelper.createDatePicker(getActivity(), dateSetListener, year, month, day);

        // Only the end picker gets a minimum date. If the start text fails to parse, the exception
        // is swallowed and no limit is set.
        if (index == 1) {
            try {
                long startMillis = getStartDateMillis();
                picker.getDatePicker().setMinDate(startMillis);
            } catch (DateParseException ignored) {
            }
        }

        // Shows the picker; the chosen date comes back through dateSetListener.
        picker.show();
    }

    private void setDateText(EditText editText, int year, int month, int day)
    {
        // Year, month and day are passed on exactly as the DatePicker reports them, and the result
        // uses the same pattern the parsers expect.
        String formattedDate = DateUtils.formatDateOf(year, month, day, "dd-MM-yyyy");
        editText.setText(formattedDate);
    }

    public long getStartDateMillis() throws DateParseException
    {
        String currentValue = startEditor.getText().toString();
        // An empty start box yields -1, one millisecond before the epoch, so the end picker then
        // has no practical lower limit.
        long millis = -1;
        if (!currentValue.isEmpty()) {
            Date parsed = DateUtils.parseDate(currentValue, "dd-MM-yyyy");
            if (parsed == null) {
                // A non-empty start text that parses to null is reported as a DateParseException
                // rather than returned as -1.
                throw new DateParseException("Problem with parsing date");
            }
            millis = parsed.getTime();
        }
        return millis;
    }

    private void updateEndDateIfBefore(int year, int month, int day)
    {
        // The arguments are the start date just picked. The end box is filled with that same date
        // when it is empty, or overwritten with it when the stored start is later than the stored
        // end. A parse failure leaves the end box unchanged.
        String startValue = startEditor.getText().toString();
        String endValue = endEditor.getText().toString();
        if (!startValue.isEmpty()) {
            try {
                Date startDate = DateUtils.parseDate(startValue, "dd-MM-yyyy");
                long startMillis = startDate.getTime();
                String newEndDate = DateUtils.formatDateOf(year, month, day, "dd-MM-yyyy");
                if (!endValue.isEmpty()) {
                    Date endDate = DateUtils.parseDate(endValue, "dd-MM-yyyy");
                    long endMillis = endDate.getTime();
                    if (startMillis > endMillis) {
                        endEditor.setText(newEndDate);
                    }
                } else {
                    endEditor.setText(newEndDate);
                }
            } catch (DateParseException ignored) {
            }
        }
    }
}
