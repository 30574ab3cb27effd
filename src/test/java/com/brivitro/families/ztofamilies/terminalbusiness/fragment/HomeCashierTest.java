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
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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

    @Test
    public void goodsScannedFromTheHomeMakeItsOrderWhichIsSubmittedForPayment() throws Exception {
        BackendServer server = CashierTest.logInStation();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String barcode = "6900000000505";
        JsonObject product = new JsonObject();
        product.addProperty("barcode", barcode);
        product.addProperty("name", "牙刷");
        product.addProperty("spec", "1支");
        product.addProperty("unit", "支");
        product.addProperty("price", 350);
        product.addProperty("qty", 1);
        Map<String, Map<String, JsonObject>> goods = server.getState("shopProducts", ConcurrentHashMap::new);
        goods.computeIfAbsent(UserManager.getInstance().getUser().getDepotCode(), k -> new ConcurrentHashMap<>()).put(barcode, product);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeCashierFragment home = new HomeCashierFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.mDataBinding.scanButton.performClick();
        Intent asked = shadowOf(host).getNextStartedActivity();
        assertEquals(NewScanLiteActivity.class.getName(), asked.getComponent().getClassName());

        NewScanLiteActivity scan = Robolectric.buildActivity(NewScanLiteActivity.class, asked).setup().get();
        assertTrue(scan.mCaptureHelper.onCodeRead(barcode));
        DialogViewModel dialogs = ViewModelProviders.of(scan).get(DialogViewModel.class);
        Boot.waitFor(() -> dialogs.previewDialog != null);
        dialogs.previewDialog.contentView.findViewById(R.id.cashier_dialog_confirm).performClick();
        Boot.idle();
        scan.findViewById(R.id.ensure).performClick();
        assertTrue(scan.isFinishing());

        Boot.waitFor(() -> home.mDataBinding.orderNoText.getText().toString().startsWith("订单号: SO"));
        String soNo = home.mDataBinding.orderNoText.getText().toString().substring("订单号: ".length());
        assertEquals(barcode, home.homeCashierQuickAdapter.getData().get(0).getBarcode());
        assertEquals("结算金额：¥3.50", home.mDataBinding.settleAmountText.getText().toString());

        home.mDataBinding.submitButton.performClick();
        Boot.waitFor(() -> home.homeCashierQuickAdapter.getData().isEmpty());
        Intent pay = shadowOf(host).getNextStartedActivity();
        assertEquals("https://cashier.example/#/checkstand/pay?soNo=" + soNo, pay.getStringExtra(WebActivity.WEB_URL));
    }
}
