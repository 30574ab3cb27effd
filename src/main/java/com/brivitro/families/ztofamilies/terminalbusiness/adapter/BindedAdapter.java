/*
 * Renders bonded Bluetooth devices and marks the one the BluetoothManager singleton reports as
 * connected. That row shows the connected label, and every other row shows a connect button; taps
 * on that button and on the left icon go to the host as child clicks.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.BlueToothInfo;

public class BindedAdapter extends BaseQuickAdapter<BlueToothInfo, BaseViewHolder> {
    private BlueToothInfo mBlueToothInfo;
    private boolean isCurrentDevice = false;

    public BindedAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, BlueToothInfo item) {
        // Devices without a name are shown by their address.
        helper.setText(R.id.tv_device, item.getName() != null ? item.getName() : item.getAddress());
        // isCurrentDevice stays false when no device is connected.
        isCurrentDevice = false;
        if (BluetoothManager.getInstance().isConnect()) {//当前连接的蓝牙设备
            mBlueToothInfo = BluetoothManager.getInstance().getmBlueToothInfo();
            // Rows match the connected device by address only, and mBlueToothInfo just caches the
            // device from the latest lookup.
            isCurrentDevice = item.getAddress().equals(mBlueToothInfo.getAddress());
        }
        helper.setGone(R.id.ivRefresh, false);
        helper.setGone(R.id.btnConnect, !isCurrentDevice);
        helper.setGone(R.id.tvConnect, isCurrentDevice);
        helper.addOnClickListener(R.id.ivDeviceLeft, R.id.btnConnect);
    }
}
