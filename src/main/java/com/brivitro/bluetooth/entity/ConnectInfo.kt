/*
 * Holds a connected device's mac address, its open Bluetooth socket and optional descriptive
 * strings.
 */
package com.brivitro.bluetooth.entity

import android.bluetooth.BluetoothSocket

data class ConnectInfo(
    val mac: String,//设备mac地址
    val socket: BluetoothSocket,
    val companyName: String? = null,
    val deviceVersion: String? = null,
    val battery: String? = null,
)
