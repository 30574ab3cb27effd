/*
 * Writes error-level messages to the Android log only while BaseLog's debug flag is on, under the
 * shared static tag unless a tag is passed.
 */
package com.lannelia.base.util;

import android.util.Log;

import com.lannelia.base.net.BaseLog;

public class LogUtil {

  public static String tag = "com.lannelia.base";

  public static void logE(String msg) {
    if (BaseLog.isLogDebug()) {
      Log.e(tag, msg);
    }
  }

  /**
   * This tag parameter shadows the static default tag for this call only.
   */
  public static void logE(String tag, String msg) {
    if (BaseLog.isLogDebug()) {
      Log.e(tag, msg);
    }
  }

  public static void logI(String msg) {
    BaseLog.isLogDebug();
  }

  public static void logI(String tag, String msg) {
    BaseLog.isLogDebug();
  }
}
