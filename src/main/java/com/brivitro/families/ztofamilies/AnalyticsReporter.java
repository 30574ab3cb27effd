/*
 * Each public method passes its own name and its arguments to one logging helper. Any report
 * therefore becomes a single debug line under one tag, and nothing is sent, stored or counted.
 */
package com.brivitro.families.ztofamilies;

import android.util.Log;

import java.util.Arrays;

/**
 * Stand-in for the analytics service that the app reports scans, OCR results, prints and taps to:
 * that service is not rebuilt here, so each report is written to the log under its name with its
 * values, and goes nowhere else.
 */
public final class AnalyticsReporter {

    /**
     * Every line uses this one tag, so filtering the log on it shows all reports together.
     */
    private static final String TAG = "AnalyticsReporter";

    private AnalyticsReporter() {
    }

    /**
     * Arrays.deepToString also prints nested arrays by their elements. For example, report("scan",
     * 3) logs "report [scan, 3]", a call with no values logs "report []", and a null array logs
     * "report null".
     */
    private static void log(String name, Object[] values) {
        Log.d(TAG, name + " " + Arrays.deepToString(values));
    }

    /**
     * Takes any number of values of any type. The logged name is the fixed text in front of them
     * and is never one of the values.
     */
    public static void report(Object... values) {
        log("report", values);
    }

    public static void reportAdBind(Object... values) {
        log("reportAdBind", values);
    }

    public static void reportAdPrint(Object... values) {
        log("reportAdPrint", values);
    }

    public static void reportBalanceQuery(Object... values) {
        log("reportBalanceQuery", values);
    }

    public static void reportConfig(Object... values) {
        log("reportConfig", values);
    }

    public static void reportDeleteAll(Object... values) {
        log("reportDeleteAll", values);
    }

    public static void reportDirectFillSetting(Object... values) {
        log("reportDirectFillSetting", values);
    }

    public static void reportEvent(Object... values) {
        log("reportEvent", values);
    }

    /**
     * The three inbound reports differ only in the name that is logged, like every method here, so
     * search the log by that name to find them.
     */
    public static void reportInboundRecord(Object... values) {
        log("reportInboundRecord", values);
    }

    public static void reportInboundRequest(Object... values) {
        log("reportInboundRequest", values);
    }

    public static void reportInboundResult(Object... values) {
        log("reportInboundResult", values);
    }

    public static void reportInput(Object... values) {
        log("reportInput", values);
    }

    public static void reportInsert(Object... values) {
        log("reportInsert", values);
    }

    public static void reportPage(Object... values) {
        log("reportPage", values);
    }

    public static void reportPlayTimings(Object... values) {
        log("reportPlayTimings", values);
    }

    public static void reportPrint(Object... values) {
        log("reportPrint", values);
    }

    public static void reportPrintResult(Object... values) {
        log("reportPrintResult", values);
    }

    public static void reportRecipients(Object... values) {
        log("reportRecipients", values);
    }

    public static void reportRecommend(Object... values) {
        log("reportRecommend", values);
    }

    public static void reportRecommendClick(Object... values) {
        log("reportRecommendClick", values);
    }

    public static void reportRecommendList(Object... values) {
        log("reportRecommendList", values);
    }

    public static void reportSubmit(Object... values) {
        log("reportSubmit", values);
    }

    /**
     * trackPush logs under its own name in the same way as the report methods, even though its
     * name lacks their prefix.
     */
    public static void trackPush(Object... values) {
        log("trackPush", values);
    }

    /**
     * The upload methods log and return at once, so calling them costs only the string building.
     */
    public static void uploadBillMismatch(Object... values) {
        log("uploadBillMismatch", values);
    }

    public static void uploadBillScan(Object... values) {
        log("uploadBillScan", values);
    }

    public static void uploadLadingPrint(Object... values) {
        log("uploadLadingPrint", values);
    }

    /**
     * Each OCR field has its own method, so its values can be told apart in the log by name alone.
     */
    public static void uploadOcrMobile(Object... values) {
        log("uploadOcrMobile", values);
    }

    public static void uploadOcrName(Object... values) {
        log("uploadOcrName", values);
    }

    public static void uploadOcrPhone(Object... values) {
        log("uploadOcrPhone", values);
    }

    public static void uploadOcrSource(Object... values) {
        log("uploadOcrSource", values);
    }

    public static void uploadOcrText(Object... values) {
        log("uploadOcrText", values);
    }

    public static void uploadScanResult(Object... values) {
        log("uploadScanResult", values);
    }

    public static void uploadVirtualMobile(Object... values) {
        log("uploadVirtualMobile", values);
    }
}
