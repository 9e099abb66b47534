/*
 * Editor page for a travel: a name plus start and end dates, kept as dd-MM-yyyy text in two
 * click-to-pick fields. Clicking a date field opens a picker seeded from the field's current date,
 * or today. Picking a start date also moves the end date to it when the end is empty or earlier.
 * The end picker's minimum is the start date. The form is read into TravelData. A new travel is
 * added through ItemStore and then opened; an edit updates the repository and returns the data to
 * the calling activity.
 */
package com.braverel.packteo.modules.travels;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

import app.data.AppRepository;

import app.errors.DateParseException;

import app.helpers.Navigator;

import app.common.TravelIntentHelper;

import app.core.DataSource;

import app.common2.ShoppingList;

import app.garritia.ItemStore;

import app.stats.TravelData;
import app.stats.TravelListManager;

import app.ui.DateUtils;
import app.ui.UiHelper;

import app.list.ItemValidator;

import java.util.Calendar;
import java.util.Date;

public class AddTravelPage extends BaseEditListPage {

    private TextView startDateLabel;

    private EditText startDateEditor;

    private TextView endDateLabel;

    private EditText endDateEditor;

    /**
     * Mode 0 marks the start picker, which gets no minimum date. The keyboard is hidden so it
     * doesn't stay over the picker after the text field is tapped.
     */
    private View.OnClickListener startDateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            showDatePicker(startDateSetListener, startDateEditor, 0);
            UiHelper.hideKeyboard(v);
        }

    };

    /**
     * Mode 1 makes showDatePicker restrict the end picker to dates no earlier than the start date.
     */
    private View.OnClickListener endDateClickListener = new View.OnClickListener() {

        @Override
        public void onClick(final View v) {
            showDatePicker(endDateSetListener, endDateEditor, 1);
            UiHelper.hideKeyboard(v);
        }

    };

    /**
     * The start field is written first because adjustEndDate reads the start back from the editor
     * text when it compares it with the end.
     */
    private DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(final DatePicker view, final int year, final int monthValue, final int dayOfMonth) {
            setDateText(startDateEditor, year, monthValue, dayOfMonth);
            adjustEndDate(year, monthValue, dayOfMonth);
        }
    };

    private DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(final DatePicker view, final int year, final int monthValue, final int dayOfMonth) {
            setDateText(endDateEditor, year, monthValue, dayOfMonth);
        }
    };

    /**
     * Seeds the picker with today unless the editor holds a date that parses. In that case the
     * picker opens on that date; a parse failure keeps today. Calendar.MONTH is zero-based, which
     * is the month form DatePickerDialog takes.
     */
    private void showDatePicker(final DatePickerDialog.OnDateSetListener setListener, final EditText editor, final int datePickerMode) {
        final Calendar calendar = Calendar.getInstance();
        int initYear = calendar.get(Calendar.YEAR);
        int initMonthOfYear = calendar.get(Calendar.MONTH);
        int initDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        try {
            if (!editor.getText().toString().isEmpty()) {
                String text = editor.getText().toString();
                Date date = DateUtils.parseDate(text, "dd-MM-yyyy");
                if (date != null) {
                    calendar.setTime(date);
                    initYear = calendar.get(Calendar.YEAR);
                    initMonthOfYear = calendar.get(Calendar.MONTH);
                    initDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                }
            }
        } catch (DateParseException ex) {
            // ignore
        }

        DatePickerDialog dialog = UiHelper.createDatePicker(this, setListener, initYear, initMonthOfYear, initDayOfMonth);

        // For the end picker, the minimum is the start date in milliseconds. With an empty start
        // field getStartDateMillis returns -1, and that value is passed as the minimum. An
        // unparsable start throws instead, and the picker opens with no minimum set.
        if (datePickerMode == 1) {
            try {
                long startDateMillis = getStartDateMillis();
                dialog.getDatePicker().setMinDate(startDateMillis);
            } catch (DateParseException ex) {
                // ignore
            }
        }
        dialog.show();
    }

    /**
     * The month arrives zero-based from the picker, as DatePickerDialog reports it, and is handed
     * on unchanged to formatDateOf.
     */
    private void setDateText(final EditText editor, final int year, final int month, final int day) {
        String dateValue = DateUtils.formatDateOf(year, month, day, "dd-MM-yyyy");
        editor.setText(dateValue);
    }

    /**
     * Compares the freshly written start text with the current end text, but builds the new end
     * from the picked fields so both show the same day. The end is overwritten only when it is
     * empty or earlier than the start; an equal or later end is kept. A DateParseException leaves
     * the end unchanged.
     */
    private void adjustEndDate(final int startYear, final int startMonth, final int startDay) {
        String startDateText = startDateEditor.getText().toString();
        String endDateText = endDateEditor.getText().toString();
        if (!startDateText.isEmpty()) {
            try {
                long startDateValue = DateUtils.parseDate(startDateText, "dd-MM-yyyy").getTime();
                String newEndDate = DateUtils.formatDateOf(startYear, startMonth, startDay, "dd-MM-yyyy");
                if (!endDateText.isEmpty()) {
                    long endDateValue = DateUtils.parseDate(endDateText, "dd-MM-yyyy").getTime();
                    if (startDateValue > endDateValue) {
                        endDateEditor.setText(newEndDate);
                    }
                } else {
                    endDateEditor.setText(newEndDate);
                }
            } catch (DateParseException ex) {

            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.add_travel_page;
    }

    @Override
    protected void bindListeners() {
        super.bindListeners();
        startDateLabel = (TextView) findViewById(R.id.add_travel_page__tavel_date_start_label);
        startDateLabel.setText(R.string.add_travel_page__tavel_date_start_label);
        startDateEditor = ((EditText) findViewById(R.id.add_travel_page__tavel_date_start_editor));
        // Clicking either date editor opens its picker through the listeners defined above.
        startDateEditor.setClickable(true);
        startDateEditor.setOnClickListener(startDateClickListener);

        endDateLabel = (TextView) findViewById(R.id.add_travel_page__tavel_date_end_label);
        endDateLabel.setText(R.string.add_travel_page__tavel_date_end_label);
        endDateEditor = (EditText) findViewById(R.id.add_travel_page__tavel_date_end_editor);
        endDateEditor.setClickable(true);
        endDateEditor.setOnClickListener(endDateClickListener);
    }

    @Override
    protected void loadItem() {
        TravelData travel = (TravelData) editedItem;
        String name = travel.getName();
        String startDate = travel.getStartDate();
        String endDate = travel.getEndDate();
        nameEditor.setText(name);
        nameEditor.setSelection(name.length());

        // Dates are loaded as stored text. The pickers and getStartDateMillis can only read them
        // back if they are in dd-MM-yyyy form.
        startDateEditor.setText(startDate);
        endDateEditor.setText(endDate);
    }

    @Override
    protected DataSource readItemFromForm() {
        String name = nameEditor.getText().toString();
        String startDate = startDateEditor.getText().toString();
        String endDate = endDateEditor.getText().toString();
        TravelData result = new TravelData(name, startDate, endDate);
        return result;
    }

    @Override
    protected ItemValidator createValidator() {
        return TravelListManager.defaultValidator();
    }

    /**
     * A listId above zero means an existing list is being edited. Otherwise, or when the
     * repository has no such list, the form starts with an empty name and dates.
     */
    @Override
    protected DataSource getInitialItem() {
        ShoppingList list = null;
        if (listId > 0) {
            list = AppRepository.getInstance().getListById(listId);
        }
        String name = "";
        String startDate = "";
        String endDate = "";
        if (list != null) {
            name = list.getName();
            startDate = list.getDateStart();
            endDate = list.getDateEnd();
        }
        return new TravelData(name, startDate, endDate);
    }

    @Override
    protected void storeItem(final DataSource item) {
        TravelData travel = (TravelData) item;
        String newName = travel.getName();
        String startDate = travel.getStartDate();
        String endDate = travel.getEndDate();

        // A new travel is added with both dates, and the page opens its category screen for the
        // returned id. In edit mode the repository entry for listId is updated instead.
        if (!isEditMode()) {
            int id = ItemStore.addList(newName, startDate, endDate);
            openTravelPage(id);
        } else {
            // The result intent targets the calling activity's class, with BaseDrawerActivity used
            // when that class can't be loaded.
            Class<?> parentClass = null;
            try {
                parentClass = Class.forName(getCallingActivity().getClassName());
            } catch (ClassNotFoundException ex) {
                // falls back to BaseDrawerActivity below
            }

            AppRepository rep = AppRepository.getInstance();
            rep.getHelper().updateFromBag(this.listId, travel);
            if (parentClass == null) {
                parentClass = BaseDrawerActivity.class;
            }

            final Intent intent = new Intent(this, parentClass);
            TravelIntentHelper.writeTravel(intent, travel);
            setResult(15, intent);
        }

    }

    @Override
    protected void deleteItem() {
        // Called by the base class's delete confirmation, which then sets the result and finishes.
        ItemStore.clearLists(listId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UiHelper.setDefaultMaxLength(nameEditor);
    }

    /**
     * Returns -1 for an empty start field and the start date's epoch milliseconds when it parses.
     * It throws DateParseException when parseDate returns null or throws.
     */
    public long getStartDateMillis() throws DateParseException {
        long startDateInMilis = -1;
        String startDateText = startDateEditor.getText().toString();
        if (!startDateText.isEmpty()) {
            Date startDate = DateUtils.parseDate(startDateText, "dd-MM-yyyy");
            if (startDate != null) {
                startDateInMilis = startDate.getTime();
            } else {
                String errorMsg = "Problem with parsing date";
                throw new DateParseException(errorMsg);
            }
        }
        return startDateInMilis;
    }

    protected void openTravelPage(final int listId) {
        Navigator.getInstance().openListCategories(this, listId);
    }

    @Override
    protected int getNavigationType() {
        // A requestCode2 of -1 selects the add-travel drawer entry; any other value returns 0.
        return requestCode2 == -1 ? R.id.main_nav_add_travel : 0;
    }

}
