package com.brivitro.families.ztofamilies;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * Days and moments as the queries send them: a day is "yyyy-MM-dd", a moment "yyyy-MM-dd
 * HH:mm:ss"; a day's span runs from its 00:00:00 to its 23:59:59. Local time.
 */
public final class DateUtil {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MOMENT = "yyyy-MM-dd HH:mm:ss";
    private static final Pattern DAY_TEXT = Pattern.compile("\\d{4}-\\d{1,2}-\\d{1,2}");
    /** How far around a bill's time its surveillance video is looked for. */
    private static final long VIDEO_WINDOW = TimeUnit.MINUTES.toMillis(30);

    private DateUtil() {
    }

    private static Date parse(String pattern, String text) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    /** The day of a day or moment text; today for an empty one. */
    private static String dayOf(String text) {
        if (TextUtils.isEmpty(text)) {
            return today();
        }
        Date date = parse(DAY, text);
        return date == null ? text.trim() : DateFormatter.formatDate(date);
    }

    public static String today() {
        return DateFormatter.today();
    }

    public static String getToday() {
        return today();
    }

    public static String getToDay() {
        return today();
    }

    public static String currentDate() {
        return today();
    }

    /** Today as "first day~last day", one day long. */
    public static String getTodayRange() {
        return today() + "~" + today();
    }

    public static String now() {
        return DateFormatter.format(new Date());
    }

    public static String getCurrentTime() {
        return now();
    }

    public static String getCurrentDate() {
        return now();
    }

    public static int currentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static int getCurrentYear() {
        return currentYear();
    }

    public static String formatMillis(long millis) {
        return DateFormatter.format(millis);
    }

    public static String formatDate(long millis) {
        return formatMillis(millis);
    }

    /** A moment given as milliseconds in text; other text is shown as it is. */
    public static String formatDate(String millis) {
        return DateFormatter.format(millis);
    }

    public static String formatDate(Date date, boolean dayOnly) {
        return dayOnly ? DateFormatter.formatDate(date) : DateFormatter.format(date);
    }

    /** The start of the day of this text, or "" (no lower bound) for none. */
    public static String getStartDate(String day) {
        return TextUtils.isEmpty(day) ? "" : dayOf(day) + " 00:00:00";
    }

    public static String getEndDate(String day) {
        return dayOf(day) + " 23:59:59";
    }

    public static String getStartOfDay(String day) {
        return dayOf(day) + " 00:00:00";
    }

    public static String getEndOfDay(String day) {
        return getEndDate(day);
    }

    public static String toStartOfDay(String day) {
        return getStartOfDay(day);
    }

    public static String toEndOfDay(String day) {
        return getEndDate(day);
    }

    /** The first day of the month of this day. */
    public static String getMonthStart(String day) {
        String text = dayOf(day);
        return text.length() >= 8 ? text.substring(0, 8) + "01" : text;
    }

    /** Half an hour before the moment; a day's start for a day. */
    public static String getRangeStart(String moment) {
        Date date = TextUtils.isEmpty(moment) ? null : parse(MOMENT, moment);
        return date == null ? getStartOfDay(moment) : formatMillis(date.getTime() - VIDEO_WINDOW);
    }

    /** Half an hour after the moment; a day's end for a day. */
    public static String getRangeEnd(String moment) {
        Date date = TextUtils.isEmpty(moment) ? null : parse(MOMENT, moment);
        return date == null ? getEndDate(moment) : formatMillis(date.getTime() + VIDEO_WINDOW);
    }

    /** The milliseconds of a moment (or of a day's start), or null when it is none. */
    public static Long toMillis(String moment) {
        if (TextUtils.isEmpty(moment)) {
            return null;
        }
        Date date = parse(MOMENT, moment);
        if (date == null) {
            date = parse(DAY, moment);
        }
        return date == null ? null : date.getTime();
    }

    /** The time left until a deadline given in milliseconds; 0 or less once it has passed. */
    public static long toMillis(long deadline) {
        return deadline - System.currentTimeMillis();
    }

    /** The milliseconds of a moment; 0 when it is none. */
    public static Long toTimestamp(String moment) {
        Long millis = toMillis(moment);
        return millis == null ? 0L : millis;
    }

    public static boolean isDate(String text) {
        return text != null && DAY_TEXT.matcher(text.trim()).matches();
    }

    /** A span of time as hours, minutes and seconds, "HH:mm:ss"; hours go past 24. */
    public static String formatCountdown(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
