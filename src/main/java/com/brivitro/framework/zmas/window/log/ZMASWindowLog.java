/*
 * Static logging gate whose methods all do nothing unless the shared debug flag is true. When it
 * is true, e writes to Android's error log under the zmas-window tag.
 */
package com.brivitro.framework.zmas.window.log;

import android.util.Log;

/**
 * ZMASWindow 的日志入口，仅在 debug 打开时生效；
 * 只有 e 会输出到控制台
 */
public class ZMASWindowLog {

    private static final String TAG = "zmas-window";

    public static boolean debug = false;

    public static void i(String info){
        if(debug){
            String message = ""+info;
        }
    }

    public static void d(String debugInfo){
        if (debug){
            String message = ""+ debugInfo;
        }
    }

    public static void e(String info){
        if(debug){
            Log.e(TAG, ""+info);
        }
    }
}
