// Stand-in for Huawei HMS's instance id (com.huawei.hms:push, not served): there is no push
// server here; the token that it hands back is this device's own, made once and kept in the
// app's preferences, and nothing is ever pushed to it.
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class HmsInstanceId {

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context.getApplicationContext();
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    /** The device's token for the app id and scope; none without an app id. */
    public String getToken(String appId, String scope) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        SharedPreferences prefs = context.getSharedPreferences("hms_push", Context.MODE_PRIVATE);
        String key = appId + "/" + scope;
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }
}
