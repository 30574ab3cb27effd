package com.brivitro.families.ztofamilies.business.query;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.query.view.QueryExpressActivity;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** The waybill detail: a station's waybill shown from the backend, and its remark changed there. */
@RunWith(RobolectricTestRunner.class)
public class QueryExpressTest {

    @Test
    @SuppressWarnings("unchecked")
    public void theDetailShowsTheStationsWaybillAndItsRemarkIsSaved() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-QRY");
        UserManager.getInstance().saveUser(user);
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", "7312000000901");
        waybill.addProperty("expressCompanyCode", "ZTO");
        waybill.addProperty("expressCompanyName", "中通快递");
        waybill.addProperty("takeCode", "3-1-0901");
        waybill.addProperty("receiveMan", "王五");
        waybill.addProperty("receiveManMobile", "13800000901");
        waybill.addProperty("leaveFlag", "1");
        waybill.addProperty("leaveType", 1);
        Map<String, JsonObject> waybills = (Map<String, JsonObject>) server.state.get("waybills");
        waybills.put("D-QRY/7312000000901", waybill);

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        QueryExpressActivity.launch(home, "7312000000901", "ZTO");
        Activity screen = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(screen).contains("7312000000901"));
        List<String> texts = Boot.visibleTexts(screen);
        assertTrue(texts.toString(), texts.containsAll(List.of("中通快递", "3-1-0901", "王五", "13800000901", "已入库")));

        EditText remark = screen.findViewById(R.id.et_remark);
        remark.setText("放在3号架");
        remark.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Boot.waitFor(() -> waybill.has("remark"));
        assertEquals("放在3号架", waybill.get("remark").getAsString());
        List<JsonObject> records = ((Map<String, List<JsonObject>>) server.state.get("waybillRecords")).get("D-QRY/7312000000901");
        assertEquals("修改备注", records.get(0).get("remark").getAsString());
    }
}
