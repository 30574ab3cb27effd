/*
 * Bridges a native barcode scanner view into React Native. It creates the camera view, sends
 * decoded codes and saved images to JavaScript as events, and runs named actions sent from
 * JavaScript. Each createViewInstance call replaces the stored nativeView and context, and most
 * commands act on that stored view rather than on the view they arrive with. A decoded code is
 * emitted once, and results are then blocked until JavaScript sends "enableScanResult". The last
 * emitted code is kept, so an identical code is skipped even after results are re-enabled. The
 * latest frame bitmap is cached so that "getLocalBitmap" can save it on request.
 */
package com.prirato.adapter_kdcs

import android.graphics.Bitmap
import android.util.Log
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.prirato.adapter_kdcs.scan.TxRnScannerView
import com.brivitro.families.ztofamilies.BitmapSaver
import com.brivitro.families.ztofamilies.CollectionUtils
import com.brivitro.families.ztofamilies.EventEmitter
import com.brivitro.families.ztofamilies.ImageSaveCallback
import com.brivitro.families.ztofamilies.ScanEvent
import com.brivitro.framework.zrn.components.LegoRNViewManager

class TRNNativeScannerView : LegoRNViewManager<TxRnScannerView?>() {
    /**
     * Last code emitted to JavaScript; it is never cleared, so the same code is not reported twice
     * in a row, even across re-enables.
     */
    private var lastScanResult: String? = null
    private lateinit var mContext: ThemedReactContext
    private var nativeView: TxRnScannerView? = null
    private var imageData: Bitmap? = null
    /**
     * Gate that closes after each emitted result and reopens only through the enableScanResult
     * command.
     */
    private var enableScanResult = true

    /**
     * Registers the single command name; receiveCommand below compares the incoming command string
     * against this name.
     */
    override fun getCommandsMap(): Map<String, Int>? {
        return MapBuilder.builder<String, Int>()
            .put("onTxReact2NativeAction", 101)
            .build()
    }

    /**
     * Adds the topTxNative2ReactAction direct event, exposed to JavaScript as the
     * onTxNative2ReactAction prop, on top of any constants the superclass returns.
     */
    override fun getExportedCustomDirectEventTypeConstants(): Map<String, Any>? {
        val export =
            super.getExportedCustomDirectEventTypeConstants() ?: MapBuilder.newHashMap()
        export?.put(
            "topTxNative2ReactAction",
            MapBuilder.of("registrationName", "onTxNative2ReactAction")
        )
        return export
    }

    /**
     * Stops the camera of the stored view when the React instance is torn down, and drops the
     * reference so later commands on it do nothing.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        if (nativeView != null) {
            nativeView!!.stopCamera()
        }
        nativeView = null
    }

    @ReactProp(name = "drawScanLine")
    fun setDrawScanLine(host: TxRnScannerView, value: Boolean) {
        host.setEnableLaser(value)
    }

    /**
     * Starts the camera at once and wires two handlers. Decoded results pass the gate and the
     * duplicate check before an onGetScanResult event is sent. Every delivered bitmap overwrites
     * the cached imageData.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): TxRnScannerView {
        mContext = reactContext
        nativeView = TxRnScannerView(reactContext)
        nativeView?.startCamera()
        nativeView?.setEnableOutOfBitmap(true)
        nativeView?.setResultHandler { list, bitmap ->
            if (!enableScanResult) {
                return@setResultHandler
            }
            // Ignore repeated results of the same code
            if (lastScanResult == CollectionUtils.first(list)) {
                return@setResultHandler
            }
            Log.e("info", CollectionUtils.first(list).toString())
            // imagePath stays null when no bitmap arrives; otherwise the save callback fills it,
            // and save failures are ignored.
            var imagePath: String? = null
            if (bitmap != null) {
                BitmapSaver.getInstance().save(bitmap, object : ImageSaveCallback {
                    override fun onSaveSuccess(path: String, bitmap: Bitmap) {
                        imagePath = path
                    }

                    override fun onSaveFailed(message: String, errorCode: String) = Unit
                })
            }
            EventEmitter.instance().send(
                ScanEvent(
                    mContext, nativeView!!.id, "onGetScanResult",
                    hashMapOf("barCode" to CollectionUtils.first(list), "imagePath" to imagePath)
                )
            )
            lastScanResult = CollectionUtils.first(list) as String
            // Example: scanning ABC emits once, sets lastScanResult to ABC and closes the gate.
            // After enableScanResult true, ABC is still skipped, but XYZ is emitted.
            enableScanResult = false
        }

        nativeView?.setBitmapHandler { bitmap ->
            imageData = bitmap
        }
        return nativeView!!
    }

    override fun receiveCommand(
        root: TxRnScannerView,
        commandId: String?,
        args: ReadableArray?
    ) {
        if (commandId == "onTxReact2NativeAction") {
            // Expects exactly a function name and a parameter map; any other argument shape is
            // ignored, though super still receives the command.
            if (args != null && args.size() == 2) {
                val funcName = args.getString(0)
                val paramMap = args.getMap(1)
                Log.e("info", "funcName>>>" + funcName)
                when (funcName) {
                    "flashLight" -> {
                        val isOpen = paramMap?.getBoolean("isOpen")
                        nativeView?.setFlash(isOpen!!)
                    }
                    "getLocalBitmap" -> {
                        // Nothing is sent while no bitmap has been cached. Otherwise onGetLocalPic
                        // reports status true with picPath, or status false if the save fails.
                        if (imageData != null) {
                            BitmapSaver.getInstance().save(imageData!!, object : ImageSaveCallback {
                                override fun onSaveSuccess(path: String, bitmap: Bitmap) {
                                    EventEmitter.instance().send(
                                        ScanEvent(
                                            mContext, nativeView!!.id, "onGetLocalPic",
                                            hashMapOf("status" to true, "picPath" to path)
                                        )
                                    )
                                }

                                override fun onSaveFailed(message: String, errorCode: String) {
                                    EventEmitter.instance().send(
                                        ScanEvent(
                                            mContext,
                                            nativeView!!.id,
                                            "onGetLocalPic",
                                            hashMapOf("status" to false)
                                        )
                                    )
                                }

                            })
                        }
                    }
                    "startCamera" -> {//开始
                        nativeView?.startCamera()
                    }
                    "startCameraPreview" -> {// 预览
                        nativeView?.startCameraPreview()
                    }
                    "enableScanResult" -> {
                        // Sets the gate from the flag and restarts scanning so the view begins
                        // decoding again.
                        enableScanResult = paramMap!!.getBoolean("enableScanResult")
                        nativeView?.restartScan()
                    }
                    "clickRescanButton" -> {
                        nativeView?.restartScan()
                    }
                    "stopCamera" -> {//停止
                        nativeView?.stopCamera()
                    }
                    "stopCameraPreview" -> {// 停止预览
                        nativeView?.stopCameraPreview()
                    }
                    "drawScanLine" -> {
                        // Unlike the other actions, this one targets the view the command arrived
                        // with rather than the stored nativeView.
                        root.setEnableLaser(paramMap!!.getBoolean("drawScanLine"))
                    }
                }
            }
        }
        super.receiveCommand(root, commandId, args)
    }

    override fun getName(): String {
        return "TRNNativeScannerView"
    }
}
