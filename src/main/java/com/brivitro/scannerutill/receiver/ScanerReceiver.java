/*
 * Receives scan results as broadcasts and hands the barcode text to an OnScanListener. register
 * uses DeviceManagerMy's manufacturer key and X9S check to choose between in-process
 * LocalBroadcastManager registration and context-wide registration. unRegister repeats the same
 * choice, so DEVICE_ID must not change between the two calls. setOnScanListener must be called
 * before any scan arrives, because onReceive calls the listener without a null check.
 */
package com.brivitro.scannerutill.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.brivitro.scannerutill.DeviceManagerMy;

public class ScanerReceiver extends BroadcastReceiver {
    public static final String ACTION_SCAN = "com.android.receive_scan_action";
    public static final String RECEIVE_SCANDATA_OR_SN_ACTION_NEW = "com.android.zto.pda.receiver";

    public static final String RECEIVE_SCAN_DATA = "data";
    public OnScanListener onScanListener;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only these two actions are handled; an intent with any other action is ignored.
        if (ACTION_SCAN.equals(intent.getAction())
                || RECEIVE_SCANDATA_OR_SN_ACTION_NEW.equals(intent.getAction())) {
            String data = intent.getStringExtra(RECEIVE_SCAN_DATA);
            // A missing or empty "data" extra is dropped without notifying the listener.
            if (TextUtils.isEmpty(data)) //扫描数据
            {
                return;
            }
            onScanListener.onScan(data);
        }

    }

    public void register(Context context) {
        // Under DEVICE_UROVO the receiver registers with LocalBroadcastManager, so it only gets
        // broadcasts sent through that manager inside this app's process.
        if (DeviceManagerMy.DEVICE_UROVO.equals(DeviceManagerMy.getManufacturer(context))) {
            LocalBroadcastManager instance = LocalBroadcastManager.getInstance(context);
            IntentFilter intentFilter = new IntentFilter(ACTION_SCAN);
            intentFilter.addAction("com.yto.action.GET_SCANDATA");
            instance.registerReceiver(this, intentFilter);
        } else {
            if (DeviceManagerMy.isGEENKX9S()) {
                // On the X9S model the receiver listens only for the newer action.
                context.registerReceiver(this, new IntentFilter(RECEIVE_SCANDATA_OR_SN_ACTION_NEW));
            } else {
                IntentFilter intentFilter = new IntentFilter(ACTION_SCAN);
                intentFilter.addAction("com.yto.action.GET_SCANDATA");
                context.registerReceiver(this, intentFilter);
            }
        }
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }


    /**
     * 取消注册广播
     */
    public void unRegister(Context context) {
        // Must use the same manager that register used, because unregistering a receiver that
        // manager does not hold throws IllegalArgumentException.
        if (DeviceManagerMy.DEVICE_UROVO.equals(DeviceManagerMy.getManufacturer(context))) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        } else {
            if (DeviceManagerMy.isGEENKX9S()) {
                context.unregisterReceiver(this);
            } else {
                context.unregisterReceiver(this);
            }
        }
    }
}
