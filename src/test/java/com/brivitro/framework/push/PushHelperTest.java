/*
 * Runs PushHelper against a local BackendServer, with the device made to look like a Huawei phone
 * through Robolectric's build and system-property shadows and an HMS app id in the app's metadata.
 * Constructing the helper starts the vendor channel, which fills PushConfig.BRAND_REG_ID later.
 * register must then send that token, the brand, the callback's user id and the tags to the
 * server, and unregister must remove the record. The server's pushRegistrations map, keyed by
 * register id, is read directly to check both steps.
 */
package com.brivitro.framework.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.provider.Settings;

import com.brivitro.families.ztofamilies.PushConfig;
import com.brivitro.families.ztofamilies.RegisterCallback;
import com.brivitro.families.ztofamilies.UnregisterCallback;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The device's vendor channel gets its token; the device is registered with the push server with it, then unregistered. */
@RunWith(RobolectricTestRunner.class)
public class PushHelperTest {

    /**
     * Set by the register callback to the id, or to a text starting with failed:; the wait below
     * ends on either.
     */
    private String registered;

    @Test
    public void theVendorTokenIsRegisteredForTheUserThenUnregistered() throws Exception {
        Application app = Boot.application();
        // Port 0 lets the server take any free port; baseUrl reports the one chosen.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "device-16a");
        // A Huawei phone (EMUI 21) and the app's HMS id, as the app's build declares it.
        ShadowBuild.setManufacturer("HUAWEI");
        ShadowSystemProperties.override("ro.build.hw_emui_api_level", "21");
        Bundle metaData = new Bundle();
        metaData.putString("com.huawei.hms.client.appid", "16160016");
        // The metadata is placed on the package manager's stored package info, where application
        // metadata lookups read it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // Cleared so that the wait below ends only on a token stored by this run's channel.
        PushConfig.BRAND_REG_ID = null;

        // Its Huawei channel asks HMS for the device's token.
        PushHelper helper = new PushHelper(app, false);
        Boot.waitFor(() -> PushConfig.BRAND_REG_ID != null);
        String token = PushConfig.BRAND_REG_ID;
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
        // On failure, registered holds the failure text, the map lookup below finds nothing, and
        // the test stops at the brand check.
        Boot.waitFor(() -> registered != null);

        Map<String, JsonObject> registrations = server.getState("pushRegistrations", ConcurrentHashMap::new);
        JsonObject device = registrations.get(registered);
        assertEquals("huawei", device.get("pushBrand").getAsString());
        // brandRegId is an object keyed by brand, so the token sits under huawei.
        assertEquals(token, device.getAsJsonObject("brandRegId").get("huawei").getAsString());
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
        // The helper drops its register id as soon as unregister is called, before the server
        // answers.
        assertNull(helper.getRegisterId());
        Boot.waitFor(() -> unregistered[0]);
        // id was copied before unregister because getRegisterId is already null at this point.
        assertFalse(registrations.containsKey(id));
    }
}
