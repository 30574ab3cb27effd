/*
 * Reads a millisecond time once, in the default time zone, into plain fields that the picker
 * wheels start on.
 */
package com.brivitro.families.ztofamilies;

import java.util.Calendar;

/** A moment split into the fields that a picker shows (month from 1). */
public class DateTimeValue {

    public final int year;
    public final int month;
    public final int day;
    public final int hour;
    public final int minute;

    public DateTimeValue(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        year = calendar.get(Calendar.YEAR);
        // Calendar counts months from 0, so January comes out as 1 here.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }
}
