/*
 * Drives recharges on the SMS management screen, paid from a station wallet seeded on a backend
 * server started on a free port. screenWithWallet() boots the app and seeds one income account.
 * Each test then picks or types a recharge, and payOnWalletPage() fills in the wallet page's image
 * code and SMS code from the server's own maps and confirms. The checks read the server's state
 * afterwards: the wallet's available balance and the station's notice or cloud-call count. They
 * also check the texts shown on the balance and records pages. A charge above the balance is
 * refused and changes neither the count nor the balance.
 */
package com.brivitro.families.ztofamilies.business.smsmanagement;

import android.app.Activity;
import android.content.DialogInterface;

import com.brivitro.families.ztofamilies.FragmentRouter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.BalanceUseWalletFragment;
import com.brivitro.families.ztofamilies.business.smsmanagement.ui.ReChargeFragment;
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
import org.robolectric.shadows.ShadowAlertDialog;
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

    /**
     * Set by screenWithWallet(), which each test calls first.
     */
    private BackendServer server;

    /** The SMS management screen of a station whose wallet's income balance holds this much. */
    private SupportActivity screenWithWallet(String depot, String available) throws Exception {
        Boot.application();
        server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        JsonObject income = new JsonObject();
        // The account code is built from the depot, and the balance and available balance start
        // out equal.
        income.addProperty("balanceAccountCode", "A-" + depot);
        income.addProperty("balanceType", "SUPBALANCE");
        income.addProperty("balance", available);
        income.addProperty("availableBalance", available);
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        // A mutable list, because the payment changes the account held here and the tests read it
        // back afterwards.
        accounts.put(depot, new ArrayList<>(List.of(income)));
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode(depot);
        UserManager.getInstance().saveUser(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        SmsManagementActivity.start(home);
        return (SupportActivity) Boot.follow(home);
    }

    /** Pays for the notices on the wallet page that the recharge page opened: image code, SMS code, confirm. */
    private void payOnWalletPage(SupportActivity screen, String depot) throws Exception {
        Boot.waitFor(() -> screen.getTopFragment() instanceof BalanceUseWalletFragment);
        BalanceUseWalletFragment page = (BalanceUseWalletFragment) screen.getTopFragment();
        // The image code arrives after the page opens; its secret key finds the answer in the
        // server's imageCodes map.
        Boot.waitFor(() -> page.graphCode != null);
        Map<String, String> imageCodes = server.getState("imageCodes", HashMap::new);
        // The image code goes into accountInput.
        page.binding.accountInput.setText(imageCodes.get(page.graphCode.getSecretKey()));
        // the code that this page sends (an earlier page's may be left unused for the station)
        Map<String, String> smsCodes = server.getState("codes", HashMap::new);
        smsCodes.remove(depot);
        // Clicking titleText sends the SMS code, and the wait ends once the server has stored a
        // code for the station.
        page.binding.titleText.performClick();
        Boot.waitFor(() -> smsCodes.containsKey(depot));
        page.binding.amountInput.setText(smsCodes.get(depot));
        // Cleared so that any toast checked afterwards comes from this confirm.
        ShadowToast.reset();
        // No wait follows the confirm; each caller waits for the outcome it expects.
        page.binding.confirmButton.performClick();
    }

    @Test
    public void aRechargeChosenOnTheRechargePageAndPaidFromTheWalletTakesItsPriceAndAddsTheNotices() throws Exception {
        // the seeded operator's station, whose manager's phone gets the SMS code
        SupportActivity screen = screenWithWallet("D0001", "600.00");
        Map<String, JsonObject> balances = server.getState("smsBalances", HashMap::new);
        // The station may already hold notices from seeded data, so the count is read first and
        // the checks add to it; a missing entry counts as 0.
        int before = balances.containsKey("D0001") && balances.get("D0001").has("chargeSmsCount") ? balances.get("D0001").get("chargeSmsCount").getAsInt() : 0;
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("短信充值"));
        // Opens the notice recharge page.
        screen.findViewById(R.id.charge_period_btn).performClick();
        // Three package rows mean the list has loaded.
        Boot.waitFor(() -> screen.getTopFragment() instanceof ReChargeFragment && ((ReChargeFragment) screen.getTopFragment()).speedyAdapter.getItemCount() == 3);
        ReChargeFragment recharge = (ReChargeFragment) screen.getTopFragment();
        // no bonus without an activity; the declaration read and agreed to from its sheet's button
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).stream().noneMatch(t -> t.startsWith("赠送")));
        assertTrue(Boot.tap(screen, "我已阅读并同意《短信充值声明》"));
        Boot.idle();
        assertTrue(Boot.tap(screen, "我知道了"));
        Boot.idle();
        assertTrue(recharge.binding.agreeCheckBox.isChecked());
        // surplusFund becomes positive once the wallet balance has loaded.
        Boot.waitFor(() -> recharge.surplusFund > 0);
        // The first package, 10000 notices for 500.00, as the checks below show.
        recharge.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Boot.idle();
        // The neutral button of the payment dialog leads to the wallet page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        payOnWalletPage(screen, "D0001");

        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        Boot.waitFor(() -> screen.getTopFragment() instanceof ReChargeFragment);
        // 600.00 less the package's 500.00 leaves 100.00.
        assertEquals("100.00", accounts.get("D0001").get(0).get("availableBalance").getAsString());
        assertEquals(before + 10000, balances.get("D0001").get("chargeSmsCount").getAsInt());
        // Back on the balance page, the wallet recharge shows as a record with its amount.
        screen.onBackPressed();
        Boot.idle();
        Boot.waitFor(() -> Boot.visibleTexts(screen).containsAll(List.of("钱包-充值成功", "500.00元")));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of(String.valueOf(before + 10000), "500.00元", "钱包-充值成功")));
        // the charged notices show under their own label
        assertEquals(texts.toString(), String.valueOf(before + 10000), texts.get(texts.indexOf("充值短信") + 1));

        // The history link opens the recharge records, which should include the new 10000-notice
        // entry.
        screen.findViewById(R.id.history_tv).performClick();
        Boot.idle();
        Boot.waitFor(() -> screen.getTopFragment() instanceof RechargeRecordsFragment && Boot.visibleTexts(screen).contains("10000条"));
        assertTrue(Boot.visibleTexts(screen).toString(), screen.getTopFragment() instanceof RechargeRecordsFragment
                && Boot.visibleTexts(screen).containsAll(List.of("10000条", "钱包-充值成功")));
    }

    @Test
    public void cloudCallsTypedOnTheCloudCallRechargePageAndPaidFromTheWalletAreAdded() throws Exception {
        SupportActivity screen = screenWithWallet("D0001", "600.00");
        Map<String, JsonObject> balances = server.getState("smsBalances", HashMap::new);
        // Cloud calls keep their own count, read the same way and 0 when absent.
        int before = balances.containsKey("D0001") && balances.get("D0001").has("cloudCallSmsCount") ? balances.get("D0001").get("cloudCallSmsCount").getAsInt() : 0;
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("云呼充值"));
        // The flow button opens the cloud-call recharge page, whose list only needs to be
        // non-empty here.
        screen.findViewById(R.id.charge_flow_btn).performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof ReChargeFragment && ((ReChargeFragment) screen.getTopFragment()).speedyAdapter.getItemCount() > 0);
        ReChargeFragment recharge = (ReChargeFragment) screen.getTopFragment();
        assertTrue(Boot.tap(screen, "我已阅读并同意《云呼充值声明》"));
        Boot.idle();
        assertTrue(Boot.tap(screen, "我知道了"));
        Boot.waitFor(() -> recharge.surplusFund > 0);
        // the count typed into the field that its hint shows, and its price at 0.1 a call
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("[请输入充值数量（条）]"));
        recharge.binding.countEdit.setText("300");
        // The amount field is filled in after the text change is handled, hence the idle before
        // the check.
        Boot.idle();
        assertEquals("30.0", recharge.binding.amountEdit.getText().toString());
        // 立即充值 is the page's recharge button.
        assertTrue(Boot.tap(screen, "立即充值"));
        Boot.idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        payOnWalletPage(screen, "D0001");

        Boot.waitFor(() -> screen.getTopFragment() instanceof ReChargeFragment);
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        // 600.00 less 30.00 leaves 570.00.
        assertEquals("570.00", accounts.get("D0001").get(0).get("availableBalance").getAsString());
        assertEquals(before + 300, balances.get("D0001").get("cloudCallSmsCount").getAsInt());
        screen.onBackPressed();
        // The balance page shows the new cloud-call count right after the 充值云呼 label.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains(String.valueOf(before + 300)));
        List<String> texts = Boot.visibleTexts(screen);
        assertEquals(texts.toString(), String.valueOf(before + 300), texts.get(texts.indexOf("充值云呼") + 1));
    }

    @Test
    public void aRechargeAboveTheWalletsBalanceIsRefused() throws Exception {
        SupportActivity screen = screenWithWallet("D-POOR", "10.00");
        FragmentRouter router = new FragmentRouter();
        // Opens the wallet page straight from the router for a 50.0 charge, skipping the recharge
        // page, while the wallet holds only 10.00.
        router.navigate((SupportFragment) screen.getTopFragment(), router.buildNavigation(50.0, "13800000000", 1, 1000));
        // Both codes are valid, so the refusal comes from the balance alone.
        payOnWalletPage(screen, "D-POOR");

        Boot.waitFor(() -> "钱包余额不足".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("钱包余额不足", ShadowToast.getTextOfLatestToast());
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        assertEquals("10.00", accounts.get("D-POOR").get(0).get("availableBalance").getAsString());
        Map<String, JsonObject> balances = server.getState("smsBalances", HashMap::new);
        // No count entry is created for the station when the payment is refused.
        assertTrue(!balances.containsKey("D-POOR"));
        // The refused payment keeps the wallet page on top.
        assertTrue(screen.getTopFragment() instanceof BalanceUseWalletFragment);
    }
}
