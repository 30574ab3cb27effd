// Stand-in for the in-house push SDK's client configuration (the push server and its vendor
// channels are not here): no channel is configured (no OPPO, vivo, MQTT or JPush keys), the vendor
// token that a channel hands back is kept as the brand's, the listener that the SDK hands each
// message to is the one registered with it, and a receipt that the app reports is kept in memory,
// in the order reported.
package com.brivitro.families.ztofamilies;

import android.content.Context;
import android.os.Build;

import com.brivitro.families.ztofamilies.app.App;

import java.util.ArrayList;
import java.util.List;

public class PushConfig {

    private static final PushConfig INSTANCE = new PushConfig();

    /** The push configuration's key; none is configured here. */
    public static String configKey;

    /** The app's name and key with the push server; none is configured here. */
    public static String appName;
    public static String appKey;

    /** The vendor channel of this device (its maker's), and the vendor token that it handed back. */
    public static String CHANNEL = channelOf(Build.MANUFACTURER);
    public static String BRAND;
    public static String BRAND_REG_ID;
    public static String BRAND_REG_EXTRA;

    private final List<String> receipts = new ArrayList<>();

    private PushNotificationListener listener;

    public static PushConfig getInstance() {
        return INSTANCE;
    }

    private static String channelOf(String manufacturer) {
        String maker = manufacturer == null ? "" : manufacturer.toLowerCase();
        switch (maker) {
            case "honor":
                return "huawei";
            case "oneplus":
                return "oppo";
            case "realme":
                return "vivo";
            default:
                return maker;
        }
    }

    public Context getContext() {
        return App.getContext();
    }

    /** The listener that the SDK hands each message to; none until one is registered. */
    public PushNotificationListener getListener() {
        return listener;
    }

    public void setListener(PushNotificationListener listener) {
        this.listener = listener;
    }

    /** A vendor channel's token, kept as this device's brand token for the next registration. */
    public void setToken(String token) {
        CHANNEL = channelOf(Build.MANUFACTURER);
        BRAND = CHANNEL;
        BRAND_REG_ID = token;
    }

    public boolean isMqtt() {
        return false;
    }

    public boolean isOppo() {
        return false;
    }

    public boolean isVivo() {
        return false;
    }

    public boolean isJpushEnabled() {
        return false;
    }

    /** The user and the registration that the push server knows this device by, once registered. */
    public String getUserId() {
        return PushPreferences.getInstance().getString("ZPUSH_USER_ID");
    }

    public String getClientId() {
        return PushPreferences.getInstance().getString("KEY_ZPUSH_REGISTER_ID");
    }

    /** The receipts reported so far, as the push server would hold them ("id,status,channel"). */
    public synchronized List<String> getReceipts() {
        return new ArrayList<>(receipts);
    }

    /** A message's receipt: its id, the vendor's trace id, its status (1 arrived, 2 opened) and channel. */
    public synchronized void reportMessage(String msgId, String brandTraceId, int status, String brand) {
        receipts.add(msgId + "," + status + "," + brand);
    }
}
