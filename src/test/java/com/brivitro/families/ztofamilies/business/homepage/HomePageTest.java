/*
 * Logs in through the OpenedPages rule, then places the home page fragment into the main screen's
 * container. Its figures are read through PdaWorkbenchTest.figure after the stub's SMS balance for
 * D0001 is raised by 7. The expected SMS figure is the paid count plus any free count. The test
 * then taps the fast entry and checks that the batch inbound page opens, adding the new page to
 * the rule.
 */
package com.brivitro.families.ztofamilies.business.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.homepage.view.HomePageFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbBatchInboundNewFragment;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.start.OpenedPages;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The older home page (nothing opens it; it is shown in the main screen's container): today's
 * figures from the backend, the SMS notices left among them, and its fast entry, which opens the
 * batch inbound page.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    /**
     * The rule logs in and receives each page the test opens.
     */
    @Rule
    public final OpenedPages pages = new OpenedPages();

    @Test
    public void theHomePageShowsTodaysFiguresAndItsFastEntryOpensTheBatchInbound() throws Exception {
        BackendServer server = BackendServer.start(0);
        MainActivity main = (MainActivity) pages.logIn(server);
        ZRouterManager.getInstance().setTopActivity(main);

        Map<String, JsonObject> balances = server.getState("smsBalances", ConcurrentHashMap::new);
        JsonObject balance = balances.computeIfAbsent("D0001", depot -> new JsonObject());
        // Raises the paid SMS count by 7 over whatever the stub held, so the expected figure
        // differs from a plain default. From an empty balance this gives 7.
        balance.addProperty("chargeSmsCount", (balance.has("chargeSmsCount") ? balance.get("chargeSmsCount").getAsInt() : 0) + 7);
        // The figure shown is paid plus free, with a missing free count taken as 0. For example, 7
        // paid and no free gives 7.
        int sms = balance.get("chargeSmsCount").getAsInt() + (balance.has("freeSmsCount") ? balance.get("freeSmsCount").getAsInt() : 0);

        // commitNow places the fragment in the main screen's container at once, so its loads begin
        // before the wait.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_container, HomePageFragment.newInstance()).commitNow();
        Boot.settle();
        Boot.waitFor(() -> PdaWorkbenchTest.figure(main, "短信余额").equals(String.valueOf(sms)));
        assertEquals(String.valueOf(sms), PdaWorkbenchTest.figure(main, "短信余额"));
        // The inbound and outbound figures are only checked to be whole numbers, since other tests
        // may change them.
        assertTrue(PdaWorkbenchTest.figure(main, "今日入库").matches("\\d+"));
        assertTrue(PdaWorkbenchTest.figure(main, "今日出库").matches("\\d+"));

        assertTrue(Boot.tap(main, "极速入库"));
        Boot.settle();
        Activity host = Boot.follow(main);
        pages.add(host);
        assertTrue(host instanceof WayBillProcessMainActivity);
        // The fast entry opens WayBillProcessMainActivity with the batch inbound fragment in its
        // container.
        assertTrue(((WayBillProcessMainActivity) host).getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof WbBatchInboundNewFragment);
    }
}
