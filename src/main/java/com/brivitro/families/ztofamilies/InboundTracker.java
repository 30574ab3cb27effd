package com.brivitro.families.ztofamilies;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the analytics service that follows parcels taken in (how each bill code was
 * entered, OCR readings, recipients, recommendations, results and failed picture uploads): that
 * service is not rebuilt here, so each report is written to the log under its name with its
 * values, and goes nowhere else.
 */
public final class InboundTracker {

    private static final String TAG = "InboundTracker";

    private InboundTracker() {
    }

    public static void log(Object... values) {
        write("log", values);
    }

    private static void write(String name, Object[] values) {
        Log.d(TAG, name + " " + Arrays.deepToString(values));
    }

    public static void clearAll(Object... values) {
        write("clearAll", values);
    }

    public static void markSubmitting(Object... values) {
        write("markSubmitting", values);
    }

    public static void record(Object... values) {
        write("record", values);
    }

    public static void track(Object... values) {
        write("track", values);
    }

    public static void trackBillCode(Object... values) {
        write("trackBillCode", values);
    }

    public static void trackBillMatch(Object... values) {
        write("trackBillMatch", values);
    }

    public static void trackBillMatchResult(Object... values) {
        write("trackBillMatchResult", values);
    }

    public static void trackCode(Object... values) {
        write("trackCode", values);
    }

    public static void trackInbound(Object... values) {
        write("trackInbound", values);
    }

    public static void trackMode(Object... values) {
        write("trackMode", values);
    }

    public static void trackOcr(Object... values) {
        write("trackOcr", values);
    }

    public static void trackOcrStart(Object... values) {
        write("trackOcrStart", values);
    }

    public static void trackRecipient(Object... values) {
        write("trackRecipient", values);
    }

    public static void trackRecommend(Object... values) {
        write("trackRecommend", values);
    }

    public static void trackResult(Object... values) {
        write("trackResult", values);
    }

    public static void trackScan(Object... values) {
        write("trackScan", values);
    }
}
