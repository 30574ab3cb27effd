/*
 * Reads and writes scanner settings. Interval, prefix, suffix, sound and vibrate go through
 * SharedPreferencesHelper under fixed keys, while the continuous-scan flag lives in the
 * ScanModuleEx singleton and is never stored in preferences. Each getter returns a default when
 * its key was never written: 0 for the interval, an empty string for prefix and suffix, and false
 * for sound and vibrate.
 */
package com.brivitro.scannerutill.urovo.tool;

import android.content.Context;

import com.brivitro.scannerutill.urovo.module.ScanModuleEx;

public class SettingHelper {


    public static long getScanInterval(Context context){
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_interval", 0L);
    }


    public static String getScanPrefix(Context context){
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_prefix", "");
    }


    public static String getScanSuffix(Context context){
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_suffix", "");
    }

    // scan mode 1 = continuous, 0 = single
    public static boolean isScanContinue(Context context){
        return ScanModuleEx.getInstance().getScanMode() == 1;
    }

    public static boolean isScanSounds(Context context){
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_sound_play", false);
    }

    public static boolean isScanVibrate(Context context){
        return SharedPreferencesHelper.readFromSharedPref(context, "scanner_vibrate", false);
    }

    /**
     * The context argument is unused here; true maps to mode 1 and false to mode 0, which
     * isScanContinue reads back.
     */
    public static void setScanContinue(Context context, boolean isContinue){
        ScanModuleEx.getInstance().setScanMode(isContinue ? 1 : 0);
    }

    public static void setScanInterval(Context context, long interval){
        SharedPreferencesHelper.writeToSharedPref(context, "scanner_interval", interval);
    }

    public static void setScanPrefix(Context context, String prefix){
        // A null prefix is ignored and the stored one is kept, while an empty string is written
        // and replaces it.
        if(prefix != null){
            SharedPreferencesHelper.writeToSharedPref(context, "scanner_prefix", prefix);
        }
    }

    public static void setScanSounds(Context context, boolean sounds){
        SharedPreferencesHelper.writeToSharedPref(context, "scanner_sound_play", sounds);
    }

    public static void setScanSuffix(Context context, String suffix){
        if(suffix != null){
            SharedPreferencesHelper.writeToSharedPref(context, "scanner_suffix", suffix);
        }
    }

    public static void setScanVibrate(Context context, boolean sounds){
        SharedPreferencesHelper.writeToSharedPref(context, "scanner_vibrate", sounds);
    }
}
