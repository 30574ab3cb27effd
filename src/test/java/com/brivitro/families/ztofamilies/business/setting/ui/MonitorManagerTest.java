package com.brivitro.families.ztofamilies.business.setting.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DialogManager;
import com.brivitro.families.ztofamilies.UserManager;
import com.brivitro.marketdomin.entity.result.CurrentUserInfo;
import com.brivitro.marketdomin.entity.result.setting.MonitorItemBean;
import com.brivitro.start.Boot;
import com.brivitro.stub.server.BackendServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The cloud monitor pages: the manager lists the monitor devices bound to the store at the backend,
 * a device bound on the binding page joins that list, and one unbound leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class MonitorManagerTest {

    private Map<String, List<JsonObject>> monitors;
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        monitors = server.getState("monitors", null);
        CurrentUserInfo user = new CurrentUserInfo();
        user.setDepotCode("D-MON");
        UserManager.getInstance().saveUser(user);
        JsonObject device = new JsonObject();
        device.addProperty("snCode", "SN-CAM-1");
        device.addProperty("deviceNickname", "前台摄像头");
        device.addProperty("deviceFactoryCode", "hikvision");
        device.addProperty("customType", 0);
        monitors.put("D-MON", new java.util.concurrent.CopyOnWriteArrayList<>(java.util.Collections.singletonList(device)));
    }

    @After
    public void close() {
        monitors.clear();
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void theStoresDevicesAreListedAndABoundDeviceJoinsThem() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MonitorManagerFragment page = new MonitorManagerFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.waitFor(() -> page.adapter.getData().size() == 1);
        Boot.idle();
        assertTrue(Boot.visibleTexts(host.get()).toString(), Boot.visibleTexts(host.get()).containsAll(List.of("前台摄像头", "SN-CAM-1")));

        MonitorBindingDeviceFragment binding = new MonitorBindingDeviceFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, binding).addToBackStack(null).commit();
        Boot.idle();
        assertEquals("新增监控设备", ((android.widget.TextView) binding.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
        binding.mBinding.etPhoneInput.setText("SN-CAM-2");
        binding.mBinding.etNameInput.setText("仓库摄像头");
        binding.mBinding.btnSave.performClick();

        Boot.waitFor(() -> page.adapter.getData().size() == 2);
        MonitorItemBean bound = (MonitorItemBean) page.adapter.getData().get(0);
        assertEquals("SN-CAM-2", bound.getDeviceSn());
        assertEquals("仓库摄像头", bound.getDeviceName());
    }

    @Test
    public void anUnbindConfirmedTakesTheDeviceOffTheList() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MonitorManagerFragment page = new MonitorManagerFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.waitFor(() -> page.adapter.getData().size() == 1);

        page.recyclerView.findViewById(com.brivitro.families.ztofamilies.R.id.item_monitor_more).performClick();
        Boot.idle();
        DialogFragment confirm = (DialogFragment) page.getChildFragmentManager().findFragmentByTag(DialogManager.PromptDialog.TAG);
        ((AlertDialog) confirm.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Boot.waitFor(() -> page.adapter.getData().isEmpty());
        assertTrue(monitors.get("D-MON").isEmpty());
        Boot.idle();
        assertFalse(Boot.visibleTexts(host.get()).toString(), Boot.visibleTexts(host.get()).contains("SN-CAM-1"));
    }
}
