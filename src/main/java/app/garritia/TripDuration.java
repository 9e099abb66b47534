/*
 * Holds a trip's id, period and a flag, and derives an inclusive day count from the period's
 * dd-MM-yyyy dates. The count is computed in the constructor, reset to -1 by setPeriod and
 * recomputed on the next getDays call.
 */
package app.garritia;

import app.contract.TripDurationSource;
import app.errors.DateParseException;
import app.stats.TravelData;
import app.ui.DateUtils;

public class TripDuration implements TripDurationSource {
    private int tripId;
    private TravelData period;
    private boolean selected;
    private int days;
    private boolean changed;
    public TripDuration(int i, String str, String str2, String str3, boolean z) {
        this.tripId = i;
        this.selected = z;

        this.period = new TravelData(str, str2, str3);
        this.days = computeDays();
    }
    // number of days including both the start and the end date; 1 if the dates are invalid
    private int computeDays() {
        String startDate = this.period.getStartDate();
        String endDate = this.period.getEndDate();
        int i = 1;
        try {
            long daysBetween = DateUtils.daysBetween(DateUtils.parseDate(startDate, "dd-MM-yyyy"), DateUtils.parseDate(endDate, "dd-MM-yyyy"));
            // A difference of 4 gives 5 days; zero or a negative difference leaves 1.
            if (daysBetween > 0) {
                i += (int) daysBetween;
            }
        } catch (DateParseException e) {
            // Ignore
        }
        return i;
    }
    public int getDays() {
        if (this.days == -1) {
            this.days = computeDays();
        }
        return this.days;
    }
    public int getId() {
        return this.tripId;
    }
    public String getName() {
        return this.period.getName();
    }
    public boolean isTemplate() {
        // Returns the boolean passed as the constructor's last argument.
        return this.selected;
    }
    public void setPeriod(TravelData travelData) {
        this.period = travelData;
        // -1 is the not-computed marker that getDays checks.
        this.days = -1;
        this.changed = true;
    }
}
