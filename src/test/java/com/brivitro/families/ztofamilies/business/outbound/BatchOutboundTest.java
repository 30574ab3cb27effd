/*
 * The batch outbound test seeds the backend's "inboundParcels" with two parcels that have no depot
 * and one marked for another station. It opens BatchOutboundFragment in its host activity and
 * types bill codes into its search field. The other station's bill is refused and the two others
 * are listed. One row's receiver is renamed, then "all out" moves both bills to "outboundParcels".
 * The test then checks the counts shown in the result dialog.
 */
package com.brivitro.families.ztofamilies.business.outbound;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.outbound.view.BatchOutboundFragment;
import com.brivitro.families.ztofamilies.business.outbound.view.BatchOutboundMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.BatchOutboundResultDialog;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The batch outbound page, opened in its host, takes a batch of bills in stock out together. */
@RunWith(RobolectricTestRunner.class)
public class BatchOutboundTest {

    /**
     * takeCode and the receiver's name suffix are the mobile's last digits from index 7, so
     * "13900002221" gives "2221" and "收件人2221". The mobile must be at least 7 characters, or
     * substring throws.
     */
    private static JsonObject parcel(String billCode, String mobile) {
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "收件人" + mobile.substring(7));
        parcel.addProperty("receiveManMobile", mobile);
        parcel.addProperty("takeCode", mobile.substring(7));
        return parcel;
    }

    @Test
    public void aBatchOfBillsInStockIsTakenOutTogether() throws Exception {
        // The camera permission is granted on the application before the page opens.
        shadowOf(Boot.application()).grantPermissions(Manifest.permission.CAMERA);
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-BATCH");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        stock.put("ZT5500660011", parcel("ZT5500660011", "13900002221"));
        stock.put("ZT5500660022", parcel("ZT5500660022", "13900003332"));
        // Only this parcel carries a depotCode, "D-OTHER", and it must stay in stock after the
        // batch goes out.
        JsonObject elsewhere = parcel("ZT5500660033", "13900004443");
        elsewhere.addProperty("depotCode", "D-OTHER");
        stock.put("ZT5500660033", elsewhere);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The fragName extra chooses which fragment the host shows, and that fragment is the first
        // one in its manager.
        home.startActivity(new Intent(home, BatchOutboundMainActivity.class).putExtra("fragName", BatchOutboundFragment.TAG));
        Activity host = Boot.follow(home);
        BatchOutboundFragment page = (BatchOutboundFragment) ((BatchOutboundMainActivity) host)
                .getSupportFragmentManager().getFragments().get(0);

        // another station's parcel is not in this station's stock: refused, and not listed
        page.etWaybillCode.setText("ZT5500660033");
        page.etWaybillCode.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The refusal is seen only as the latest toast's text, so the test waits for it and then
        // checks that nothing was listed.
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(page.outboundAdapter.getData().isEmpty());
        for (String billCode : new String[]{"ZT5500660011", "ZT5500660022"}) {
            // before is taken anew for each bill, so each wait looks for that bill's own row to be
            // added.
            int before = page.outboundAdapter.getData().size();
            page.etWaybillCode.setText(billCode);
            page.etWaybillCode.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            Boot.waitFor(() -> page.outboundAdapter.getData().size() > before);
        }
        assertEquals(2, page.outboundAdapter.getData().size());
        // Settling lays out the rows before their visible texts are read.
        Boot.settle();
        assertTrue(Boot.visibleTexts(host).toString(), Boot.visibleTexts(host).containsAll(List.of("ZT5500660022", "13900003332")));
        // a tap on a row opens the name dialog, and the name typed there becomes the row's receiver
        page.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        ((EditText) page.editNameDialog.findViewById(R.id.edit_name)).setText("王小二");
        page.editNameDialog.findViewById(R.id.ok).performClick();
        // The name typed in the dialog is written into the adapter's item 0, the row that was
        // tapped.
        assertEquals("王小二", page.outboundAdapter.getItem(0).getReceiveMan());

        // One tap takes the whole listed batch out.
        page.tvAllOutbound.performClick();
        // The stock stand-in is shared with other tests: wait for this batch's bills to leave it.
        Boot.waitFor(() -> !stock.containsKey("ZT5500660011") && !stock.containsKey("ZT5500660022"));
        assertFalse(stock.containsKey("ZT5500660011") || stock.containsKey("ZT5500660022"));
        Map<String, JsonObject> takenOut = server.getState("outboundParcels", ConcurrentHashMap::new);
        // Both bills must be in "outboundParcels" while the other station's bill is still in
        // stock.
        assertTrue(takenOut.containsKey("ZT5500660011") && takenOut.containsKey("ZT5500660022") && stock.containsKey("ZT5500660033"));
        // The result dialog is shown in the page's child fragment manager under the tag
        // "BatchOutboundResultDialog", and it appears only after the backend answers.
        Boot.waitFor(() -> page.getChildFragmentManager().findFragmentByTag("BatchOutboundResultDialog") != null);
        BatchOutboundResultDialog result = (BatchOutboundResultDialog) page.getChildFragmentManager().findFragmentByTag("BatchOutboundResultDialog");
        Boot.idle();
        // Its views give the count with the suffix 单: 2 in the total, 0 in thirdView and 2 in
        // fifthView.
        assertEquals("2单", result.totalView.getText().toString());
        assertEquals("0单", result.thirdView.getText().toString());
        assertEquals("2单", result.fifthView.getText().toString());
        // its rows leave room for its confirm button
        assertTrue(result.binding.tvConfirm.getGlobalVisibleRect(new Rect()));
        // The host is finished and the looper idled so its teardown runs within this test.
        host.finish();
        Boot.idle();
    }
}
