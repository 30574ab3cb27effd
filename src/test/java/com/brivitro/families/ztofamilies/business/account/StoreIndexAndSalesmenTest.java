/*
 * Covers three store pages of the account screens, each reached by open, which starts a
 * BackendServer, logs the manager in and opens the named page through AccountHelper. Before
 * opening, a test fills one server state map keyed by depot D0001: fans with a binding status, an
 * exponent with its history points, or salesmen with a status. The tests wait for each page's
 * adapter or items to load, then check what it keeps. That is only the bound fans dated up to
 * today, one measure's last seven days, and the salesmen, where accepting an application sets its
 * status to 1 and refusing one sets it to 2.
 */
package com.brivitro.families.ztofamilies.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brivitro.families.ztofamilies.AccountHelper;
import com.brivitro.families.ztofamilies.business.account.ui.AccountMainActivity;
import com.brivitro.families.ztofamilies.business.account.ui.FansFragment;
import com.brivitro.families.ztofamilies.business.account.ui.SalesmanInfoDetailFragment;
import com.brivitro.families.ztofamilies.business.account.ui.SalesmanManagerFragment;
import com.brivitro.families.ztofamilies.business.account.ui.SalesmanShowQrFragment;
import com.brivitro.families.ztofamilies.business.account.ui.StoreExponentFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.SalemanKeepOneDialog;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The account screens' store pages of a logged-in station, on the backend stand-in: its fans by
 * binding status, its exponent with a measure's last seven days, and the salesmen who deliver to
 * it, one of whose applications is accepted from its detail page.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreIndexAndSalesmenTest {


    private Activity open(String page) throws Exception {
        // The tests seed state through BackendServer.start(0) before calling open, which calls it
        // again here, so the pages opened must read that same seeded state.
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Activity main = Boot.logIn(Boot.pressGuideStart(Boot.launch(Boot.application())), "13800000000", "Station2024");
        new AccountHelper().openPage(main, page);
        // The page opens once its answer comes; under load that is after the next idle.
        Boot.waitFor(() -> org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Boot.follow(main);
    }

    /**
     * Every fan gets the same masked mobile and an uploadDate of the given day at 10:00:00, the
     * day being a LocalDate string.
     */
    private static JsonObject fan(String nickName, String day, int wxBindingStatus) {
        JsonObject fan = new JsonObject();
        fan.addProperty("nickName", nickName);
        fan.addProperty("mobile", "139****0001");
        fan.addProperty("uploadDate", day + " 10:00:00");
        fan.addProperty("wxBindingStatus", wxBindingStatus);
        return fan;
    }

    @Test
    public void theFansPageListsTheBoundFansUpToToday() throws Exception {
        String today = LocalDate.now().toString();
        Map<String, List<JsonObject>> fans = BackendServer.start(0).getState("fans", HashMap::new);
        // There are four fans: two with status 0 dated today and three days ago, one with status
        // 2, and one dated tomorrow. Only the first two may reach the page, so status 2 and a
        // future date each keep a fan off it.
        fans.put("D0001", new ArrayList<>(List.of(
                fan("小王", today, 0), fan("老李", LocalDate.now().minusDays(3).toString(), 0),
                fan("未绑定的", today, 2), fan("明天的", LocalDate.now().plusDays(1).toString(), 0))));
        AccountMainActivity account = (AccountMainActivity) open(FansFragment.TAG);
        FansFragment page = (FansFragment) account.getCurrentFragment();
        Boot.waitFor(() -> page.adapter.getData().size() == 2);

        assertEquals(2, page.adapter.getData().size());
        assertEquals("粉丝", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        List<String> texts = Boot.visibleTexts(account);
        assertTrue(texts.toString(), texts.contains("小王") && texts.contains("老李") && !texts.contains("未绑定的"));
        // On a refresh, the unbound tab's count request answered with no data leaves the list.
        page.onRefresh();
        page.onLoadFail("暂无数据", "404", 2);
        assertEquals(2, page.adapter.getData().size());
    }

    /**
     * A history point: type picks the measure, day becomes the x label, and value is kept as a
     * string.
     */
    private static JsonObject point(int type, String day, String value) {
        JsonObject point = new JsonObject();
        point.addProperty("type", type);
        point.addProperty("day", day);
        point.addProperty("value", value);
        return point;
    }

    @Test
    public void theExponentShowsItsScoreAndTheEnterCountsOfTheLastSevenDays() throws Exception {
        BackendServer server = BackendServer.start(0);
        JsonObject exponent = new JsonObject();
        exponent.addProperty("totalScore", 86);
        exponent.addProperty("enterCount", 120);
        exponent.addProperty("outRate", "98");
        exponent.addProperty("complainRate", "1");
        exponent.addProperty("satisfiedRate", "95");
        exponent.addProperty("fansCount", 2);
        Map<String, JsonObject> exponents = server.getState("storeExponents", HashMap::new);
        exponents.put("D0001", exponent);
        Map<String, List<JsonObject>> history = server.getState("storeExponentHistory", HashMap::new);
        // Type 1 has points today, two days ago and twenty days ago, and type 2 has one point
        // today; only the type-1 points inside the last seven days may reach the first chart.
        history.put("D0001", new ArrayList<>(List.of(
                point(1, LocalDate.now().toString(), "120"), point(1, LocalDate.now().minusDays(2).toString(), "90"),
                point(1, LocalDate.now().minusDays(20).toString(), "300"), point(2, LocalDate.now().toString(), "98"))));
        AccountMainActivity account = (AccountMainActivity) open(StoreExponentFragment.TAG);
        StoreExponentFragment page = (StoreExponentFragment) account.getCurrentFragment();
        Boot.waitFor(() -> !page.items.isEmpty() && page.items.get(0).getXLabels() != null);

        // Five items are expected. Item 0 runs oldest first: the points from two days ago (90) and
        // today (120) give labels [day-2, today] and values [90, 120], and the twenty-day-old 300
        // is left out.
        assertEquals(5, page.items.size());
        assertEquals("门店指数", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        assertEquals(List.of(LocalDate.now().minusDays(2).toString(), LocalDate.now().toString()), List.of(page.items.get(0).getXLabels()));
        assertEquals(List.of("90", "120"), List.of(page.items.get(0).getValues()));
        // The score text carries the seeded totalScore 86, and the enter-count label the seeded
        // enterCount 120.
        assertTrue(Boot.visibleTexts(account).toString(), Boot.visibleTexts(account).containsAll(List.of("门店指数为86分，低于同区域门店，建议提升7日出库率。查看评分规则", "入库量 120")));
    }

    private static JsonObject salesman(String id, String name, int status) {
        JsonObject salesman = new JsonObject();
        salesman.addProperty("id", id);
        salesman.addProperty("expressName", name);
        salesman.addProperty("expressMobile", "13700000000");
        salesman.addProperty("expressCompanyCode", "ZTO");
        salesman.addProperty("expressCompanyName", "中通快递");
        salesman.addProperty("status", status);
        salesman.addProperty("gmtCreated", "2026-12-01 09:00:00");
        return salesman;
    }

    @Test
    public void theSalesmenAreListedAndAnApplicationIsAcceptedFromItsDetail() throws Exception {
        Map<String, List<JsonObject>> salesmen = BackendServer.start(0).getState("salesmen", HashMap::new);
        // S-1 and S-3 start at status 0 and S-2 at 1, all with the same company code. Below, S-1
        // is accepted to status 1 and S-3 is refused to status 2.
        salesmen.put("D0001", new ArrayList<>(List.of(salesman("S-1", "张三", 0), salesman("S-2", "李四", 1), salesman("S-3", "王五", 0))));
        AccountMainActivity account = (AccountMainActivity) open(SalesmanManagerFragment.TAG);
        SalesmanManagerFragment list = (SalesmanManagerFragment) account.getCurrentFragment();
        Boot.waitFor(() -> list.adapter.getData().size() == 3);
        // The list stands below the page's title, invite button and switch; its first row shows.
        assertTrue(Boot.visibleTexts(account).containsAll(List.of("邀请业务员", "张三")));

        // Its invite button shows the app's download code, then, a step on, the store's code.
        Boot.tap(account, "邀请业务员");
        Boot.idle();
        SalesmanShowQrFragment invite = (SalesmanShowQrFragment) account.getCurrentFragment();
        assertEquals("邀请业务员", ((android.widget.TextView) invite.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // 下一步 switches the same invite fragment to the store's code, so imgDepotQr must be visible
        // with no new fragment.
        Boot.tap(account, "下一步");
        assertEquals(View.VISIBLE, invite.binding.imgDepotQr.getVisibility());
        account.onBackPressed();
        Boot.idle();

        // A salesman's row opens the salesman's page.
        assertTrue(Boot.tap(account, "张三"));
        Boot.idle();
        SalesmanInfoDetailFragment detail = (SalesmanInfoDetailFragment) account.getCurrentFragment();
        // confirmButton shows once the detail has loaded. cooperationList is also awaited before
        // the click, so the keep-one dialog can appear.
        Boot.waitFor(() -> detail.binding.confirmButton.isShown());
        assertEquals("业务员详情", ((android.widget.TextView) detail.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        // 李四 already delivers for the same company: the keep-one dialog asks first, and its
        // confirm accepts the application.
        Boot.waitFor(() -> !detail.cooperationList.isEmpty());
        detail.binding.confirmButton.performClick();
        Boot.idle();
        // The dialog is found by its fragment tag. S-1's status is still 0 while the dialog is
        // open, so only thirdButton sends the acceptance.
        SalemanKeepOneDialog keepOne = (SalemanKeepOneDialog) account.getSupportFragmentManager().findFragmentByTag("SalemanKeepOneDialog");
        assertEquals("该快递公司已有合作业务员，确定再添加一位吗？", keepOne.binding.messageText.getText().toString());
        assertEquals(0, salesmen.get("D0001").get(0).get("status").getAsInt());
        keepOne.binding.thirdButton.performClick();
        Boot.waitFor(() -> salesmen.get("D0001").get(0).get("status").getAsInt() == 1);
        assertEquals(1, salesmen.get("D0001").get(0).get("status").getAsInt());
        // The page takes the answer (its accept button goes). Left to the next test, the answer
        // would reload this page there before that test's login, and the refusal's toast would
        // end that login's wait.
        Boot.waitFor(() -> !detail.binding.confirmButton.isShown());
        assertFalse(detail.binding.confirmButton.isShown());

        // Another application is refused from its page.
        account.onBackPressed();
        // Back on the list, the wait is for all three rows to load again before the third is
        // reached.
        Boot.waitFor(() -> list.adapter.getData().size() == 3);
        // its row is below the screen's first: the list is scrolled to it
        list.recycler.scrollToPosition(2);
        Boot.waitFor(() -> Boot.visibleTexts(account).contains("王五"));
        assertTrue(Boot.tap(account, "王五"));
        Boot.idle();
        SalesmanInfoDetailFragment other = (SalesmanInfoDetailFragment) account.getCurrentFragment();
        Boot.waitFor(() -> other.binding.hintText.isShown());
        assertEquals("拒绝合作", other.binding.hintText.getText().toString());
        other.binding.hintText.performClick();
        // Clicking 拒绝合作 must set S-3's status to 2. The wait for the hint to hide lets the page
        // take the answer before the test ends, as the acceptance above did.
        Boot.waitFor(() -> salesmen.get("D0001").get(2).get("status").getAsInt() == 2);
        assertEquals(2, salesmen.get("D0001").get(2).get("status").getAsInt());
        Boot.waitFor(() -> !other.binding.hintText.isShown());
    }
}
