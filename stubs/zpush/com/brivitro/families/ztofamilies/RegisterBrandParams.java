// Stand-in for the in-house push SDK's report helpers (its SDK is not here): a registration or a
// message as its report's text, and whether a vendor's data is the SDK's own payload (it names its
// channel, "legoChannel").
package com.brivitro.families.ztofamilies;

import com.brivitro.framework.push.base.bean.PushRegister;
import com.brivitro.framework.push.base.bean.mqtt.NotificationMessage;

import org.json.JSONObject;

public final class RegisterBrandParams {

    private RegisterBrandParams() {
    }

    public static String from(PushRegister register) {
        return PushUtils.toJson(register);
    }

    public static String fromMessage(NotificationMessage message) {
        return PushUtils.toJson(message);
    }

    public static boolean isLegoMessage(String data) {
        try {
            return new JSONObject(data).has("legoChannel");
        } catch (Exception e) {
            return false;
        }
    }
}
