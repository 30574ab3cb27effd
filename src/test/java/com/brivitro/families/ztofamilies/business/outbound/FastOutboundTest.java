package com.brivitro.families.ztofamilies.business.outbound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.brivitro.families.ztofamilies.ForOutboundDao;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.outbound.view.BatchOutboundActivity;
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

/**
 * The fast outbound screen (its opener, the older home page, is out, so the test starts it): a
 * typed bill not in stock is refused and not listed, one in stock is listed with its recipient, and
 * "all out" takes the list out of stock in one call and empties it; a row's receiver is renamed
 * from the row.
 */
@RunWith(RobolectricTestRunner.class)
public class FastOutboundTest {

    @Test
    public void typedBillsInStockAreListedAndTakenOutTogether() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-FAST");
        UserManager.getInstance().saveUser(user);
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT7600330011");
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "孙八");
        parcel.addProperty("receiveManMobile", "13900004444");
        parcel.addProperty("takeCode", "0011");
        stock.put("ZT7600330011", parcel);

        // The list kept on the device starts empty (an earlier test may have left orders in it).
        new ForOutboundDao().clear();
        BatchOutboundActivity screen = Robolectric.buildActivity(BatchOutboundActivity.class).setup().get();
        assertEquals("极速出库", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
        screen.edt_storage_wb.setText("ZT7600339999");
        screen.edt_storage_wb.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Boot.waitFor(() -> "该运单不在库".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.outboundAdapter.getData().isEmpty());

        screen.edt_storage_wb.setText("ZT7600330011");
        screen.edt_storage_wb.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Boot.waitFor(() -> screen.outboundAdapter.getData().size() == 1);
        Boot.settle();
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).containsAll(List.of("孙八", "0011")));
        assertEquals("全部出库(1)", screen.btn_save.getText().toString());
        // the row's receiver renamed in the name dialog that the row opens
        assertTrue(Boot.tap(screen, "孙八"));
        Boot.settle();
        assertTrue(Boot.type(screen, 0, "孙小八"));
        assertTrue(Boot.tap(screen, "确定"));
        assertEquals("孙小八", screen.outboundAdapter.getData().get(0).getReceiveMan());

        screen.btn_save.performClick();
        Boot.waitFor(() -> screen.outboundAdapter.getData().isEmpty());
        assertTrue(server.getState("outboundParcels", ConcurrentHashMap::new).containsKey("ZT7600330011"));
        assertTrue(!stock.containsKey("ZT7600330011"));
        screen.finish();
        Boot.idle();
    }
}
