// Stand-in for JPush's client API (cn.jiguang.sdk:jpush, not served): there is no push service here;
// it keeps the alias that the app sets for this device, and nothing is pushed. An alias set or
// deleted is reported, as the SDK reports it, to the app's declared JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.service.JPushMessageReceiver;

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
        reportAlias(context, sequence);
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
        reportAlias(context, sequence);
    }

    private static void reportAlias(Context context, int sequence) {
        JPushMessage message = new JPushMessage();
        message.alias = alias;
        message.sequence = sequence;
        Intent intent = new Intent(JPushMessageReceiver.ACTION).setPackage(context.getPackageName());
        for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            context.sendBroadcast(new Intent(intent).setClassName(context, receiver.activityInfo.name)
                    .putExtra("operation", "alias").putExtra("message", message));
        }
    }
}
