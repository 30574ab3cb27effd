// Stand-in for the calendar helpers of the camera vendor's player SDK (com.hikvision.hatom), which
// no registry serves: a calendar to start from, and a time in the ISO form that recordings carry.
package com.hikvision.hatom.video.player.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class CalendarUtil {

    private CalendarUtil() {
    }

    public static Calendar getDefaultStartCalendar() {
        return Calendar.getInstance();
    }

    public static String calendarToyyyy_MM_dd_T_HH_mm_SSSZ(Calendar calendar) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.CHINA).format(calendar.getTime());
    }
}
