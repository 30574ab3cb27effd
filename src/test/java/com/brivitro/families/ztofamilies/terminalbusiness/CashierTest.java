/*
 * Runs the cashier view models and the business-hours page against a local BackendServer that each
 * test gets fresh from logInStation. logInStation points the app at the server, logs in through
 * the launch and guide screens, and stores a Token under "token" in CacheManager, so later
 * requests carry the Sso access key and the server's URL. Each test waits on an asynchronous
 * result by polling a LiveData value or an EventBus event with Boot.waitFor. Before a repeated
 * read, a test clears the LiveData or keeps the previous value, so the wait passes only on a new
 * response.
 */
package com.brivitro.families.ztofamilies.terminalbusiness;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.brivitro.families.ztofamilies.CacheManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.OperativeManagementActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.HomeCashierViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.OperativeConfigViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.OperativeManagementViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.ScanCashierViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.req.ModifyShopInfoReq;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ProductGetResp;
import com.brivitro.families.ztofamilies.terminalbusiness.entity.resp.ShopDailyOptionInfoResp;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.EventMsg;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.Goods;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.GoodsInfo;
import com.google.gson.Gson;
import com.brivitro.sso.Sso;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.lannelia.base.model.Token;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/**
 * The scan cashier's goods, the cashier's sale orders and the shop's configuration and business hours
 * at the backend stand-in, through their view models, for the station logged in: the token that the terminal's web page keeps
 * (its key, and the server line) is the login's.
 */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    @Before
    public void logIn() throws Exception {
        // Runs before every test, so no test reuses another's server or login;
        // ScanCashierPagesTest calls the same static method.
        logInStation();
    }

    /** Logs the seeded operator in, and keeps the login's token where the terminal's pages read it. */
    public static BackendServer logInStation() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        // The app must point at the server before the launch, or the login requests would go
        // elsewhere.
        Boot.pointAt(server.baseUrl());
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        Boot.logIn(login, "13800000000", "Station2024");
        Token token = new Token();
        // The key can only be read after logIn, because it comes from the Sso access token that
        // the login produced.
        token.setKey(new Sso().getTokenInfo().getAccessToken());
        Token.ApiUrlBean url = new Token.ApiUrlBean();
        // The pc URL is set to the same base URL, so pages that build requests from this token
        // reach the same server.
        url.setPc(server.baseUrl());
        token.setApiUrl(url);
        CacheManager.instance().put("token", token);
        // The server is returned so that callers can seed or inspect its state maps.
        return server;
    }

    /**
     * The name is set to the barcode itself; for example, product("6901234567892", 350, 1) is one
     * item at 350 with that barcode as its name.
     */
    private static ProductGetResp product(String barcode, int price, int qty) {
        ProductGetResp product = new ProductGetResp();
        product.setBarcode(barcode);
        product.setName(barcode);
        product.setPrice(price);
        product.setQty(qty);
        return product;
    }

    /**
     * The LiveData is cleared first, so the wait passes only on the summary this call fetched and
     * not on a stale one. The order amount is read from it.
     */
    private static int salesAmount(HomeCashierViewModel vm) throws InterruptedException {
        vm.loginRespMutableLiveData.setValue(null);
        vm.getSummary();
        Boot.waitFor(() -> vm.loginRespMutableLiveData.getValue() != null);
        return vm.loginRespMutableLiveData.getValue().getOrderAmount();
    }

    /** Takes the events that the scan page would hear. */
    public static class ScanPage {
        /**
         * Events are appended in arrival order and never cleared, so last() sees the whole history
         * of the registration.
         */
        final List<EventMsg> events = new ArrayList<>();

        @Subscribe
        public void onEvent(EventMsg msg) {
            events.add(msg);
        }

        /**
         * Scans from the newest event back and returns the message of the first one with the type,
         * or null if none matched. A wait on a type already seen passes at once, so each step
         * below waits on a different type.
         */
        String last(int type) {
            for (int i = events.size() - 1; i >= 0; i--) {
                if (events.get(i).getType() == type) {
                    return events.get(i).getMsg().toString();
                }
            }
            return null;
        }
    }

    @Test
    public void aProductScannedIsAddedFromTheLibraryThenSoldAndTheSummaryCountsTheSale() throws Exception {
        ScanPage page = new ScanPage();
        // Registered before any call, so no event posted by the view model is missed.
        EventBus.getDefault().register(page);
        ScanCashierViewModel scan = new ScanCashierViewModel();
        String barcode = "6909876543210";
        // This lookup comes before the product is added and is expected to post type 400540. The
        // same lookup after the add posts type 400550, which is parsed as the product's JSON.
        scan.productGet(barcode);
        Boot.waitFor(() -> page.last(400540) != null);
        scan.queryBaseProduct(barcode);
        Boot.waitFor(() -> scan.queryBaseProduct.getValue() != null);
        // The result of the library query is what gets added to the shop, so the query must finish
        // first.
        scan.productAdd(scan.queryBaseProduct.getValue().result);
        Boot.waitFor(() -> page.last(910000) != null);
        assertEquals(barcode + "商品添加成功!", page.last(910000));
        scan.productGet(barcode);
        Boot.waitFor(() -> page.last(400550) != null);
        EventBus.getDefault().unregister(page);
        // The message of the last type 400550 event is the product as JSON; Gson turns it back
        // into a ProductGetResp.
        ProductGetResp product = new Gson().fromJson(page.last(400550), ProductGetResp.class);
        assertEquals(450, product.getPrice());
        // A quantity of 2 at the price 450 makes 900, the growth of the summary checked at the
        // end.
        product.setQty(2);

        HomeCashierViewModel vm = new HomeCashierViewModel();
        // The amount is read before the order, so the check holds whatever sales the server
        // already counts.
        int before = salesAmount(vm);
        List<ProductGetResp> items = Arrays.asList(product);
        vm.preAddOrder(items);
        Boot.waitFor(() -> vm.preAddOrderLiveData.getValue() != null);
        assertEquals(0, vm.preAddOrderLiveData.getValue().getStatus());
        // submit takes the soNo from the pre-add response, so it can only run after preAddOrder
        // answered with status 0.
        vm.submit(vm.preAddOrderLiveData.getValue().getSoNo(), items);
        Boot.waitFor(() -> vm.submitLiveData.getValue() != null);
        assertEquals(1, vm.submitLiveData.getValue().getStatus());
        // Traced: before + 450 × 2 = before + 900.
        assertEquals(before + 900, salesAmount(vm));
    }

    @Test
    public void aStockCheckAddsAScannedLibraryProductCountsItAndTheSubmitTakesTheCount() throws Exception {
        ScanPage page = new ScanPage();
        EventBus.getDefault().register(page);
        ScanCashierViewModel scan = new ScanCashierViewModel();
        // A pdNO made from nanoTime makes a new stock check on every run, so earlier counts do not
        // carry over.
        scan.pdNO = "PD-" + System.nanoTime();
        // The first query is expected to post type 400510, with text that mentions manual adding.
        scan.checkProductQuery("0000000000000");
        Boot.waitFor(() -> page.last(400510) != null);
        assertTrue(page.last(400510).contains("手动添加"));

        String barcode = "6901234567892";
        scan.checkProductQuery(barcode);
        // a library product the shop does not sell is added, then looked up in the check again
        Boot.waitFor(() -> scan.resultCheckProductQueryResp.getValue() != null
                && "200".equals(scan.resultCheckProductQueryResp.getValue().statusCode));
        // The product is found but not yet counted in this check.
        assertFalse(scan.resultCheckProductQueryResp.getValue().result.isHasCheck());

        // Records a count of 7 for the barcode. listStr then holds the check's detail as JSON with
        // firstStockQty 7.
        scan.initialCheckDetail(new GoodsInfo(new Goods(barcode, 7, false, "矿泉水"), "editInfo"));
        Boot.waitFor(() -> scan.listStr.getValue() != null);
        assertTrue(scan.listStr.getValue().contains("\"firstStockQty\":7"));
        // The old response is kept so that the wait below compares by identity and passes only on
        // a new response object.
        Object first = scan.resultCheckProductQueryResp.getValue();
        scan.checkProductQuery(barcode);
        Boot.waitFor(() -> scan.resultCheckProductQueryResp.getValue() != first);
        assertTrue(scan.resultCheckProductQueryResp.getValue().result.isHasCheck());

        // Submitting the check posts type 100666. The shop's stock for the barcode then reads 7,
        // the counted number.
        scan.editInitialInventoryCheck();
        Boot.waitFor(() -> page.last(100666) != null);
        EventBus.getDefault().unregister(page);
        scan.productGet(barcode);
        Boot.waitFor(() -> scan.productGet.getValue() != null);
        assertEquals(7, scan.productGet.getValue().result.getQty());
    }

    @Test
    public void aSubmitOfAnOrderNotPreAddedIsRefused() throws Exception {
        HomeCashierViewModel vm = new HomeCashierViewModel();
        // "SO-none" was never pre-added, so the server refuses it.
        vm.submit("SO-none", Arrays.asList(product("6901234567892", 350, 1)));
        Boot.waitFor(() -> vm.mToastMessage.getValue() != null);
        assertEquals("订单不存在或已结算", vm.mToastMessage.getValue());
        // A refusal shows up only as a toast message; submitLiveData gets no value.
        assertNull(vm.submitLiveData.getValue());
    }

    @Test
    public void theShopConfigurationIsSavedAndReadBack() throws Exception {
        OperativeConfigViewModel vm = new OperativeConfigViewModel();
        vm.getInfo();
        Boot.waitFor(() -> vm.shopInfoRespMutableLiveData.getValue() != null);
        // The opposite of the stored flag is picked, so the save always changes it, whatever
        // earlier tests left.
        String other = "Y".equals(vm.shopInfoRespMutableLiveData.getValue().getConfig().getHasAddStock()) ? "N" : "Y";
        vm.postInfo(new ModifyShopInfoReq(other, null, null));
        Boot.waitFor(() -> vm.postInfoMutableLiveData.getValue() != null);
        // Cleared so that the wait passes only on the read made after the save.
        vm.shopInfoRespMutableLiveData.setValue(null);
        vm.getInfo();
        Boot.waitFor(() -> vm.shopInfoRespMutableLiveData.getValue() != null);
        assertEquals(other, vm.shopInfoRespMutableLiveData.getValue().getConfig().getHasAddStock());
        // The shop name reads the same after the save.
        assertEquals("驿站一号店", vm.shopInfoRespMutableLiveData.getValue().getShopName());
    }

    @Test
    public void theBusinessHoursPageCancelsAnEditThenSavesTheHoursPickedAndTheCodeTyped() throws Exception {
        // setup() takes the activity through its lifecycle; the page asks for its daily options as
        // it starts.
        OperativeManagementActivity page = Robolectric.buildActivity(OperativeManagementActivity.class).setup().get();
        Boot.waitFor(() -> page.mViewModel.shopDailyOptionInfoRespMutableLiveData.getValue() != null);
        // Lets the response reach the views before the shown code is read.
        Boot.idle();
        String shown = page.mDataBinding.authCodeInput.getText().toString();
        page.mDataBinding.editButton.performClick();
        page.mDataBinding.authCodeInput.setText("typed, then cancelled");
        // Cancel must bring back view mode and the code that was shown before the edit.
        page.mDataBinding.cancelButton.performClick();
        assertEquals(View.VISIBLE, page.mDataBinding.viewModeLayout.getVisibility());
        assertEquals(shown, page.mDataBinding.authCodeInput.getText().toString());

        page.mDataBinding.editButton.performClick();
        page.mDataBinding.dailySwitch.setChecked(true);
        // Opens the hours dialog, whose wheels are found by walking the content view.
        page.mDataBinding.openTimeLayout.performClick();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(page.findViewById(android.R.id.content), wheels);
        // The end hour is always changed: 22, or 21 if the wheel already shows 22.
        int endHour = wheels.get(2).getValue() == 22 ? 21 : 22;
        wheels.get(0).setValue(9);
        // Minute wheels count in quarter hours: value 1 shows 15 and value 2 shows 30, so this
        // pick gives 09:15 to endHour:30.
        wheels.get(1).setValue(1);
        wheels.get(2).setValue(endHour);
        wheels.get(3).setValue(2);
        page.findViewById(R.id.sure_text).performClick();
        assertEquals("09:15 - " + endHour + ":30", page.mDataBinding.openTimeText.getText().toString());
        // The code also depends on endHour, so each run saves something new.
        page.mDataBinding.authCodeInput.setText("AC" + endHour);
        page.mDataBinding.saveButton.performClick();
        // Waits for the save response; a separate view model then reads the options back from the
        // server.
        Boot.waitFor(() -> page.mViewModel.objectMutableLiveData.getValue() != null);

        OperativeManagementViewModel vm = new OperativeManagementViewModel();
        vm.getData();
        Boot.waitFor(() -> vm.shopDailyOptionInfoRespMutableLiveData.getValue() != null);
        ShopDailyOptionInfoResp saved = vm.shopDailyOptionInfoRespMutableLiveData.getValue();
        // "Y" comes from the daily switch that was checked.
        assertEquals("Y", saved.getHasDaily());
        assertEquals("09:15", saved.getOpenTimeStart());
        assertEquals(endHour + ":30", saved.getOpenTimeEnd());
        assertEquals("AC" + endHour, saved.getAuthCode());
    }

    /**
     * Depth-first, children in index order, so the wheels come in layout order. A NumberPicker is
     * added, and its children are not walked.
     */
    private static void collect(View view, List<NumberPicker> wheels) {
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
