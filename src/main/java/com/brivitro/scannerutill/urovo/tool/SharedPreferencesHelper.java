/*
 * Typed read and write helpers for String, boolean and long values, all kept in the one private
 * preferences file named by SharedPrefName. Every method first rejects a null or empty key with
 * IllegalArgumentException, then opens the file through the given context. Writes use commit(),
 * which saves synchronously on the calling thread, and its success result is discarded.
 */
package com.brivitro.scannerutill.urovo.tool;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

public class SharedPreferencesHelper {

    public final static String SharedPrefName = "ScannerConfig";

    public static String readFromSharedPref(Context context, String key,
                                            String defaultValue) {
        // TextUtils.isEmpty is true for both null and "", so either kind of key throws before the
        // preferences are touched.
        if (TextUtils.isEmpty(key)){
            throw new IllegalArgumentException("key不能为空！");
        }
        return context.getSharedPreferences(SharedPrefName,
                Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    public static void writeToSharedPref(Context context, String key,
                                         String value) {
        if (TextUtils.isEmpty(key)){
            throw new IllegalArgumentException("key不能为空！");
        }

        SharedPreferences.Editor editor = context.getSharedPreferences(
                SharedPrefName, Context.MODE_PRIVATE).edit();
        // The editor holds the change until commit(); without that call nothing would be saved.
        editor.putString(key, value);
        editor.commit();
    }

    public static boolean readFromSharedPref(Context context, String key,
                                             boolean defaultValue) {
        if (TextUtils.isEmpty(key)){
            throw new IllegalArgumentException("key不能为空！");
        }
        return context.getSharedPreferences(SharedPrefName,
                Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void writeToSharedPref(Context context, String key,
                                         boolean value) {
        if (TextUtils.isEmpty(key)){
            throw new IllegalArgumentException("key不能为空！");
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(
                SharedPrefName, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    /**
     * Reading a key with a different type from the one it was written with makes getLong throw
     * ClassCastException. For example, a long read of a key stored by the String overload fails
     * this way.
     */
    public static long readFromSharedPref(Context context, String key,
                                          long defaultValue) {
        if (TextUtils.isEmpty(key)){
            throw new IllegalArgumentException("key不能为空！");
        }
        return context.getSharedPreferences(SharedPrefName,
                Context.MODE_PRIVATE).getLong(key, defaultValue);
    }

    public static void writeToSharedPref(Context context, String key, long value) {
        if (TextUtils.isEmpty(key)){
            throw new IllegalArgumentException("key不能为空！");
        }
        SharedPreferences.Editor editor = context.getSharedPreferences(
                SharedPrefName, Context.MODE_PRIVATE).edit();
        editor.putLong(key, value);
        editor.commit();
    }

}
