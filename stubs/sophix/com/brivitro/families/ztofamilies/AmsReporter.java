package com.brivitro.families.ztofamilies;

import android.app.Application;

import java.util.Map;

/**
 * Stand-in for the hot-fix SDK's activity reporter (not served here): there is no reporting service
 * here, so a report goes nowhere.
 */
public class AmsReporter {

    public enum Type {
        AMS_HOTFIX
    }

    public enum Key {
        AMS_EXTINFO_KEY_VERSION
    }

    public static void report(Application application, Type type, Map<String, Object> extinfo) {
    }
}
