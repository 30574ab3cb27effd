/*
 * Drives the mail screen for a station whose orders and mailers are copies of the seeded D0001
 * rows, then checks both what the screen shows and what the backend stored. openList boots the
 * app, points it at BackendServer, copies the seed and saves a user with the station's depot code.
 * It then submits ExpressOrderAction and returns once an order row is visible. openOrder taps a
 * row and waits for its detail to load. Each test uses its own depot code, so cancelling, editing,
 * printing or deleting changes only that test's rows. Checks poll the server state or the visible
 * texts, because requests finish after the tap returns.
 */
package com.brivitro.families.ztofamilies.business.mail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.widget.ImageView;

import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.ExpressOrderAction;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.mail.ui.MailDetailFragment;
import com.brivitro.families.ztofamilies.business.mail.ui.MailInfoEditFragment;
import com.brivitro.families.ztofamilies.business.mail.ui.MailListFragment;
import com.brivitro.families.ztofamilies.business.mail.ui.MailSubListFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment;
import com.brivitro.families.ztofamilies.business.setting.ui.SettingMainActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.BluetoothActivityTest;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.brivitro.families.ztofamilies.business.setting.ui.PrintLadingCodeTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.PipedInputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The mail list (opened as a "send express order" notice opens it, in MailMainActivity): its tabs'
 * orders and counts, an order opened in its detail and cancelled there, which leaves the list; an
 * order scanned from its title bar, and the failed tab's orders deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class MailListTest {

    @Test
    public void anOrderOpenedFromTheListAndCancelledLeavesIt() throws Exception {
        SupportActivity screen = openList("D0901");
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("寄件订单", "未打印", "打印失败", "已打印", "13900003333", "M0003")));

        // The order shown with sender 王五 has id 3. Cancelling it also needs the dialog's confirm,
        // and back must return to a list that no longer shows the order.
        assertEquals(3, openOrder(screen, "王五").mailInfo.getId());
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("取消订单"));
        assertTrue(Boot.tap(screen, "取消订单"));
        Boot.idle();
        assertTrue(Boot.tap(screen, "确定"));
        Boot.settle();

        Boot.back(screen);
        Boot.waitFor(() -> screen.getTopFragment() instanceof MailListFragment && !Boot.visibleTexts(screen).contains("王五"));
        assertTrue(screen.getTopFragment() instanceof MailListFragment);
        assertFalse(Boot.visibleTexts(screen).contains("王五"));
    }

    @Test
    public void anOrderEditedFromItsDetailIsStoredAndTheListShowsIt() throws Exception {
        SupportActivity screen = openList("D0902");
        openOrder(screen, "王五");
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("修改订单"));
        assertTrue(Boot.tap(screen, "修改订单"));
        // The edit page loads the order after opening, so it is read only once orderInfo is set.
        Boot.waitFor(() -> screen.getTopFragment() instanceof MailInfoEditFragment && ((MailInfoEditFragment) screen.getTopFragment()).orderInfo != null);
        MailInfoEditFragment edit = (MailInfoEditFragment) screen.getTopFragment();
        assertEquals("王五", edit.binding2.sendManEdit.getText().toString());
        edit.binding2.sendManEdit.setText("王小五");
        // the recipient's area picked from the app's area tree (no base-info sync keeps one)
        Boot.waitFor(() -> edit.districts != null && edit.districts.size() == 2);
        screen.findViewById(R.id.tv_select_rec_area).performClick();
        Boot.idle();
        // Confirming the picker unchanged is expected to give 浙江省杭州市西湖区, whose district part is
        // then stored as recDist.
        assertTrue(Boot.tap(screen, "确定"));
        assertEquals("浙江省杭州市西湖区", edit.binding2.recAddressText.getText().toString());
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("保存"));
        assertTrue(Boot.tap(screen, "保存"));
        Boot.settle();

        Map<String, List<JsonObject>> orders = BackendServer.start(0).getState("mailOrders", ConcurrentHashMap::new);
        // The saved order is read back from the station's rows in the server state.
        assertEquals("王小五", orders.get("D0902").get(0).get("sendMan").getAsString());
        assertEquals("西湖区", orders.get("D0902").get(0).get("recDist").getAsString());
        // Two backs leave the edit page and then the detail, returning to the list, which must
        // reload to show the new name.
        Boot.back(screen);
        Boot.back(screen);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("王小五"));
        assertTrue(Boot.visibleTexts(screen).contains("王小五"));
    }

    /** Printing with no printer connected opens the printer page, which closes once one connects. */
    @Test
    public void printingWithNoPrinterOpensThePrinterPageThatClosesOnceConnected() throws Exception {
        SupportActivity screen = openList("D0904");
        openOrder(screen, "王五");
        screen.findViewById(R.id.mail_btn_print).performClick();
        Boot.idle();
        // The list screen is made the router's top activity before the connect prompt is tapped,
        // so the printer page can be followed from it.
        ZRouterManager.getInstance().setTopActivity(screen);
        assertTrue(Boot.tap(screen, "去连接"));
        SettingMainActivity host = (SettingMainActivity) Boot.follow(screen);
        Boot.idle();
        DeviceManageFragment page = (DeviceManageFragment) host.getTopFragment();
        // Reports a successful connection to the printer page, which should then close its host
        // activity.
        page.onConnectResult(true, false, "");
        assertTrue(host.isFinishing());
    }

    @Test
    public void aTabTappedShowsItsOrders() throws Exception {
        SupportActivity screen = openList("D0903");
        assertTrue(Boot.tap(screen, "打印失败"));
        Boot.settle();
        List<String> texts = Boot.visibleTexts(screen);
        // The failed tab holds the 张三 order, M0001, while the 王五 order belongs to another tab.
        assertTrue(texts.toString(), texts.containsAll(List.of("张三", "M0001")) && !texts.contains("王五"));
    }

    @Test
    public void theBottomBarSitsBelowTheOrdersAndSelectingAllMarksEachRow() throws Exception {
        SupportActivity screen = openList("D0907");
        Rect row = new Rect();
        Rect bar = new Rect();
        ((View) screen.findViewById(R.id.check_current_item).getParent()).getGlobalVisibleRect(row);
        screen.findViewById(R.id.bottomOpView).getGlobalVisibleRect(bar);
        // The first row's container must end at or above the top edge of the bottom operation bar,
        // so that no row is hidden under the bar.
        assertTrue(row + " " + bar, row.bottom <= bar.top);

        assertTrue(Boot.tap(screen, "全选"));
        Boot.settle();
        StateListDrawable check = (StateListDrawable) ((ImageView) screen.findViewById(R.id.check_current_item)).getDrawable();
        // After select all, the row's check image must show the drawable that its state list holds
        // first.
        assertSame(check.getStateDrawable(0), check.getCurrent());
    }

    @Test
    public void aMailerPickedAsTheDefaultInTheListsPopupBecomesTheStationsDefault() throws Exception {
        SupportActivity screen = openList("D0905");
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("赵师傅"));
        // Tapping the shown mailer opens the popup from which 钱师傅 is set as default.
        assertTrue(Boot.tap(screen, "赵师傅"));
        Boot.idle();
        assertTrue(Boot.tap(screen, "设为默认：钱师傅"));
        Map<String, List<JsonObject>> mailers = BackendServer.start(0).getState("mailers", ConcurrentHashMap::new);
        // 钱师傅 is the station's second mailer row; setting it as default is expected to clear the
        // flag on the first row.
        Boot.waitFor(() -> mailers.get("D0905").get(1).get("isDefault").getAsBoolean());
        assertEquals("钱师傅", mailers.get("D0905").get(1).get("name").getAsString());
        assertFalse(mailers.get("D0905").get(0).get("isDefault").getAsBoolean());
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("钱师傅"));
    }

    /** With a printer connected, an order printed from its detail goes to the printer on the order template and is stored printed. */
    @Test
    public void anOrderPrintedFromItsDetailGoesToThePrinterAndIsStoredPrinted() throws Exception {
        SupportActivity screen = openList("D0906");
        String mac = "00:11:22:33:44:99";
        // Connects a label printer at this address and returns a stream of what it is sent, which
        // printedSoFar reads back.
        PipedInputStream paper = PrintLadingCodeTest.connectLabelPrinter(mac);
        try {
            openOrder(screen, "王五");
            screen.findViewById(R.id.mail_btn_print).performClick();
            Map<String, List<JsonObject>> orders = BackendServer.start(0).getState("mailOrders", ConcurrentHashMap::new);
            // The order is looked up by id 3, the order shown with sender 王五.
            JsonObject order = orders.get("D0906").stream()
                    .filter(o -> o.get("id").getAsLong() == 3).findFirst().get();
            // After printing, the stored order's printFlag reaches 2, and the printed text must
            // contain its billCode.
            Boot.waitFor(() -> order.get("printFlag").getAsInt() == 2);
            assertEquals(2, order.get("printFlag").getAsInt());
            assertTrue(BluetoothActivityTest.printedSoFar(paper).contains(order.get("billCode").getAsString()));
        } finally {
            // Disconnects even when an assertion fails, so that a later test printing without a
            // printer does not find this one still connected.
            DeviceManager.getInstance().disconnect(mac);
        }
    }

    /** The title bar's scan icon reads an order's code: the station's order is looked up and its detail opens. */
    @Test
    public void anOrderScannedFromTheListOpensItsDetail() throws Exception {
        SupportActivity screen = openList("D0908");
        // The title bar's menu button opens the scanner activity.
        screen.findViewById(R.id.btn_menu).performClick();
        Activity scanner = Boot.follow(screen);
        assertTrue(Boot.scan(scanner, "M0002"));
        Boot.settle();
        // The scan of M0002 opens the detail in another activity, which is followed from the
        // scanner's top activity.
        SupportActivity detail = (SupportActivity) Boot.follow(Boot.top(scanner));
        Boot.waitFor(() -> detail.getTopFragment() instanceof MailDetailFragment && ((MailDetailFragment) detail.getTopFragment()).mailInfo != null);
        // M0002 belongs to order id 2, whose sender 李四 and code OM0002 the detail must show.
        assertEquals(2, ((MailDetailFragment) detail.getTopFragment()).mailInfo.getId());
        Boot.waitFor(() -> Boot.visibleTexts(detail).contains("李四"));
        assertTrue(Boot.visibleTexts(detail).toString(), Boot.visibleTexts(detail).containsAll(List.of("订单详情", "李四", "OM0002")));
    }

    /** The failed tab's orders selected and deleted from its operation menu leave the station and the tab. */
    @Test
    public void failedOrdersDeletedFromTheOperationMenuLeaveTheStation() throws Exception {
        SupportActivity screen = openList("D0909");
        assertTrue(Boot.tap(screen, "打印失败"));
        Boot.settle();
        assertTrue(Boot.tap(screen, "全选"));
        // the tab's own operation button (the other tabs' stay beside it in the pager)
        MailListFragment list = (MailListFragment) screen.getTopFragment();
        ((MailSubListFragment) list.fragments.get(1)).bottomOpView.getMTxtOPView().performClick();
        Boot.idle();
        assertTrue(Boot.tap(screen, "删除"));
        // The operation menu, and then its confirm dialog, each need the looper idled before their
        // texts can be tapped.
        Boot.idle();
        assertTrue(Boot.tap(screen, "确定"));
        Map<String, List<JsonObject>> orders = BackendServer.start(0).getState("mailOrders", ConcurrentHashMap::new);
        // Once the deletion is stored, the station's rows drop to two, and none of them is id 1,
        // the 张三 order.
        Boot.waitFor(() -> orders.get("D0909").size() == 2);
        assertTrue(orders.get("D0909").stream().noneMatch(order -> order.get("id").getAsLong() == 1));
        Boot.waitFor(() -> !Boot.visibleTexts(screen).contains("张三"));
        assertFalse(Boot.visibleTexts(screen).contains("张三"));
    }

    /** The mail list of a station that holds the seeded station's orders and mailers, once it shows them. */
    static SupportActivity openList(String depotCode) throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        // Each station gets its own deep copies of the seeded D0001 rows, so changes made through
        // the app never reach the seed or another test's station.
        copy(server.getState("mailOrders", ConcurrentHashMap::new), depotCode);
        copy(server.getState("mailers", ConcurrentHashMap::new), depotCode);
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode(depotCode);
        // The saved user's depot code is what selects this station's rows on the server.
        UserManager.getInstance().saveUser(user);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        new ExpressOrderAction().submit();
        // ExpressOrderAction starts the mail screen, and Boot.follow returns it as started from
        // the plain activity built above.
        SupportActivity screen = (SupportActivity) Boot.follow(home);
        // Returned only once 王五, a seeded sender, is visible, which shows that the rows have
        // loaded.
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("王五"));
        return screen;
    }

    /** The order whose text is tapped, once its detail holds it. */
    static MailDetailFragment openOrder(SupportActivity screen, String shown) throws Exception {
        assertTrue(Boot.tap(screen, shown));
        // The detail loads its order after it opens, and mailInfo being set marks it ready.
        Boot.waitFor(() -> screen.getTopFragment() instanceof MailDetailFragment && ((MailDetailFragment) screen.getTopFragment()).mailInfo != null);
        return (MailDetailFragment) screen.getTopFragment();
    }

    /**
     * Replaces the station's rows with deep copies of D0001's rows; a CopyOnWriteArrayList lets
     * the test read the rows while the server changes them. If D0001 is missing, this fails with a
     * NullPointerException.
     */
    private static void copy(Map<String, List<JsonObject>> state, String depotCode) {
        List<JsonObject> rows = new CopyOnWriteArrayList<>();
        state.get("D0001").forEach(row -> rows.add(row.deepCopy()));
        state.put(depotCode, rows);
    }
}
