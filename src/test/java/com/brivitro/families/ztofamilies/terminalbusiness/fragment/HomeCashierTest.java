/*
 * Each test logs a station in with CashierTest.logInStation, hosts a HomeCashierFragment in a bare
 * FragmentActivity, and drives it through its buttons, EventBus messages and the pages it starts.
 * Those pages are rebuilt by hand from the intents the host's or scan page's shadow recorded, and
 * results travel back through receiveResult. Expectations are read from the fragment's binding and
 * adapter and from the server's "shopProducts" and "cashierOrders" maps, both keyed by the user's
 * depot code. Boot.waitFor polls until asynchronous work lands. hostPage is kept so close can
 * destroy the host after every test.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.fragment;

import android.Manifest;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.terminalbusiness.CashierTest;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.NewScanLiteActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.WebActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.DialogViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cashier home (HomeCashierFragment): its scan opens the light scan page, whose goods scanned come
 * back to the home's sale as an order at the backend stand-in, and the sale submitted opens its payment
 * page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeCashierTest {

    /**
     * Null when a test fails before building its host, which close checks for.
     */
    private ActivityController<FragmentActivity> hostPage;

    /** The home's page goes, so that its fragment stops hearing the scan page's events (EventBus outlives a test). */
    @After
    public void close() {
        if (hostPage != null) {
            hostPage.destroy();
        }
    }

    @Test
    public void goodsScannedFromTheHomeMakeItsOrderWhichIsSubmittedForPayment() throws Exception {
        // The returned server is the one whose state maps the test edits and reads.
        BackendServer server = CashierTest.logInStation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String barcode = "6900000000505";
        JsonObject product = new JsonObject();
        product.addProperty("barcode", barcode);
        product.addProperty("name", "牙刷");
        product.addProperty("spec", "1支");
        product.addProperty("unit", "支");
        // Prices are in hundredths: 350 becomes the "¥3.50" settle amount asserted below.
        product.addProperty("price", 350);
        product.addProperty("qty", 1);
        Map<String, Map<String, JsonObject>> goods = server.getState("shopProducts", ConcurrentHashMap::new);
        // Filed under the logged-in user's depot and then by barcode, which is where the scan's
        // lookup finds it.
        goods.computeIfAbsent(UserManager.getInstance().getUser().getDepotCode(), k -> new ConcurrentHashMap<>()).put(barcode, product);

        hostPage = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostPage.get();
        HomeCashierFragment home = new HomeCashierFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Only once the view model holds its login response is the sales figure read, so sold is
        // the figure shown before this sale.
        Boot.waitFor(() -> home.mViewModel.loginRespMutableLiveData.getValue() != null);
        double sold = Double.parseDouble(home.mDataBinding.todaySalesItem.valueText.getText().toString());
        // a sale submitted yesterday, kept since the home read its sales, is not in today's
        JsonObject yesterdays = new JsonObject();
        yesterdays.addProperty("soNo", "SO-yesterday");
        yesterdays.addProperty("status", 1);
        yesterdays.addProperty("totalAmount", 10000);
        // 86_400_000 ms is 24 hours, so this order is dated a day back. Counted, its 10000 would
        // add 100.00, which the sold + 3.5 check rules out.
        yesterdays.addProperty("gmtModified", System.currentTimeMillis() - 86_400_000L);
        Map<String, List<JsonObject>> orders = server.getState("cashierOrders", ConcurrentHashMap::new);
        orders.computeIfAbsent(UserManager.getInstance().getUser().getDepotCode(), k -> new java.util.ArrayList<>()).add(yesterdays);
        home.mDataBinding.scanButton.performClick();
        // Pops the intent the scan button started; a second call would return the next one.
        Intent asked = shadowOf(host).getNextStartedActivity();
        assertEquals(NewScanLiteActivity.class.getName(), asked.getComponent().getClassName());

        NewScanLiteActivity scan = Robolectric.buildActivity(NewScanLiteActivity.class, asked).setup().get();
        // The read starts the product lookup, and the preview dialog appears in DialogViewModel
        // only when that lookup returns.
        assertTrue(scan.mCaptureHelper.onCodeRead(barcode));
        DialogViewModel dialogs = ViewModelProviders.of(scan).get(DialogViewModel.class);
        Boot.waitFor(() -> dialogs.previewDialog != null);
        // Confirming the preview puts the toothbrush on the scan page's list; ensure then closes
        // the page and hands the goods to the home.
        dialogs.previewDialog.contentView.findViewById(R.id.cashier_dialog_confirm).performClick();
        Boot.idle();
        scan.findViewById(R.id.ensure).performClick();
        assertTrue(scan.isFinishing());

        // The prefix appears only after the server has made the order for the goods handed back.
        Boot.waitFor(() -> home.mDataBinding.orderNoText.getText().toString().startsWith("订单号: SO"));
        // Strips the label, so "订单号: SO123" yields "SO123" for the pay URL check.
        String soNo = home.mDataBinding.orderNoText.getText().toString().substring("订单号: ".length());
        assertEquals(barcode, home.homeCashierQuickAdapter.getData().get(0).getBarcode());
        assertEquals("结算金额：¥3.50", home.mDataBinding.settleAmountText.getText().toString());

        home.mDataBinding.submitButton.performClick();
        // An emptied adapter marks the submit as done before the pay page's intent is read.
        Boot.waitFor(() -> home.homeCashierQuickAdapter.getData().isEmpty());
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals("https://cashier.example/#/checkstand/pay?soNo=" + soNo, pay.getStringExtra(WebActivity.WEB_URL));
        // 今日销售 takes in today's sale
        String today = String.format("%.2f", sold + 3.5);
        Boot.waitFor(() -> today.contentEquals(home.mDataBinding.todaySalesItem.valueText.getText()));
        assertEquals(today, home.mDataBinding.todaySalesItem.valueText.getText().toString());

        // 今日销售 opens the sales records' page, 后台 the shop's back office
        home.mDataBinding.todaySalesItem.getRoot().performClick();
        assertEquals("https://cashier.example/#/checkstand/sale-record-list", shadowOf(host).getNextStartedActivity().getStringExtra(WebActivity.WEB_URL));
        home.mDataBinding.backButton.performClick();
        assertEquals("https://cashier.example/#/tabbar/operate?routeName=CheckstandHome", shadowOf(host).getNextStartedActivity().getStringExtra(WebActivity.WEB_URL));
    }

    @Test
    public void aProductThatTheLibraryLacksIsAddedByHandOnTheWebPageThenPreviewed() throws Exception {
        BackendServer server = CashierTest.logInStation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // No product with this barcode is put in the shop before the scan, so the lookup finds
        // nothing.
        String barcode = "6900000000536";
        hostPage = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostPage.get();
        HomeCashierFragment home = new HomeCashierFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.mDataBinding.scanButton.performClick();
        // Kept so the scan page can be torn down at the end; the host alone is destroyed by close.
        ActivityController<NewScanLiteActivity> scanPage = Robolectric.buildActivity(NewScanLiteActivity.class, shadowOf(host).getNextStartedActivity()).setup();
        NewScanLiteActivity scan = scanPage.get();
        assertTrue(scan.mCaptureHelper.onCodeRead(barcode));

        // neither the shop nor the library knows it: the page offers to add it by hand
        Boot.waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // The most recently shown dialog, which the wait above made sure is showing.
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.TextView add = offer.findViewById(R.id.tv_dialog_right_btn);
        assertEquals("手动添加", add.getText().toString());
        add.performClick();
        // Started for a result, so the web page's answer can be handed back to the scan page
        // further down.
        Intent form = shadowOf(scan).getNextStartedActivityForResult().intent;
        assertEquals("https://cashier.example/#/checkstand/product-add?barcode=" + barcode + "&closeWebView=true", form.getStringExtra(WebActivity.WEB_URL));

        // the web page adds it to the shop and goes back confirmed: the scan page looks it up again
        JsonObject product = new JsonObject();
        product.addProperty("barcode", barcode);
        product.addProperty("name", "香皂");
        product.addProperty("price", 600);
        Map<String, Map<String, JsonObject>> goods = server.getState("shopProducts", ConcurrentHashMap::new);
        // Added only after the form has opened, so the lookup that follows the web page's answer
        // is the one that finds it.
        goods.computeIfAbsent(UserManager.getInstance().getUser().getDepotCode(), k -> new ConcurrentHashMap<>()).put(barcode, product);
        WebActivity page = Robolectric.buildActivity(WebActivity.class, form).setup().get();
        android.view.ViewGroup frame = page.findViewById(R.id.fl_web);
        ((wendu.dsbridge.DWebView) frame.getChildAt(frame.getChildCount() - 1)).call("back", "{\"data\":{\"type\":\"1\"}}");
        assertTrue(page.isFinishing());
        // Robolectric does not pass results between separately built pages, so the web page's code
        // and intent are delivered to the scan page by hand.
        shadowOf(scan).receiveResult(form, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        DialogViewModel dialogs = ViewModelProviders.of(scan).get(DialogViewModel.class);
        Boot.waitFor(() -> dialogs.previewDialog != null);
        assertEquals("香皂", ((android.widget.TextView) dialogs.previewDialog.contentView.findViewById(R.id.cashier_goods_name)).getText().toString());
        dialogs.previewDialog.dismiss();
        // Ends the scan page's life, after its dialog has been dismissed.
        scanPage.pause().stop().destroy();
    }

    @Test
    public void anOrderHungUpCountsAsUnsettledComesBackFromThePendingListAndIsCancelled() throws Exception {
        BackendServer server = CashierTest.logInStation();
        hostPage = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity host = hostPage.get();
        HomeCashierFragment home = new HomeCashierFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        Boot.waitFor(() -> home.mViewModel.loginRespMutableLiveData.getValue() != null);
        // Baseline count of unsettled orders, read once the login response is in.
        int unsettled = Integer.parseInt(home.mDataBinding.unsettledOrderItem.valueText.getText().toString());

        // the light scan page hands its goods back to the home, which pre-adds their order
        EventBus.getDefault().post(new EventMsg(9920000, "{\"callBack\":\"postProductsToH5\",\"message\":"
                + "[{\"barcode\":\"6900000000512\",\"name\":\"毛巾\",\"spec\":\"1条\",\"price\":450,\"qty\":1}]}"));
        Boot.waitFor(() -> home.mDataBinding.orderNoText.getText().toString().startsWith("订单号: SO"));
        String soNo = home.mDataBinding.orderNoText.getText().toString().substring("订单号: ".length());
        // The list must be measured and laid out before it creates the row holders the lookup
        // below needs.
        home.mDataBinding.recyclerView.measure(0, 0);
        home.mDataBinding.recyclerView.layout(0, 0, 1000, 1000);
        // Raises the towel from 1 to 2: 450 × 2 = 900, shown as ¥9.00.
        home.mDataBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.addTv).performClick();
        assertEquals("结算金额：¥9.00", home.mDataBinding.settleAmountText.getText().toString());

        // hung up: the sale empties, and the order waits among the unsettled ones with its two towels
        host.findViewById(R.id.pendingOrderBtn).performClick();
        // Both must hold, since the sale empties and the count refreshes at different times.
        Boot.waitFor(() -> home.homeCashierQuickAdapter.getData().isEmpty()
                && String.valueOf(unsettled + 1).equals(home.mDataBinding.unsettledOrderItem.valueText.getText().toString()));
        assertEquals(String.valueOf(unsettled + 1), home.mDataBinding.unsettledOrderItem.valueText.getText().toString());
        Map<String, List<JsonObject>> orders = server.getState("cashierOrders", ConcurrentHashMap::new);
        // .get() fails the test if the hung-up order is missing from the depot's list.
        JsonObject order = orders.get(UserManager.getInstance().getUser().getDepotCode()).stream()
                .filter(o -> soNo.equals(o.get("soNo").getAsString())).findFirst().get();
        assertEquals(-2, order.get("status").getAsInt());

        // the pending list (the unsettled figure opens it) hands the order back to the home
        host.findViewById(R.id.pending).performClick();
        Intent list = shadowOf(host).getNextStartedActivity();
        assertEquals("https://cashier.example/#/checkstand/pending-list", list.getStringExtra(WebActivity.WEB_URL));
        WebActivity page = Robolectric.buildActivity(WebActivity.class, list).setup().get();
        android.view.ViewGroup frame = page.findViewById(R.id.fl_web);
        ((wendu.dsbridge.DWebView) frame.getChildAt(frame.getChildCount() - 1)).call("cancelOrderBySoNo", "{\"data\":\"" + soNo + "\"}");
        Boot.waitFor(() -> !home.homeCashierQuickAdapter.getData().isEmpty());
        assertEquals("毛巾", home.homeCashierQuickAdapter.getData().get(0).getName());
        // The quantity raised to 2 before the hang-up survives the round trip.
        assertEquals(2, home.homeCashierQuickAdapter.getData().get(0).getQty());
        assertEquals("订单号: " + soNo, home.mDataBinding.orderNoText.getText().toString());

        // cancelled: the sale empties and the order is no longer unsettled
        host.findViewById(R.id.cancelOrderBtn).performClick();
        Boot.waitFor(() -> home.homeCashierQuickAdapter.getData().isEmpty()
                && String.valueOf(unsettled).equals(home.mDataBinding.unsettledOrderItem.valueText.getText().toString()));
        // The same JsonObject fetched earlier now reads -1, so the server changes the stored order
        // in place.
        assertEquals(-1, order.get("status").getAsInt());
        assertEquals(String.valueOf(unsettled), home.mDataBinding.unsettledOrderItem.valueText.getText().toString());
    }

    @Test
    public void anItemDeletedFromTheSaleLeavesTheSettleAmount() throws Exception {
        CashierTest.logInStation();
        hostPage = Robolectric.buildActivity(FragmentActivity.class).setup();
        HomeCashierFragment home = new HomeCashierFragment();
        hostPage.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // 800 + 450 = 1250 hundredths, which is the "¥12.50" asserted next.
        EventBus.getDefault().post(new EventMsg(9920000, "{\"callBack\":\"postProductsToH5\",\"message\":["
                + "{\"barcode\":\"6900000000543\",\"name\":\"牙膏\",\"price\":800,\"qty\":1},"
                + "{\"barcode\":\"6900000000567\",\"name\":\"毛巾\",\"price\":450,\"qty\":1}]}"));
        Boot.waitFor(() -> home.mDataBinding.orderNoText.getText().toString().startsWith("订单号: SO"));
        assertEquals("结算金额：¥12.50", home.mDataBinding.settleAmountText.getText().toString());
        home.mDataBinding.recyclerView.measure(0, 0);
        home.mDataBinding.recyclerView.layout(0, 0, 1000, 1000);
        // Deleting row 0 leaves the towel first with 450, hence ¥4.50.
        home.mDataBinding.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteIv).performClick();
        assertEquals("毛巾", home.homeCashierQuickAdapter.getData().get(0).getName());
        assertEquals("结算金额：¥4.50", home.mDataBinding.settleAmountText.getText().toString());
    }
}
