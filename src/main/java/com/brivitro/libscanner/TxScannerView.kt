/*
 * Hosts a camera preview surface and feeds its frames to a background ScanThread for barcode or
 * OCR decoding, delivering results on the main thread. startBarcodeScan or startOcrScan creates
 * the thread once and rebuilds the surface. Frames then flow through onPreviewFrame into the
 * thread, and the thread reports through onScanResult. That result is packed into a Bundle and
 * posted to MessageHandler, which calls the listener chosen by ocrEnabled and requests the next
 * frame, so each result triggers the next capture. focusBusy is shared between the shot methods
 * and the focus updaters, and release tears all of this down.
 */
package com.brivitro.libscanner

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.util.Log
import android.view.SurfaceHolder
import android.widget.FrameLayout

import com.brivitro.decoderlibrary.DecoderApi
import com.brivitro.decoderlibrary.ScanSurfaceView
import com.brivitro.families.ztofamilies.BarOrientation
import com.brivitro.families.ztofamilies.BarcodeResultListener
import com.brivitro.families.ztofamilies.CameraHelper
import com.brivitro.families.ztofamilies.CameraInitListener
import com.brivitro.families.ztofamilies.OcrPhoneTip
import com.brivitro.families.ztofamilies.ScanConfig
import com.brivitro.families.ztofamilies.ScanListener
import com.brivitro.families.ztofamilies.ScanResult3
import com.brivitro.families.ztofamilies.ScanResultCallback
import com.brivitro.families.ztofamilies.ScanStatus
import com.brivitro.families.ztofamilies.ScanThread
import com.brivitro.families.ztofamilies.SurfaceChangedListener

open class TxScannerView : FrameLayout, CameraHelper.PreviewCallback, CameraInitListener, ScanResultCallback {
    private var scanThread: ScanThread? = null
    private var scanSurfaceView: ScanSurfaceView? = null
    private var scanListener: ScanListener? = null
    private var barcodeListener: BarcodeResultListener? = null
    /**
     * Wall-clock time in milliseconds of the last shot requestShot accepted, used for its 800 ms
     * throttle.
     */
    private var lastShotTime = 0L
    /**
     * Chooses which listener MessageHandler calls and which bar orientation initSurfaceView sets,
     * so it must be assigned before initSurfaceView runs.
     */
    private var ocrEnabled: Boolean = true
    /**
     * Bound to the main looper, so results reach listeners on the UI thread whichever thread calls
     * onScanResult.
     */
    private val handler: Handler = MessageHandler(Looper.getMainLooper())

    /**
     * Written under a lock but read without one in requestShot, hence volatile. It starts true, so
     * requestShot skips autofocus until updateBusyState or updateFocusState clears it.
     */
    @Volatile
    private var focusBusy: Boolean = true  // 正在对焦，没有结束

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    fun releaseCamera() {
        scanSurfaceView?.cameraHelper?.closeCamera()
    }

    open fun setScanMode(mode: Int) {
        this.scanThread?.setScanMode(mode)
    }

    fun startBarcodeScan(app: Application, barcodeResultListener: BarcodeResultListener, smoothFocus: Boolean) {
        // The thread and its mode are created only on the first start call. Later calls keep the
        // existing thread and only swap the listener and rebuild the surface.
        if (scanThread == null) {
            scanThread = ScanThread(app, false, this, null, smoothFocus)
            scanThread?.start()
            setScanMode(modeBarcode)
        }
        ocrEnabled = false
        this.barcodeListener = barcodeResultListener
        initSurfaceView(0)
    }

    fun startOcrScan(app: Application, scanOptions: ScanConfig.ScanOptionsBuilder?, scanListener: ScanListener, smoothFocus: Boolean = false) {
        if (scanThread == null) {
            scanThread = ScanThread(app, true, this, scanOptions, smoothFocus)
            scanThread?.start()
            setScanMode(modeOcr)
        }
        ocrEnabled = true
        this.scanListener = scanListener
        initSurfaceView(0)
    }

    override fun getNextShotPreview() {
        scanSurfaceView?.cameraHelper?.requestPreviewFrame()
    }

    override fun onCameraInit(x: Int, y: Int, z: Int) {
        // The callback's arguments reach setCameraParams reordered as (z, x, y). Focus is marked
        // busy again after each camera initialisation.
        this.scanThread?.setCameraParams(z, x, y)
        focusBusy = true
    }

    override fun onPreviewFrame(bs: ByteArray?) {
        scanThread?.putPreviewData(bs)
    }

    override fun onScanMessage(z: Boolean, msg: String) {
        scanListener?.onScanMessage(z, msg)
    }

    override fun onScanResult(
        bs: ByteArray?,
        list: java.util.ArrayList<ScanResult3>?,
        ms: OcrPhoneTip?,
        ocrTime: Long,
        barcodeTime: Long
    ) {
        // Results are moved to the main thread as a Bundle. The keys written here must match those
        // read in MessageHandler.handleMessage.
        val message = Message.obtain()
        val bundle = Bundle()
        bundle?.let {
            bundle?.putParcelable("phone", ms)
            bundle?.putParcelableArrayList("expressNo", list)
            bundle?.putByteArray("previewData", bs)
            bundle?.putLong("ocrTime", ocrTime)
            bundle?.putLong("barcodeTime", barcodeTime)
        }

        message.data = bundle
        handler?.sendMessage(message)
    }

    open fun getPreviewWidth(): Int {
        return scanSurfaceView?.cameraHelper?.getPreviewWidth() ?: 0
    }

    open fun getPreviewHeight(): Int {
        return scanSurfaceView?.cameraHelper?.getPreviewHeight() ?: 0
    }

    fun pausePreview() {
        scanSurfaceView?.cameraHelper?.pausePreview()
    }

    /**
     * 自动判断，焦点，拍摄
     */
    fun requestShot() {
        // Throttle: with a last shot at 10,000 ms, a call at 10,500 returns since 500 < 800, while
        // a call at 10,800 proceeds.
        if (System.currentTimeMillis() - lastShotTime < 800) return
        lastShotTime = System.currentTimeMillis()
        // Autofocus is triggered only when focus is not busy, but a frame is requested either way.
        if (!focusBusy) updateFocusState()
        getNextShotPreview()
    }

    /**
     * 强行拍摄
     */
    fun updateAndShot() {
        // Skips both the 800 ms throttle and the busy check.
        updateFocusState()
        getNextShotPreview()
    }

    open fun release() {
        // Queued results are dropped first, so none reaches a listener or requests a frame while
        // the camera and thread are being released.
        handler.removeCallbacksAndMessages(null)
        scanSurfaceView?.cameraHelper?.release()
        removeView(scanSurfaceView)
        scanSurfaceView = null
        scanThread?.release()
        scanThread = null
        scanListener = null
        barcodeListener = null
        Log.e("WN", "TXScanne realese end")
    }

    open fun initSurfaceView(mode: Int) {
        // Any previous surface's camera is released and its view removed, so at most one surface
        // is present, at index 0 behind other children.
        scanSurfaceView?.let {
            it.cameraHelper?.release()
            removeView(it)
        }
        scanSurfaceView = ScanSurfaceView(context, mode)
        // -1 is MATCH_PARENT in both directions, so the preview fills this layout.
        scanSurfaceView?.layoutParams = LayoutParams(-1, -1)
        addView(scanSurfaceView, 0)
        scanSurfaceView?.cameraHelper?.setPreviewCallback(this)
        scanSurfaceView?.setCameraInitListener(this)
        scanSurfaceView?.setSurfaceChangedListener(object : SurfaceChangedListener {
            override fun surfaceChanged(
                holder: SurfaceHolder,
                format: Int,
                width: Int,
                height: Int
            ) {
                // Each surface change resizes the barcode area to 0.26 of the surface's current
                // width and height, or 0 if the surface is gone.
                DecoderApi.instance.setBarcodePercentageByScreen(
                    0.26f,
                    scanSurfaceView?.width ?: 0,
                    scanSurfaceView?.height ?: 0
                )
            }
        })
        // Barcode-only scanning sets BarOrientation.None, and OCR scanning sets
        // Vertical_OR_Horizontal.
        if (!ocrEnabled) {
            DecoderApi.instance.setBarOrientation(BarOrientation.None)
        } else {
            DecoderApi.instance
                .setBarOrientation(BarOrientation.Vertical_OR_Horizontal)
        }
    }

    // 更新聚焦是否忙碌
    open fun updateFocusState() {
        // Locking on the class object means all instances of the same class share one lock. With
        // no camera the result is false, meaning not busy.
        synchronized(this.javaClass) {
            focusBusy = scanSurfaceView?.cameraHelper?.autoFocus() ?: false
        }
    }

    open fun updateBusyState() {
        synchronized(this.javaClass) {
            // Busy means not yet focused. A missing surface or camera yields false.
            focusBusy = scanSurfaceView?.cameraHelper?.isFocused()?.not() ?: false
        }
    }

    fun refreshBusyState() {
        updateBusyState()
    }

    public fun getImageRuler(): String {
        return imageRuler
    }
    public fun setImageRuler(imageRuler: String) {
        this.imageRuler = imageRuler
    }

    public fun setTelRect(rect: Rect) {
        scanThread?.setTelRect(rect)
    }

    companion object {

        /**
         * Values passed to setScanMode. The start methods use modeBarcode and modeOcr.
         */
        val modeBarcode = 0
        val modeCombined = 1
        val modeOcr = 2
    }

    private var imageRuler: String = ""

    inner class MessageHandler(looper: Looper) : Handler(looper) {

        override fun handleMessage(msg: Message) {
            // Missing entries fall back to null data and zero times.
            val bundle = msg.data
            val previewData = bundle?.getByteArray("previewData")
            val ocrTime = bundle?.getLong("ocrTime") ?: 0L
            val barcodeTime = bundle?.getLong("barcodeTime") ?: 0L
            val expresses = bundle?.getParcelableArrayList<ScanResult3>("expressNo")
            val ocr = bundle?.getParcelable<OcrPhoneTip>("phone")

            if (!ocrEnabled) {
                barcodeListener?.onBarcodeResult(previewData, expresses, barcodeTime)
            } else {
                scanListener?.onScanResult(
                    previewData,
                    expresses,
                    ocr,
                    ocrTime,
                    barcodeTime
                )
            }
            // A short OCR time marks the scan status idle: ocrTime 30 calls
            // ScanStatus.update(false), while 120 leaves it unchanged.
            if (ocrTime < 50L) {
                ScanStatus.update(false)
            }
            // Requesting the next frame after every result keeps the preview–decode loop running
            // without an external trigger.
            scanSurfaceView?.cameraHelper?.requestPreviewFrame()
        }
    }
}
