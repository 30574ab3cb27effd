package com.brivitro.families.ztofamilies.business.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.lannelia.base.net.BaseNet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Problem parcels: the parcels scanned or typed on the problem page, as the station's backend knows them. */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest {

    private Application app;
    private Map<String, JsonObject> waybills;

    @Before
    @SuppressWarnings("unchecked")
    public void boot() throws Exception {
        app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        BaseNet.setBaseUrl(server.baseUrl());
        waybills = (Map<String, JsonObject>) server.state.get("waybills");
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-PRB");
        UserManager.getInstance().saveUser(user);
    }

    private void waybill(String billCode, String company, String name) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", billCode);
        waybill.addProperty("expressCompanyCode", company);
        waybill.addProperty("expressCompanyName", name);
        waybills.put("D-PRB/" + billCode, waybill);
    }

    private ProblemFragment open() {
        Activity screen = Robolectric.buildActivity(ProblemActivity.class, new Intent(app, ProblemActivity.class)).setup().get();
        Boot.idle();
        return (ProblemFragment) ((ProblemActivity) screen).getCurrentFragment();
    }

    private void type(ProblemFragment page, String code) {
        EditText input = page.binding.numberInputBinding.etBillCode;
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    @Test
    public void aParcelOfTheStationIsListedAndKeptAndOneOfAnotherCompanyOrUnknownIsNot() throws Exception {
        waybill("7312000000601", "ZTO", "中通快递");
        waybill("9812000000602", "YTO", "圆通速递");
        ProblemFragment page = open();

        type(page, "7312000000601");
        Boot.waitFor(() -> page.expressAdapter.getData().size() == 1);
        assertEquals("7312000000601", page.expressAdapter.getData().get(0).getBillCode());
        assertEquals("全部上报(1)", page.binding.inboundListBinding.reportButton.getText().toString());

        type(page, "7312000000601");
        Boot.waitFor(() -> "该单号已在列表中".equals(ShadowToast.getTextOfLatestToast()));

        type(page, "9812000000602");
        Boot.waitFor(() -> "问题件暂只支持登记中通快件".equals(ShadowToast.getTextOfLatestToast()));

        type(page, "7312000000699");
        Boot.waitFor(() -> "未查询到该运单".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, page.expressAdapter.getData().size());

        // The parcels not yet reported are still listed when the page opens again.
        ProblemFragment again = open();
        assertEquals(1, again.expressAdapter.getData().size());
        assertFalse(again.expressAdapter.getData().isEmpty());
        assertTrue(Boot.visibleTexts(again.getActivity()).contains("7312000000601"));
    }
}
