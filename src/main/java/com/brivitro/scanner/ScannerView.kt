package com.brivitro.scanner

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.brivitro.families.ztofamilies.BusinessClickListener
import com.brivitro.families.ztofamilies.ScanConfig
import com.brivitro.families.ztofamilies.ScanLifecycleListener
import com.brivitro.libscanner.TxScannerView

/**
 * A FrameLayout that stacks the camera preview under the finder overlay and relays overlay events
 * to businessCallBack.
 */
class ScannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ScanLifecycleListener {
    @JvmField
    var viewFindView: ViewFindViewNew? = null

    @JvmField
    var scannerView: TxScannerView? =
        null

    @JvmField
    var businessCallBack: ScanLifecycleListener? = null

    /**
     * 是否仅支持扫描电话类型的条码
     */
    @JvmField
    var telOnly = false

    /**
     * The overlay is added first, then the scanner is inserted at index 0 so the preview draws
     * beneath the overlay.
     */
    init {
        viewFindView = ViewFindViewNew(context)
        // Overlay events come back through the overrides below. Most of them only forward to
        // businessCallBack, which may be null.
        viewFindView?.setListener(this)
        viewFindView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(viewFindView)
        scannerView = TxScannerView(context)
        scannerView?.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(scannerView, 0)
    }

    override fun onStart() {
        businessCallBack?.onStart()
    }

    /**
     * Pause and stop act on the camera directly and are not forwarded to businessCallBack.
     */
    override fun onPause() {
        scannerView?.pausePreview()
    }

    override fun onResume() {
        businessCallBack?.onResume()
    }

    override fun onStop() {
        scannerView?.releaseCamera()
    }

    /**
     * The business callback is notified before the shot is requested from the scanner.
     */
    override fun onRequestShot() {
        businessCallBack?.onRequestShot()
        scannerView?.requestShot()
    }

    override fun onCancel() {
        businessCallBack?.onCancel()
    }

    override fun onViewClick(view: View) {
        businessCallBack?.onViewClick(view)
    }

    fun isTelOnly():Boolean{
        return telOnly
    }

    /**
     * 依次调用该方法进行扫描界面及资源的销毁
     */
    fun release() {
        // The callback is cleared first so teardown raises no more business events. The scanner is
        // released before its view is removed.
        businessCallBack = null
        scannerView?.release()

        viewFindView?.let {
            removeView(it)
        }

        scannerView?.let {
            removeView(it)
        }
    }

    /**
     * 结束动画
     */
    fun stopAnimation() {
        viewFindView?.resetTopMargin()
    }

    /**
     * 暂停扫描
     */
    fun pauseScanning() {
        scannerView?.updateFocusState()
    }

    override fun onTakePhoto() {
        businessCallBack?.onTakePhoto()
    }

    fun requestNextShot() {
        scannerView?.getNextShotPreview()
    }

    /**
     * 停止扫描
     */
    fun stopScanning() {
        scannerView?.updateBusyState()
    }

    /**
     * 设置闪光灯状态
     * @param show 是否显示闪光灯
     * @param open 是否打开闪光灯
     */
    fun setLightStatus(show: Boolean, open: Boolean) {
        // When show is false the button is hidden whatever open is.
        if (show) {
            val flag = if (open)
                ViewFindViewNew.TakePhotoStyle.STATUS_LIGHT_OPEN
            else
                ViewFindViewNew.TakePhotoStyle.STATUS_LIGHT_CLOSE
            viewFindView?.setTakePhotoStyle(flag)
        } else {
            viewFindView?.setTakePhotoStyle(ViewFindViewNew.TakePhotoStyle.STATUS_GONE)
        }
    }

    /**
     * 获取扫描到的灯条号
     */
    fun getLightNo(): String {
        // Returns an empty string rather than null when there is no overlay.
        return viewFindView?.getLightBarCode() ?: ""
    }

    /**
     * 设置灯条号
     */
    fun setLightNo(lightNo: String) {
        viewFindView?.setLightBarCode(lightNo)
    }

    /**
     * 获取预览图高度
     */
    fun getPreviewHeight(): Int {
        // Reports 0 when there is no scanner view.
        return scannerView?.getPreviewHeight() ?: 0
    }

    /**
     * 获取预览图宽度
     */
    fun getPreviewWidth(): Int {
        return scannerView?.getPreviewWidth() ?: 0
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String, showLeft: Boolean, showRight: Boolean) {
        viewFindView?.setTitle(title, showLeft, showRight)
    }

    /**
     * 是否打开闪光灯回调
     */
    override fun onLightChanged(on: Boolean) {
        businessCallBack?.onLightChanged(on)
    }

    /**
     * 是否切换成拍照模式回调
     */
    override fun onTelModeChanged(on: Boolean) {
        businessCallBack?.onTelModeChanged(on)
    }

    /**
     * 设置手电筒按钮的底部间距
     */
    fun setBottomViewMarginBottom(size: Int) {
        viewFindView?.setBottomViewMarginBottom(size)
    }

    fun setBusinessClickListener(callBack: ScanLifecycleListener) {
        businessCallBack = callBack
    }

    /**
     * 中心红线上的文字提示内容
     */
    fun setCenterHint(hint: String) {
        viewFindView?.setCenterHint(hint)
    }

    /**
     * 设置中心红线的样式
     */
    fun setCenterRedLineStyle(style: ViewFindViewNew.RedLineStyle) {
        viewFindView?.setCenterRedLineStyle(style)
    }

    /**
     *  是否仅支持扫描电话号码
     * */
    fun setIsTelOnly(isTelOnly: Boolean) {
        this.telOnly = isTelOnly
    }

    /**
     * 设置打印状态
     */
    fun setPrintStatus(printStatus: ViewFindViewNew.PrintStatus) {
        viewFindView?.setPrintStatus(printStatus)
    }

    /**
     * 设置是否需要保存扫描图像
     */
    fun setSaveScreenShot(save: Boolean){
        // Uses the same setTakePhotoStyle setter as setLightStatus.
        val flag = if (save)
            ViewFindViewNew.TakePhotoStyle.STATUS_AUTO
        else
            ViewFindViewNew.TakePhotoStyle.STATUS_MANUAL
        viewFindView?.setTakePhotoStyle(flag)
    }

    override fun onBack() {
        businessCallBack?.onBack()
    }

    /**
     * Full scan. Phone tips and ids from ScanListenerAdapter reach the listener.
     */
    fun startScan(
        app: Application,
        configOptionsBuilder: ScanConfig.ScanOptionsBuilder?,
        scanListener: BusinessClickListener,
        isOcrScan: Boolean = false
    ) {
        scannerView?.startOcrScan(
            app,
            configOptionsBuilder,
            ScanListenerAdapter(scanListener),
            isOcrScan
        )
    }

    /**
     * Barcode-only scan. Results reach the listener with no phone tip and id 0.
     */
    fun startSimpleScan(
        app: Application,
        scanListener: BusinessClickListener,
        isOcrScan: Boolean = false
    ) {
        scannerView?.startBarcodeScan(
            app,
            ScanCallbackAdapter(scanListener),
            isOcrScan
        )
    }

    /** The light bar's code shows on the finder only while both light settings are on. */
    fun setLightEnabled(lightEnabled: Boolean, quickLightEnabled: Boolean) {
        if (!(lightEnabled && quickLightEnabled)) {
            setLightNo("")
        }
    }

    /** The finder's photo button, for a manual shot of the label. */
    fun setShowCameraIcon(show: Boolean) {
        viewFindView?.setTakePhotoStyle(if (show) ViewFindViewNew.TakePhotoStyle.STATUS_MANUAL else ViewFindViewNew.TakePhotoStyle.STATUS_GONE)
    }

    /** The centre line is drawn as a stroke while the label's text is being read. */
    fun setDiscernTxtStyle(discerning: Boolean) {
        viewFindView?.setCenterRedLineStyle(if (discerning) ViewFindViewNew.RedLineStyle.STATUS_STROKE else ViewFindViewNew.RedLineStyle.STATUS_SOLID)
    }

    /** The centre hint asks for the phone number while none was read. */
    fun setPhoneNotRecognized(show: Boolean) {
        setCenterHint(if (show) context.getString(com.brivitro.families.ztofamilies.R.string.scanner_phone_not_recognized) else "")
    }

    /** The finder keeps the frame in which it read a code as the label's photo, else the photo is taken by hand. */
    fun setShowPhotoCapture(show: Boolean) {
        setSaveScreenShot(show)
    }

    /** The line across the finder. */
    fun setScanLineVisible(visible: Boolean) {
        setCenterRedLineStyle(if (visible) ViewFindViewNew.RedLineStyle.STATUS_SOLID else ViewFindViewNew.RedLineStyle.STATUS_GONE)
    }

    /** The share of the view's height that the scan area takes from the top: the finder's bottom rises above the rest. */
    fun setPercentFull(percent: Double) {
        setBottomViewMarginBottom((height * (1 - percent)).toInt())
    }

    /** Lays the finder out again after its scan area changed. */
    fun resetLayoutFlag() {
        requestLayout()
    }

    /** The camera gives frames (its preview has a size). */
    fun isCameraReady(): Boolean {
        return getPreviewWidth() > 0
    }
}
