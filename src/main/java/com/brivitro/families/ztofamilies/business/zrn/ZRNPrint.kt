/*
 * Exposes printer operations to React Native: disconnecting and checking the saved printer,
 * printing order records or lading-code labels, choosing an order template, and downloading then
 * pushing printer firmware. Every printer action is aimed at the address stored under
 * CURR_DEVICE_MAC in SpHelper. Each print method turns the JS array into a list and hands it to a
 * print job or helper along with a PrintCallback. That callback reports per-record timing to
 * AnalyticsReporter and resolves the JS callback once with a status map. The firmware path runs
 * the download first and the upgrade second, and both steps share mProgressDialog to show
 * progress.
 */
package com.brivitro.families.ztofamilies.business.zrn

import android.app.ProgressDialog
import android.text.TextUtils
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.brivitro.families.ztofamilies.CallbackUtil
import com.brivitro.families.ztofamilies.ConsolePrintData
import com.brivitro.families.ztofamilies.DownloadListener
import com.brivitro.families.ztofamilies.DownloadManager
import com.brivitro.families.ztofamilies.DownloadTask
import com.brivitro.families.ztofamilies.FileDirUtils
import com.brivitro.families.ztofamilies.FirmwareUpgradeListener
import com.brivitro.families.ztofamilies.Logger
import com.brivitro.families.ztofamilies.PrintCallback
import com.brivitro.families.ztofamilies.PrintCompleteInfo
import com.brivitro.families.ztofamilies.PrintDataParser
import com.brivitro.families.ztofamilies.PrintException
import com.brivitro.families.ztofamilies.PrintJob
import com.brivitro.families.ztofamilies.PrintSendInfo
import com.brivitro.families.ztofamilies.PrintStatus
import com.brivitro.families.ztofamilies.PrinterConnectManagerHolder
import com.brivitro.families.ztofamilies.SpHelper
import com.brivitro.families.ztofamilies.ToastUtils
import com.brivitro.families.ztofamilies.UserManager
import com.brivitro.families.ztofamilies.AnalyticsReporter
import com.brivitro.families.ztofamilies.app.App
import com.brivitro.families.ztofamilies.business.setting.bean.LadingCodeTagBean
import com.brivitro.families.ztofamilies.manager.print.PrintCollectData
import com.brivitro.families.ztofamilies.manager.print.PrintTemplateManager
import com.brivitro.families.ztofamilies.manager.print.PrinterDataHelper
import com.brivitro.framework.zrn.modules.LegoRNJavaModule
import com.brivitro.marketdomin.entity.result.CurrentUserInfo
import com.brivitro.print.transmit.bean.print.PrintSuccess
import java.io.File

/**
 * 打印机
 */
class ZRNPrint(reactContext: ReactApplicationContext?) : LegoRNJavaModule(reactContext) {
    /**
     * Shared by the download and firmware steps. It is created on the first showLoadingDialog call
     * with the current activity and reused for later messages. dismissProgressDialog sets it back
     * to null, so the next show builds a fresh dialog for whatever activity is current then.
     */
    var mProgressDialog: ProgressDialog? = null

    /**
     * JavaScript finds this module by the returned name, so every JS caller depends on it staying
     * the same.
     */
    override fun getName(): String {
        return "ZRNPrint"
    }

    /**
     * 传入的地址与当前保存的设备地址一致时, 断开该设备
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    private fun disconnect(macAddress: String) {
        // An empty stored address means no saved device, so nothing is disconnected. An argument
        // that differs from the saved address is ignored as well: saved AA and argument BB leaves
        // the connection alone.
        val deviceMac: String = SpHelper.getString("CURR_DEVICE_MAC")
        if (!TextUtils.isEmpty(deviceMac) && deviceMac == macAddress) {
            PrinterConnectManagerHolder.getInstance().disconnectDevice(deviceMac)
        }
    }

    /**
     * Runs synchronously on the JS thread and returns the connection state of the saved device
     * only.
     */
    @ReactMethod(isBlockingSynchronousMethod = true)
    private fun isConnected(): Boolean {
        val deviceMac: String = SpHelper.getString("CURR_DEVICE_MAC")
        return PrinterConnectManagerHolder.getInstance().isDeviceConnected(deviceMac)
    }

    @ReactMethod
    fun printByConsoleData(paramsList: ReadableArray, callback: Callback) {
        // Entries whose map, sourceData or businessOrder read as null are dropped silently, so the
        // job may get fewer records than the JS array held. For example, three entries with one
        // incomplete give two records.
        val printDatas: MutableList<ConsolePrintData> = ArrayList()
        paramsList.run {
            for (i in 0 until size()) {
                val params: ReadableMap? = getMap(i)
                val printContent: String? = params?.getString("sourceData")
                val businessOrder: String? = params?.getString("businessOrder")
                if (printContent != null && businessOrder != null) {
                    printDatas.add(ConsolePrintData(printContent, businessOrder))
                }
            }
        }
        // This parser holds the template chosen through setOrderPrintTemplate. When none is
        // loaded, the call ends before any job is built, with a toast and a reject.
        var consolePrint: PrintDataParser? = PrintTemplateManager.getInstance().currOrderPrintDataParse
        if (consolePrint == null) {
            ToastUtils.showShort("未获取到打印模板数据,请取消网络代理并重新打开app")
            CallbackUtil.reject(callback, "未获取到打印模板数据")
            return
        }
        val info: CurrentUserInfo? = UserManager.getInstance().userInfo
        // The staff code is written into the shared parser before each job and falls back to an
        // empty string when no user info exists.
        consolePrint.staffCode = if (info != null) info.staffCode else ""
        val mac: String = SpHelper.getString("CURR_DEVICE_MAC")
        // The callback below captures completed, which lets the JS callback be resolved at most
        // once even if onPrintComplete fires again; a React Native callback may only be invoked
        // once.
        var completed = false
        // onPrintStart resets this on every call, so each success or failure report measures from
        // the latest start. A start at 1000 ms and a success at 1450 ms reports "450".
        var mStartTime = 0L
        val printJob: PrintJob = PrintJob.create(mac)
        printJob.setAutoRetry(true)
        printJob.setData(printDatas, consolePrint)
        printJob.setCallback(object : PrintCallback {
                override fun onPrintSuccess(printSuccess: PrintSuccess) {
                    // The order methods pass false to these builders, where printLadingCode passes
                    // true. The elapsed time is sent as a string of milliseconds.
                    AnalyticsReporter.report(
                        PrintCollectData.buildSuccess(
                            printSuccess, false,
                            "${(System.currentTimeMillis() - mStartTime)}"
                        )
                    )
                }

                override fun onPrintFail(printFail: PrintException) {
                    AnalyticsReporter.report(
                        PrintCollectData.buildFail(
                            printFail, false,
                            "${(System.currentTimeMillis() - mStartTime)}"
                        )
                    )
                }

                override fun onPrintStart(orderId: String) {
                    mStartTime = System.currentTimeMillis()
                    Logger.d("PrintCollectData","onPrintStart: $mStartTime")
                }

                override fun onPrintSend(printSend: PrintSendInfo) {

                }

                override fun onPrintComplete(printComplete: PrintCompleteInfo) {
                    // With no activity on screen, the result is dropped and the JS callback is
                    // left unresolved.
                    if (currentActivity == null) {
                        return
                    }

                    if (completed) {
                        return
                    }
                    completed = true

                    val map: WritableMap = Arguments.createMap()
                    // The status codes sent to JS are 1 for FAIL, 2 for PAUSE, 3 for CANCEL and 0
                    // for anything else. A FAIL run with totalNum 5 and successNum 3 resolves
                    // {status: 1, totalNum: 5, successNum: 3, msg: ""}.
                    map.putInt(
                        "status", when (printComplete.status) {
                            PrintStatus.FAIL -> 1
                            PrintStatus.PAUSE -> 2
                            PrintStatus.CANCEL -> 3
                            else -> 0
                        }
                    )
                    map.putInt("totalNum", printComplete.totalNum)
                    map.putInt("successNum", printComplete.successNum)
                    map.putString("msg", "")
                    CallbackUtil.resolve(callback, map)
                }
            })
        // The job starts only after its data and callback are set, so every event reaches the
        // callback above.
        printJob.start()
    }

    @ReactMethod
    fun printLadingCode(paramsList: ReadableArray, callback: Callback) {
        // Unlike the order paths, no entry is dropped here. A null map still adds a field set,
        // with null caption, hint and footer and an empty content.
        val datas: MutableList<LadingCodeTagBean.TextFields> = ArrayList()
        paramsList.run {
            for (i in 0 until size()) {
                val params: ReadableMap? = getMap(i)
                val textFields = LadingCodeTagBean.TextFields()
                textFields.caption = params?.getString("name")
                textFields.hint = params?.getString("mobile")
                textFields.footer = params?.getString("billNo")
                // When a shelf code exists, content joins the shelf and take codes with a dash, so
                // A12 and 0345 give A12-0345. Without a shelf code, content is the take code
                // alone, or an empty string if that is missing too.
                textFields.content = if (TextUtils.isEmpty(params?.getString("goodsShelfCode"))) {
                    params?.getString("takeCode") ?: ""
                } else {
                    (params?.getString("goodsShelfCode") ?: "") + "-" + (params?.getString("takeCode")
                        ?: "")
                }
                // deliveryDoor counts as false when the key is absent. For a null map, isEnabled
                // keeps whatever default TextFields has.
                if (params != null) {
                    textFields.isEnabled = if (params.hasKey("deliveryDoor")) {
                        params.getBoolean("deliveryDoor")
                    } else {
                        false
                    }
                }
                datas.add(textFields)
            }
        }
        var completed = false
        var mStartTime = 0L
        // Nothing here reads a device address or template; the list and callback go to the helper
        // as they are.
        PrinterDataHelper.getInstance()
            .printerLadingCodeForRn(datas, object : PrintCallback {
                override fun onPrintSuccess(printSuccess: PrintSuccess) {
                    AnalyticsReporter.report(
                        PrintCollectData.buildSuccess(
                            printSuccess, true,
                            "${(System.currentTimeMillis() - mStartTime)}"
                        )
                    )
                }

                override fun onPrintFail(printFail: PrintException) {
                    AnalyticsReporter.report(
                        PrintCollectData.buildFail(
                            printFail, true,
                            "${(System.currentTimeMillis() - mStartTime)}"
                        )
                    )
                }

                // Unlike the order paths, this start time is not logged.
                override fun onPrintStart(orderId: String) {
                    mStartTime = System.currentTimeMillis()
                }

                override fun onPrintSend(printSend: PrintSendInfo) {

                }

                override fun onPrintComplete(printComplete: PrintCompleteInfo) {
                    if (currentActivity == null) {
                        return
                    }

                    if (completed) {
                        return
                    }
                    completed = true

                    val map: WritableMap = Arguments.createMap()
                    map.putInt(
                        "status", when (printComplete.status) {
                            PrintStatus.FAIL -> 1
                            PrintStatus.PAUSE -> 2
                            PrintStatus.CANCEL -> 3
                            else -> 0
                        }
                    )
                    map.putInt("totalNum", printComplete.totalNum)
                    map.putInt("successNum", printComplete.successNum)
                    map.putString("msg", "")
                    CallbackUtil.resolve(callback, map)
                }
            })
    }

    @ReactMethod
    fun printSendByConsoleData(paramsList: ReadableArray, callback: Callback) {
        // Follows the same flow as printByConsoleData: collection, auto retry, timing, the single
        // resolve and the status mapping all match.
        val printDatas: MutableList<ConsolePrintData> = ArrayList()
        paramsList.run {
            for (i in 0 until size()) {
                val params: ReadableMap? = getMap(i)
                val printContent: String? = params?.getString("sourceData")
                val businessOrder: String? = params?.getString("businessOrder")
                if (printContent != null && businessOrder != null) {
                    printDatas.add(ConsolePrintData(printContent, businessOrder))
                }
            }
        }
        // The only difference from printByConsoleData is that the parser comes from
        // currSendOrderPrintDataParse instead of currOrderPrintDataParse.
        var consolePrint: PrintDataParser? = PrintTemplateManager.getInstance().currSendOrderPrintDataParse
        if (consolePrint == null) {
            ToastUtils.showShort("未获取到打印模板数据,请取消网络代理并重新打开app")
            CallbackUtil.reject(callback, "未获取到打印模板数据")
            return
        }
        val info: CurrentUserInfo? = UserManager.getInstance().userInfo
        consolePrint.staffCode = if (info != null) info.staffCode else ""
        val mac: String = SpHelper.getString("CURR_DEVICE_MAC")
        var completed = false
        var mStartTime = 0L
        val printJob: PrintJob = PrintJob.create(mac)
        printJob.setAutoRetry(true)
        printJob.setData(printDatas, consolePrint)
        printJob.setCallback(object : PrintCallback {
                override fun onPrintSuccess(printSuccess: PrintSuccess) {
                    AnalyticsReporter.report(
                        PrintCollectData.buildSuccess(
                            printSuccess, false,
                            "${(System.currentTimeMillis() - mStartTime)}"
                        )
                    )
                }

                override fun onPrintFail(printFail: PrintException) {
                    AnalyticsReporter.report(
                        PrintCollectData.buildFail(
                            printFail, false,
                            "${(System.currentTimeMillis() - mStartTime)}"
                        )
                    )
                }

                override fun onPrintStart(orderId: String) {
                    mStartTime = System.currentTimeMillis()
                    Logger.d("PrintCollectData","onPrintStart: $mStartTime")
                }

                override fun onPrintSend(printSend: PrintSendInfo) {

                }

                override fun onPrintComplete(printComplete: PrintCompleteInfo) {
                    if (currentActivity == null) {
                        return
                    }

                    if (completed) {
                        return
                    }
                    completed = true

                    val map: WritableMap = Arguments.createMap()
                    map.putInt(
                        "status", when (printComplete.status) {
                            PrintStatus.FAIL -> 1
                            PrintStatus.PAUSE -> 2
                            PrintStatus.CANCEL -> 3
                            else -> 0
                        }
                    )
                    map.putInt("totalNum", printComplete.totalNum)
                    map.putInt("successNum", printComplete.successNum)
                    map.putString("msg", "")
                    CallbackUtil.resolve(callback, map)
                }
            })
        printJob.start()
    }

    @ReactMethod
    fun setOrderPrintTemplate(orderSpec: String, callback: Callback) {
        val map: WritableMap = Arguments.createMap()
        // Only these three spec names are saved. Any other string, including an empty one, saves
        // nothing and still resolves, not rejects, with status false and an error message.
        val (success, message) = when (orderSpec) {
            "order_spec_third",
            "order_spec_unit_with_logo",
            "order_spec_unit" -> {
                PrintTemplateManager.getInstance().saveCurrOrderPrintTemplate(orderSpec)
                Pair(true, "success")
            }
            else -> Pair(false, "设置错误")
        }
        map.putBoolean("status", success)
        map.putString("msg", message)
        CallbackUtil.resolve(callback, map)
    }


    @ReactMethod
    fun updateOS(url: String, newVersion: String, callback: Callback) {
        // An empty url, or having no current activity, ends the call without invoking the JS
        // callback.
        if (TextUtils.isEmpty(url)) {
            return
        }

        if (currentActivity == null) {
            return
        }

        // The firmware is always saved under the same file name in the app download directory.
        val outPath: String = FileDirUtils.getDownloadDir(App.getInstance()).path + "/printerOS.upd"
        // The dialog is built and shown on the UI thread. This dialog stays up through the
        // download and is reused later for the transfer message.
        runOnUiThread { showLoadingDialog("正在下载固件，请稍后！") }
        val downloadTask: DownloadTask = DownloadManager.getInstance().createTask(url)
        downloadTask.setSavePath(outPath)
        downloadTask.setListener(object : DownloadListener {
            // After a finished download, the file at task.path goes to the upgrade step, not
            // outPath. A null task leaves both the dialog and the JS callback untouched.
            override fun onSuccess2(task: DownloadTask?) {
                if (currentActivity == null) {
                    return
                }

                if (task != null) {
                    updateOS(File(task.path), callback)
                }
            }

            // The failure toast and the dialog dismissal are posted to the UI thread before the JS
            // callback is rejected.
            override fun onError(task: DownloadTask?, e: Throwable?) {
                if (currentActivity == null) {
                    return
                }

                runOnUiThread { showDownloadFailedToast() }
                CallbackUtil.reject(callback, "固件下载失败！")
            }

            private fun showDownloadFailedToast() {
                ToastUtils.showLong("固件下载失败！")
                dismissProgressDialog()
            }
        })
        downloadTask.start()
    }

    /**
     * A PrintJob is built only to reach the printer for the saved address and its firmware
     * upgrader; the job itself is not started here.
     */
    private fun updateOS(firmwareFile: File, callback: Callback) {
        val deviceMac: String = SpHelper.getString("CURR_DEVICE_MAC")
        val printJob: PrintJob = PrintJob.create(deviceMac)
        printJob.printer.firmwareUpgrader.upgrade(firmwareFile, object : FirmwareUpgradeListener {
            override fun onStart() {
                if (currentActivity == null) {
                    return
                }

                // showLoadingDialog reuses the download dialog when it still exists, so only its
                // message changes.
                runOnUiThread { showFirmwareTransferDialog() }

            }

            override fun onSuccess() {
                if (currentActivity == null) {
                    return
                }

                // dismissProgressDialog runs on the listener's own thread here, while the toast is
                // posted to the UI thread.
                dismissProgressDialog()
                runOnUiThread { showFirmwareSentToast() }
                CallbackUtil.resolve(callback, Arguments.createMap())

            }

            override fun onError(errMsg: String) {
                if (currentActivity == null) {
                    return
                }

                dismissProgressDialog()
                runOnUiThread { showFirmwareUpgradeFailedToast() }
                // On error, the upgrader's errMsg is not forwarded; JS always gets the same fixed
                // rejection text.
                CallbackUtil.reject(callback, "固件升级失败！")
            }
        })
    }

    private fun showFirmwareSentToast() {
        ToastUtils.showShort("已将固件包传输给打印机，请观察打印机屏幕固件升级情况！")
    }

    private fun showFirmwareTransferDialog() {
        showLoadingDialog("正在向打印机传输固件，请稍后！")
    }

    private fun showFirmwareUpgradeFailedToast() {
        ToastUtils.showLong("固件升级失败")
    }

    /**
     * Every caller posts this method to the UI thread through runOnUiThread. When the dialog
     * already exists, only its text is replaced, which keeps one dialog across the download and
     * transfer steps.
     */
    private fun showLoadingDialog(message: String?) {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(currentActivity)
        }
        mProgressDialog?.setMessage(message)
        // Back presses and outside touches cannot close the dialog, so it stays until
        // dismissProgressDialog runs.
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        mProgressDialog?.show()
    }

    private fun dismissProgressDialog() {
        // This does nothing when no dialog exists. Nulling the field makes the next
        // showLoadingDialog bind to the activity current at that time.
        mProgressDialog?.dismiss()
        mProgressDialog = null
    }

    companion object {
        private var mTwoStartTime: Long = 0
    }
}
