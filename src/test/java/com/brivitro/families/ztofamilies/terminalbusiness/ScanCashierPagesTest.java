/*
 * Opens the scan, configuration and web activities the way their openers start them, after
 * CashierTest.logInStation and a camera grant. Tests seed the server's state maps (the product
 * library, or each depot's shop products keyed by barcode) before opening ScanActivity with a JSON
 * "param". A barcode goes straight into the ZBarView's onCodeRead, then the test follows the
 * dialogs that the page's DialogViewModel holds. Results are read from the page's views, the
 * EventBus message it posts, its result intent, or the server's state.
 */
package com.brivitro.families.ztofamilies.terminalbusiness;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.OperativeConfigActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.ScanActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.WebActivity;
import com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel.DialogViewModel;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.ScanInfo;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.MediaPlayUtil;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.StringUtils;
import com.brivitro.libscanner.zbar.ZBarView;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cashier's pages for the station logged in: the scan page in its cashier mode, the
 * shop's configuration page and the terminal's web page, each as its opener starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCashierPagesTest {

    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        // The server is kept so that tests can seed and read its state.
        server = CashierTest.logInStation();
        // Camera permission is granted before any scan page is created.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * The "type" in param picks the mode: 8 shows the title "添加商品" for the cashier, 7 starts a
     * stock check, and 2 returns the code to the opener.
     */
    private static ScanActivity scanPage(String param) {
        return Robolectric.buildActivity(ScanActivity.class, new Intent().putExtra("param", param)).setup().get();
    }

    @Test
    public void theCashierScanAddsALibraryProductToTheShopThenToTheSaleAndHandsTheSaleToThePage() throws Exception {
        String barcode = "6900000000528";
        // The library is keyed by barcode, and the suggested price is in fen.
        Map<String, JsonObject> library = server.getState("productLibrary", ConcurrentHashMap::new);
        JsonObject product = new JsonObject();
        product.addProperty("barcode", barcode);
        product.addProperty("name", "纸巾");
        product.addProperty("spec", "10包");
        product.addProperty("unit", "提");
        product.addProperty("suggestPrice", 1290);
        // The product is only in the library, not among the shop's products, so the scan takes the
        // first-add path.
        library.put(barcode, product);

        CashierTest.ScanPage h5 = new CashierTest.ScanPage();
        EventBus.getDefault().register(h5);
        ScanActivity page = scanPage("{\"type\":\"8\",\"title\":\"扫码\",\"callBack\":\"postProductsToH5\",\"okHandle\":\"okHandle\"}");
        assertEquals("添加商品", ((TextView) page.findViewById(R.id.display_title)).getText().toString());
        // The code is fed to the scanner view directly, with no camera frame.
        assertTrue(((ZBarView) page.findViewById(R.id.scanner_view)).onCodeRead(barcode));

        // the shop does not sell it yet: the library's product is offered at a price typed
        DialogViewModel dialogs = ViewModelProviders.of(page).get(DialogViewModel.class);
        // The dialog is created asynchronously after the shop lookup, so the test waits until it
        // exists.
        Boot.waitFor(() -> dialogs.firstChooseDialog != null);
        TextView price = dialogs.firstChooseDialog.contentView.findViewById(R.id.inputEdit2);
        // 1290 fen is shown as 12.90 yuan.
        assertEquals("12.90", price.getText().toString());
        // 13.50 yuan comes out as 1350 in the sale message checked below.
        price.setText("13.50");
        dialogs.firstChooseDialog.contentView.findViewById(R.id.cashier_dialog_confirm).performClick();

        // added to the shop, it is looked up again and previewed, then goes into the sale
        Boot.waitFor(() -> dialogs.previewDialog != null);
        assertEquals("纸巾", ((TextView) dialogs.previewDialog.contentView.findViewById(R.id.cashier_goods_name)).getText().toString());
        dialogs.previewDialog.contentView.findViewById(R.id.cashier_dialog_confirm).performClick();
        Boot.idle();
        // After the preview is confirmed, the sale holds one product.
        assertEquals("1", ((TextView) page.findViewById(R.id.goods_count)).getText().toString());

        // ensure posts the sale as type 9920000, with the callBack and a message array of items.
        page.findViewById(R.id.ensure).performClick();
        EventBus.getDefault().unregister(h5);
        JsonObject sale = new Gson().fromJson(h5.last(9920000), JsonObject.class);
        assertEquals("postProductsToH5", sale.get("callBack").getAsString());
        JsonObject item = sale.getAsJsonArray("message").get(0).getAsJsonObject();
        assertEquals(barcode, item.get("barcode").getAsString());
        assertEquals(1350, item.get("price").getAsInt());
    }

    /** The price typed in yuan on the first-add dialog is kept in whole fen, none lost. */
    @Test
    public void aPriceTypedInYuanKeepsEveryFen() {
        // In double arithmetic, 1.15 × 100 is 114.99999999999999 and 0.29 × 100 is
        // 28.999999999999996, so a conversion that truncates would give 114 and 28; these checks
        // expect the exact fen.
        assertEquals(115, StringUtils.getBranchRMB("1.15"));
        assertEquals(29, StringUtils.getBranchRMB("0.29"));
    }

    @Test
    public void aProductTakenOutOfTheSaleLeavesItsCounts() throws Exception {
        String barcode = "6900000000550";
        JsonObject product = new JsonObject();
        product.addProperty("barcode", barcode);
        product.addProperty("name", "肥皂");
        product.addProperty("price", 300);
        Map<String, Map<String, JsonObject>> goods = server.getState("shopProducts", ConcurrentHashMap::new);
        // Shop products are keyed by depot code, then barcode. The product is already the shop's,
        // so the scan goes straight to the preview.
        goods.computeIfAbsent(UserManager.getInstance().getUser().getDepotCode(), k -> new ConcurrentHashMap<>()).put(barcode, product);
        ScanActivity page = scanPage("{\"type\":\"8\",\"title\":\"扫码\",\"callBack\":\"postProductsToH5\",\"okHandle\":\"okHandle\"}");
        assertTrue(((ZBarView) page.findViewById(R.id.scanner_view)).onCodeRead(barcode));
        DialogViewModel dialogs = ViewModelProviders.of(page).get(DialogViewModel.class);
        Boot.waitFor(() -> dialogs.previewDialog != null);
        dialogs.previewDialog.contentView.findViewById(R.id.cashier_dialog_confirm).performClick();
        Boot.idle();
        assertEquals("1", ((TextView) page.findViewById(R.id.goods_count)).getText().toString());

        // the row's delete asks first; confirmed, the sale is empty again
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1000, 1000);
        // The row's delete icon opens deleteDialog; nothing is removed until that dialog is
        // confirmed.
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.deleteIv).performClick();
        Boot.idle();
        dialogs.deleteDialog.contentView.findViewById(R.id.cashier_dialog_confirm).performClick();
        Boot.idle();
        assertEquals("0", ((TextView) page.findViewById(R.id.goods_count)).getText().toString());
        // Both the product count and the quantity drop back to 0.
        assertEquals("0", ((TextView) page.findViewById(R.id.quantity)).getText().toString());
    }

    @Test
    public void aCodeScannedOnTheGoodsTabGoesBackToTheOpenerWithTheTab() {
        ScanActivity page = scanPage("{\"type\":\"2\",\"callBack\":\"setGoods\"}");
        assertTrue(((ZBarView) page.findViewById(R.id.scanner_view)).onCodeRead("6901234567892"));
        // In mode 2 the scan ends the page at once, with result code 20086.
        assertTrue(page.isFinishing());
        assertEquals(20086, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        // The returned barcode is the code and the mode joined by a comma: "6901234567892,2". The
        // callBack comes back as it was passed.
        assertEquals("6901234567892,2", result.getStringExtra("barcode"));
        assertEquals("setGoods", result.getStringExtra("callBack"));
    }

    @Test
    public void theConfigPageSavesTheStockSwitchAndOpensTheCashierScan() throws Exception {
        OperativeConfigActivity page = Robolectric.buildActivity(OperativeConfigActivity.class).setup().get();
        Boot.waitFor(() -> page.mViewModel.shopInfoRespMutableLiveData.getValue() != null);
        boolean was = page.mDataBinding.addStockSwitch.isChecked();
        // Toggling the switch saves by itself; no save button is pressed before the wait.
        page.mDataBinding.addStockSwitch.setChecked(!was);
        Boot.waitFor(() -> page.mViewModel.postInfoMutableLiveData.getValue() != null);

        // opened again, the page shows the switch as the backend now keeps it
        OperativeConfigActivity again = Robolectric.buildActivity(OperativeConfigActivity.class).setup().get();
        Boot.waitFor(() -> again.mViewModel.shopInfoRespMutableLiveData.getValue() != null);
        Boot.idle();
        // "Y" if the switch was off before, "N" if it was on.
        assertEquals(was ? "N" : "Y", again.mViewModel.shopInfoRespMutableLiveData.getValue().getConfig().getHasAddStock());
        assertEquals(!was, again.mDataBinding.addStockSwitch.isChecked());
        again.mDataBinding.expandButton.performClick();
        assertEquals("收起", again.mDataBinding.expandButton.getText().toString());
        // Expanding changes the button text and shows the fee text.
        assertTrue(again.mDataBinding.feeText.getText().toString().startsWith("微信手续费为0.6%"));

        page.mDataBinding.printButton.performClick();
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The print button opens ScanActivity in cashier mode, type 8.
        assertEquals(8, new Gson().fromJson(scan.getStringExtra("param"), ScanInfo.class).getType());
    }

    @Test
    public void theWebPagesCallsOpenTheScanAndTheConfigPage() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra(WebActivity.WEB_URL, server.baseUrl())).setup().get();
        // The web view is searched for under fl_web.
        wendu.dsbridge.DWebView web = find(page.findViewById(R.id.fl_web));
        assertNotNull(web);

        // The bridge's data field is itself a JSON string holding the scan info, type 2.
        web.call("scanCode", "{\"data\":\"{\\\"type\\\":2,\\\"callBack\\\":\\\"setGoods\\\"}\"}");
        Intent scan = shadowOf(page).getNextStartedActivity();
        assertEquals(ScanActivity.class.getName(), scan.getComponent().getClassName());
        // The scan is started for a result with 20086, the code that a mode-2 scan page returns as
        // its result code.
        assertEquals(20086, shadowOf(page).getNextStartedActivityForResult().requestCode);

        // operateConfig opens the configuration page with empty data.
        web.call("operateConfig", "{\"data\":\"\"}");
        assertEquals(OperativeConfigActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theStockCheckCountsAScannedProductListsItAndItsSubmitSetsTheShopsStock() throws Exception {
        String barcode = "6900000000603";
        JsonObject water = new JsonObject();
        water.addProperty("barcode", barcode);
        water.addProperty("name", "矿泉水");
        water.addProperty("price", 200);
        // The seeded stock of 3 is what the count dialog shows first.
        water.addProperty("qty", 3);
        Map<String, Map<String, JsonObject>> goods = server.getState("shopProducts", ConcurrentHashMap::new);
        String depot = UserManager.getInstance().getUser().getDepotCode();
        goods.computeIfAbsent(depot, k -> new ConcurrentHashMap<>()).put(barcode, water);

        // A pdNo from nanoTime gives each run a new check.
        ScanActivity page = scanPage("{\"type\":\"7\",\"pdNo\":\"PD-" + System.nanoTime() + "\",\"callBack\":\"loadMore\",\"okHandle\":\"okHandle\"}");
        assertEquals("开始盘点", ((TextView) page.findViewById(R.id.display_title)).getText().toString());
        assertTrue(((ZBarView) page.findViewById(R.id.scanner_view)).onCodeRead(barcode));
        Boot.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        android.app.Dialog count = ShadowDialog.getLatestDialog();
        assertEquals("矿泉水", ((TextView) count.findViewById(R.id.dsd_name)).getText().toString());
        TextView typed = count.findViewById(R.id.dsd_et);
        assertEquals("3", typed.getText().toString());
        // Two presses of add raise the typed 3 to 5.
        count.findViewById(R.id.add).performClick();
        count.findViewById(R.id.add).performClick();
        count.findViewById(R.id.check).performClick();

        // the check's list shows the product as counted
        RecyclerView list = page.findViewById(R.id.recycler_view);
        Boot.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Exact 1000-pixel specs lay out real rows, so getChildAt(0) returns the first row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        View row = list.getChildAt(0);
        assertEquals("矿泉水", ((TextView) row.findViewById(R.id.nameTv)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.stockTv)).getText().toString());

        // right_text submits the check and finishes the page. The shop's stored qty becomes the
        // counted 5.
        page.findViewById(R.id.right_text).performClick();
        Boot.waitFor(page::isFinishing);
        assertTrue(page.isFinishing());
        assertEquals(5, goods.get(depot).get(barcode).get("qty").getAsInt());
    }

    @Test
    public void theConfigPagesVoiceSwitchSilencesTheScanSound() throws Exception {
        String barcode = "6900000000610";
        JsonObject soap = new JsonObject();
        soap.addProperty("barcode", barcode);
        soap.addProperty("name", "肥皂");
        soap.addProperty("qty", 1);
        Map<String, Map<String, JsonObject>> goods = server.getState("shopProducts", ConcurrentHashMap::new);
        goods.computeIfAbsent(UserManager.getInstance().getUser().getDepotCode(), k -> new ConcurrentHashMap<>()).put(barcode, soap);
        // The pool is released first, so the scan pages load sounds under the switch as set below.
        MediaPlayUtil.getInstance().releaseSoundPool();

        for (boolean voice : new boolean[]{false, true}) {
            // Off then on: a fresh config page sets the switch before each scan page opens.
            OperativeConfigActivity config = Robolectric.buildActivity(OperativeConfigActivity.class).setup().get();
            config.mDataBinding.voiceSwitch.setChecked(voice);
            org.robolectric.android.controller.ActivityController<ScanActivity> scan = Robolectric.buildActivity(ScanActivity.class,
                    new Intent().putExtra("param", "{\"type\":\"7\",\"pdNo\":\"PD-" + System.nanoTime() + "\"}")).setup();
            assertTrue(((ZBarView) scan.get().findViewById(R.id.scanner_view)).onCodeRead(barcode));
            Boot.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            java.lang.reflect.Field pool = MediaPlayUtil.class.getDeclaredField("mSoundPool");
            pool.setAccessible(true);
            // The private pool is reached through reflection to look at its shadow.
            ShadowSoundPool sounds = shadowOf((android.media.SoundPool) pool.get(MediaPlayUtil.getInstance()));
            // the sound plays once loaded; switched off, it is not even loaded
            boolean loaded = true;
            try {
                // For a sound that was never loaded, the shadow throws IllegalArgumentException,
                // which is counted here as not loaded.
                sounds.notifyResourceLoaded(R.raw.voice_one, true);
            } catch (IllegalArgumentException notLoaded) {
                loaded = false;
            }
            assertEquals(voice, loaded && sounds.wasResourcePlayed(R.raw.voice_one));
            // The dialog is dismissed and the page destroyed, so the next pass waits for a new
            // dialog that is showing.
            ShadowDialog.getLatestDialog().dismiss();
            scan.pause().stop().destroy();
        }
    }

    /**
     * Depth-first search for the first DWebView under the view; returns null if there is none.
     */
    public static wendu.dsbridge.DWebView find(android.view.View view) {
        if (view instanceof wendu.dsbridge.DWebView) {
            return (wendu.dsbridge.DWebView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                wendu.dsbridge.DWebView found = find(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
