/*
 * Opens the certification details page for a logged-in station whose stored application failed its
 * first review, checks the texts shown, then taps 重新认证. The OpenedPages rule logs in against a
 * fresh stub backend, and every page the test opens is handed to it. The application is stored
 * under D0001, the depot the test expects the logged-in station to have, before the page is
 * opened, so the page's first load reads it.
 */
package com.brivitro.families.ztofamilies.business.realname;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivitro.families.ztofamilies.business.realname.view.MarketRealNameStepOneActivity;
import com.brivitro.families.ztofamilies.business.realname.view.VerifyDetailInfoActivity;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The certification details page (nothing opens it; its test opens it as its start gives it): the
 * certification that the station gave, read back with its review; a failed one shows its reason and
 * may be given again, which opens the certification's first step.
 */
@RunWith(RobolectricTestRunner.class)
public class VerifyDetailInfoTest {

    @Rule
    public final OpenedPages pages = new OpenedPages();

    @Test
    public void aFailedCertificationShowsItsReasonAndIsGivenAgain() throws Exception {
        BackendServer server = BackendServer.start(0);
        Activity main = pages.logIn(server);
        Map<String, JsonObject> approvals = server.getState("storeApprovals", ConcurrentHashMap::new);
        JsonObject application = new JsonObject();
        application.addProperty("authName", "周审核");
        application.addProperty("authMobile", "13800000000");
        application.addProperty("identityCode", "11010519491231002X");
        application.addProperty("applyTime", "2026-12-01 10:00:00");
        // Status values of 2 give the failed state, which the test expects the page to show as
        // 审核失败 together with the first-review reason.
        application.addProperty("approveStatus", 2);
        application.addProperty("firstTrialStatus", 2);
        application.addProperty("firstTrialReason", "门头照片不清晰");
        approvals.put("D0001", application);

        // The page is opened through its start method from the main screen and is then followed
        // from main.
        VerifyDetailInfoActivity.start(main, 0);
        Activity detail = Boot.follow(main);
        pages.add(detail);
        Boot.waitFor(() -> Boot.visibleTexts(detail).contains("审核失败"));
        List<String> texts = Boot.visibleTexts(detail);
        assertTrue(texts.contains("审核失败"));
        assertTrue(texts.contains("周审核"));
        assertTrue(texts.contains("11010519491231002X"));
        assertTrue(texts.contains("初审失败原因：门头照片不清晰"));
        // The apply time is shown split over two lines, with the date above the time.
        assertTrue(texts.contains("2026-12-01\n10:00:00"));

        assertTrue(Boot.tap(detail, "重新认证"));
        // After settling, the details page is finishing, and step one is found by following main
        // rather than the details page.
        Boot.settle();
        assertTrue(detail.isFinishing());
        Activity stepOne = Boot.follow(main);
        pages.add(stepOne);
        assertTrue(stepOne instanceof MarketRealNameStepOneActivity);
    }
}
