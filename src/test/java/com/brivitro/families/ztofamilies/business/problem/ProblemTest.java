/*
 * Robolectric tests that drive the problem page against a stub backend and check which parcels it
 * lists, which it turns away, and what the backend stores once they are reported. Each test seeds
 * waybills into the backend's state and opens the problem page. It enters bill codes by typing, or
 * on a PDA by a scan broadcast, then reads the page's adapter, its report button label, toasts and
 * the backend's problem list. boot must run before waybill, since it fetches the map that waybill
 * writes into. Every opened page goes into pages so that close can tear it down after the test.
 */
package com.brivitro.families.ztofamilies.business.problem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brivitro.families.ztofamilies.EventBusHelper;
import com.brivitro.families.ztofamilies.ProblemType;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordActivity;
import com.brivitro.families.ztofamilies.business.businessrecord.view.BusinessRecordFragment;
import com.brivitro.families.ztofamilies.business.problem.view.BatchProblemActivity;
import com.brivitro.families.ztofamilies.business.problem.view.PdaProblemFragment;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemFragment;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.start.Boot;
import com.brivitro.start.PdaDevice;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;
import com.brivitro.router.ZRouterManager;
import com.brivitro.scannerutill.DeviceManagerMy;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Problem parcels: the parcels scanned or typed on the problem page, as the station's backend knows
 * them; those registered are the station's problem records.
 */
@RunWith(RobolectricTestRunner.class)
public class ProblemTest {

    private Application app;
    /**
     * Waybills the backend can look up, keyed by depot code and bill code joined by a slash;
     * waybill() writes into it.
     */
    private Map<String, JsonObject> waybills;
    /**
     * The problems the backend holds; the tests read registered uploads from it, and boot empties
     * it first.
     */
    private List<JsonObject> problems;
    /**
     * Every problem page a test opens, in opening order, so that close can end each one.
     */
    private final List<ActivityController<ProblemActivity>> pages = new ArrayList<>();

    /** The PDA test's page is the only one hearing the scans, on a scanner of its own application. */
    @Rule
    public final PdaDevice pda = new PdaDevice();

    /**
     * Order matters here: the server is started and the app pointed at it before its state is
     * read, and the user is saved before any test opens a page.
     */
    @Before
    @SuppressWarnings("unchecked")
    public void boot() throws Exception {
        app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        waybills = (Map<String, JsonObject>) server.state.get("waybills");
        problems = (List<JsonObject>) server.state.get("problems");
        // the backend is one a process: the problems that other tests registered are not this station's
        problems.clear();
        // The route that the app's registry (ZRouter$$Module$$app) gives the batch page.
        ZRouterManager.getInstance().injectActivity("kdcs://zrn/main/batchProblem", BatchProblemActivity.class);
        // The router's activity tracking is set up once a process; a page of an earlier test is not the top.
        ZRouterManager.getInstance().setTopActivity(null);
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA);
        CurrentUserInfo user = new CurrentUserInfo();
        // The depot code is the prefix of every waybill key and the depotCode expected on each
        // registered problem.
        user.setDepotCode("D-PRB");
        UserManager.getInstance().saveUser(user);
    }

    /**
     * Seeds a waybill under this test's depot; for example, bill 7312000000601 is stored under the
     * key D-PRB/7312000000601.
     */
    private void waybill(String billCode, String company, String name) {
        JsonObject waybill = new JsonObject();
        waybill.addProperty("billCode", billCode);
        waybill.addProperty("expressCompanyCode", company);
        waybill.addProperty("expressCompanyName", name);
        waybills.put("D-PRB/" + billCode, waybill);
    }

    /** Closes the pages that a test opened, as leaving them would (their scanners stop). */
    @After
    public void close() {
        // Pause, stop and destroy run in the lifecycle's order for each page, including a reopened
        // one.
        for (ActivityController<ProblemActivity> page : pages) {
            page.pause().stop().destroy();
        }
    }

    /**
     * setup takes the activity through create, start and resume, and idling then lets the page
     * build its fragment. The cast holds only when no PDA device id is set; the PDA test reads a
     * PdaProblemFragment from the same activity instead.
     */
    private ProblemFragment open() {
        ActivityController<ProblemActivity> page = Robolectric.buildActivity(ProblemActivity.class, new Intent(app, ProblemActivity.class)).setup();
        pages.add(page);
        Activity screen = page.get();
        Boot.idle();
        return (ProblemFragment) ((ProblemActivity) screen).getCurrentFragment();
    }

    /**
     * Sets the bill field and fires the done action, as the keyboard's done key would, so the page
     * runs its lookup on the code.
     */
    private void type(ProblemFragment page, String code) {
        EditText input = page.binding.numberInputBinding.etBillCode;
        input.setText(code);
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * One bill code per case: a known bill of the station's company code, the same bill again, a
     * bill of another company code, and an unknown bill. Only the first is listed.
     */
    @Test
    public void aParcelOfTheStationIsListedAndKeptAndOneOfAnotherCompanyOrUnknownIsNot() throws Exception {
        waybill("7312000000601", "ZTO", "中通快递");
        waybill("9812000000602", "YTO", "圆通速递");
        ProblemFragment page = open();

        type(page, "7312000000601");
        Boot.waitFor(() -> page.expressAdapter.getData().size() == 1);
        assertEquals("7312000000601", page.expressAdapter.getData().get(0).getBillCode());
        // The report button's label carries the count of listed parcels.
        assertEquals("全部上报(1)", page.binding.inboundListBinding.reportButton.getText().toString());

        type(page, "7312000000601");
        Boot.waitFor(() -> "该单号已在列表中".equals(ShadowToast.getTextOfLatestToast()));

        type(page, "9812000000602");
        Boot.waitFor(() -> "问题件暂只支持登记中通快件".equals(ShadowToast.getTextOfLatestToast()));

        type(page, "7312000000699");
        Boot.waitFor(() -> "未查询到该运单".equals(ShadowToast.getTextOfLatestToast()));
        // None of the three rejected entries was added.
        assertEquals(1, page.expressAdapter.getData().size());

        // The parcels not yet reported are still listed when the page opens again.
        ProblemFragment again = open();
        // A freshly opened page shows the same single parcel.
        assertEquals(1, again.expressAdapter.getData().size());
        assertFalse(again.expressAdapter.getData().isEmpty());
        assertTrue(Boot.visibleTexts(again.getActivity()).contains("7312000000601"));
    }

    @Test
    public void theCollectedParcelsAreRegisteredAsProblemsOfThePickedTypeAndTheListEmpties() throws Exception {
        waybill("7312000000701", "ZTO", "中通快递");
        waybill("7312000000702", "ZTO", "中通快递");
        ProblemFragment page = open();
        type(page, "7312000000701");
        Boot.waitFor(() -> page.expressAdapter.getData().size() == 1);
        type(page, "7312000000702");
        Boot.waitFor(() -> page.expressAdapter.getData().size() == 2);

        // The report button starts the batch page on the listed parcels; Boot.follow returns the
        // activity it started.
        page.binding.inboundListBinding.reportButton.performClick();
        BatchProblemActivity batch = (BatchProblemActivity) Boot.follow(page.getActivity());
        // Window focus is delivered by hand before the batch list is read.
        batch.onWindowFocusChanged(true);
        assertEquals(2, batch.adapter.getData().size());

        batch.btnUpload.performClick();
        Boot.waitFor(() -> "请选择问题件类型".equals(ShadowToast.getTextOfLatestToast()));
        // Without a picked type, the upload stops at the toast and nothing reaches the backend.
        assertTrue(problems.isEmpty());

        // The type is posted on the event bus as the type pages post it, and the batch page shows
        // its name.
        EventBusHelper.getInstance().post(new ProblemType("P01", "地址不详", "收件地址不详", null, false));
        Boot.idle();
        assertEquals("地址不详", batch.tvProblemType.getText().toString());
        Thread.sleep(1100); // the upload button takes one tap a second
        batch.btnUpload.performClick();
        Boot.waitFor(batch::isFinishing);

        // One problem per listed bill, each carrying the picked type code and the station's depot.
        assertEquals(2, problems.size());
        assertEquals("P01", problems.get(0).get("typeCode").getAsString());
        assertEquals("D-PRB", problems.get(1).get("depotCode").getAsString());
        Boot.waitFor(() -> page.expressAdapter.getData().isEmpty());
        assertTrue(open().expressAdapter.getData().isEmpty());

        // they are the station's problem records of the day, with their type
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // A bare activity serves as the host that starts the records page on its problem tab.
        BusinessRecordActivity.start(home, BusinessRecordFragment.BusinessType.problem);
        Activity records = Boot.follow(home);
        Boot.waitFor(() -> Boot.visibleTexts(records).contains("问题件(2)"));
        ((BusinessRecordActivity) records).viewPager.setCurrentItem(4, false);
        // The pager is moved to index 4 without animation, and that page then shows the type name.
        Boot.waitFor(() -> Boot.visibleTexts(records).contains("地址不详"));
        assertTrue(Boot.visibleTexts(records).toString(), Boot.visibleTexts(records).contains("地址不详"));
    }

    /**
     * Setting the device id makes the same activity show its PDA fragment, with a title-bar upload
     * label and a scan receiver.
     */
    @Test
    public void onAPdaAScannedParcelIsListedAndOnceRegisteredThePageEmpties() throws Exception {
        waybill("7312000000651", "ZTO", "中通快递");
        // This static id is left as set for the rest of the process.
        DeviceManagerMy.DEVICE_ID = "520";
        ActivityController<ProblemActivity> controller = Robolectric.buildActivity(ProblemActivity.class, new Intent(app, ProblemActivity.class)).setup();
        pages.add(controller);
        ProblemActivity screen = controller.get();
        Boot.idle();
        PdaProblemFragment page = (PdaProblemFragment) screen.getCurrentFragment();

        // the PDA's scanner reads the bill
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "7312000000651"));
        // The broadcast's data extra carries the scanned bill code to the page.
        Boot.waitFor(() -> page.adapter.getData().size() == 1);
        Boot.settle();
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("7312000000651"));
        assertEquals("全部上报(1)", page.tvUploadAll.getText().toString());
        // or typed into its field (its hint the bill's) and entered
        waybill("7312000000652", "ZTO", "中通快递");
        assertTrue(Boot.visibleTexts(screen).toString(), Boot.visibleTexts(screen).contains("[扫描或输入运单号]"));
        // Boot.type fills the screen's first editable field, index 0, and enter submits it as a
        // scan would.
        assertTrue(Boot.type(screen, 0, "7312000000652"));
        assertTrue(Boot.enter(screen));
        Boot.waitFor(() -> page.adapter.getData().size() == 2);
        assertEquals("全部上报(2)", page.tvUploadAll.getText().toString());

        // its title bar's 全部上报 opens the batch page on the parcels, which registers them
        assertTrue(Boot.tap(screen, "全部上报(2)"));
        BatchProblemActivity batch = (BatchProblemActivity) Boot.follow(screen);
        batch.onWindowFocusChanged(true);
        assertEquals("7312000000651", batch.adapter.getData().get(0).getBillCode());
        EventBusHelper.getInstance().post(new ProblemType("P01", "地址不详", "收件地址不详", null, false));
        Boot.idle();
        Thread.sleep(1100); // the upload button takes one tap a second
        batch.btnUpload.performClick();
        Boot.waitFor(batch::isFinishing);
        // Both parcels, the scanned one and the typed one, are registered as problems.
        assertEquals(2, problems.size());
        Boot.waitFor(() -> page.adapter.getData().isEmpty());
        assertEquals("问题件登记成功", ShadowToast.getTextOfLatestToast());
        // With the list empty, the label loses its count.
        assertEquals("全部上报", page.tvUploadAll.getText().toString());
    }
}
