/*
 * Exercises the wallet end to end in Robolectric. serverWithWallet starts a BackendServer, points
 * the app at its base URL, seeds the station's balance accounts and saves a user with that station
 * code, so the app's wallet data comes from the server's state maps, which tests also read back to
 * check effects. Static navigation helpers open the wallet or a route, tap account rows and the
 * withdraw button, and type the image and SMS codes the server issued; WalletPagesTest reuses
 * them. Tests wait for a visible text or fragment before asserting, because pages fill in only
 * after their requests return.
 */
package com.brivitro.families.ztofamilies.business.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.ActivityRouter;
import com.brivitro.families.ztofamilies.ApproveStatusManager;
import com.brivitro.families.ztofamilies.DateUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.WalletFragmentRouter;
import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStepOneActivity;
import com.brivitro.families.ztofamilies.business.wallet.ui.BalanceWithDrawFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.MyWalletFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.WalletBindingAlipayFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.WithDrawApplySuccessFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.WithDrawRecordFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.router.ZRouter;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet's balance accounts of the station, from the backend stand-in, and their withdrawals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class WalletTest {

    /**
     * Builds a balance account record as the walletAccounts map holds it. balance and available
     * stay strings exactly as given, so a later read can tell an untouched account, whose seeded
     * 50 stays "50", from one the server has rewritten, such as "0.00".
     */
    static JsonObject account(String code, String type, String name, String balance, String available) {
        JsonObject account = new JsonObject();
        account.addProperty("balanceAccountCode", code);
        account.addProperty("balanceType", type);
        account.addProperty("balanceTypeCnName", name);
        account.addProperty("balance", balance);
        account.addProperty("availableBalance", available);
        return account;
    }

    /**
     * Calls Boot.application, starts the server and points the app at it before any screen is
     * built. The depot's accounts go in as a mutable ArrayList, and other depots can be added to
     * the same map afterwards. The saved CurrentUserInfo carries only the depot code; that code is
     * the station each test seeds its records under.
     */
    static BackendServer serverWithWallet(String depot, JsonObject... held) throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        accounts.put(depot, new ArrayList<>(List.of(held)));
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode(depot);
        UserManager.getInstance().saveUser(user);
        return server;
    }

    /**
     * Stores a binding that holds only a nickname under the station code; withdrawal pages show
     * that nickname, which tests wait for as the sign that the binding has loaded.
     */
    static void bindAlipay(BackendServer server, String depot) {
        JsonObject alipay = new JsonObject();
        alipay.addProperty("alipayNickName", "王站长的支付宝");
        server.<Map<String, JsonObject>>getState("walletBindings", HashMap::new).put(depot, alipay);
    }

    /** The wallet as the app opens it, once it shows the text given. */
    static SupportActivity wallet(String shown) throws Exception {
        // A bare Activity is built first so navigation has a screen to start from, and
        // Boot.follow(home) then gives the SupportActivity started from it.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ActivityRouter().navigate("/wallet/main/activity");
        SupportActivity screen = (SupportActivity) Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains(shown));
        return screen;
    }

    /** The wallet's first account opened and, once its page shows the text given, that page's row at the position given tapped. */
    static SupportActivity walletPage(String account, String shown, int position) throws Exception {
        // The account argument is only the text waited for on the wallet; row 0 is always the one
        // opened, so the wanted account must be listed first.
        SupportActivity screen = wallet(account);
        clickRow((MyWalletFragment) screen.getTopFragment(), 0);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains(shown));
        // The account page is itself a MyWalletFragment, so the same cast and row tap select one
        // of its rows, such as 提现记录 at position 1.
        clickRow((MyWalletFragment) screen.getTopFragment(), position);
        return screen;
    }

    /** The screen that a route of the RN pages opens. */
    static SupportActivity route(String url) throws Exception {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // home becomes ZRouterManager's top activity before open, and open must return true;
        // Boot.follow(home) then returns the screen the route started.
        ZRouterManager.getInstance().setTopActivity(home);
        assertTrue(ZRouter.open(url));
        return (SupportActivity) Boot.follow(home);
    }

    /** The balance page's withdraw button tapped: the withdrawal page. */
    static BalanceWithDrawFragment withdraw(SupportActivity screen) throws Exception {
        ((MyWalletFragment) screen.getTopFragment()).rootView.findViewById(R.id.btn_withdraw).performClick();
        // The withdraw tap pushes the withdrawal page asynchronously, so the cast waits until it
        // is on top.
        Boot.waitFor(() -> screen.getTopFragment() instanceof BalanceWithDrawFragment);
        return (BalanceWithDrawFragment) screen.getTopFragment();
    }

    /** The income balance (the first account) opened and, once it holds its balance, its withdrawal. */
    static BalanceWithDrawFragment withdrawFromIncome(SupportActivity screen) throws Exception {
        clickRow((MyWalletFragment) screen.getTopFragment(), 0);
        MyWalletFragment income = (MyWalletFragment) screen.getTopFragment();
        // supBalance is filled once the account page has its data, so the withdraw tap does not
        // come earlier than that.
        Boot.waitFor(() -> !income.supBalance.isEmpty());
        return withdraw(screen);
    }

    /** On the withdrawal page: the image code typed, the SMS code sent for the station and typed in. */
    static void typeCodes(BackendServer server, BalanceWithDrawFragment page, String depot) throws Exception {
        // The image code's key and the admin mobile must both have arrived before any code is
        // typed; settle then lets the page finish its pending work.
        Boot.waitFor(() -> page.graphCode != null && page.adminMobile != null);
        Boot.settle();
        Map<String, String> imageCodes = server.getState("imageCodes", HashMap::new);
        // The server keeps each issued image code under its secret key, so the page's graphCode
        // key looks up the code to type; it goes into binding.amountInput as the binding names
        // that field.
        page.binding.amountInput.setText(imageCodes.get(page.graphCode.getSecretKey()));
        Map<String, String> smsCodes = server.getState("codes", HashMap::new);
        // Removing the station's old SMS code guarantees that the value read after the toast is
        // the one this tap issued.
        smsCodes.remove(depot);
        // The toast is cleared so the wait below matches only the 验证码已发送 toast caused by this tap.
        ShadowToast.reset();
        page.binding.withdrawButton.performClick();
        Boot.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS code goes into binding.accountInput as named. The toast is cleared again so a
        // caller's later toast check sees only newer messages.
        page.binding.accountInput.setText(smsCodes.get(depot));
        ShadowToast.reset();
    }

    @Test
    public void theWalletShowsTheStationsAccountsAndTheirTotalOnTheEye() throws Exception {
        // Two accounts belong to D-WALLET and one to D-OTHER; 别家补贴 must not appear, so the wallet
        // shows only the saved user's station.
        BackendServer server = serverWithWallet("D-WALLET",
                account("A-1", "SUPBALANCE", "快递员结算", "120.50", "100.50"),
                account("A-2", "SUBSIDY", "激励补贴", "30", "30"));
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        accounts.put("D-OTHER", List.of(account("B-1", "SUBSIDY", "别家补贴", "900", "900")));

        SupportActivity screen = wallet("激励补贴");

        List<String> texts = Boot.visibleTexts(screen);
        // Each row shows its account's available balance (100.50 for A-1, not its balance of
        // 120.50), and the total starts hidden as ****.
        assertTrue(texts.toString(), texts.containsAll(List.of("我的钱包", "快递员结算", "100.50", "激励补贴", "30.00", "****")));
        assertFalse(texts.toString(), texts.contains("别家补贴"));
        // After the eye toggle the total reads 150.50. That is 120.50 + 30 from the balance
        // fields, not the available 100.50 + 30 = 130.50.
        screen.findViewById(R.id.v_amount_visibility_toggle).performClick();
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("150.50"));
        // the accounts closed, a pull to refresh leaves no row of them
        accounts.put("D-WALLET", new ArrayList<>());
        ((MyWalletFragment) screen.getTopFragment()).onRefresh();
        // The accounts list was replaced with an empty one, so the wait holds until the refreshed
        // page has dropped the subsidy row.
        Boot.waitFor(() -> !Boot.visibleTexts(screen).contains("激励补贴"));
        assertFalse(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("激励补贴"));

        // 申请补贴 on the title bar: a store that is not certified is asked to certify first
        assertTrue(texts.toString(), texts.contains("申请补贴"));
        // The 申请补贴 check above reads texts captured before the refresh. This wait holds until
        // ApproveStatusManager has loaded a status of 0, so the tap meets the uncertified case.
        Boot.waitFor(() -> ApproveStatusManager.getInstance().getApproveStatus() != null
                && ApproveStatusManager.getInstance().getApproveStatus().approveStatus == 0);
        // Earlier dialogs are cleared so getLatestDialog returns the prompt this tap opens.
        ShadowDialog.reset();
        screen.findViewById(R.id.tv_right).performClick();
        Boot.settle();
        android.app.Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("待认证", ((TextView) prompt.findViewById(R.id.tvHint4)).getText().toString());
        // its confirm button opens the certification screen
        ZRouterManager.getInstance().setTopActivity(screen);
        prompt.findViewById(R.id.submitButton).performClick();
        assertTrue(Boot.follow(screen) instanceof MarketRealNameStepOneActivity);
    }

    @Test
    public void anAlipayAuthCodeTradedAndConfirmedWithTheSmsCodeBindsTheAccount() throws Exception {
        // This station has no balance accounts; AUTH-1 maps to the Alipay account whose nickname
        // and user id the binding page and the stored binding are checked for.
        BackendServer server = serverWithWallet("D-BIND");
        JsonObject alipayAccount = new JsonObject();
        alipayAccount.addProperty("alipayUserId", "2088000111");
        alipayAccount.addProperty("alipayNickName", "王站长的支付宝");
        Map<String, JsonObject> authCodes = server.getState("alipayAuthCodes", HashMap::new);
        authCodes.put("AUTH-1", alipayAccount);

        SupportActivity screen = wallet("我的钱包");
        WalletFragmentRouter router = new WalletFragmentRouter();
        // start pushes the page that create builds for AUTH-1 onto the wallet fragment; the page
        // counts as ready once it shows the nickname of AUTH-1's account.
        router.start((SupportFragment) screen.getTopFragment(), router.create("AUTH-1", "13800000000", "", "", 2, null));
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("王站长的支付宝"));
        WalletBindingAlipayFragment page = (WalletBindingAlipayFragment) screen.getTopFragment();
        Boot.waitFor(() -> page.graphCode != null);

        Map<String, String> imageCodes = server.getState("imageCodes", HashMap::new);
        // As in typeCodes, the image code to type is looked up by the page's graphCode secret key.
        page.binding.f.setText(imageCodes.get(page.graphCode.getSecretKey()));
        page.binding.q.performClick();
        Map<String, String> smsCodes = server.getState("codes", HashMap::new);
        Boot.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Types a code that cannot match the one issued: 111111 if the issued code is 000000,
        // otherwise 000000.
        page.binding.e.setText("000000".equals(smsCodes.get("D-BIND")) ? "111111" : "000000");
        ShadowToast.reset();
        page.binding.c.performClick();
        Boot.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        Map<String, JsonObject> bindings = server.getState("walletBindings", HashMap::new);
        // After the wrong code, the 短信验证码错误 toast must appear and walletBindings must still have
        // no entry for D-BIND.
        assertFalse(bindings.containsKey("D-BIND"));

        page.binding.e.setText(smsCodes.get("D-BIND"));
        page.binding.c.performClick();
        Boot.waitFor(() -> bindings.containsKey("D-BIND"));
        // The binding stored for D-BIND must carry the alipayUserId of the account that AUTH-1
        // maps to.
        assertEquals("2088000111", bindings.get("D-BIND").get("alipayUserId").getAsString());
    }

    /**
     * Builds a withdrawal record of the SUPBALANCE type; tests that need another type or an
     * account code add those fields afterwards. status and statusText are set separately, so
     * callers pair them: 1 with 提现成功, 0 with 提现中, -1 with 提现失败. The id is W- joined with the
     * creation time, which the detail page tests check.
     */
    static JsonObject withdrawal(String created, int status, String statusText, double fund) {
        JsonObject record = new JsonObject();
        record.addProperty("balanceType", "SUPBALANCE");
        record.addProperty("id", "W-" + created);
        record.addProperty("gmtCreatedString", created);
        record.addProperty("status", status);
        record.addProperty("statusString", statusText);
        record.addProperty("totalTradeFund", fund);
        return record;
    }

    /**
     * The same row tap as WalletPagesTest.clickListRow, for the MyWalletFragment list: the row
     * must be laid out, or the view holder is null.
     */
    static void clickRow(MyWalletFragment page, int position) {
        page.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Boot.idle();
    }

    @Test
    public void theIncomeBalancesWithdrawalRecordsOfTheDayShow() throws Exception {
        BackendServer server = serverWithWallet("D-REC", account("A-9", "SUPBALANCE", "快递员结算", "50", "50"));
        Map<String, List<JsonObject>> withdrawals = server.getState("walletWithdrawals", HashMap::new);
        // Only today's D-REC record should show: the ¥77.00 record is from another day, and the
        // ¥66.00 record belongs to another station.
        withdrawals.put("D-REC", new ArrayList<>(List.of(
                withdrawal(DateUtils.today() + " 09:30:00", 1, "提现成功", 88),
                withdrawal("2020-01-02 09:30:00", 1, "提现成功", 77))));
        withdrawals.put("D-OTHER", List.of(withdrawal(DateUtils.today() + " 10:00:00", -1, "提现失败", 66)));

        SupportActivity screen = walletPage("快递员结算", "提现记录", 1);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("¥88.00"));

        assertTrue(screen.getTopFragment() instanceof WithDrawRecordFragment);
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("¥88.00", "提现成功", DateUtils.today() + " 09:30:00")));
        assertFalse(texts.toString(), texts.contains("¥77.00") || texts.contains("¥66.00"));
    }

    @Test
    public void leavingTheWithdrawalPageGoesBackToTheBalance() throws Exception {
        serverWithWallet("D-LEAVE", account("A-8", "SUPBALANCE", "快递员结算", "50", "50"));
        SupportActivity screen = wallet("快递员结算");
        BalanceWithDrawFragment page = withdrawFromIncome(screen);
        // its bind button opens the account binding page
        ZRouterManager.getInstance().setTopActivity(screen);
        // textLabel10 is tapped with the wallet as the router's top activity, and the started
        // intent's URI must name SettlementAccountBindPage.
        page.binding.textLabel10.performClick();
        Intent bind = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(String.valueOf(bind), bind != null && bind.toUri(0).contains("SettlementAccountBindPage"));

        // the page's keyboard listener stays on the window once the page has left
        Boot.back(screen);
        assertTrue(screen.getTopFragment() instanceof MyWalletFragment);
        // 收入余额 on screen confirms that back landed on the balance page, not just on some
        // MyWalletFragment.
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("收入余额"));
    }

    @Test
    public void aWithdrawalAboveTheBalanceIsRefusedAndOneWithinItLowersTheBalanceAndShowsInTheRecords() throws Exception {
        // Station D0001 has one account with 50 both as balance and as available balance.
        BackendServer server = serverWithWallet("D0001", account("A-7", "SUPBALANCE", "快递员结算", "50", "50"));
        bindAlipay(server, "D0001");
        SupportActivity screen = wallet("快递员结算");
        BalanceWithDrawFragment page = withdrawFromIncome(screen);
        typeCodes(server, page, "D0001");
        assertTrue(Boot.visibleTexts(screen).contains("王站长的支付宝"));

        // 80 is above the available 50, so confirm must be refused with the toast below.
        page.binding.nameInput.setText("80");
        page.binding.confirmButton.performClick();
        Boot.idle();
        assertEquals("输入金额大于可用余额,请重新输入", ShadowToast.getTextOfLatestToast());
        Thread.sleep(3100);

        page.binding.nameInput.setText("20");
        page.binding.confirmButton.performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        // 50 − 20 leaves 30.00 available on the server's account record.
        assertEquals("30.00", accounts.get("D0001").get(0).get("availableBalance").getAsString());
        ((WithDrawApplySuccessFragment) screen.getTopFragment()).binding.cancelButton.performClick();
        // The success page's cancelButton leads to the records, where the new ¥20.00 withdrawal
        // must show as 提现中.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("¥20.00"));
        assertTrue(screen.getTopFragment() instanceof WithDrawRecordFragment);
        assertTrue(Boot.visibleTexts(screen).contains("提现中"));
    }

    /** The overview's withdraw button: the type picked in its list takes that account's withdrawal. */
    @Test
    public void theOverviewsWithdrawalOfTheSubsidyPickedLowersTheSubsidyAccount() throws Exception {
        // A-1 sits at index 0 and A-2 at index 1 of the seeded list; the balance check below reads
        // them by those indexes.
        BackendServer server = serverWithWallet("D0001",
                account("A-1", "SUPBALANCE", "快递员结算", "50", "50"),
                account("A-2", "SUBSIDY", "激励补贴", "30", "30"));
        bindAlipay(server, "D0001");

        SupportActivity screen = wallet("激励补贴");
        // Earlier dialogs are cleared so getLatestDialog is the type list this tap opens.
        ShadowDialog.reset();
        ((MyWalletFragment) screen.getTopFragment()).rootView.findViewById(R.id.btn_withdraw).performClick();
        Boot.idle();
        // the list offers the station's account types by name
        ListView names = findList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertEquals(2, names.getAdapter().getCount());
        // at ends as the last index whose item text contains 补贴, which is the 激励补贴 entry.
        int at = -1;
        for (int i = 0; i < names.getAdapter().getCount(); i++) {
            if (String.valueOf(names.getAdapter().getItem(i)).contains("补贴")) at = i;
        }
        names.performItemClick(null, at, at);
        Boot.idle();
        // the subsidy's whole available balance, to the station's bound account
        BalanceWithDrawFragment page = (BalanceWithDrawFragment) screen.getTopFragment();
        Boot.waitFor(() -> page.graphCode != null && page.adminMobile != null);
        // The page takes the picked account's type and code and fills in its whole available 30 as
        // 30.0.
        assertEquals(List.of("SUBSIDY", "A-2", "30.0"), List.of(page.mWithdrawType, page.mBalanceAccountCode, page.binding.nameInput.getText().toString()));

        typeCodes(server, page, "D0001");
        page.binding.confirmButton.performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        Map<String, List<JsonObject>> accounts = server.getState("walletAccounts", HashMap::new);
        // A-1 still holds its seeded string "50", while A-2 now reads "0.00": its 30 minus the 30
        // withdrawn.
        assertEquals(List.of("50", "0.00"), List.of(accounts.get("D0001").get(0).get("availableBalance").getAsString(),
                accounts.get("D0001").get(1).get("availableBalance").getAsString()));
    }

    @Test
    public void theSettlementBalanceThatItsRouteOpensShowsTheStationsSettlementAccountAndWithdrawsFromIt() throws Exception {
        // The settlement account has a balance of 40, of which 25 is available and 15 is frozen,
        // and 25 + 15 = 40.
        JsonObject settlement = account("A-4", "SHOP_APPORTION_BALANCE", "分摊结算", "40", "25");
        settlement.addProperty("withdrawalFrozenAmount", "15");
        BackendServer server = serverWithWallet("D0001", account("A-1", "SUPBALANCE", "快递员结算", "50", "50"), settlement);
        bindAlipay(server, "D0001");

        // fragName=SettlementBalance opens the settlement account page directly, without passing
        // through the wallet's list.
        SupportActivity screen = route("kdcs://zrn/main/wallet?fragName=SettlementBalance");
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("每日结算账单"));
        ((MyWalletFragment) screen.getTopFragment()).rootView.findViewById(R.id.v_amount_visibility_toggle).performClick();
        Boot.settle();
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("每日结算账单", "提现记录", "40.00", "冻结金额：15.00")));

        // its withdraw button offers the available part, to the settlement account
        BalanceWithDrawFragment withdraw = withdraw(screen);
        typeCodes(server, withdraw, "D0001");
        withdraw.binding.nameInput.setText("20");
        withdraw.binding.confirmButton.performClick();
        Boot.waitFor(() -> screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        assertTrue(String.valueOf(ShadowToast.getTextOfLatestToast()), screen.getTopFragment() instanceof WithDrawApplySuccessFragment);
        // 20 taken from the 25 available leaves 5.00; get(1) is the settlement account, second in
        // the seeded list.
        assertEquals("5.00", server.<Map<String, List<JsonObject>>>getState("walletAccounts", HashMap::new)
                .get("D0001").get(1).get("availableBalance").getAsString());
    }

    @Test
    public void theWithdrawalRouteOpensTheWithdrawalOfTheAccountAndAmountItNames() throws Exception {
        BackendServer server = serverWithWallet("D0001", account("A-4", "SHOP_APPORTION_BALANCE", "分摊结算", "40", "25"));
        bindAlipay(server, "D0001");

        // The query names the withdrawal type, the account code and the available amount; 25 is
        // expected in mBalance as the double 25.0.
        SupportActivity screen = route("kdcs://zrn/main/wallet?fragName=BalanceWithdrawal&withdrawType=SHOP_APPORTION_BALANCE&balanceCode=A-4&availableAmount=25");
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("王站长的支付宝"));
        BalanceWithDrawFragment page = (BalanceWithDrawFragment) screen.getTopFragment();
        assertEquals(List.of("SHOP_APPORTION_BALANCE", "A-4", 25.0), List.of(page.mWithdrawType, page.mBalanceAccountCode, page.mBalance));
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("王站长的支付宝"));
    }

    /**
     * Searches depth-first in child order and returns the first ListView found, the view itself if
     * it is one, or null when the tree has none.
     */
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
