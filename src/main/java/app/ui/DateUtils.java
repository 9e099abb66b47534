/*
 * Static date helpers built on Calendar and SimpleDateFormat: formatting, parsing, reformatting
 * between patterns, truncating to midnight and counting calendar days. Parse failures are wrapped
 * in DateParseException, and the dd-MM-yyyy checks turn that exception into a false result.
 */
package app.ui;

import app.errors.DateParseException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public abstract class DateUtils {

    public static Date now() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTime();
    }

    public static String formatDate(Date date, String pattern) {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        return (date != null) ? dateFormat.format(date) : "";
    }

    /**
     * Parses text with fromPattern, then formats it with destPattern; the destination pattern
     * comes before the source pattern in the parameter list.
     */
    public static String reformatDate(String text, String destPattern,
                                                            String fromPattern)
            throws DateParseException {

        DateFormat fromFormat = new SimpleDateFormat(fromPattern);
        try {
            Date date = fromFormat.parse(text);
            return new SimpleDateFormat(destPattern).format(date);
        } catch (ParseException e) {
            throw new DateParseException("Problem with parsing date");
        }
    }

    public static Date parseDate(String timeString, String pattern) throws DateParseException {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        try {
            Date date = dateFormat.parse(timeString);
            return date;
        } catch (ParseException e) {
            throw new DateParseException("Problem with parsing date");
        }
    }

    /**
     * Returns a Calendar at 00:00:00.000 of the date's day in the default time zone, or null for a
     * null date.
     */
    public static Calendar startOfDay(Date date) {
        Calendar calendar = null;
        if (date != null) {
            calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }
        return calendar;
    }

    /**
     * Counts midnight-to-midnight steps from d1 up to d2, one day per loop, so d1 Monday 23:00 and
     * d2 Tuesday 01:00 give 1. Returns 0 when either date is null or d1's day is not before d2's.
     */
    public static long daysBetween(final Date d1, final Date d2) {
        Calendar some = DateUtils.startOfDay(d1);
        Calendar later = DateUtils.startOfDay(d2);
        long daysBetween = 0;

        if (some != null && later != null) {
            while (some.before(later)) {
                some.add(Calendar.DAY_OF_MONTH, 1);
                daysBetween++;
            }
        }
        return daysBetween;
    }

    /**
     * True only when the dd-MM-yyyy text names a day at least one calendar day before today;
     * unparseable text yields false.
     */
    public static boolean isBeforeToday(final String dateTxt) {
        boolean before = false;
        try {
            Date date = parseDate(dateTxt, "dd-MM-yyyy");
            Date now = now();

            if (date != null && now != null) {
                long daysSince = daysBetween(date, now);

                if (daysSince >= 1) {
                    before = true;
                }
            }
        } catch (DateParseException ignored) { }
        return before;
    }

    /**
     * Month is Calendar's zero-based value, so 0 is January; the time of day is kept from the
     * current moment, though the pattern may not show it.
     */
    public static String formatDateOf(int year, int month, int day, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        return DateUtils.formatDate(calendar.getTime(), pattern);
    }

    public static boolean isValidDate(final String dateTxt) {
        boolean valid = false;
        try {
            Date date = parseDate(dateTxt, "dd-MM-yyyy");
            valid = date != null;
        } catch (DateParseException ignored) {
        }

        return valid;
    }

}
