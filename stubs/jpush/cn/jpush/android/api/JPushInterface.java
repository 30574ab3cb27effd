// Stand-in for JPush's client API (cn.jiguang.sdk:jpush, not served): there is no push service here;
// it keeps the alias that the app sets for this device, and nothing is pushed.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static String alias;

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void setLatestNotificationNumber(Context context, int maxNum) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
