package com.brivitro.families.ztofamilies.business.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ListView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.wallet.ui.BalanceWithDrawFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.MyWalletFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.WithDrawApplySuccessFragment;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.brivitro.families.ztofamilies.business.wallet.WalletPagesTest.wallet;
import static com.brivitro.families.ztofamilies.business.wallet.WalletTest.account;
import static com.brivitro.families.ztofamilies.business.wallet.WalletTest.serverWithWallet;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The overview's withdraw button: the type picked in its list takes that account's withdrawal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class WalletWithdrawTypeTest {

    @Test
    public void theOverviewsWithdrawalOfTheSubsidyPickedLowersTheSubsidyAccount() throws Exception {
        BackendServer server = serverWithWallet("D0001",
                account("A-1", "SUPBALANCE", "快递员结算", "50", "50"),
                account("A-2", "SUBSIDY", "激励补贴", "30", "30"));
        JsonObject alipay = new JsonObject();
        alipay.addProperty("alipayNickName", "王站长的支付宝");
        server.<Map<String, JsonObject>>getState("walletBindings", HashMap::new).put("D0001", alipay);

        SupportActivity screen = wallet("激励补贴");
        MyWalletFragment overview = (MyWalletFragment) screen.getTopFragment();
        ShadowDialog.reset();
        overview.rootView.findViewById(R.id.btn_withdraw).performClick();
        Boot.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        // the list offers the station's account types by name
        ListView names = findList(picker.getWindow().getDecorView());
        assertEquals(2, names.getAdapter().getCount());
        int at = -1;
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            if (String.valueOf(names.getAdapter().getItem(i)).contains("补贴")) at = i;
        }
        names.performItemClick(null, at, at);
        Boot.idle();
        // the subsidy's whole available balance, to the station's bound account
        BalanceWithDrawFragment page = (BalanceWithDrawFragment) screen.getTopFragment();
        Boot.waitFor(() -> page.graphCode != null && page.adminMobile != null);
        assertEquals(List.of("SUBSIDY", "A-2", "30.0"), List.of(page.mWithdrawType, page.mBalanceAccountCode, page.binding.nameInput.getText().toString()));

        Boot.settle();
        Map<String, String> imageCodes = server.getState("imageCodes", HashMap::new);
        page.binding.amountInput.setText(imageCodes.get(page.graphCode.getSecretKey()));
        Map<String, String> smsCodes = server.getState("codes", HashMap::new);
        smsCodes.remove("D0001");
        ShadowToast.reset();
        page.binding.withdrawButton.performClick();
        Boot.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        page.binding.accountInput.setText(smsCodes.get("D0001"));
        ShadowToast.reset();
        page.binding.confirmButton.performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        assertEquals(List.of("50", "0.00"), List.of(accounts.get("D0001").get(0).get("availableBalance").getAsString(),
                accounts.get("D0001").get(1).get("availableBalance").getAsString()));
    }

    @Test
    public void theSettlementBalanceThatItsRouteOpensShowsTheStationsSettlementAccountAndWithdrawsFromIt() throws Exception {
        JsonObject settlement = account("A-4", "SHOP_APPORTION_BALANCE", "分摊结算", "40", "25");
        settlement.addProperty("withdrawalFrozenAmount", "15");
        BackendServer server = serverWithWallet("D0001", account("A-1", "SUPBALANCE", "快递员结算", "50", "50"), settlement);
        JsonObject alipay = new JsonObject();
        alipay.addProperty("alipayNickName", "王站长的支付宝");
        server.<Map<String, JsonObject>>getState("walletBindings", HashMap::new).put("D0001", alipay);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ZRouterManager.getInstance().setTopActivity(home);
        assertTrue(ZRouter.open("kdcs://zrn/main/wallet?fragName=SettlementBalance"));
        SupportActivity screen = (SupportActivity) Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("每日结算账单"));
        MyWalletFragment page = (MyWalletFragment) screen.getTopFragment();
        page.rootView.findViewById(R.id.v_amount_visibility_toggle).performClick();
        Boot.settle();
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("每日结算账单", "提现记录", "40.00", "冻结金额：15.00")));

        // its withdraw button offers the available part, to the settlement account
        page.rootView.findViewById(R.id.btn_withdraw).performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof BalanceWithDrawFragment);
        BalanceWithDrawFragment withdraw = (BalanceWithDrawFragment) screen.getTopFragment();
        Boot.waitFor(() -> withdraw.graphCode != null && withdraw.adminMobile != null);
        Boot.settle();
        Map<String, String> imageCodes = server.getState("imageCodes", HashMap::new);
        withdraw.binding.amountInput.setText(imageCodes.get(withdraw.graphCode.getSecretKey()));
        Map<String, String> smsCodes = server.getState("codes", HashMap::new);
        smsCodes.remove("D0001");
        withdraw.binding.withdrawButton.performClick();
        Boot.waitFor(() -> smsCodes.containsKey("D0001"));
        Boot.settle();
        withdraw.binding.accountInput.setText(smsCodes.get("D0001"));
        withdraw.binding.nameInput.setText("20");
        ShadowToast.reset();
        withdraw.binding.confirmButton.performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        assertEquals("5.00", server.<Map<String, List<JsonObject>>>getState("walletAccounts", HashMap::new)
                .get("D0001").get(1).get("availableBalance").getAsString());
    }

    @Test
    public void theWithdrawalRouteOpensTheWithdrawalOfTheAccountAndAmountItNames() throws Exception {
        BackendServer server = serverWithWallet("D0001", account("A-4", "SHOP_APPORTION_BALANCE", "分摊结算", "40", "25"));
        JsonObject alipay = new JsonObject();
        alipay.addProperty("alipayNickName", "王站长的支付宝");
        server.<Map<String, JsonObject>>getState("walletBindings", HashMap::new).put("D0001", alipay);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ZRouterManager.getInstance().setTopActivity(home);
        assertTrue(ZRouter.open("kdcs://zrn/main/wallet?fragName=BalanceWithdrawal&withdrawType=SHOP_APPORTION_BALANCE&balanceCode=A-4&availableAmount=25"));
        SupportActivity screen = (SupportActivity) Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("王站长的支付宝"));
        BalanceWithDrawFragment page = (BalanceWithDrawFragment) screen.getTopFragment();
        assertEquals(List.of("SHOP_APPORTION_BALANCE", "A-4", 25.0), List.of(page.mWithdrawType, page.mBalanceAccountCode, page.mBalance));
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("王站长的支付宝"));
    }

    static ListView findList(android.view.View view) {
        if (view instanceof ListView) return (ListView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
