/*
 * Scans for classic Bluetooth devices and publishes the found ones to the UI. searchDevices
 * registers the broadcast receiver with the caller's context and starts discovery. The receiver
 * adds each found device to unBindList unless its address is already in bindedList or unBindList,
 * and it sets isSearching to false when discovery finishes. release must be called when the screen
 * goes away so that discovery stops and the receiver is unregistered.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.activity.viewmodel;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.lannelia.base.viewmodel.BaseViewModel;
import com.brivitro.families.ztofamilies.ObservableData;
import com.brivitro.families.ztofamilies.terminalbusiness.manager.BluetoothManager;
import com.brivitro.families.ztofamilies.terminalbusiness.pojo.BlueToothInfo;

import java.util.ArrayList;
import java.util.List;

public class BlueToothViewModel extends BaseViewModel {

    public ObservableData<List<BlueToothInfo>> unBindList = new ObservableData<>();
    public ObservableData<List<BlueToothInfo>> bindedList = new ObservableData<>();
    public ObservableData<Boolean> isSearching = new ObservableData<>();

    private BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private BluetoothManager mBluetoothManager = null;
    /**
     * Context the receiver is registered with, or null when it is not. release and searchDevices
     * check it before calling unregisterReceiver, which throws for a receiver that is not
     * registered.
     */
    private Context mContext = null;


    private BroadcastReceiver receiver = new BroadcastReceiver() {

        public ProgressDialog progressDialog = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String actionInfo = "action:" + action;
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                //发现设备
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                String deviceInfo = "device:" + device.getName() + "address:" + device.getAddress();

                //只保留经典蓝牙和双模设备
                if (Build.VERSION.SDK_INT >= 18) {
                    // On API 18 and up, devices whose type is neither classic nor 3 are dropped
                    // here. getType does not exist below that level, so older versions keep every
                    // device.
                    if (device.getType() != BluetoothDevice.DEVICE_TYPE_CLASSIC && device.getType() != 3) {
                        return;
                    }

                }

                BlueToothInfo blueToothInfo = new BlueToothInfo();
                blueToothInfo.setAddress(device.getAddress());
                blueToothInfo.setName(device.getName());


                List<BlueToothInfo> unBindList = BlueToothViewModel.this.unBindList.getValue();
                List<BlueToothInfo> bindedList = BlueToothViewModel.this.bindedList.getValue();


                String className = "device:" + device.getName() + "address:" + device.getAddress();


                // A device already in bindedList is skipped, so no address shows in both lists.
                if (bindedList != null) {
                    if (isContains(bindedList, blueToothInfo)) {
                        return;
                    }
                }

                // If the list lacks the address, the device is appended and the same list is set
                // again to notify observers. If there is no list yet, a new one is started.
                // Otherwise nothing changes, so a second ACTION_FOUND for the same address in one
                // scan adds nothing.
                if (unBindList != null && !isContains(unBindList, blueToothInfo)) {
                    unBindList.add(blueToothInfo);
                    BlueToothViewModel.this.unBindList.setValue(unBindList);
                } else if (unBindList == null) {
                    List<BlueToothInfo> blueToothInfos = new ArrayList<>();
                    blueToothInfos.add(blueToothInfo);
                    BlueToothViewModel.this.unBindList.setValue(blueToothInfos);
                }

            } else if (BluetoothAdapter.ACTION_DISCOVERY_STARTED.equals(action)) {
                //开始搜索时不做处理
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                System.out.println("\u8bbe\u5907\u641c\u7d22\u5b8c\u6bd5");
                isSearching.setValue(false);
            }
        }
    };

    private void initIntentFilter(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        //搜索发现设备
        intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
        //states: 开始扫描.
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED);
        //states: 扫描结束.
        intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        //systemic states: 开关变化状态
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        context.registerReceiver(receiver, intentFilter);
    }


    public void cancelSearch() {
        if (bluetoothAdapter.isDiscovering()) {
            bluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * Linear scan that matches on address only, so the same address under another name counts as
     * present.
     */
    public boolean isContains(List<BlueToothInfo> items, BlueToothInfo blueToothInfo) {
        for (BlueToothInfo blueToothInfo1 : items) {
            if (blueToothInfo1.getAddress().equals(blueToothInfo.getAddress())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Nulling mContext afterwards makes a repeated release, or the next searchDevices, skip the
     * unregister call.
     */
    public void release() {
        cancelSearch();
        if (mContext != null && receiver != null) {
            mContext.unregisterReceiver(receiver);
        }
        mContext = null;
    }

    public void searchDevices(Context context) {
        mBluetoothManager = BluetoothManager.getInstance();
        if (mContext != null) {
            mContext.unregisterReceiver(receiver);
        }
        mContext = context;

        if (this.bluetoothAdapter.isDiscovering()) {
            this.bluetoothAdapter.cancelDiscovery();
        }

        // The receiver is registered before startDiscovery so the first broadcasts of this scan
        // are not missed. A running scan was cancelled above, so each call restarts discovery.
        initIntentFilter(context);

        this.bluetoothAdapter.startDiscovery();
    }

}
