package com.brivitro.framework.zrn.cache

import android.net.Uri
import com.brivitro.families.ztofamilies.DomainRepository
import com.brivitro.families.ztofamilies.app.App
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.utils.RNUtil
import com.brivitro.framework.zrn.utils.ZRNRouteUtil

/**
 * Turns an RN page's url into its standard route: the bundle that serves it, with the page's
 * query. A page url names its bundle's appKey as its first path segment
 * ("https://host/<appKey>/index.html?moduleName=..."); a url that already names its bundle
 * ("...?url=<bundle>&moduleName=...") is a standard route as it is.
 */
object ZRNBundleManager {

    private val localBundleManager = ZRNLocalBundleManager()

    private val zgpBundleManager by lazy { ZRNZGPBundleManager() }

    private val zmasBundleManager by lazy { ZRNZMASBundleManager() }

    @JvmStatic
    fun getLocalBundleManager() = localBundleManager

    internal fun getZmasBundleManager() = zmasBundleManager

    /** The bundle version service's address: the backend's gateway from the app's server line ("": none set). */
    @JvmStatic
    fun getBaseUrl(): String = DomainRepository.getInstance().getDomainUrl()?.gatewayUrl ?: ""

    @JvmStatic
    fun getEnableHttpLog(): Boolean = App.isDebug()

    /**
     * The bundle is looked up in order: the cache policy's (synced link, else its local path), the
     * synced link, then the app's asset "rn/<appKey>"; with none of them the backend is asked for
     * the bundle's link (kept as the synced link), and a bundle that it lists none of is error 98.
     */
    @JvmStatic
    fun getStandardRouteUrl(url: String, callback: (String?, ZRNException?) -> Unit) {
        val uri = Uri.parse(url)
        if (!uri.getQueryParameter("url").isNullOrEmpty()) {
            callback(url, null)
            return
        }
        val appKey = uri.pathSegments.firstOrNull()
        if (appKey.isNullOrEmpty()) {
            LRNLog.e("ZRNBundleManager, getStandardRouteUrl but url=$url names no appKey")
            callback(null, ZRNException(96, "无效的URL"))
            return
        }
        val bundleUrl = localBundleManager.getDownloadUrlByCachePolicy(appKey)
            ?: localBundleManager.getDownloadUrl(appKey)
            ?: ZRNPathProvider.getAssetFilePath(appKey).takeIf { ZRNRouteUtil.isAssetUrlExist(appKey) }
        if (bundleUrl != null) {
            callback(RNUtil.createStandardRouteUrl(bundleUrl, uri.encodedQuery), null)
            return
        }
        if (getBaseUrl().isEmpty()) {
            LRNLog.e("ZRNBundleManager, getStandardRouteUrl but appKey=$appKey has no bundle and no server line")
            callback(null, ZRNException(98, "未找到RN包"))
            return
        }
        zgpBundleManager.getDownloadUrl(appKey) { downloadUrl, e ->
            if (downloadUrl.isNullOrEmpty()) {
                LRNLog.e("ZRNBundleManager, getStandardRouteUrl but appKey=$appKey has no bundle: ${e?.msg}")
                callback(null, ZRNException(98, "未找到RN包"))
            } else {
                localBundleManager.saveDownloadUrl(appKey, downloadUrl)
                callback(RNUtil.createStandardRouteUrl(downloadUrl, uri.encodedQuery), null)
            }
        }
    }
}
