/*
 * Holds one mutable bundle of Bluetooth settings: an executor, timeouts, scan, reconnect and
 * name-matching flags, the service UUID, and listeners for status, scan, connection and write
 * events. Every field has a default, so callers override only what they need. Each listener kind
 * has both a collection and a single nullable slot.
 */
package com.brivitro.bluetooth.entity

import android.bluetooth.le.ScanFilter
import android.os.Parcelable
import com.brivitro.families.ztofamilies.BluetoothMode
import com.brivitro.families.ztofamilies.BluetoothStatusCallback
import com.brivitro.families.ztofamilies.ConnectCallback2
import com.brivitro.families.ztofamilies.ConnectionListener
import com.brivitro.families.ztofamilies.PrinterBondListener
import com.brivitro.families.ztofamilies.WriteCallback
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The default executor has no core threads and uses a SynchronousQueue, so each task goes straight
 * to an idle thread or a new one, and threads idle for 60 seconds exit. The uuid default is the
 * standard Serial Port Profile UUID. Because this is a data class, copy() reuses the same callback
 * sets and map instead of creating new ones.
 */
data class BluetoothOptions(
        var executor: ExecutorService =
                ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue()),
        var debug: Boolean = false,
        var scanTimeout: Long = 8000,
        var connectTimeout: Long = 8000,
        var writeTimeout: Long = 5000,
        var mode: BluetoothMode = BluetoothMode.Default,
        var autoScan: Boolean = false,
        var autoOpened: Boolean = false,
        var autoConnectWhenAvailable: Boolean = false,
        var autoConnectWhenRescan: Boolean = false,
        var autoConnectTimes: Int = 2,
        var uuid: UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB"),
        var useBound: Boolean = true,
        var startWith: Boolean = false,
        var filterSameDevice: Boolean = true,
        var regexWithName: String = "",
        var packageSize: Int = 0,

        val bluetoothStatusCallbacks:HashSet<BluetoothStatusCallback> = HashSet(),
        var bluetoothStatusCallback: BluetoothStatusCallback? = null,
        val scanCallbacks:HashSet<PrinterBondListener> = HashSet(),
        var scanCallback: PrinterBondListener? = null,
        val connectCallbacks:HashSet<ConnectionListener> = HashSet(),
        var connectCallback: ConnectionListener? = null,
        var connectCallback2: ConnectCallback2? = null,
        val writeCallbacks:HashMap<WriteCallback,Boolean> = HashMap(),
        var writeCallback: WriteCallback? = null,
        //蓝牙扫描条件，Android 5.0及以上可使用
        var filters: List<ScanFilter>? = null,
        //蓝牙扫描设置
        var scanSettings: Parcelable? = null

)
