/*
 * Asks a remote service for bundle versions and decides whether to record new download URLs and
 * start preloads. batchQueryVersion throttles calls with an interval and an in-flight flag, then
 * batchQueryVersionInternal sends an RNVersion request. It turns a missing body or failed status
 * into ZRNException code 101 and a missing result into code 99. Each returned version goes through
 * checkDownloadBundleFile, which may save a URL through the local bundle manager and start a ZMAS
 * download. getDownloadUrl queries a single key and hands the built URL to its callback without
 * saving it. resetBatchQueryTime clears the stored time so the next batch call skips the interval
 * check.
 */
package com.brivitro.framework.zrn.cache

import com.brivitro.families.ztofamilies.ServiceFactory
import com.lannelia.base.HttpResult
import com.brivitro.framework.zmas.ZMASPackage
import com.brivitro.framework.zrn.ZRNLog
import com.brivitro.framework.zrn.cache.bean.RNVersion
import com.brivitro.framework.zrn.cache.bean.RNVersionListResult
import com.brivitro.framework.zrn.cache.bean.RnVersionResult
import com.brivitro.framework.zrn.utils.ZRNRouteUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ZRNZGPBundleManager {

    /**
     * Created on first request, so the base URL and log flag are read once at that point and later
     * changes are not picked up.
     */
    private val mService by lazy {
        ServiceFactory(ZRNBundleManager.getBaseUrl())
            .apply {
                setEnableHttpLog(ZRNBundleManager.getEnableHttpLog())
            }.create(RNService::class.java)
    }

    /**
     * Written from the response callback and read on the caller's thread, so it is volatile.
     */
    @Volatile
    private var mBatchQuerying = false

    /**
     * Set when a response or failure arrives, not when the request starts; 0 lets the next call
     * pass the interval check.
     */
    private var mBatchQueryTime = 0L

    //批量查询版本
    private fun batchQueryVersionInternal(
        stellarKey: String?,
        callback: ((RNVersionListResult?, ZRNException?) -> Unit)? = null
    ) {
        // Same request shape as getDownloadUrl, with the user code and tag taken from
        // LegoJSBundleManager.
        val rnVersion = RNVersion()
        rnVersion.appKey = stellarKey
        rnVersion.userCode = LegoJSBundleManager.getInstance().getUserCode()
        rnVersion.tag = LegoJSBundleManager.getInstance().getTag()
        mService.batchQueryVersion(rnVersion).enqueue(object :
            Callback<HttpResult<RNVersionListResult>> {
            override fun onFailure(call: Call<HttpResult<RNVersionListResult>>, t: Throwable) {
                callback?.invoke(null, ZRNException(101, t.message))
            }

            override fun onResponse(
                call: Call<HttpResult<RNVersionListResult>>,
                response: Response<HttpResult<RNVersionListResult>>
            ) {
                val body = response.body()
                if (body == null) {
                    callback?.invoke(null, ZRNException(101, "检测新版本失败"))
                    return
                }
                if (!body.isStatus()) {
                    callback?.invoke(null, ZRNException(101, body.getMessage()))
                    return
                }
                if (body.getResult() == null) {
                    callback?.invoke(null, ZRNException(99, "后台未配置数据"))
                    return
                }
                callback?.invoke(body.getResult(), null)
            }
        })
    }

    //检查本地是否有缓存文件
    private fun checkDownloadBundleFile(result: RnVersionResult, preload: Boolean) {
        val appKey = result.appKey
        val androidUrl = result.androidUrl
        val versionCode = result.versionCode
        // getRealUrl is also applied to the stored URL below, so both sides are compared in the
        // same form.
        val realDownloadUrl = ZRNRouteUtil.getRealUrl(androidUrl)
        if (realDownloadUrl.isNullOrEmpty()) {
            ZRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=${appKey} but realDownloadUrl is empty")
            return
        }
        // A downloaded file for this URL already exists in the cache directory, so nothing is
        // saved or downloaded.
        if (ZMASPackage.isLoadFileExists(
                realDownloadUrl,
                ZRNPathProvider.getCacheDirPath()
            )
        ) {
            ZRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=${appKey} but cache file exists")
            return
        }
        //缓存的下载链接是否是最新的
        if (realDownloadUrl == ZRNRouteUtil.getRealUrl(
                ZRNBundleManager.getLocalBundleManager().getDownloadUrl(appKey)
            ) && !(result.preLoad || preload)
        ) {
            ZRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=${appKey} but no new version")
            return
        }
        // The value saved is the built URL, not realDownloadUrl; a null result is saved as "",
        // which getDownloadUrl treats as missing.
        val createDownloadUrl =
            ZRNRouteUtil.createDownloadUrl(androidUrl, appKey, versionCode, null)
        ZRNBundleManager.getLocalBundleManager()
            .saveDownloadUrl(appKey, createDownloadUrl ?: "")
        // The download uses realDownloadUrl; without a preload the URL is only recorded for later
        // use.
        if (result.preLoad || preload) {
            ZRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=${appKey} need preload")
            ZRNBundleManager.getZmasBundleManager()
                .getBundleDownloadFile(appKey, realDownloadUrl)
        } else {
            ZRNLog.d("ZRNZGPBundleManager, checkDownloadBundleFile called appKey=${appKey} but not need preload")
        }
    }

    fun batchQueryVersion(stellarKey: String?, preload: Boolean = false) {
        if (stellarKey.isNullOrEmpty()) {
            ZRNLog.e("ZRNZGPBundleManager, batchQueryVersion called stellarKey=${stellarKey} preload=${preload} but stellarKey is empty")
            return
        }
        // For example, with an interval of 60000 and the last response 30000 ms ago, the call
        // returns here.
        val intervalTime = LegoJSBundleManager.getInstance().getIntervalTime()
        if (System.currentTimeMillis() - mBatchQueryTime < intervalTime) {
            ZRNLog.d("ZRNZGPBundleManager, batchQueryVersion called stellarKey=${stellarKey} preload=${preload} but interval time is less than ${intervalTime}")
            return
        }
        // Checked after the interval so that a second call cannot start an overlapping request
        // while one is still running.
        if (mBatchQuerying) {
            ZRNLog.d("ZRNZGPBundleManager, batchQueryVersion called stellarKey=${stellarKey} preload=${preload} but is batchQuerying")
            return
        }
        mBatchQuerying = true
        // The time is updated on both success and failure; the flag is cleared right away on
        // error, otherwise after every entry has been checked.
        batchQueryVersionInternal(stellarKey) { result, ex ->
            mBatchQueryTime = System.currentTimeMillis()
            if (ex != null) {
                mBatchQuerying = false
            }
            if (result == null) {
                return@batchQueryVersionInternal
            }
            // A null rnVersions list means no entries are checked.
            result.rnVersions?.forEach {
                checkDownloadBundleFile(it, preload)
            }
            mBatchQuerying = false
        }
    }

    fun resetBatchQueryTime() {
        mBatchQueryTime = 0L
    }

    //查询版本
    fun getDownloadUrl(appKey: String, callback: ((downloadUrl: String?, e: ZRNException?) -> Unit)? = null) {
        // Single-key query: the URL built from the response is passed to the callback and is not
        // written to the local bundle manager.
        val rnVersion = RNVersion()
        rnVersion.appKey = appKey
        rnVersion.userCode = LegoJSBundleManager.getInstance().getUserCode()
        rnVersion.tag = LegoJSBundleManager.getInstance().getTag()
        mService.queryVersion(rnVersion).enqueue(object : Callback<HttpResult<RnVersionResult>> {
            override fun onFailure(call: Call<HttpResult<RnVersionResult>>, t: Throwable) {
                callback?.invoke(null, ZRNException(101, t.message))
            }

            override fun onResponse(
                call: Call<HttpResult<RnVersionResult>>,
                response: Response<HttpResult<RnVersionResult>>
            ) {
                val result = response.body()
                if (result == null) {
                    callback?.invoke(null, ZRNException(101, "检测新版本失败"))
                    return
                }
                if (!result.isStatus()) {
                    callback?.invoke(null, ZRNException(101, result.getMessage()))
                    return
                }
                if (result.getResult() == null) {
                    callback?.invoke(null, ZRNException(99, "后台未配置数据"))
                    return
                }
                val originDownloadUrl = result.getResult().androidUrl
                // An empty Android URL is reported as code 101 before any URL is built.
                if (originDownloadUrl.isNullOrEmpty()) {
                    callback?.invoke(null, ZRNException(101, "下载链接为空"))
                    return
                }
                // Whatever createDownloadUrl returns, null included, goes to the callback with a
                // null exception.
                ZRNRouteUtil.createDownloadUrl(
                    result.getResult().androidUrl,
                    appKey,
                    result.getResult().versionCode,
                    null
                ).let {
                    callback?.invoke(it, null)
                }
            }
        })
    }
}
