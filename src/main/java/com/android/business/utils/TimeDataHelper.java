package com.android.business.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the platform writes them, in this device's time zone: "yyyy-MM-dd" and
 * "yyyy-MM-dd HH:mm:ss", to and from epoch milliseconds.
 */
public final class TimeDataHelper {

    private static final String YMD = "yyyy-MM-dd";
    private static final String YMD_HMS = "yyyy-MM-dd HH:mm:ss";

    private TimeDataHelper() {
    }

    public static String getDateYMD(long millis) {
        return new SimpleDateFormat(YMD, Locale.ENGLISH).format(new Date(millis));
    }

    public static String getDateEN(long millis) {
        return new SimpleDateFormat(YMD_HMS, Locale.ENGLISH).format(new Date(millis));
    }

    /** The time now, as getDateEN writes it. */
    public static String getDateEN() {
        return getDateEN(System.currentTimeMillis());
    }

    /** The milliseconds of a "yyyy-MM-dd HH:mm:ss" date; 0 for text in another form. */
    public static long getTimeStamp(String date) {
        try {
            return new SimpleDateFormat(YMD_HMS, Locale.ENGLISH).parse(date).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
