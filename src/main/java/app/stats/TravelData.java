/*
 * Holds one travel's name, start date and end date as strings, and reports whether another travel
 * differs in any of those three values.
 */
package app.stats;

import app.core.DataSource;

import app.list.NamedItem;

public class TravelData extends NamedItem
{
    private String startDate;
    private String endDate;

    public String getEndDate()
    {
        return this.endDate;
    }

    public String getStartDate()
    {
        return this.startDate;
    }

    @Override
    public boolean differsFrom(DataSource out)
    {
        boolean differsFrom = super.differsFrom(out);
        // The cast has no type check, so the argument must be a TravelData. Both dates on this
        // object must be non-null, because equals is called on them.
        TravelData data = (TravelData) out;
        boolean sameStart = this.startDate.equals(data.getStartDate());
        boolean endChanged = !this.endDate.equals(data.getEndDate());
        return differsFrom || !sameStart || endChanged;
    }

    public TravelData(String name, String startDate, String endDate)
    {
        super(name);
        this.startDate = startDate;
        this.endDate = endDate;
    }

    public TravelData()
    {
    }
}
