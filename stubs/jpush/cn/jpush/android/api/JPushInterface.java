// Stand-in for JPush's client API (cn.jiguang.sdk:jpush, not served): there is no push service here;
// it keeps the alias that the app sets for this device, and nothing is pushed. Its start (init)
// hands this device's registration id to the app's receivers declared for the REGISTRATION action,
// and an alias set or deleted is reported, as the SDK reports it, to the app's declared
// JPushMessageReceiver.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import cn.jpush.android.service.JPushMessageReceiver;

import java.util.UUID;

public class JPushInterface {

    public static String alias;
    private static final String REGISTRATION_ID = UUID.randomUUID().toString().replace("-", "");

    public static void init(Context context) {
        deliver(context, new Intent("cn.jpush.android.intent.REGISTRATION")
                .putExtra("cn.jpush.android.REGISTRATION_ID", REGISTRATION_ID));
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
        deliver(context, new Intent(JPushMessageReceiver.ACTION)
                .putExtra("operation", "alias").putExtra("message", message));
    }

    /** Sends the intent to each of the app's receivers declared for its action. */
    private static void deliver(Context context, Intent intent) {
        intent.setPackage(context.getPackageName());
        for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            context.sendBroadcast(new Intent(intent).setClassName(context, receiver.activityInfo.name));
        }
    }
}
