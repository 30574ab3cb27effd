package com.brivitro.families.ztofamilies;

import java.util.Date;

/** The date forms of the wallet, complaint and RN date screens; the rules are DateUtil's. */
public final class DateUtils {

    private DateUtils() {
    }

    public static String today() {
        return DateUtil.today();
    }

    public static int currentYear() {
        return DateUtil.currentYear();
    }

    public static String parseStartTime(String day) {
        return DateUtil.getStartOfDay(day);
    }

    public static String parseEndTime(String day) {
        return DateUtil.getEndDate(day);
    }

    /** A picked day as "yyyy-MM-dd", or as its start moment when not dayOnly. */
    public static String format(String day, boolean dayOnly) {
        String start = DateUtil.getStartOfDay(day);
        return dayOnly ? start.substring(0, start.length() - " 00:00:00".length()) : start;
    }

    public static String formatDate(String day, boolean dayOnly) {
        return dayOnly ? format(day, true) : DateUtil.getEndDate(day);
    }

    public static String formatDate(long millis) {
        return DateUtil.formatDate(new Date(millis), false);
    }

    public static long toMillis(long deadline) {
        return DateUtil.toMillis(deadline);
    }

    public static String formatDuration(long millis) {
        return DateUtil.formatCountdown(millis);
    }
}
