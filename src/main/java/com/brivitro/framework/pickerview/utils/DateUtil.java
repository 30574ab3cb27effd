/*
 * Maps a date-format pattern to the columns a date picker should show, and formats dates as full
 * timestamps. getShowType compares the given pattern text with the patterns of the shared
 * formatters. It returns six flags in the order year, month, day, hour, minute and second.
 */
package com.brivitro.framework.pickerview.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Utility for dealing the date
 * <p>
 * <p>
 */
public class DateUtil {

    /**
     * Each of these formatters is read only for its pattern text; none of them formats a date
     * here.
     */
    private static SimpleDateFormat FORMAT_YM = new SimpleDateFormat("yyyy-MM");
    private static SimpleDateFormat FORMAT_YMD = new SimpleDateFormat("yyyy-MM-dd");
    private static SimpleDateFormat FORMAT_YMD_HMS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat FORMAT_YMD_HM = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private static SimpleDateFormat FORMAT_YMD_H = new SimpleDateFormat("yyyy-MM-dd HH");
    private static SimpleDateFormat FORMAT_MD_H = new SimpleDateFormat("MM-dd HH");
    private static SimpleDateFormat FORMAT_MD = new SimpleDateFormat("MM-dd");

    /**
     * Get the Time show type
     *
     * @param pareFormat Time  Format
     * @return Time show type
     */
    public static boolean[] getShowType(String pareFormat) {
        // An unrecognized pattern, including null, keeps all six columns shown.
        boolean[] type = new boolean[]{true, true, true, true, true, true};
        if (isPareFormatSuccess(FORMAT_YM, pareFormat)) {
            type = new boolean[]{true, true, false, false, false, false};
        } else if (isPareFormatSuccess(FORMAT_YMD, pareFormat)) {
            type = new boolean[]{true, true, true, false, false, false};
        } else if (isPareFormatSuccess(FORMAT_YMD_HMS, pareFormat)) {
            type = new boolean[]{true, true, true, true, true, true};
        } else if (isPareFormatSuccess(FORMAT_YMD_HM, pareFormat)) {
            type = new boolean[]{true, true, true, true, true, false};
        } else if (isPareFormatSuccess(FORMAT_YMD_H, pareFormat)) {
            type = new boolean[]{true, true, true, true, false, false};
        } else if (isPareFormatSuccess(FORMAT_MD_H, pareFormat)) {
            // Example: "MM-dd HH" matches here and gives {false, true, true, true, false, false},
            // hiding year, minute and second.
            type = new boolean[]{false, true, true, true, false, false};
        } else if (isPareFormatSuccess(FORMAT_MD, pareFormat)) {
            type = new boolean[]{false, true, true, false, false, false};
        }
        return type;
    }

    /**
     * Uses a new formatter on each call and gives yyyy-MM-dd HH:mm:ss in the default time zone; a
     * null date throws at date.getTime().
     */
    public static String getTime(Date date) {
        String select_date_millis = "select date millis: " + date.getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Exact, case-sensitive string match against the formatter's pattern, so "yyyy-M" or extra
     * spaces do not match.
     */
    private static boolean isPareFormatSuccess(SimpleDateFormat format, String pareFormat) {
        String regEx = format.toPattern();
        return regEx.equals(pareFormat);
    }

}
