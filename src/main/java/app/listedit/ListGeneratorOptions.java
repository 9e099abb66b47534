/*
 * Binds the list generator's option views in an activity and turns the user's choices into lists
 * of integer tag ids. The constructor looks up each category checkbox and passes it to
 * styleCheckbox, which makes it toggle when tapped. The set-amount checkbox, laundry checkbox and
 * laundry days button are wired in setupListeners as a chain in which each one enables the next.
 * The getters read the checkboxes' live checked state on every call, map each checked box to a
 * fixed id, and getAllSelectedIds joins those lists. The laundry days count is stored only as the
 * days button's text, and getLaundryDays parses it back, with empty text meaning -1.
 */
package app.listedit;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.braverel.packteo.App;
import com.braverel.packteo.R;
import com.braverel.packteo.definitions.classes.BaseDrawerActivity;

import app.dialog2.ChangeAmountDialog;
import app.helpers.DialogHelper;
import app.helpers.FeatureFlags;
import app.ui.UiHelper;

import app.core.ItemCallback;
import app.core.DataSource;

import java.util.ArrayList;

/**
 * Class which holds the list generator options view and their logic
 */
public class ListGeneratorOptions {

    /**
     * Category checkboxes, grouped by blank lines. The class keeps no separate selection state, so
     * every id getter calls isChecked on these live views each time it runs.
     */
    private CheckedTextView homeCheckbox;
    private CheckedTextView abroadCheckbox;

    private CheckedTextView recreationCheckbox;
    private CheckedTextView businessCheckbox;
    private CheckedTextView trekkingCheckbox;
    private CheckedTextView touringCheckbox;

    private CheckedTextView airCheckbox;
    private CheckedTextView publicTransportCheckbox;
    private CheckedTextView carCheckbox;

    /**
     * Declared with the AppCompat subtype while the others use CheckedTextView; styleCheckbox
     * still accepts it because AppCompatCheckedTextView extends CheckedTextView.
     */
    private AppCompatCheckedTextView manCheckbox;
    private CheckedTextView womenCheckbox;
    private CheckedTextView childCheckbox;
    private CheckedTextView babyCheckbox;

    private CheckedTextView hotWeatherCheckbox;
    private CheckedTextView warmWeatherCheckbox;
    private CheckedTextView coldWeatherCheckbox;
    private CheckedTextView rainCheckbox;

    private CheckedTextView hotelCheckbox;
    private CheckedTextView hostelCheckbox;
    private CheckedTextView campCheckbox;

    private CheckedTextView cityCheckbox;
    private CheckedTextView waterCheckbox;
    private CheckedTextView mountainsCheckbox;
    private CheckedTextView beachCheckbox;
    private CheckedTextView desertCheckbox;
    private CheckedTextView tropicCheckbox;

    private CheckedTextView bikeCheckbox;
    private CheckedTextView kayakCheckbox;
    private CheckedTextView sailCheckbox;
    private CheckedTextView winterCheckbox;
    private CheckedTextView hikingCheckbox;
    private CheckedTextView divingCheckbox;
    private CheckedTextView partyCheckbox;
    private CheckedTextView photoCheckbox;
    private CheckedTextView runningCheckbox;

    /**
     * Unlike the category boxes, these views are final and are not passed to styleCheckbox; their
     * click behaviour comes only from setupListeners.
     */
    private final CheckedTextView setAmountCheckbox;
    private final CheckedTextView laundryCheckbox;

    private final TextView laundryFirstText;
    private final TextView laundrySecondText;

    /**
     * Its text is the single store of the laundry days count: empty means none, otherwise a
     * decimal number that getLaundryDays and the days dialog both parse.
     */
    private final Button laundryDaysButton;

    /**
     * Kept from the constructor; setupListeners receives the same activity as a parameter and
     * captures that one in the dialog listener.
     */
    private BaseDrawerActivity activity;
    /**
     * Stored as given; the frame visibility it controls is applied once, in setupListeners.
     */
    private boolean compact;

    // Hides the keyboard once a view loses focus
    View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Only losing focus acts; gaining focus leaves the keyboard as it is.
            if (!hasFocus) {
                UiHelper.hideKeyboard(v);
            }
        }
    };

    /**
     * Looks up the generator option views and sets up their listeners
     *
     * @param activity Activity that holds the generator option views
     * @param compact  If the options frame is hidden
     */
    public ListGeneratorOptions(BaseDrawerActivity activity, boolean compact) {
        this.activity = activity;
        this.compact = compact;

        // Every id looked up here must exist in the activity's layout, since a null result would
        // make styleCheckbox throw NullPointerException on its first call.
        homeCheckbox = activity.findViewById(R.id.list_generator_checkbox_direction_home);
        styleCheckbox(homeCheckbox, true);
        abroadCheckbox = activity.findViewById(R.id.list_generator_checkbox_direction_abroad);
        styleCheckbox(abroadCheckbox, true);

        recreationCheckbox = activity.findViewById(R.id.list_generator_checkbox_type_recreation);
        styleCheckbox(recreationCheckbox, true);
        businessCheckbox = activity.findViewById(R.id.list_generator_checkbox_type_business);
        styleCheckbox(businessCheckbox, true);
        trekkingCheckbox = activity.findViewById(R.id.list_generator_checkbox_type_trekking);
        styleCheckbox(trekkingCheckbox, true);
        touringCheckbox = activity.findViewById(R.id.list_generator_checkbox_type_touring);
        styleCheckbox(touringCheckbox, true);

        airCheckbox = activity.findViewById(R.id.list_generator_checkbox_transport_air);
        styleCheckbox(airCheckbox, true);
        publicTransportCheckbox = activity.findViewById(R.id.list_generator_checkbox_transport_public);
        styleCheckbox(publicTransportCheckbox, true);
        carCheckbox = activity.findViewById(R.id.list_generator_checkbox_transport_car);
        styleCheckbox(carCheckbox, true);

        manCheckbox = activity.findViewById(R.id.list_generator_checkbox_people_man);
        styleCheckbox(manCheckbox, true);
        womenCheckbox = activity.findViewById(R.id.list_generator_checkbox_people_women);
        styleCheckbox(womenCheckbox, true);
        childCheckbox = activity.findViewById(R.id.list_generator_checkbox_people_child);
        styleCheckbox(childCheckbox, true);
        babyCheckbox = activity.findViewById(R.id.list_generator_checkbox_people_baby);
        styleCheckbox(babyCheckbox, true);

        hotWeatherCheckbox = activity.findViewById(R.id.list_generator_checkbox_weather_hot);
        styleCheckbox(hotWeatherCheckbox, true);
        warmWeatherCheckbox = activity.findViewById(R.id.list_generator_checkbox_weather_warm);
        styleCheckbox(warmWeatherCheckbox, true);
        coldWeatherCheckbox = activity.findViewById(R.id.list_generator_checkbox_weather_cold);
        styleCheckbox(coldWeatherCheckbox, true);
        rainCheckbox = activity.findViewById(R.id.list_generator_checkbox_weather_rain);
        styleCheckbox(rainCheckbox, true);

        hotelCheckbox = activity.findViewById(R.id.list_generator_checkbox_accomodation_hotel);
        styleCheckbox(hotelCheckbox, true);
        hostelCheckbox = activity.findViewById(R.id.list_generator_checkbox_accomodation_hostel);
        styleCheckbox(hostelCheckbox, true);
        campCheckbox = activity.findViewById(R.id.list_generator_checkbox_accomodation_camp);
        styleCheckbox(campCheckbox, true);

        cityCheckbox = activity.findViewById(R.id.list_generator_checkbox_place_city);
        styleCheckbox(cityCheckbox, true);
        mountainsCheckbox = activity.findViewById(R.id.list_generator_checkbox_place_mountains);
        styleCheckbox(mountainsCheckbox, true);
        waterCheckbox = activity.findViewById(R.id.list_generator_checkbox_place_water);
        styleCheckbox(waterCheckbox, true);
        desertCheckbox = activity.findViewById(R.id.list_generator_checkbox_place_desert);
        styleCheckbox(desertCheckbox, true);
        tropicCheckbox = activity.findViewById(R.id.list_generator_checkbox_place_tropic);
        styleCheckbox(tropicCheckbox, true);
        beachCheckbox = activity.findViewById(R.id.list_generator_checkbox_place_beach);
        styleCheckbox(beachCheckbox, true);

        bikeCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_bike);
        styleCheckbox(bikeCheckbox, true);
        kayakCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_kayak);
        styleCheckbox(kayakCheckbox, true);
        sailCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_sail);
        styleCheckbox(sailCheckbox, true);
        runningCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_running);
        styleCheckbox(runningCheckbox, true);
        winterCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_winter);
        styleCheckbox(winterCheckbox, true);
        hikingCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_hiking);
        styleCheckbox(hikingCheckbox, true);
        divingCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_diving);
        styleCheckbox(divingCheckbox, true);
        partyCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_party);
        styleCheckbox(partyCheckbox, true);
        photoCheckbox = activity.findViewById(R.id.list_generator_checkbox_activity_photo);
        styleCheckbox(photoCheckbox, true);

        setAmountCheckbox = activity.findViewById(R.id.list_generator_checkbox_options_set_amount);
        laundryCheckbox = activity.findViewById(R.id.list_generator_checkbox_options_laundry_state);

        laundryFirstText = activity.findViewById(R.id.list_generator_checkbox_options_laundry_text1);
        laundrySecondText = activity.findViewById(R.id.list_generator_checkbox_options_laundry_text2);

        laundryDaysButton = activity.findViewById(R.id.list_generator_checkbox_options_laundry_days);

        // Labels for the option views are assigned in code rather than taken from the layout.
        setAmountCheckbox.setText(R.string.list_generator_option_set_amount);
        laundryCheckbox.setText(R.string.list_generator_option_laundry);

        laundryFirstText.setText(R.string.list_generator_option_laundry_text);
        laundrySecondText.setText(R.string.list_generator_option_laundry_days);

        // Laundry days start cleared: setText(null) leaves the button with empty text, so
        // getLaundryDays returns -1 until laundry is turned on.
        laundryDaysButton.setEnabled(false);
        laundryDaysButton.setText(null);

        UiHelper.enableToggleOnClick(laundryCheckbox);
        // Listeners are installed before the initial check below. setChecked does not fire click
        // listeners, so the set-amount listener does not run here, and the laundry enabled state
        // is derived directly on the next line instead.
        setupListeners(activity, compact);

        setAmountCheckbox.setChecked(true);
        // Always true at this point, so laundry starts enabled; its checked state is left as the
        // layout defines it.
        laundryCheckbox.setEnabled(setAmountCheckbox.isChecked());
    }


    /**
     * Wires the set-amount → laundry → days button chain, where each view enables or clears the
     * next, and shows or hides the options frame according to compact.
     */
    private void setupListeners(final BaseDrawerActivity activity, boolean compact) {

        setAmountCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast holds because each listener is attached to a CheckedTextView and
                // receives that view as v.
                CheckedTextView checkedText = (CheckedTextView) v;
                // The checked state is flipped by hand here; CheckedTextView does not toggle
                // itself on click.
                checkedText.setChecked(!checkedText.isChecked());

                if (checkedText.isChecked()) {
                    laundryCheckbox.setEnabled(true);
                } else {
                    // Unchecking set-amount cascades: laundry is disabled and unchecked, and the
                    // days text is cleared, so afterwards isLaundryChecked is false and
                    // getLaundryDays returns -1.
                    laundryCheckbox.setEnabled(false);
                    laundryCheckbox.setChecked(false);

                    laundryDaysButton.setEnabled(false);
                    laundryDaysButton.setText(null);
                }
            }
        });

        // setup listener for laundry item
        laundryCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckedTextView checkedText = (CheckedTextView) v;
                checkedText.setChecked(!checkedText.isChecked());

                if (checkedText.isChecked()) {
                    laundryDaysButton.setEnabled(true);
                    // Turning laundry on seeds the days with 3; turning it off clears the text, so
                    // checking it again starts from 3 rather than from the last value chosen.
                    laundryDaysButton.setText(Integer.toString(3));
                } else {
                    laundryDaysButton.setEnabled(false);
                    laundryDaysButton.setText(null);
                }
            }
        });

        // Setup listener for laundry days button
        laundryDaysButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ItemCallback callback = new ItemCallback() {
                    @Override
                    public void onResult(DataSource i) {
                        // The dialog's result arrives as the name of the returned item, which must
                        // hold a decimal integer or parseInt throws NumberFormatException;
                        // re-formatting it normalises the text, so an input of "07" is shown as
                        // "7".
                        int amount = Integer.parseInt(i.getName());
                        laundryDaysButton.setText(Integer.toString(amount));
                    }
                };

                // The button is only clickable while laundry is checked, because disabled views do
                // not deliver clicks. The text is therefore normally a number, such as "3" which
                // opens the dialog at 3, while empty text opens it at -1.
                String value = laundryDaysButton.getText().toString();
                int defaultValue;

                if (value.isEmpty()) {
                    defaultValue = -1;
                } else {
                    defaultValue = Integer.parseInt(value);
                }

                ChangeAmountDialog changeAmountDialog = new ChangeAmountDialog();
                changeAmountDialog.setTitle(null);
                // The dialog is capped at 99, so the days text written back by the callback stays
                // within two digits.
                changeAmountDialog.setMaxAmount(99);
                changeAmountDialog.setItem(callback);
                changeAmountDialog.setAmount(defaultValue);

                // Shown through the shared DialogHelper instance with the captured activity; the
                // result comes back asynchronously through the callback, not as a return value.
                DialogHelper.getInstance().showDialog(changeAmountDialog, activity);
            }
        });

        // Hide options frame in compact mode
        View frame = activity.findViewById(R.id.list_generator_options_frame);

        // GONE removes the frame from layout entirely, rather than only making it invisible.
        if (compact) {
            frame.setVisibility(View.GONE);
        } else {
            frame.setVisibility(View.VISIBLE);
        }
    }

    /**
     * From the checkbox table, creates a list of accommodation ids
     *
     * @return ArrayList<Integer> List of Accommodation Ids
     */
    public ArrayList<Integer> getAccommodationIds() {

        // Ids are appended in the order the checks appear in the code, for example hotel and camp
        // checked gives [601, 603], and nothing checked gives an empty list.
        ArrayList<Integer> accommodationIds = new ArrayList<>();

        if (hotelCheckbox.isChecked()) {
            accommodationIds.add(601);
        }

        if (hostelCheckbox.isChecked()) {
            accommodationIds.add(602);
        }

        if (campCheckbox.isChecked()) {
            accommodationIds.add(603);
        }

        return accommodationIds;
    }

    /**
     * From the checkbox table, creates a list of activity ids
     *
     * @return ArrayList<Integer> List of Activity Ids
     */
    public ArrayList<Integer> getActivityIds() {
        // Ids follow the order of the checks, not numeric order: bike and running checked gives
        // [801, 811], and with sail also checked it gives [801, 811, 803].
        ArrayList<Integer> businessIds = new ArrayList<>();

        if (bikeCheckbox.isChecked()) {
            businessIds.add(801);
        }

        if (kayakCheckbox.isChecked()) {
            businessIds.add(802);
        }

        if (runningCheckbox.isChecked()) {
            businessIds.add(811);
        }

        if (sailCheckbox.isChecked()) {
            businessIds.add(803);
        }

        if (winterCheckbox.isChecked()) {
            businessIds.add(805);
        }

        if (divingCheckbox.isChecked()) {
            businessIds.add(807);
        }

        if (hikingCheckbox.isChecked()) {
            businessIds.add(806);
        }

        if (partyCheckbox.isChecked()) {
            businessIds.add(809);
        }

        if (photoCheckbox.isChecked()) {
            businessIds.add(810);
        }

        return businessIds;
    }

    /**
     * Returns the options description as a string
     *
     * @return String Description of the options, always empty
     */
    public String getDescription() {
        // Returns an empty string regardless of which options are selected.
        return "";
    }

    /**
     * From the checkbox table, creates a list of travel direction ids
     *
     * @return ArrayList<Integer> List of Travel direction Ids
     */
    public ArrayList<Integer> getDirectionIds() {
        // Both boxes can be checked at once, giving [401, 402]; nothing enforces a single
        // direction.
        ArrayList<Integer> directionIds = new ArrayList<>();

        if (homeCheckbox.isChecked()) {
            directionIds.add(401);
        }

        if (abroadCheckbox.isChecked()) {
            directionIds.add(402);
        }

        return directionIds;
    }

    /**
     * Reads the laundry days button
     *
     * @return Amount of Laundry days, -1 if none is set
     */
    public int getLaundryDays() {
        // Shares its parsing with the days dialog: empty text gives -1, otherwise the number shown
        // on the button, for example "3" gives 3.
        String text = laundryDaysButton.getText().toString();
        int amount;

        if (text.isEmpty()) {
            amount = -1;
        } else {
            amount = Integer.parseInt(text);
        }

        return amount;
    }

    /**
     * Returns the default amount setting of the list item
     */
    public int getDefaultAmount() {
        // Fixed at 1 and independent of the set-amount checkbox.
        return 1;
    }

    /**
     * From the checkbox table, creates a list of people ids
     *
     * @return ArrayList<Integer> List of People Ids
     */
    public ArrayList<Integer> getPeopleIds() {
        // Each checked box adds exactly one id, for example man and baby checked gives [100, 103].
        ArrayList<Integer> peopleIds = new ArrayList<>();

        if (manCheckbox.isChecked()) {
            peopleIds.add(100);
        }

        if (womenCheckbox.isChecked()) {
            peopleIds.add(101);
        }

        if (childCheckbox.isChecked()) {
            peopleIds.add(102);
        }

        if (babyCheckbox.isChecked()) {
            peopleIds.add(103);
        }

        return peopleIds;
    }

    /**
     * From the checkbox table, creates a list of Place Ids
     *
     * @return ArrayList<Integer> List of Place Ids
     */
    public ArrayList<Integer> getPlaceIds() {
        // Beach is tested first, so beach plus mountains gives [703, 701] rather than numeric
        // order.
        ArrayList<Integer> placeIds = new ArrayList<>();

        if (beachCheckbox.isChecked()) {
            placeIds.add(703);
        }

        if (desertCheckbox.isChecked()) {
            placeIds.add(704);
        }

        if (mountainsCheckbox.isChecked()) {
            placeIds.add(701);
        }

        if (tropicCheckbox.isChecked()) {
            placeIds.add(705);
        }

        if (waterCheckbox.isChecked()) {
            placeIds.add(702);
        }

        if (cityCheckbox.isChecked()) {
            placeIds.add(706);
        }

        return placeIds;
    }

    /**
     * From the checkbox table, creates a list of keywords tag ids
     *
     * @return ArrayList<Integer> List of keywords tag ids
     */
    public ArrayList<Integer> getAllSelectedIds() {
        // The group order here fixes the result order: people, transport, weather, direction,
        // type, accommodation, place, then activity. No id value repeats across the groups, so the
        // list holds no duplicates. For example, car and hot weather checked gives [203, 301].
        ArrayList<Integer> keywordIds = new ArrayList<>();

        keywordIds.addAll(getPeopleIds());
        keywordIds.addAll(getTransportIds());
        keywordIds.addAll(getWeatherIds());
        keywordIds.addAll(getDirectionIds());
        keywordIds.addAll(getTypeIds());
        keywordIds.addAll(getAccommodationIds());
        keywordIds.addAll(getPlaceIds());
        keywordIds.addAll(getActivityIds());

        return keywordIds;
    }

    /**
     * From the checkbox table, creates a list of travel methods ids
     *
     * @return ArrayList<Integer> List of travel methods ids
     */
    public ArrayList<Integer> getTransportIds() {
        // Any combination of transport boxes may be checked; air and car together give [201, 203].
        ArrayList<Integer> transportIds = new ArrayList<>();

        if (airCheckbox.isChecked()) {
            transportIds.add(201);
        }

        if (publicTransportCheckbox.isChecked()) {
            transportIds.add(202);
        }

        if (carCheckbox.isChecked()) {
            transportIds.add(203);
        }

        return transportIds;
    }

    /**
     * From the checkbox table, creates a list of travel types ids
     *
     * @return ArrayList<Integer> List of travel types ids
     */
    public ArrayList<Integer> getTypeIds() {
        // Trekking is checked before business, so business and trekking together give [502, 503].
        ArrayList<Integer> typeIds = new ArrayList<>();

        if (recreationCheckbox.isChecked()) {
            typeIds.add(501);
        }

        if (trekkingCheckbox.isChecked()) {
            typeIds.add(502);
        }

        if (businessCheckbox.isChecked()) {
            typeIds.add(503);
        }

        if (touringCheckbox.isChecked()) {
            typeIds.add(504);
        }

        return typeIds;
    }

    /**
     * From the checkbox table, creates a list of weather ids
     *
     * @return ArrayList<Integer> List of weather ids
     */
    public ArrayList<Integer> getWeatherIds() {
        // Weather boxes are independent of each other, so hot and cold can both be returned, as
        // [301, 303].
        ArrayList<Integer> weatherIds = new ArrayList<>();

        if (hotWeatherCheckbox.isChecked()) {
            weatherIds.add(301);
        }

        if (warmWeatherCheckbox.isChecked()) {
            weatherIds.add(302);
        }

        if (coldWeatherCheckbox.isChecked()) {
            weatherIds.add(303);
        }

        if (rainCheckbox.isChecked()) {
            weatherIds.add(304);
        }

        return weatherIds;
    }

    /**
     * Styles a checkbox visually
     *
     * @param checkbox  Checkbox
     * @param recolored If an icon associated with the checkbox uses a tint
     */
    public void styleCheckbox(final CheckedTextView checkbox, final boolean recolored) {
        // The initial tint is applied once, whatever the box's starting state, so its icons match
        // the look set here before any tap.
        if (recolored) {
            UiHelper.tintCompoundDrawables(checkbox);
        }

        // This replaces any click listener already on the box, so each styled box's only click
        // behaviour is the toggle below.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles first, so the colour choice below reflects the new state.
                checkbox.setChecked(!checkbox.isChecked());

                // When the colour theme flag is off, a tap changes only the checked state; the
                // text colour and the tint stay as they were set at construction.
                if (FeatureFlags.isColorThemeEnabled()) {
                    if (checkbox.isChecked()) {
                        checkbox.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorGeneratorItemActiveText));
                    } else {
                        checkbox.setTextColor(ContextCompat.getColor(App.getContext(), R.color.colorGeneratorItemInactiveText));
                    }

                    if (recolored) {
                        // Re-tinted after the check change so the icon's tint is recomputed for
                        // the new checked state.
                        UiHelper.tintCompoundDrawables(checkbox);
                    }
                }
            }
        });
    }

    /**
     * Reads the live view; false whenever set-amount has been unchecked, since that also unchecks
     * laundry.
     */
    public boolean isLaundryChecked() {
        return laundryCheckbox.isChecked();
    }

    /**
     * True after construction, because the constructor checks it, until the user taps it off.
     */
    public boolean isSetAmountChecked() {
        return setAmountCheckbox.isChecked();
    }
}
