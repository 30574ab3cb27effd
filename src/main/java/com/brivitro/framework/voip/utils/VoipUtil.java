package com.brivitro.framework.voip.utils;

import android.content.Context;
import android.provider.Settings;

import com.brivitro.framework.voip.VoipManager;

import java.util.List;

/** The device's id for the voice service, and which call errors go to the phone's own dialer. */
public final class VoipUtil {

    private VoipUtil() {
    }

    /** The device's ANDROID_ID, or "" before VoipManager has a context. */
    public static String getAndroidId() {
        Context context = VoipManager.getInstance().getContext();
        if (context == null) {
            return "";
        }
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Whether the error code is one of the codes that the service said to dial locally. */
    public static boolean isNeedNativeCall(List<String> localEscapeCodes, String code) {
        return localEscapeCodes != null && localEscapeCodes.contains(code);
    }
}
