package com.brivitro.framework.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.provider.Settings;

import com.brivitro.families.ztofamilies.RegisterCallback;
import com.brivitro.families.ztofamilies.UnregisterCallback;
import com.brivitro.huawei.push.HuaWeiPushService;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The device registered with the push server with its vendor's token, then unregistered. */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    private String registered;

    @Test
    public void theVendorTokenIsRegisteredForTheUserThenUnregistered() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-16a");
        ShadowBuild.setManufacturer("HUAWEI");
        // Huawei's kit hands its message service the device's token.
        Robolectric.buildService(HuaWeiPushService.class).create().get().onNewToken("hms-token-16a");

        PushHelper helper = new PushHelper(app, false);
        helper.register(Collections.singletonList("D0016"), new RegisterCallback() {
            @Override
            public void onSuccess(String registerId) {
                registered = registerId;
            }

            @Override
            public void onFailure(String errMsg) {
                registered = "failed: " + errMsg;
            }

            @Override
            public String getUserId() {
                return "13800000016";
            }
        });
        Boot.waitFor(() -> registered != null);

        Map<String, JsonObject> registrations = server.getState("pushRegistrations", ConcurrentHashMap::new);
        JsonObject device = registrations.get(registered);
        assertEquals("huawei", device.get("pushBrand").getAsString());
        assertEquals("hms-token-16a", device.getAsJsonObject("brandRegId").get("huawei").getAsString());
        assertEquals("13800000016", device.get("userId").getAsString());
        assertEquals("D0016", device.getAsJsonArray("tags").get(0).getAsString());
        assertEquals(registered, helper.getRegisterId());
        assertEquals("13800000016", helper.getUserId());

        String id = registered;
        boolean[] unregistered = new boolean[1];
        helper.unregister(new UnregisterCallback() {
            @Override
            public void onSuccess() {
                unregistered[0] = true;
            }

            @Override
            public void onFailure() {
            }
        });
        assertNull(helper.getRegisterId());
        Boot.waitFor(() -> unregistered[0]);
        assertFalse(registrations.containsKey(id));
    }
}
