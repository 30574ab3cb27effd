/*
 * Logging facade in which every method has an empty body, so messages at any level are discarded;
 * nothing here reads the false DEBUG flag.
 */
package com.brivitro.sso.utils;

public class LogUtils {
  public static final boolean DEBUG = false;

  public static void v(String tag, String msg) {
  }

  public static void d(String tag, String msg) {
  }

  public static void i(String tag, String msg) {
  }

  public static void w(String tag, String msg) {
  }

  public static void w(String tag, String msg, Exception e) {
  }

  public static void w(String tag, Exception e) {
  }

  public static void e(String tag, String msg) {
  }

  public static void e(String tag, String msg, Exception e) {
  }
}
