/*
 * Decides whether a lading print gets an ad and keeps a local ad stock topped up. getAdPrintData
 * first checks the remote switch and that the current lading template is supported. It then takes
 * the stored AdLadingBean and lowers its count by one. When the stock is empty before or after
 * that take, it asks the ad engine for a new batch. initCheck runs once per process to load the
 * supported template list and prefetch if nothing is stored. Responses arrive through callbacks,
 * so a fetch started inside getAdPrintData only helps later calls.
 */
package com.brivitro.families.ztofamilies.manager.print

import android.util.Log
import com.brivitro.families.ztofamilies.AdLadingCodeInfoUseCase
import com.brivitro.families.ztofamilies.AdTemplateUseCase
import com.brivitro.families.ztofamilies.EventTracker
import com.brivitro.families.ztofamilies.PrintTemplateItem
import com.brivitro.families.ztofamilies.ResponseCallback
import com.brivitro.families.ztofamilies.app.App
import com.brivitro.framework.zmas.ZMASPackage
import com.brivitro.marketdomin.entity.request.adverts.LadingCodeInfoRequ
import com.brivitro.marketdomin.entity.result.print.AdEngineResult

class AdLadingCodeManager() {
    /**
     * Assigned in init after injection; it owns the persisted stock.
     */
    val adLadingCodeHelper: AdLadingCodeHelper

    // 当前的可以打印的广告模板的code列表。
    var adTemplateList: ArrayList<String>? = null

    /**
     * While these use cases are null, the ?.let guards make requestNewData and initCheck do
     * nothing.
     */
    @JvmField
    var adTemplateUseCase: AdTemplateUseCase? = null
    @JvmField
    var adLadingCodeInfoUseCase: AdLadingCodeInfoUseCase? = null

    init {
        // Injection runs before the helper is created, and it is what fills the use case fields.
        App.getInstance().getAppComponent().inject(this)
        this.adLadingCodeHelper = AdLadingCodeHelper()
    }

    /**
     * Fetches an ad batch for the current lading template and stores it, replacing the local
     * record. It returns quietly when no template is selected.
     */
    private fun requestNewData() {
        Log.e("info", "insert into 10条")
        val printLadingTemplate: PrintTemplateItem =
            PrinterDataHelper.getInstance().printLadingTemplate
                ?: return
        if (printLadingTemplate.currentTemplate() == null) {
            return
        }

        adLadingCodeInfoUseCase?.let {
            it.setRequest(
                LadingCodeInfoRequ(
                    0,
                    printLadingTemplate.currentTemplate().code
                )
            )
            it.execute(object : ResponseCallback<AdEngineResult> {
                override fun onErrorResponse(
                    msg: String?,
                    stateCode: String?
                ) {
                    // A failure is only logged and tracked, and the stored stock is left as it
                    // was. The next getAdPrintData call that finds no stock will request again.
                    val params: MutableMap<String, Any?> = HashMap()
                    params["error"] = "" + msg
                    EventTracker.getInstance().onEvent("ad_ladingcode_request_error", params)
                    Log.e("info", "adengineResult>>>msg>>>>>$msg")
                }

                override fun onNext(t: AdEngineResult) {
                    Log.e(
                        "info",
                        "adLadingCodeInfoUseCase>>>>$t>>>>" + t.getAdInfo()
                    )
                    // The count comes from getAdNum, so a response with 0 is still stored.
                    // queryData then treats that record as empty.
                    if (t.getAdInfo() != null) {
                        adLadingCodeHelper.insertIntoSv(
                            AdLadingBean(
                                t.getAdInfo().getQrCodePicture(),
                                t.getAdInfo().getAdPicture(),
                                t.getAdNum(),
                                t.getAdInfo().getAdPlanCode()
                            )
                        )
                    }
                }
            })
        }
    }

    // 获取新的数据
    fun getAdPrintData(): AdLadingBean? {
        //  1.判断广告开关
        //  2.判断是否支持广告模板
        //  3.判断是否够数量
        //  4.返回数据
        if (!isAdPrintOpen()) {
            return null
        }
        if (!isSupportAdTemplate()) {
            return null
        }
        // This is null when nothing is stored or the count has reached zero.
        val queryData = adLadingCodeHelper.queryData()
        if (queryData == null) {
            requestNewData()
            return null
        }
        // Uses one ad before returning it. For example, a stored count of 3 becomes 2, and the
        // returned bean carries count 2.
        adLadingCodeHelper.deleteLocalDataByCount(
            queryData,
            1
        )
        // Re-reading after the decrement means taking the last ad (count 1 becomes 0) starts a
        // prefetch now. Otherwise the fetch would wait for the next print, which would get no ad.
        val randomData = adLadingCodeHelper.queryData()
        if (randomData == null) {
            requestNewData()
        }
        return queryData
    }

    fun initCheck() {
        // hasInitChecked lives in the companion, so the check runs once per process across
        // instances. It is set before the template checks, so a missing template still counts as
        // checked.
        if (hasInitChecked) {
            return
        }
        hasInitChecked = true
        val printLadingTemplate: PrintTemplateItem =
            PrinterDataHelper.getInstance().printLadingTemplate
                ?: return
        if (printLadingTemplate.currentTemplate() == null) {
            return
        }
        adTemplateUseCase?.let {
            it.execute(object : ResponseCallback<ArrayList<String>> {
                override fun onErrorResponse(
                    msg: String?,
                    stateCode: String?
                ) {
                    Log.e("info", "ErrorMSG>>>>$msg")
                    // Prefetches even on failure. adTemplateList is left unchanged, and while it
                    // is null every template counts as supported.
                    initCheckQueryAndCheck(this@AdLadingCodeManager)
                }

                override fun onNext(t: ArrayList<String>) {
                    // Keeps the list for later getAdPrintData filtering. An unsupported current
                    // template gets no prefetch.
                    adTemplateList = t
                    if (isSupportAdTemplate()) {
                        initCheckQueryAndCheck(this@AdLadingCodeManager)
                    }
                }
            })
        }
    }

    fun isAdPrintOpen(): Boolean {
        return ZMASPackage.getValue("com.tx.supermarket.cfg", "adLadingCodeSwitch", false)
    }

    fun isSupportAdTemplate(): Boolean {
        // Any exception from reading the current template is printed and treated as unsupported.
        try {
            val printLadingTemplate =
                PrinterDataHelper.getInstance().printLadingTemplate
            // A list that is not loaded yet, or that failed to load, allows every template.
            if (adTemplateList == null) {
                return true
            }
            if (adTemplateList != null) {
                // An empty list supports no template.
                if (adTemplateList!!.contains(printLadingTemplate.currentTemplate().code)) {
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    companion object {
        const val FINAL_LEAST_COUNT: Int = 1
        var adLadingCodeManager: AdLadingCodeManager? = null
        var hasInitChecked = false

        /**
         * Fetches only when the local stock is empty, so a batch that is still usable is not
         * replaced.
         */
        private fun initCheckQueryAndCheck(manager: AdLadingCodeManager) {
            if (manager.adLadingCodeHelper.queryData() == null) {
                manager.requestNewData()
            }
        }

        @JvmStatic
        val instance: AdLadingCodeManager
            get() {
                // Created on first access and reused afterwards. The constructor performs
                // injection.
                if (adLadingCodeManager == null) {
                    adLadingCodeManager = AdLadingCodeManager()
                }
                return adLadingCodeManager as AdLadingCodeManager
            }
    }
}
