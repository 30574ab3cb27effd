/*
 * Abstract base for scan pages that ties a ScannerView to the fragment lifecycle and routes
 * scanner callbacks to overridable hooks. initPresenter creates a ScanPresenter and attaches this
 * fragment to it. A granted permission calls startScan, which uses shouldUseNewScanner to choose
 * the new or the simple scanner, then registers this fragment for business clicks. onResume and
 * onPause resume or stop scanning, with onPrePause running first on pause, and onDestroyView
 * releases the view. Every call on scannerView is skipped while it is null, so nothing scans until
 * it is assigned.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui

import android.view.View
import com.brivitro.componentlib.base.ui.ZtoBaseFragment
import com.brivitro.families.ztofamilies.ErrorDialogHelper
import com.brivitro.families.ztofamilies.BusinessClickListener
import com.brivitro.families.ztofamilies.EventTracker
import com.brivitro.families.ztofamilies.FragmentNavigator
import com.brivitro.families.ztofamilies.ScanConfig
import com.brivitro.families.ztofamilies.ScanLifecycleListener
import com.brivitro.families.ztofamilies.ScanPresenter
import com.brivitro.families.ztofamilies.ToastUtils
import com.brivitro.families.ztofamilies.app.App
import com.brivitro.families.ztofamilies.business.setting.ui.DeviceManageFragment
import com.brivitro.scanner.ScannerView
import com.brivitro.scanner.ViewFindViewNew
import com.brivitro.sso.utils.IOUtil
import com.brivitro.sso.utils.UserAgentUtil
import com.brivitro.sso.utils.Utils
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * 基础扫描Fragment
 */
abstract class IBaseScanFragment : ZtoBaseFragment(), ScanPresenter.ScanResultListener,
    ScanLifecycleListener, BusinessClickListener {

    /**
     * Stays null until initPresenter runs.
     */
    var presenter:ScanPresenter? = null
    @JvmField
    var scannerView: ScannerView? = null

    /**
     * 初始化Presenter
     */
    open fun initPresenter() {
        // This fragment is passed both to the constructor and to attach.
        presenter = ScanPresenter(this)
        presenter?.attach(this)
    }

    override fun onPermissionGranted() {
        startScan()
    }

    override fun onBack() {
        onBackClick()
    }

    override fun onInitResult(isInitDone: Boolean, msg: String) {
        reportInitResult(isInitDone, msg)
    }

    override fun onPermissionDenied(msg: String?) {
        // Every denial shows the same error dialog, and msg is not used.
        ErrorDialogHelper.show(context)
    }

    open fun onMenuClick(view: View) {
        super.onClickMenu(view)
    }

    /** The title bar's menu (its right-hand text, set by initTitleBar) is the scan page's menu click. */
    override fun onClickMenu(v: View?) {
        // A null view goes to the base handler, because onMenuClick needs a non-null View.
        if (v == null) super.onClickMenu(v) else onMenuClick(v)
    }

    override fun onLightChanged(isOpen: Boolean) {

    }

    open fun onAlbumClick() {

    }

    open fun onDeviceClick() {
        FragmentNavigator().navigate(DeviceManageFragment.TAG)
    }

    open fun onVibrateChanged(isOpen: Boolean) {

    }

    open fun onHelpClick() {

    }

    open fun onInputClick() {
    }

    open fun onTitleRightClick() {
        onRightClick()
    }

    /** The title bar's commit button (a batch page's submit). */
    open fun onCommitClick(view: View) {
    }

    /** The title bar's right-hand text (set by dispatchEvent) is the page's commit button. */
    override fun onSubmitClick(view: View?) {
        // A null view is dropped, because onCommitClick takes a non-null View.
        if (view != null) onCommitClick(view)
    }

    open fun onSettingClick() {

    }

    /** The settings entry, under the form with its view that the batch inbound page overrides. */
    open fun onSettingClick(v: View) {
        onSettingClick()
    }

    open fun pauseScanner() {
        scannerView?.stopScanning()
    }

    open fun resumeScanner() {
        // On resume, the view is first told to pause scanning and then asked for its next shot.
        scannerView?.pauseScanning()
        scannerView?.requestNextShot()
    }

    /**
     * 启动扫描
     */
    fun startScan() {
        // The default is false, so the simple scanner runs unless a subclass overrides
        // shouldUseNewScanner.
        if (shouldUseNewScanner()) {
            scannerView?.startScan(App.getInstance(),
                ScanConfig.ScanOptionsBuilder(), this
            )
        } else {
            scannerView?.startSimpleScan(App.getInstance(), this)
        }
        // The business click listener is set after whichever start call ran.
        scannerView?.setBusinessClickListener(this)
    }

    open fun shouldUseNewScanner(): Boolean {
        return false
    }

    /**
     * 设置扫描界面的标题
     */
    fun setScannerTitle(title: String, isBold: Boolean, isLongMode: Boolean){
        this.scannerView?.setTitle(title, isBold, isLongMode)
    }

    /**
     * 设置扫描界面中间文字提示
     */
    fun setCenterHint(hint: String) {
        this.scannerView?.setCenterHint(hint)
    }

    /**
     * 设置打印机状态
     */
    fun setPrintStatus(printStatus: ViewFindViewNew.PrintStatus){
        this.scannerView?.setPrintStatus(printStatus)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        scannerView?.release()
    }

    override fun onPause() {
        // onPrePause runs before super.onPause and before the scanner stops, so subclasses still
        // act on an active page.
        onPrePause()
        super.onPause()
        pauseScanner()
    }

    /** Runs as the page is about to pause. */
    open fun onPrePause() {
    }

    /** The page's set-up, under the name that the scan pages override (initComponent). */
    override fun injectDependencies(savedInstanceState: android.os.Bundle?) {
        // Base-class setup is forwarded to initComponent, which does nothing unless overridden.
        initComponent(savedInstanceState)
    }

    open fun initComponent(savedInstanceState: android.os.Bundle?) {
    }

    /** Opens a page whose result comes back through onFragmentResult under requestCode. */
    fun startRequest(page: me.yokeyword.fragmentation.SupportFragment, requestCode: Int) {
        startForResult(page, requestCode)
    }

    override fun onResume() {
        super.onResume()
        resumeScanner()
    }

    /**
     * 上报OCR初始化结果
     */
    fun reportInitResult(isSuccess: Boolean, error: String?) {
        if (!isSuccess) {
            // The failure toast is posted to the main thread, so it can show whichever thread
            // reports the result. The event below is tracked on success too.
            AndroidSchedulers.mainThread().scheduleDirect { ToastUtils.show("扫描组件初始化失败，请重新进入扫描页面") }
        }
        val map = HashMap<String, Any?>()
        map["aResult"] = isSuccess
        map["bError"] = error
        // cADepotCode is always an empty string and eFlaver a fixed value. The user agent passes
        // through IOUtil.filterChinese before it is sent.
        map["cADepotCode"] = ""
        map["cDeviceId"] = Utils.getIMEIDeviceId()
        map["dUserAgent"] = IOUtil.filterChinese(UserAgentUtil.getUserAgent())
        map["eFlaver"] = "producePgyer"
        EventTracker.getInstance().trackEvent("inbound_ocr_init", map)
    }

}
