/*
 * Opens screens reachable through the app's routes and checks that each one works. It covers the
 * scan screen's result reporting over the notify bus, the photo preview's retake flow, the SMS
 * management screen's data fetched from a local BackendServer, and the router's error page. The
 * fileProviderFolders rule runs around every test in the class.
 */
package com.brivitro.families.ztofamilies.routes;

import com.brivitro.families.ztofamilies.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.start.FileProviderFolders;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.brivitro.families.ztofamilies.business.common.ui.SinglePhotoViewActivity;
import com.brivitro.families.ztofamilies.business.common.ui.TRouterErrorPageActivity;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.families.ztofamilies.business.zrn.ZRNScanActivity;
import com.brivitro.framework.zmas.window.api.notify.ZMASNotifyManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The screens that the app's route registry names open and do their jobs. */
@RunWith(RobolectricTestRunner.class)
public class RouteScreensTest {

    @Rule
    public final FileProviderFolders fileProviderFolders = new FileProviderFolders();

    @Test
    public void scanScreenReportsACodeOnceUntilThePageEnablesResultsAgain() {
        Intent intent = new Intent().putExtra("uniqueID", "page-1");
        ZRNScanActivity screen = Robolectric.buildActivity(ZRNScanActivity.class, intent).setup().get();
        List<Map<String, Object>> events = new ArrayList<>();
        // Subscribes to the scan screen's outgoing event before any result is handled. The
        // listener is removed at the end so it does not outlive the test.
        ZMASNotifyManager.getInstance().add(this, "RN_SCAN_POST_EVENT", events::add);
        Bitmap frame = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);

        // Three results are handled in total. The first code is reported with isDifference true,
        // and the second with isDifference false.
        screen.handleResult(Collections.singletonList("78000001"), frame);
        screen.handleResult(Collections.singletonList("78000002"), frame);
        Map<String, Object> command = new HashMap<>();
        // The command is addressed by the same uniqueID the screen was started with, "page-1".
        command.put("uniqueID", "page-1");
        command.put("funcName", "enableScanResult");
        command.put("enableScanResult", true);
        ZMASNotifyManager.getInstance().post("NATIVE_ZNotify_SCAN_EVENT", command);
        // Idling delivers the posted command on the main thread before the third result is
        // handled, and the second idle delivers that result's event.
        shadowOf(Looper.getMainLooper()).idle();
        screen.handleResult(Collections.singletonList("78000002"), frame);
        shadowOf(Looper.getMainLooper()).idle();
        ZMASNotifyManager.getInstance().remove(this, "RN_SCAN_POST_EVENT");

        // One event per handled result: both codes before the command, plus the repeat of 78000002
        // after it.
        assertEquals(3, events.size());
        assertEquals("78000001", events.get(0).get("barCode"));
        assertEquals("page-1", events.get(0).get("uniqueID"));
        assertEquals(true, events.get(0).get("isDifference"));
        assertEquals(false, events.get(1).get("isDifference"));
        assertEquals("78000002", events.get(2).get("barCode"));
    }

    @Test
    public void photoPreviewRetakesThePictureAndCloses() throws Exception {
        Intent intent = new Intent().putExtra("url", "file:///none.jpg").putExtra("retake", true)
                .putExtra("billCode", "78000003");
        SinglePhotoViewActivity screen = Robolectric.buildActivity(SinglePhotoViewActivity.class, intent).setup().get();
        // seventhItem is the retake control, visible because the intent set retake to true.
        View retake = screen.findViewById(R.id.seventhItem);
        assertEquals(View.VISIBLE, retake.getVisibility());

        retake.performClick();
        // Retake starts an activity for result with request code 4096. The test then writes an 8
        // by 8 JPEG into screen.photoFile itself and delivers RESULT_OK for that code with null
        // data, after which the screen finishes.
        assertEquals(4096, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        try (FileOutputStream shot = new FileOutputStream(screen.photoFile)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, shot);
        }
        screen.onActivityResult(4096, Activity.RESULT_OK, null);

        assertTrue(screen.isFinishing());
    }

    /**
     * Builds one recharge record in the shape held by the server's smsRechargeRecords state, with
     * only depot, time, quantity and price varying between calls.
     */
    private static JsonObject recharge(String depot, String created, int quantity, String price) {
        JsonObject record = new JsonObject();
        record.addProperty("depotCode", depot);
        record.addProperty("payType", "微信");
        record.addProperty("status", 2);
        record.addProperty("chargeType", "通知");
        record.addProperty("gmt_created", created);
        record.addProperty("quantity", quantity);
        record.addProperty("total_price", price);
        return record;
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void smsManagementShowsTheStationsCountsAndRechargeRecords() throws Exception {
        // The app is booted and pointed at a freshly started BackendServer's base URL before any
        // state is seeded or screens are opened.
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject counts = new JsonObject();
        counts.addProperty("freeSmsCount", 120);
        counts.addProperty("chargeSmsCount", 35);
        // getState hands back the server's named state, with the supplier making it when it is
        // missing. Seeding happens before the screen starts, so its first requests already see the
        // data.
        Map<String, JsonObject> balances = server.getState("smsBalances", HashMap::new);
        balances.put("D-SMS", counts);
        List<JsonObject> records = server.getState("smsRechargeRecords", ArrayList::new);
        records.add(recharge("D-SMS", "2026-12-01 10:00:00", 500, "25.00"));
        // A record for another depot, whose "900条" must not appear on the screen.
        records.add(recharge("D-OTHER", "2026-12-02 10:00:00", 900, "45.00"));
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-SMS");
        // The saved user's depot code matches the seeded balances and the first record.
        UserManager.getInstance().saveUser(user);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SmsManagementActivity.start(home);
        Activity screen = Boot.follow(home);
        // The data arrives asynchronously, so the test waits until the first record's quantity
        // shows as "500条" before reading all visible texts.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("500条"));

        List<String> texts = Boot.visibleTexts(screen);
        // 120 and 35 are the seeded counts, and "25.00元" is the first record's price with its
        // suffix. The texts list is the assertion message, so a failure shows what was on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("120", "35", "0", "25.00元", "微信-充值成功", "2026-12-01 10:00:00")));
        assertTrue(texts.toString(), !texts.contains("900条"));
    }

    @Test
    public void routerErrorPageShowsItsTitleAndGoesBack() {
        ZRouter.init(RuntimeEnvironment.getApplication());
        // With no top activity set, the started intent is looked for on the application's shadow.
        ZRouterManager.getInstance().setTopActivity(null);

        assertTrue(ZRouter.open("kdcs://zrn/main/tRouterErrorPage"));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent the router produced is used to build the error page directly.
        Activity screen = Robolectric.buildActivity(TRouterErrorPageActivity.class, started).setup().get();

        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("找不到页面"));
        // The back control finishes the screen.
        screen.findViewById(com.brivitro.families.ztofamilies.R.id.iv_back).performClick();
        assertTrue(screen.isFinishing());
    }
}
