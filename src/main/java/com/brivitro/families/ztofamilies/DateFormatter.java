package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates as the screens and the backend write them: "yyyy-MM-dd HH:mm:ss" for a moment,
 * "yyyy-MM-dd" for a day, in the device's time zone.
 */
public final class DateFormatter {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String TIME = "HH:mm";
    /** How long an uploaded file's link stays valid, in seconds. */
    private static final int EXPIRE_SECONDS = 3600;
    /** Records whose trace id was made longer ago than this are dropped. */
    private static final long RECORD_LIFETIME = TimeUnit.DAYS.toMillis(7);

    private DateFormatter() {
    }

    private static String pattern(String pattern, Date date) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String format(Date date) {
        return pattern(DATE_TIME, date);
    }

    public static String format(long millis) {
        return format(new Date(millis));
    }

    public static String format(long millis, String pattern) {
        return pattern(pattern, new Date(millis));
    }

    /** A time given as milliseconds in text; text that is no number is shown as it is. */
    public static String format(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return format(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis;
        }
    }

    public static String formatTimestamp(long millis) {
        return format(millis);
    }

    public static String formatDate(Date date) {
        return pattern(DATE, date);
    }

    public static String formatDate(long millis) {
        return formatDate(new Date(millis));
    }

    public static String formatDate(String millis) {
        if (TextUtils.isEmpty(millis)) {
            return "";
        }
        try {
            return formatDate(Long.parseLong(millis.trim()));
        } catch (NumberFormatException e) {
            return millis.length() > DATE.length() ? millis.substring(0, DATE.length()) : millis;
        }
    }

    /** The time of day (HH:mm) of a moment given as milliseconds in text or as the backend writes it; other text as it is. */
    public static String formatTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return pattern(TIME, new Date(Long.parseLong(time.trim())));
        } catch (NumberFormatException e) {
            return time.length() >= MINUTE.length() ? time.substring(DATE.length() + 1, MINUTE.length()) : time;
        }
    }

    public static String today() {
        return formatDate(new Date());
    }

    /** Whole days (of 24 hours) from the first time to the second; 0 within 24 hours. */
    public static int daysBetween(Date from, Date to) {
        return (int) TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    public static long expireTime() {
        return EXPIRE_SECONDS;
    }

    /** A trace id starts with the milliseconds it was made at; one with no time counts as expired. */
    public static boolean isExpired(String traceId) {
        if (TextUtils.isEmpty(traceId)) {
            return true;
        }
        int end = 0;
        while (end < traceId.length() && Character.isDigit(traceId.charAt(end))) {
            end++;
        }
        if (end == 0 || end > 13) {
            return true;
        }
        return System.currentTimeMillis() - Long.parseLong(traceId.substring(0, end)) > RECORD_LIFETIME;
    }
}
