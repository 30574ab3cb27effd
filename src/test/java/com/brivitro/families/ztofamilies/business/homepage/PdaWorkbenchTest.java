package com.brivitro.families.ztofamilies.business.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.business.homepage.view.PdaHomePageFragment;
import com.brivitro.families.ztofamilies.business.transferstorage.ui.PdaTransferStorageFragment;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.OutboundActivity;
import com.brivitro.families.ztofamilies.business.outbound.view.PdaBatchOutboundFragment;
import com.brivitro.families.ztofamilies.business.problem.view.ProblemActivity;
import com.brivitro.families.ztofamilies.business.query.view.WbSearchMainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.WayBillProcessMainActivity;
import com.brivitro.scannerutill.DeviceManagerMy;
import com.brivitro.router.ZRouterManager;
import com.brivitro.start.Boot;
import com.brivitro.start.PdaDevice;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * On a PDA the login checks the serial number that its scanner read, and the main screen is the
 * PDA's workbench: today's figures and the SMS notices left come
 * from the backend, its inbound entry opens the inbound page through the main screen, and the
 * figures are asked again when the workbench shows again; a bill that its scanner reads opens the
 * waybill's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PdaWorkbenchTest {

    @Rule
    public final PdaDevice pda = new PdaDevice();

    /** The figure shown above the name ("" until the figures come). */
    static String figure(Activity screen, String name) {
        for (String text : Boot.visibleTexts(screen)) {
            if (text.endsWith("\n" + name)) {
                return text.substring(0, text.length() - name.length() - 1);
            }
        }
        return "";
    }

    @Test
    public void onAPdaTheMainScreenIsThePdaWorkbench() throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        DeviceManagerMy.DEVICE_ID = "520";
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        // the PDA's scanner reads the device's serial number onto the login page, which has it checked before the login
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "SN7700880099"));
        Boot.settle();
        assertTrue(Boot.visibleTexts(login).contains("SN7700880099"));
        Activity main = Boot.logIn(login, "13800000000", "Station2024");
        Map<String, String> snTokens = server.getState("snTokens", ConcurrentHashMap::new);
        assertEquals("SN7700880099", snTokens.get(SpHelper.getString("sp_sn_token")));
        Boot.settle();
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0) instanceof PdaHomePageFragment);
        Boot.waitFor(() -> figure(main, "短信余额").matches("\\d+") && figure(main, "今日入库").matches("\\d+"));
        int sms = Integer.parseInt(figure(main, "短信余额"));

        Map<String, JsonObject> balances = server.getState("smsBalances", ConcurrentHashMap::new);
        JsonObject balance = balances.computeIfAbsent("D0001", depot -> new JsonObject());
        balance.addProperty("chargeSmsCount", (balance.has("chargeSmsCount") ? balance.get("chargeSmsCount").getAsInt() : 0) + 3);

        Activity inbound = openEntry(main, "入库");
        assertTrue(inbound instanceof WayBillProcessMainActivity);
        Activity back = Boot.back(inbound);
        Boot.settle();
        assertTrue(back instanceof MainActivity);
        Boot.waitFor(() -> String.valueOf(sms + 3).equals(figure(back, "短信余额")));
        assertEquals(String.valueOf(sms + 3), figure(back, "短信余额"));

        // the sign-out, problem, stock-taking and fast inbound entries open their PDA pages (under their titles)
        Activity outbound = openEntry(back, "出库");
        assertTrue(outbound instanceof OutboundActivity);
        assertEquals("签收出库", ((TextView) outbound.findViewById(R.id.tv_title)).getText().toString());
        Boot.back(outbound);
        Boot.settle();
        back.findViewById(R.id.spacerView).performClick();
        Boot.settle();
        Activity problems = openEntry(back, "问题件");
        assertTrue(problems instanceof ProblemActivity);
        assertTrue(Boot.visibleTexts(problems).contains("问题件"));
        // its title bar's 全部上报 reports the parcels listed (none yet)
        assertTrue(Boot.tap(problems, "全部上报"));
        assertEquals("请先扫描或输入单号", ShadowToast.getTextOfLatestToast());
        Boot.back(problems);
        Boot.settle();
        Activity tidy = openEntry(back, "盘库出库");
        assertTrue(Boot.visibleTexts(tidy).contains("货架盘点"));
        assertTrue(Boot.visibleTexts(tidy).contains("盘库"));
        Boot.back(tidy);
        Boot.settle();
        // the fast outbound: a bill read by the PDA's scanner is listed, its title bar's 提交 takes it out
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", "ZT7700880011");
        parcel.addProperty("takeCode", "0881");
        parcel.addProperty("receiveManMobile", "13900008811");
        stock.put("ZT7700880011", parcel);
        // a bill read by the PDA's scanner on the workbench opens the waybill search, which finds it (from the top screen)
        ZRouterManager.getInstance().setTopActivity(back);
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7700880011"));
        Boot.settle();
        Activity detail = Boot.follow(back);
        assertTrue(detail instanceof WbSearchMainActivity);
        Boot.waitFor(() -> Boot.visibleTexts(detail).contains("0881"));
        assertTrue(Boot.visibleTexts(detail).containsAll(List.of("ZT7700880011", "已入库", "0881")));
        Boot.back(detail);
        Boot.settle();
        Activity fastOut = openEntry(back, "极速出库");
        PdaBatchOutboundFragment batch = (PdaBatchOutboundFragment) ((FragmentActivity) fastOut).getSupportFragmentManager().getFragments().get(0);
        app.sendBroadcast(new Intent("com.android.receive_scan_action").putExtra("data", "ZT7700880011"));
        Boot.waitFor(() -> batch.outboundAdapter.getItemCount() == 1);
        assertTrue(Boot.tap(fastOut, "提交"));
        Boot.waitFor(() -> batch.getChildFragmentManager().findFragmentByTag("BatchOutboundResultDialog") != null);
        assertFalse(stock.containsKey("ZT7700880011"));
        Boot.back(Boot.back(fastOut));
        Boot.settle();
        // its 移库 opens the PDA's transfer page (the phone's transfer steps and their rack mode are not its)
        ZRouterManager.getInstance().setTopActivity(back);
        Activity transfer = openEntry(back, "移库");
        assertTrue(((FragmentActivity) transfer).getSupportFragmentManager().getFragments().get(0) instanceof PdaTransferStorageFragment);
        Boot.back(transfer);
        Boot.settle();
        // its title bar's 消息 opens the message centre's page
        ZRouterManager.getInstance().setTopActivity(back);
        Activity messages = openEntry(back, "消息");
        assertTrue(messages.getIntent().getStringExtra("url").contains("moduleName=NewMessagePage"));
        Boot.back(messages);
        Boot.settle();
        Activity fast = openEntry(back, "极速入库");
        assertTrue(Boot.visibleTexts(fast).contains("极速入库"));
    }

    /** Taps a workbench entry and gives the screen that it opens. */
    private static Activity openEntry(Activity workbench, String entry) throws InterruptedException {
        assertTrue(Boot.tap(workbench, entry));
        Boot.settle();
        return Boot.follow(workbench);
    }
}
