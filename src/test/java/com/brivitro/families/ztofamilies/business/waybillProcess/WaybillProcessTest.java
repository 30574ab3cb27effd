package com.brivitro.families.ztofamilies.business.waybillProcess;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.app.AlertDialog;

import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.main.view.MainActivity;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.urge.PdaWbUrgeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind.WbTakeRemindFragment;
import com.brivitro.marketdomin.entity.result.wb.wxremind.WxRemindResult;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The waybill process screens that the app opens in its host: urging pickups, the reminder list. */
@RunWith(RobolectricTestRunner.class)
public class WaybillProcessTest {

    private final List<Activity> pages = new ArrayList<>();

    @After
    public void close() {
        for (Activity page : pages) {
            page.finish();
        }
        Boot.idle();
    }

    private BackendServer loggedInWithParcel(String billCode, String mobile) throws Exception {
        Application app = Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        Map<String, JsonObject> stock = server.getState("inboundParcels", ConcurrentHashMap::new);
        JsonObject parcel = new JsonObject();
        parcel.addProperty("billCode", billCode);
        parcel.addProperty("expressCompanyCode", "ZTO");
        parcel.addProperty("receiveMan", "王五");
        parcel.addProperty("receiveManMobile", mobile);
        parcel.addProperty("takeCode", "3-1-2");
        stock.put(billCode, parcel);
        Activity login = Boot.pressGuideStart(Boot.launch(app));
        MainActivity main = (MainActivity) Boot.logIn(login, "13800000000", "Station2024");
        pages.add(login);
        pages.add(main);
        return server;
    }

    private <T> T open(Runnable opening) throws InterruptedException {
        Activity from = pages.get(pages.size() - 1);
        opening.run();
        Activity host = Boot.follow(from);
        pages.add(host);
        @SuppressWarnings("unchecked")
        T page = (T) ((androidx.fragment.app.FragmentActivity) host).getSupportFragmentManager().findFragmentById(R.id.fl_container);
        return page;
    }

    @Test
    public void aParcelInStockScannedOnTheUrgePageIsUrged() throws Exception {
        BackendServer server = loggedInWithParcel("ZT5566778800", "13900002222");
        PdaWbUrgeFragment screen = open(() -> new Navigator().openReminderScan());

        screen.inputEdit.setText("ZT5566778800");
        screen.inputEdit.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Boot.waitFor(() -> screen.adapter.getData().size() == 1 && screen.template != null);
        assertEquals("ZT5566778800", screen.adapter.getData().get(0).getBillCode());
        assertNotNull(screen.template);

        screen.onClickMenu(null);
        Boot.idle();
        DialogManager.PromptDialog prompt = (DialogManager.PromptDialog) screen.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) prompt.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Map<String, String> urged = server.getState("urgedParcels", ConcurrentHashMap::new);
        Boot.waitFor(() -> urged.containsKey("ZT5566778800"));
        assertTrue(urged.containsKey("ZT5566778800"));
        Boot.waitFor(() -> screen.adapter.getData().isEmpty());
        assertTrue(screen.adapter.getData().isEmpty());
    }

    @Test
    public void theReminderListCountsTheParcelsWaitingForEachRecipient() throws Exception {
        loggedInWithParcel("ZT5566778801", "13900003333");
        WbTakeRemindFragment screen = open(() -> new Navigator().openPickupReminder());

        Boot.waitFor(() -> screen.adapter != null && !screen.adapter.getData().isEmpty());
        WxRemindResult found = null;
        for (Object row : screen.adapter.getData()) {
            if ("13900003333".equals(((WxRemindResult) row).getReceiveMobile())) {
                found = (WxRemindResult) row;
            }
        }
        assertEquals("139****3333", found.getSecretMobile());
        assertEquals(1, found.getCount());
    }
}
