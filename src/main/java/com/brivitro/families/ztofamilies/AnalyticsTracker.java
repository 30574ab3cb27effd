package com.brivitro.families.ztofamilies;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics service that counts page views and taps: that service is not rebuilt
 * here, so each event is written to the log and goes nowhere else.
 */
public final class AnalyticsTracker {

    private static final String TAG = "AnalyticsTracker";
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String event) {
        Log.d(TAG, "event " + event);
    }

    public void trackPage(String page) {
        Log.d(TAG, "page " + page);
    }

    public void track(String event, Map<String, ?> values) {
        Log.d(TAG, "event " + event + " " + values);
    }

    public void reportOperationLogs(String operation) {
        Log.d(TAG, "operation " + operation);
    }
}
