package com.brivitro.families.ztofamilies;

import android.content.Context;

import androidx.collection.ArrayMap;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/**
 * The batch inbound's settings on this device: whether a waybill's picture is kept on quick
 * inbound (the station's "quickSavePic" switch, as last read) and each company's phone input style.
 */
public final class InboundSettings {

    static final String KEY_PHOTO_CAPTURE = "batch_inbound_photo_capture";
    static final String KEY_PHONE_STYLES = "batch_inbound_phone_styles";

    private static InboundSettings instance;

    private InboundSettings() {
    }

    public static synchronized InboundSettings getInstance(Context context) {
        if (instance == null) {
            instance = new InboundSettings();
        }
        return instance;
    }

    public boolean isPhotoCaptureEnabled() {
        return SpUtils.getBoolean(KEY_PHOTO_CAPTURE, false);
    }

    public void setPhotoCaptureEnabled(boolean enabled) {
        SpUtils.putBoolean(KEY_PHOTO_CAPTURE, enabled);
    }

    /** The phone input style of each express company code, or null when none was kept. */
    public ArrayMap<String, Integer> getPhoneInputStyles() {
        String json = SpUtils.getString(KEY_PHONE_STYLES, "");
        if (StringUtils.isEmpty(json)) {
            return null;
        }
        Map<String, Integer> styles = JsonUtil.gson.fromJson(json, new TypeToken<Map<String, Integer>>() { }.getType());
        ArrayMap<String, Integer> result = new ArrayMap<>();
        result.putAll(styles);
        return result;
    }

    public void savePhoneInputStyles(Map<String, Integer> styles) {
        SpUtils.putString(KEY_PHONE_STYLES, JsonUtil.gson.toJson(styles));
    }
}
