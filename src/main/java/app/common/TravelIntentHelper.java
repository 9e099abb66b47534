/*
 * Copies a TravelData's name, start date and end date to and from Intent string extras under the
 * same three keys, so writeTravel followed by readTravel round-trips them.
 */
package app.common;

import android.content.Intent;

import app.stats.TravelData;

public abstract class TravelIntentHelper {

    /**
     * An absent extra comes back as null in the matching field.
     */
    public static TravelData readTravel(Intent intent) {
        String name = intent.getStringExtra("travelName");
        String dateStart = intent.getStringExtra("dateStart");
        String dateEnd = intent.getStringExtra("dateEnd");
        return new TravelData(name, dateStart, dateEnd);
    }

    public static void writeTravel(Intent intent, TravelData data) {
        intent.putExtra("travelName", data.getName());
        intent.putExtra("dateStart", data.getStartDate());
        intent.putExtra("dateEnd", data.getEndDate());
    }

}
