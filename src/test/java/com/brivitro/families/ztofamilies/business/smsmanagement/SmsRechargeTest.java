package com.brivitro.families.ztofamilies.business.smsmanagement;

import android.app.Activity;

import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.BalanceUseWalletFragment;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.RechargeRecordsFragment;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.SmsManagementActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A recharge of SMS notices paid from the wallet's balance, on the SMS management screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class SmsRechargeTest {

    private BackendServer server;

    /** The SMS management screen of a station whose wallet's income balance holds this much. */
    private SupportActivity screenWithWallet(String depot, String available) throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject income = new JsonObject();
        income.addProperty("balanceAccountCode", "A-" + depot);
        income.addProperty("balanceType", "SUPBALANCE");
        income.addProperty("balance", available);
        income.addProperty("availableBalance", available);
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        accounts.put(depot, new ArrayList<>(List.of(income)));
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode(depot);
        UserManager.getInstance().saveUser(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SmsManagementActivity.start(home);
        return (SupportActivity) Boot.follow(home);
    }

    /** Pays for the notices on the wallet page as the recharge page opens it: image code, SMS code, confirm. */
    private void payFromWallet(SupportActivity screen, String depot, double money, int count) throws Exception {
        FragmentRouter router = new FragmentRouter();
        router.navigate((SupportFragment) screen.getTopFragment(), router.buildNavigation(money, "13800000000", 1, count));
        Boot.idle();
        BalanceUseWalletFragment page = (BalanceUseWalletFragment) screen.getTopFragment();
        Boot.waitFor(() -> page.graphCode != null);
        Map<String, String> imageCodes = server.getState("imageCodes", HashMap::new);
        page.binding.accountInput.setText(imageCodes.get(page.graphCode.getSecretKey()));
        page.binding.titleText.performClick();
        Map<String, String> smsCodes = server.getState("codes", HashMap::new);
        Boot.waitFor(() -> smsCodes.containsKey(depot));
        page.binding.amountInput.setText(smsCodes.get(depot));
        ShadowToast.reset();
        page.binding.confirmButton.performClick();
    }

    @Test
    public void aRechargePaidFromTheWalletTakesItsPriceAndAddsTheNoticesAndItsRecord() throws Exception {
        SupportActivity screen = screenWithWallet("D-PAY", "100.00");
        payFromWallet(screen, "D-PAY", 50.0, 1000);

        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("1000条"));
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        assertEquals("50.00", accounts.get("D-PAY").get(0).get("availableBalance").getAsString());
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("1000", "50.00元", "钱包-充值成功")));

        screen.findViewById(R.id.history_tv).performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof RechargeRecordsFragment && Boot.visibleTexts(screen).contains("1000条"));
    }

    @Test
    public void aRechargeAboveTheWalletsBalanceIsRefused() throws Exception {
        SupportActivity screen = screenWithWallet("D-POOR", "10.00");
        payFromWallet(screen, "D-POOR", 50.0, 1000);

        Boot.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        assertEquals("10.00", accounts.get("D-POOR").get(0).get("availableBalance").getAsString());
        Map<String, JsonObject> balances = server.getState("smsBalances", HashMap::new);
        assertTrue(!balances.containsKey("D-POOR"));
        assertTrue(screen.getTopFragment() instanceof BalanceUseWalletFragment);
    }
}
