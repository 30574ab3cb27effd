package com.brivitro.families.ztofamilies;

import com.brivitro.bluetooth.entity.ConnectInfo;

/**
 * Follows one connection attempt to a Bluetooth device: its start, then its failure or success.
 */
public interface BluetoothConnectListener {

    void onConnectStart(String mac);

    void onConnectFail(ConnectError error);

    void onConnectSuccess(ConnectInfo info);
}
