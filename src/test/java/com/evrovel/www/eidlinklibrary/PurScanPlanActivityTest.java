/*
 * Opens PurScanPlanActivity with the user's extras and a stored device uuid, then checks the URL
 * its web view loads first. Full progress makes the page call getNativeParams in the web page with
 * a JSON object built from both sources. The test then activates through the "android" JavaScript
 * interface and presses back, and expects the page to finish with result 456.
 */
package com.evrovel.www.eidlinklibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.evrovel.www.eidlinklibrary.utils.SharedPreferencesHelper;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/** The eID reader's activation page: the plan page gets the device's and the user's data, and an activation is its result. */
@RunWith(RobolectricTestRunner.class)
public class PurScanPlanActivityTest {

    @Test
    public void thePlanPageGetsTheUsersDataAndAnActivationIsThePagesResult() throws Exception {
        // The uuid is stored in preferences, not passed in the intent, so the JSON's enuipmentUuid
        // shows the page reads it from there.
        SharedPreferencesHelper.getInstance(RuntimeEnvironment.getApplication()).putString("enuipmentUuid", "uuid-7");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PurScanPlanActivity.class)
                .putExtra("username", "station-9").putExtra("userkey", "partner-3")
                .putExtra("authorizationId", 41).putExtra("enuipmentSn", "SN-5");
        PurScanPlanActivity page = Robolectric.buildActivity(PurScanPlanActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webview);
        ShadowWebView shadow = shadowOf(web);
        assertEquals("http://portal.vendor.example:8030/", shadow.getLastLoadedUrl());

        // Progress 100 is what sets off the JavaScript call, which then becomes the last loaded
        // URL.
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        String call = shadow.getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:getNativeParams('") && call.endsWith("')"));
        // 28 is the length of "javascript:getNativeParams('" (11 + 15 + 2 characters), and
        // dropping the last 2 removes "')", which leaves the bare JSON.
        JsonObject data = JsonParser.parseString(call.substring(28, call.length() - 2)).getAsJsonObject();
        assertEquals("station-9", data.get("userName").getAsString());
        assertEquals("partner-3", data.get("partnerCode").getAsString());
        // authorizationId goes in as the int 41 and is read back as a number.
        assertEquals(41, data.get("authorizationId").getAsInt());
        assertEquals("SN-5", data.get("enuipmentSn").getAsString());
        assertEquals("uuid-7", data.get("enuipmentUuid").getAsString());

        ((PurScanPlanActivity.JsHook) shadow.getJavascriptInterface("android")).activeScanDevice();
        // Back after an activation is expected to finish the page with result code 456.
        page.onBackPressed();
        assertEquals(456, shadowOf(page).getResultCode());
        assertTrue(page.isFinishing());
    }
}
