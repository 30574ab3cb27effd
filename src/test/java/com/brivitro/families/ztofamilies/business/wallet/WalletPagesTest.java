/*
 * Drives the wallet's account pages in Robolectric against a BackendServer whose state maps are
 * keyed by station code and filled before each screen opens: withdrawals, income entries and
 * settlement bills. Each test seeds one station through WalletTest's helpers and opens an account
 * and one of its rows with walletPage. It then waits for a text that marks the data as loaded, and
 * either checks the visible texts or changes a spinner or date picker and waits for the list to
 * change. The bill and entry builders here produce the JSON records those maps hold.
 */
package com.brivitro.families.ztofamilies.business.wallet;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.brivitro.families.ztofamilies.DateUtils;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.base.ZtoBaseListFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.IncomeDetailsFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.IncomingExpenditureStatisticsFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.WithDrawDetailFragment;
import com.brivitro.families.ztofamilies.business.wallet.ui.WithDrawRecordFragment;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDatePickerDialog;

import me.yokeyword.fragmentation.SupportActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.brivitro.families.ztofamilies.business.wallet.WalletTest.account;
import static com.brivitro.families.ztofamilies.business.wallet.WalletTest.bindAlipay;
import static com.brivitro.families.ztofamilies.business.wallet.WalletTest.serverWithWallet;
import static com.brivitro.families.ztofamilies.business.wallet.WalletTest.walletPage;
import static com.brivitro.families.ztofamilies.business.wallet.WalletTest.withdrawal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The wallet's income details, statistics and withdrawal detail pages, as the wallet opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class WalletPagesTest {

    /**
     * Taps the row at an adapter position of any ZtoBaseListFragment, then runs Boot.idle before
     * returning. The row must already be laid out: findViewHolderForAdapterPosition gives null for
     * a position not bound to a view, and the tap then fails with a NullPointerException.
     */
    static void clickListRow(ZtoBaseListFragment<?> page, int position) {
        page.recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        Boot.idle();
    }

    @Test
    public void aWithdrawalRecordOpensItsDetailWithTheAmountStatusAndAccount() throws Exception {
        // The withdrawal record and the binding go in under the same station code D-WD, since
        // every state map is keyed by it; bindAlipay supplies the nickname that the detail's
        // 提现到支付宝账户 line is checked for.
        BackendServer server = serverWithWallet("D-WD", account("A-9", "SUPBALANCE", "快递员结算", "50", "50"));
        JsonObject done = withdrawal(DateUtils.today() + " 09:30:00", 1, "提现成功", 88);
        // completionDateString carries the time the detail is expected to show under 提现到账, today
        // at 11:00:00.
        done.addProperty("completionDateString", DateUtils.today() + " 11:00:00");
        // getState returns the server's map for this key, made by HashMap::new when absent, and
        // the record list is stored under the station's code.
        server.<Map<String, List<JsonObject>>>getState("walletWithdrawals", HashMap::new).put("D-WD", new ArrayList<>(List.of(done)));
        bindAlipay(server, "D-WD");

        SupportActivity screen = walletPage("快递员结算", "提现记录", 1);
        // The row shows the fund 88 as ¥88.00, so this wait keeps the first row from being tapped
        // before the list has loaded.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("¥88.00"));
        clickListRow((ZtoBaseListFragment<?>) screen.getTopFragment(), 0);
        // 88.0 is the form the detail page is checked for, so this wait lets the detail load
        // before its texts are read.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("88.0"));

        assertTrue(screen.getTopFragment() instanceof WithDrawDetailFragment);
        List<String> texts = Boot.visibleTexts(screen);
        // The expected W- text joined with the creation time is the record id that withdrawal
        // builds, so this checks that the detail shows the id.
        assertTrue(texts.toString(), texts.containsAll(List.of("提现详情", "提现成功", "提现到支付宝账户 支付宝-王站长的支付宝",
                "¥88.00", "88.0", "提现到账", DateUtils.today() + " 11:00:00", "W-" + DateUtils.today() + " 09:30:00")));

        // the title bar's back icon closes the detail, back to the withdrawal records
        screen.getTopFragment().getView().findViewById(R.id.iv_back).performClick();
        // settle lets the fragment pop finish before the top fragment is read.
        Boot.settle();
        assertTrue(String.valueOf(screen.getTopFragment()), screen.getTopFragment() instanceof WithDrawRecordFragment);
    }

    @Test
    public void theWithdrawalRecordsStatusFilterShowsOnlyTheRecordsOfThatStatus() throws Exception {
        // The two records for the same station differ in status (1 and -1) and in fund, so the
        // filter's effect shows as which amount stays on screen.
        BackendServer server = serverWithWallet("D-FLT", account("A-9", "SUPBALANCE", "快递员结算", "50", "50"));
        server.<Map<String, List<JsonObject>>>getState("walletWithdrawals", HashMap::new).put("D-FLT", new ArrayList<>(List.of(
                withdrawal(DateUtils.today() + " 09:30:00", 1, "提现成功", 88),
                withdrawal(DateUtils.today() + " 10:30:00", -1, "提现失败", 66))));

        SupportActivity screen = walletPage("快递员结算", "提现记录", 1);
        Boot.waitFor(() -> Boot.visibleTexts(screen).containsAll(List.of("¥88.00", "¥66.00")));

        // 提现失败 in the status list
        ((WithDrawRecordFragment) screen.getTopFragment()).statusSpinner.setSelection(3);
        // The list reloads after the selection, so the wait is for ¥88.00 to go; the next
        // assertion checks that ¥66.00 stayed.
        Boot.waitFor(() -> !Boot.visibleTexts(screen).contains("¥88.00"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("¥66.00") && !texts.contains("¥88.00"));
    }

    @Test
    public void aSubsidyAccountsWithdrawalRecordShowsAndOpensItsDetail() throws Exception {
        BackendServer server = serverWithWallet("D-SW", account("A-2", "SUBSIDY", "激励补贴", "30", "30"));
        JsonObject mine = withdrawal(DateUtils.today() + " 09:30:00", 0, "提现中", 12);
        JsonObject otherAccount = withdrawal(DateUtils.today() + " 10:00:00", 1, "提现成功", 34);
        // withdrawal always sets SUPBALANCE, so the type is overwritten here for both records.
        for (JsonObject record : List.of(mine, otherAccount)) {
            record.addProperty("balanceType", "SUBSIDY");
        }
        // Only A-2 is the opened account, so the record for A-3 (¥34.00) must not appear in its
        // list.
        mine.addProperty("balanceAccountCode", "A-2");
        otherAccount.addProperty("balanceAccountCode", "A-3");
        server.<Map<String, List<JsonObject>>>getState("walletWithdrawals", HashMap::new).put("D-SW", new ArrayList<>(List.of(mine, otherAccount)));

        SupportActivity screen = walletPage("激励补贴", "提现记录", 1);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("¥12.00"));
        List<String> rows = Boot.visibleTexts(screen);
        // The row for A-2's record is checked for a title carrying the account name, its status
        // text and its creation time.
        assertTrue(rows.toString(), rows.containsAll(List.of("激励补贴余额提现", "提现中", DateUtils.today() + " 09:30:00")));
        assertFalse(rows.toString(), rows.contains("¥34.00"));

        clickListRow((ZtoBaseListFragment<?>) screen.getTopFragment(), 0);
        // As with the income account, the detail's 12.0 marks that the detail page has loaded.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("12.0"));
        assertTrue(screen.getTopFragment() instanceof WithDrawDetailFragment);
        assertTrue(Boot.visibleTexts(screen).containsAll(List.of("提现详情", "提现中", "12.0", "W-" + DateUtils.today() + " 09:30:00")));
    }

    @Test
    public void theIncomeStatisticsShowTheMonthsFirstDayTotalsBalancesAndEntries() throws Exception {
        // Taking the first eight characters of today() in its yyyy-MM-dd form keeps the year,
        // month and trailing dash, so appending 01 gives the first day of this month.
        String first = DateUtils.today().substring(0, 8) + "01";
        BackendServer server = serverWithWallet("D-ST", account("A-9", "SUPBALANCE", "快递员结算", "50", "50"));
        // The withdrawal of 30 and the income of 80 are both dated the first of the month, so they
        // fall in the month shown whatever day today is.
        server.<Map<String, List<JsonObject>>>getState("walletWithdrawals", HashMap::new)
                .put("D-ST", new ArrayList<>(List.of(withdrawal(first + " 10:00:00", 1, "提现成功", 30))));
        server.<Map<String, List<JsonObject>>>getState("walletIncomeEntries", HashMap::new)
                .put("D-ST", new ArrayList<>(List.of(entry("A-9", first + " 09:00:00", "80", "派件收入", "B-80"))));

        // Row 0 of the account page opens the statistics here, while row 1 opened the withdrawal
        // records in the tests above.
        SupportActivity screen = walletPage("快递员结算", "收支统计", 0);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("派件收入"));

        assertTrue(screen.getTopFragment() instanceof IncomingExpenditureStatisticsFragment);
        List<String> texts = Boot.visibleTexts(screen);
        // The expected figures agree with each other: an opening balance of 0.00, plus 80 income,
        // minus the 30 withdrawn, gives a closing balance of 50.00, which is the account's seeded
        // balance.
        assertTrue(texts.toString(), texts.containsAll(List.of("+80.0", "-30.0", "期初余额：0.00", "期末余额：50.00", "提现")));
        // the month's totals above the entry and the withdrawal that make them
        assertEquals(List.of(2, 2), List.of(java.util.Collections.frequency(texts, "+80.0"), java.util.Collections.frequency(texts, "-30.0")));
    }

    @Test
    public void aSubsidyAccountsIncomeDetailsOfTheDayAndOfADayPickedShow() throws Exception {
        // The entries are one for A-2 today, one for A-2 on an old day and one for A-3 today. The
        // page opens on today and on account A-2, so at first only 8.00元 should show.
        BackendServer server = serverWithWallet("D-IN", account("A-2", "SUBSIDY", "激励补贴", "30", "30"));
        server.<Map<String, List<JsonObject>>>getState("walletIncomeEntries", HashMap::new).put("D-IN", new ArrayList<>(List.of(
                entry("A-2", DateUtils.today() + " 09:00:00", "8.00", "门店补贴", "B-1"),
                entry("A-2", "2020-01-02 09:00:00", "7.00", "设备补贴", "B-2"),
                entry("A-3", DateUtils.today() + " 09:00:00", "6.00", "指数补贴", "B-3"))));

        // Row 0 of the subsidy account's page is 收入明细, which opens an IncomeDetailsFragment.
        SupportActivity screen = walletPage("激励补贴", "收入明细", 0);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("门店补贴"));

        assertTrue(screen.getTopFragment() instanceof IncomeDetailsFragment);
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("收入明细", "8.00元", "补贴单号：B-1")));
        assertFalse(texts.toString(), texts.contains("7.00元") || texts.contains("6.00元"));

        // a single day picked, the last day's choice left: that day's entries
        ((IncomeDetailsFragment) screen.getTopFragment()).showDatePicker();
        DatePickerDialog first = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        // updateDate takes a zero-based month, so month 0 is January, and the picked day is the
        // same day as entry B-2's creation time.
        first.updateDate(2020, 0, 2);
        first.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Boot.idle();
        // After the first confirm, the latest dialog is the next picker; cancelling it instead of
        // confirming is what leaves the range at the single day picked.
        ShadowDatePickerDialog.getLatestDialog().cancel();
        // The list reloads after the pick, so the wait is for B-2's 7.00元 before the texts are
        // read.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7.00元"));
        texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("7.00元", "补贴单号：B-2")));
        assertFalse(texts.toString(), texts.contains("8.00元"));
    }

    @Test
    public void theSubsidyIncomeDetailsTypeFilterShowsOnlyThatSubsidy() throws Exception {
        BackendServer server = serverWithWallet("D-TY", account("A-2", "SUBSIDY", "激励补贴", "30", "30"));
        // entry sets only the Chinese type name, so the transactionType codes are added here for
        // the type spinner to filter by.
        JsonObject shop = entry("A-2", DateUtils.today() + " 09:00:00", "8.00", "门店补贴", "B-1");
        shop.addProperty("transactionType", "SHOP_SUBSIDY_IN");
        JsonObject device = entry("A-2", DateUtils.today() + " 10:00:00", "7.00", "设备补贴", "B-2");
        device.addProperty("transactionType", "SHOP_DEVICE_SUBSIDY_IN");
        server.<Map<String, List<JsonObject>>>getState("walletIncomeEntries", HashMap::new).put("D-TY", new ArrayList<>(List.of(shop, device)));

        SupportActivity screen = walletPage("激励补贴", "收入明细", 0);
        Boot.waitFor(() -> Boot.visibleTexts(screen).containsAll(List.of("8.00元", "7.00元")));

        // 设备补贴 in the type list
        ((IncomeDetailsFragment) screen.getTopFragment()).typeSpinner.setSelection(2);
        // The wait is for the shop subsidy's 8.00元 to go, since the list reloads after the
        // selection.
        Boot.waitFor(() -> !Boot.visibleTexts(screen).contains("8.00元"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("7.00元") && !texts.contains("8.00元"));
    }

    @Test
    public void theDailySettlementBillsOfTheDayShowAndFilterByCooperationSite() throws Exception {
        BackendServer server = serverWithWallet("D-BILL", account("A-4", "SHOP_APPORTION_BALANCE", "分摊结算", "40", "40"));
        // Two bills are dated today, with different statuses (0 and 20) and different sites; SB-3
        // is dated an old day and must stay hidden.
        server.<Map<String, List<JsonObject>>>getState("walletSettlementBills", HashMap::new).put("D-BILL", new ArrayList<>(List.of(
                bill(DateUtils.today(), "SB-1", 0, "S-1", "一号网点"),
                bill(DateUtils.today(), "SB-2", 20, "S-2", "二号网点"),
                bill("2020-01-02", "SB-3", 20, "S-1", "一号网点"))));

        SupportActivity screen = walletPage("分摊结算", "每日结算账单", 0);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("账单编号：SB-2"));
        IncomeDetailsFragment page = (IncomeDetailsFragment) screen.getTopFragment();
        List<String> texts = Boot.visibleTexts(screen);
        // The two statuses of today's bills are expected to yield both 待确认 and 已结算 on screen.
        assertTrue(texts.toString(), texts.containsAll(List.of("账单编号：SB-1", "待确认", "已结算", "合作网点：一号网点")));
        assertFalse(texts.toString(), texts.contains("账单编号：SB-3"));

        // The site list loads after the bills, so selecting before its three items are present
        // would act on an incomplete list. Index 2 is the entry whose selection the assertions tie
        // to SB-2's site.
        Boot.waitFor(() -> page.siteSpinner.getCount() == 3);
        page.siteSpinner.setSelection(2);
        Boot.waitFor(() -> !Boot.visibleTexts(screen).contains("账单编号：SB-1"));
        texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("账单编号：SB-2") && !texts.contains("账单编号：SB-1"));
    }

    /**
     * Builds a settlement bill for the walletSettlementBills map. Every bill gets the same amount,
     * 12.5, and the same count, 30, so tests can tell bills apart only by day, code, status and
     * site.
     */
    static JsonObject bill(String day, String code, int status, String siteCode, String siteName) {
        JsonObject bill = new JsonObject();
        bill.addProperty("settlementBillDateString", day);
        bill.addProperty("settlementBillCode", code);
        bill.addProperty("settlementBillAmount", "12.5");
        bill.addProperty("billCount", "30");
        bill.addProperty("billStatus", status);
        bill.addProperty("cooperationSiteCode", siteCode);
        bill.addProperty("cooperationSiteName", siteName);
        return bill;
    }

    /**
     * Builds an income entry for the walletIncomeEntries map. created must be in yyyy-MM-dd
     * HH:mm:ss form and is stored in gmtCreate as epoch milliseconds, parsed in the JVM's default
     * time zone. Any other form makes parse throw ParseException, which is why the method declares
     * throws Exception.
     */
    static JsonObject entry(String account, String created, String amount, String typeName, String bizNo) throws Exception {
        JsonObject entry = new JsonObject();
        entry.addProperty("balanceAccountCode", account);
        entry.addProperty("gmtCreate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(created).getTime());
        entry.addProperty("happenAmount", amount);
        entry.addProperty("transactionTypeCnName", typeName);
        entry.addProperty("bizNo", bizNo);
        return entry;
    }
}
