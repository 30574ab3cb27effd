package com.brivitro.families.ztofamilies;

import android.app.Application;
import android.text.TextUtils;

import com.brivitro.framework.push.base.bean.MiPushMessage;
import com.brivitro.framework.zmas.window.api.util.DeviceUtils;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The push layer's conversions.
 */
public final class PushUtils {

    private PushUtils() {
    }

    /** The Xiaomi channel's message that a tapped notice carries. */
    public static MiPushMessage toMiPushMessage(Serializable message) {
        return (MiPushMessage) message;
    }

    public static String toJson(Object object) {
        return new Gson().toJson(object);
    }

    /** This device's id with the push server (Android's id of the app). */
    public static String getDeviceId() {
        return DeviceUtils.getDeviceId(PushConfig.getInstance().getContext());
    }

    /** A vendor's content is the push's extras: a JSON object. */
    public static boolean isValidContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return false;
        }
        try {
            new JSONObject(content);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The app's own process (its package's name), where vendors register. */
    public static boolean isMainProcess() {
        String process = Application.getProcessName();
        return process == null || process.equals(PushConfig.getInstance().getContext().getPackageName());
    }
}
