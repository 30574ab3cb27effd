// Stand-in for Xiaomi's MiPush client (not served): there is no push server here, so nothing is
// received; registering hands back this device's own registration id (made once and kept in the
// app's preferences), reported as the SDK reports it, to the app's declared PushMessageReceiver.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
        SharedPreferences prefs = context.getSharedPreferences("mipush", Context.MODE_PRIVATE);
        String regId = prefs.getString(appId, null);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(appId, regId).apply();
        }
        MiPushCommandMessage result = new MiPushCommandMessage("register", 0L, Collections.singletonList(regId));
        Intent intent = new Intent(PushMessageReceiver.ACTION).setPackage(context.getPackageName());
        for (ResolveInfo receiver : context.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            context.sendBroadcast(new Intent(intent).setClassName(context, receiver.activityInfo.name)
                    .putExtra(PushMessageReceiver.EXTRA_TYPE, PushMessageReceiver.TYPE_REGISTER)
                    .putExtra(PushMessageReceiver.EXTRA_MESSAGE, result));
        }
    }
}
