/*
 * Wraps a found Bluetooth device with its signal strength, flags and optional raw and parsed scan
 * records. Identity rests on the device address alone.
 */
package com.brivitro.bluetooth.entity

import android.bluetooth.BluetoothDevice
import android.bluetooth.le.ScanRecord

data class ScanResult(
    val device: BluetoothDevice,//设备
    val rssi: Int = -1,//信号强度
    val connectable: Boolean = true,//是否可连接
    val fromBounded: Boolean = false//是否来源于已绑定

) {
    /**
     * Set after construction, so these records are left out of equality and copy.
     */
    var scanRecordBytes: ByteArray? = null

    var scanRecord: ScanRecord? = null

    // 仅按设备地址判断是否为同一设备
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val scanResult = other as ScanResult

        // Results with the same address are equal even when rssi or flags differ, so a set keeps
        // one entry per device.
        return device.address == scanResult.device.address
    }

    override fun hashCode(): Int {
        return device.address.hashCode()
    }
}
