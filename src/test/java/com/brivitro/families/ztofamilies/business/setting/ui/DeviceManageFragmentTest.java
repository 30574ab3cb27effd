/*
 * Adds the printer settings fragment to a bare activity against a local backend holding one bound
 * printer, then checks the rows held by its adapter. The adapter's data mixes header rows with
 * device rows: index 0 is the bound-printer header, 1 the backend printer, 2 the available-printer
 * header, and found printers follow. Discovery is driven by sending the system's device-found and
 * discovery-finished broadcasts. Connection state is read back from the saved current-device MAC
 * and from the device manager.
 */
package com.brivitro.families.ztofamilies.business.setting.ui;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.brivitro.families.ztofamilies.DeviceManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.SpHelper;
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity;

import com.brivitro.marketdomin.entity.result.setting.PrinterDeviceInfo;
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
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The printer settings page: the printers bound to the store on the backend are listed under their
 * header, before the printers that a search finds; a printer connected from its row is disconnected from it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageFragmentTest {

    /**
     * The backend's printer list, filled with one printer in setup and cleared in teardown.
     */
    private List<JsonObject> printers;
    /**
     * Every test builds this host; teardown takes it through pause, stop and destroy.
     */
    private ActivityController<FragmentActivity> host;

    @Before
    public void start() throws Exception {
        Boot.application();
        BackendServer server = BackendServer.start(0);
        Boot.pointAt(server.baseUrl());
        printers = server.getState("printers", null);
        JsonObject printer = new JsonObject();
        printer.addProperty("deviceNickname", "芝科ZTO588");
        printer.addProperty("macAddress", "00:11:22:33:44:55");
        printer.addProperty("snCode", "SN588001");
        printers.add(printer);
    }

    @After
    public void close() {
        printers.clear();
        if (host != null) {
            host.pause().stop().destroy();
        }
    }

    @Test
    public void theStoresBoundPrinterIsListedUnderItsHeader() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DeviceManageFragment page = new DeviceManageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        // remoteDevices holds the printers loaded from the backend; a size of 1 means that load
        // has finished.
        Boot.waitFor(() -> page.remoteDevices.size() == 1);
        List<PrinterDeviceInfo> rows = page.deviceAdapter.getData();
        // Header rows are PrinterDeviceInfo entries whose nickname carries the header text.
        assertEquals("已绑定的蓝牙打印机", rows.get(0).getDeviceNickname());
        assertEquals("00:11:22:33:44:55", rows.get(1).getMacAddress());
        // isRemoteDevice marks this row as coming from the backend rather than from a search.
        assertTrue(rows.get(1).isRemoteDevice());
        assertTrue(Boot.visibleTexts(host.get()).toString(), Boot.visibleTexts(host.get()).containsAll(List.of("芝科ZTO588", "00:11:22:33:44:55")));
        assertEquals("可用的蓝牙打印机", rows.get(2).getDeviceNickname());
        // No Bluetooth permission is granted in this test and the scan button stays enabled; the
        // search test shows it disabled while a scan runs.
        assertTrue(page.binding.btnScan.isEnabled());
        assertEquals("我的设备", ((android.widget.TextView) page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.tv_title)).getText().toString());
    }

    /** The search goes through the phone's Bluetooth discovery: a printer that it finds is listed under the available ones, another device is not. */
    @Test
    public void aPrinterThatTheSearchFindsIsListedAsAvailable() throws Exception {
        android.app.Application app = Boot.application();
        // With the scan and connect permissions granted and the adapter enabled, the page starts
        // discovery as it opens.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DeviceManageFragment page = new DeviceManageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.waitFor(() -> page.remoteDevices.size() == 1);
        // The scan button is disabled while discovery is running.
        assertFalse(page.binding.btnScan.isEnabled());

        // Two devices are reported as found, one named like a printer and one named Headset; only
        // the first is expected in the list.
        for (String[] found : new String[][]{{"00:11:22:33:44:77", "JLP352"}, {"00:11:22:33:44:78", "Headset"}}) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(found[0]);
            shadowOf(device).setName(found[1]);
            shadowOf(device).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
            app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
        }
        // The discovery-finished broadcast ends the search, which enables the scan button again.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        Boot.idle();

        List<PrinterDeviceInfo> rows = page.deviceAdapter.getData();
        // Four rows: the two headers, the bound printer and the one printer found, with the
        // headset left out.
        assertEquals(4, rows.size());
        assertEquals("可用的蓝牙打印机", rows.get(2).getDeviceNickname());
        assertEquals("00:11:22:33:44:77", rows.get(3).getMacAddress());
        assertEquals("JLP352", rows.get(3).getDeviceNickname());
        assertTrue(page.binding.btnScan.isEnabled());
    }

    @Test
    public void theInstallGuideOpensThePrintersUserGuideThatTheBackendNames() throws Exception {
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DeviceManageFragment page = new DeviceManageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        Boot.idle();
        page.requireView().findViewById(com.brivitro.families.ztofamilies.R.id.btn_install).performClick();
        // The guide opens only after the backend answers, so the test polls until an activity
        // start has been recorded.
        Boot.waitFor(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        Intent guide = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(ZtoWebActivity.class.getName(), guide.getComponent().getClassName());
        // The web activity's title extra is the guide name that the backend supplies.
        assertEquals("蓝牙打印机使用说明", guide.getStringExtra("title"));
    }
    @Test
    public void aConnectedPrinterIsDisconnectedFromItsRow() throws Exception {
        // This test grants the BLUETOOTH and BLUETOOTH_ADMIN permissions instead of the scan and
        // connect ones.
        shadowOf(Boot.application()).grantPermissions(android.Manifest.permission.BLUETOOTH, android.Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        DeviceManageFragment page = new DeviceManageFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        Boot.waitFor(() -> page.remoteDevices.size() == 1);
        // measure(0, 0) passes unspecified specs, and the layout then gives the list 1000 by 2000,
        // so holders for the first rows exist.
        page.recyclerView.measure(0, 0);
        page.recyclerView.layout(0, 0, 1000, 2000);
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_connect).performClick();
        Boot.idle();
        // Connecting saves the printer's MAC under the CURR_DEVICE_MAC key.
        assertEquals("00:11:22:33:44:55", SpHelper.getString("CURR_DEVICE_MAC"));

        // The list is laid out again so that the row shows its connected state before its
        // disconnect button is clicked.
        page.recyclerView.layout(0, 0, 1000, 2000);
        page.recyclerView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btn_disconnect).performClick();
        Boot.idle();
        // Disconnecting clears the saved MAC, and the device manager no longer reports the printer
        // as connected.
        assertTrue(SpHelper.getString("CURR_DEVICE_MAC").isEmpty());
        assertFalse(DeviceManager.getInstance().isConnected("00:11:22:33:44:55"));
        page.recyclerView.layout(0, 0, 1000, 2000);
        View row = page.recyclerView.findViewHolderForAdapterPosition(1).itemView;
        // After the disconnect the row swaps back: connect is visible, disconnect is gone, and the
        // progress dialog is closed.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_connect).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_disconnect).getVisibility());
        assertFalse(page.progressDialog.isShowing());
    }
}
