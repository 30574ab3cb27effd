package com.brivitro.families.ztofamilies;

import com.brivitro.bluetooth.entity.ConnectInfo;

/**
 * Follows one connection attempt to a Bluetooth device: its start, then its failure or success.
 */
public interface BluetoothConnectListener {

    void onConnectStart(String mac);

    void onConnectFail(ConnectError error);

    void onConnectSuccess(ConnectInfo info);

    /** The attempt ended: connected, or not and whether another try may work, with the reason. */
    default void onConnectResult(boolean connected, boolean canReconnect, String message) {
    }

    default void onDisConnect(String mac) {
    }

    default void onOperationFailed(String mac, String message) {
    }
}
