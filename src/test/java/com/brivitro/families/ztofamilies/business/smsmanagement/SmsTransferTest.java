/*
 * Drives the notice transfer page, which the SMS management screen opens from its fragName extra,
 * against a backend server started on a free port. Each test saves a logged-in station with a
 * mobile and opens the page from a plain activity. The first test seeds the station's transferable
 * notices in the server's smsBalances map and reads the counts back from it. transfer() fills the
 * four fields by index in this order: store, count, image code, SMS code. It takes both codes from
 * the server's maps, then confirms.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsTransferFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.GraphCodeBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The notice transfer page (SmsManagementActivity's fragName SmsTransferFragment): notices moved
 * to another store with the image code and the SMS code sent for the station (a wrong image code
 * sends none and brings a new image); more than the station holds is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SmsTransferTest {

    @Test
    public void noticesTransferredWithTheSmsCodeMoveToTheOtherStoreAndMoreThanHeldIsRefused() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Map<String, JsonObject> balances = server.getState("smsBalances", HashMap::new);
        JsonObject own = balances.computeIfAbsent("D0001", k -> new JsonObject());
        // The station holds 20 notices to transfer; the object is kept so its count can be read
        // after each attempt.
        own.addProperty("chargeSmsCount", 20);
        // The target store's count may come from seeded data, so it is read first and taken as 0
        // when absent.
        int targetBefore = balances.containsKey("D0003") && balances.get("D0003").has("chargeSmsCount") ? balances.get("D0003").get("chargeSmsCount").getAsInt() : 0;
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D0001");
        user.setMobile("13800000000");
        UserManager.getInstance().saveUser(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The fragName extra makes the screen open the transfer page first.
        home.startActivity(new Intent(home, SmsManagementActivity.class).putExtra("fragName", "SmsTransferFragment"));
        SupportActivity screen = (SupportActivity) Boot.follow(home);
        // Also waits for the image code, since the wrong-code step compares against it.
        Boot.waitFor(() -> screen.getTopFragment() instanceof SmsTransferFragment && ((SmsTransferFragment) screen.getTopFragment()).graphCode != null);
        SmsTransferFragment page = (SmsTransferFragment) screen.getTopFragment();
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("可转让通知余额20条"));
        assertTrue(Boot.visibleTexts(screen).contains("验证账号：13800000000"));

        // a wrong image code sends no SMS code (none is left from an earlier page) and brings a new image
        Map<String, String> smsCodes = server.getState("codes", HashMap::new);
        smsCodes.remove("D0001");
        GraphCodeBean shown = page.graphCode;
        // Field 2 is the image code field.
        Boot.type(screen, 2, "wrong");
        assertTrue(Boot.tap(screen, "获取验证码"));
        // A new image replaces graphCode with a different object, which is checked by identity.
        Boot.waitFor(() -> page.graphCode != shown);
        assertNotSame(shown, page.graphCode);
        assertFalse(smsCodes.containsKey("D0001"));

        // 25 is more than the 20 held.
        transfer(server, screen, page, "25");
        Boot.waitFor(() -> "可转让余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("可转让余额不足", ShadowToast.getTextOfLatestToast());
        // The refused transfer leaves the count at 20.
        assertEquals(20, own.get("chargeSmsCount").getAsInt());

        // Only the count is retyped. The store, image code and SMS code typed by transfer() stay
        // in their fields for the second confirm.
        Boot.type(screen, 1, "5");
        // Cleared so that the success toast is not mixed up with the earlier refusal.
        ShadowToast.reset();
        assertTrue(Boot.tap(screen, "确认转让"));
        Boot.waitFor(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        // 20 less 5 leaves 15, and the target store gains 5.
        assertEquals(15, own.get("chargeSmsCount").getAsInt());
        assertEquals(targetBefore + 5, balances.get("D0003").get("chargeSmsCount").getAsInt());
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("可转让通知余额15条"));
        assertTrue(Boot.visibleTexts(screen).contains("可转让通知余额15条"));
    }

    @Test
    public void aStoreCodeEnteredShowsItsStoreAndAnUnknownOneTheWarningInItsPlace() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D0001");
        user.setMobile("13800000000");
        UserManager.getInstance().saveUser(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        home.startActivity(new Intent(home, SmsManagementActivity.class).putExtra("fragName", "SmsTransferFragment"));
        SupportActivity screen = (SupportActivity) Boot.follow(home);
        Boot.waitFor(() -> screen.getTopFragment() instanceof SmsTransferFragment);
        SmsTransferFragment page = (SmsTransferFragment) screen.getTopFragment();

        Boot.type(screen, 0, "D0003");
        // Focus goes to the store field so the enter key sent by Boot.enter reaches it and
        // triggers the store lookup.
        page.depotEditText.requestFocus();
        Boot.enter(screen);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("驿站三号店"));
        assertEquals("驿站三号店", page.shopnameTextView.getText().toString());
        assertFalse(Boot.visibleTexts(screen).contains("门店编号有误，请核实"));

        // An unknown store code replaces the earlier input.
        Boot.type(screen, 0, "D0999");
        page.depotEditText.requestFocus();
        Boot.enter(screen);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("门店编号有误，请核实"));
        assertTrue(Boot.visibleTexts(screen).contains("门店编号有误，请核实"));
        // The store name is cleared rather than left showing the previous store.
        assertEquals("", page.shopnameTextView.getText().toString());
    }

    /** The store, the count, the image code, the SMS code that it sends, then the transfer. */
    private static void transfer(BackendServer server, SupportActivity screen, SmsTransferFragment page, String count) throws Exception {
        Map<String, String> imageCodes = server.getState("imageCodes", HashMap::new);
        Map<String, String> smsCodes = server.getState("codes", HashMap::new);
        Boot.type(screen, 0, "D0003");
        Boot.type(screen, 1, count);
        Boot.type(screen, 2, imageCodes.get(page.graphCode.getSecretKey()));
        assertTrue(Boot.tap(screen, "获取验证码"));
        // The SMS code is stored under the sending station, not under the target store.
        Boot.waitFor(() -> smsCodes.containsKey("D0001"));
        Boot.type(screen, 3, smsCodes.get("D0001"));
        ShadowToast.reset();
        assertTrue(Boot.tap(screen, "确认转让"));
    }
}
