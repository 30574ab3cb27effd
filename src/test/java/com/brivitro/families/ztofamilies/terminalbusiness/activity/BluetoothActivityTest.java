package com.brivitro.families.ztofamilies.terminalbusiness.activity;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.View;

import com.brivitro.families.ztofamilies.CacheManager;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.BlueToothInfo;
import com.brivitro.start.Boot;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The terminal's Bluetooth printer page over the Bluetooth adapter that Robolectric gives: a
 * printer found nearby is connected from its row, then listed first among the bound devices and
 * remembered.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothActivityTest {

    @Test
    public void aPrinterFoundNearbyIsConnectedThenBoundAndRemembered() throws Exception {
        Application app = Boot.application();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        BluetoothActivity page = Robolectric.buildActivity(BluetoothActivity.class).setup().get();
        Boot.waitFor(() -> "取消查找".equals(page.mDataBinding.searchText.getText().toString()));

        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("JLP352");
        shadowOf(printer).setType(BluetoothDevice.DEVICE_TYPE_CLASSIC);
        page.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        page.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        Boot.idle();
        assertEquals("查找设备", page.mDataBinding.searchText.getText().toString());
        assertEquals(1, page.unBindAdapter.getData().size());

        page.mDataBinding.unBindRecycler.measure(0, 0);
        page.mDataBinding.unBindRecycler.layout(0, 0, 1000, 1000);
        View row = page.mDataBinding.unBindRecycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("JLP352", ((android.widget.TextView) row.findViewById(R.id.tv_device)).getText().toString());
        row.findViewById(R.id.ivRefresh).performClick();
        Boot.waitFor(() -> page.bindedAdapter.getData().size() == 1 && page.unBindAdapter.getData().isEmpty());
        assertEquals("JLP352", page.bindedAdapter.getData().get(0).getName());

        assertTrue(BluetoothManager.getInstance().isConnect());
        assertEquals(View.VISIBLE, page.mDataBinding.bindedHeader.getVisibility());
        List<BlueToothInfo> remembered = CacheManager.instance().getList("bluetoothDeviceingAll", BlueToothInfo.class);
        assertEquals("00:11:22:33:44:55", remembered.get(0).getAddress());
        assertEquals("JLP352", CacheManager.instance().get("bluetooth_connect", BlueToothInfo.class).getName());
    }
}
