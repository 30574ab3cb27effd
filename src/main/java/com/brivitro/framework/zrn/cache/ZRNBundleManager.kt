package com.brivitro.framework.zrn.cache

import android.net.Uri
import com.brivitro.families.ztofamilies.AppContextHolder
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.utils.RNUtil

/**
 * Turns an RN page's url into its standard route: the bundle that serves it, with the page's
 * query. A page url names its bundle's appKey as its first path segment
 * ("https://host/<appKey>/index.html?moduleName=..."); a url that already names its bundle
 * ("...?url=<bundle>&moduleName=...") is a standard route as it is.
 */
object ZRNBundleManager {

    private val localBundleManager = ZRNLocalBundleManager()

    @JvmStatic
    fun getLocalBundleManager() = localBundleManager

    /**
     * The bundle is looked up in order: the cache policy's (synced link, else its local path), the
     * synced link, then the app's asset "rn/<appKey>"; none of them is error 98.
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
            ?: ZRNPathProvider.getAssetFilePath(appKey).takeIf { isAssetExist(appKey) }
        if (bundleUrl == null) {
            LRNLog.e("ZRNBundleManager, getStandardRouteUrl but appKey=$appKey has no bundle")
            callback(null, ZRNException(98, "未找到RN包"))
            return
        }
        callback(RNUtil.createStandardRouteUrl(bundleUrl, uri.encodedQuery), null)
    }

    private fun isAssetExist(appKey: String): Boolean = try {
        AppContextHolder.getApplication().assets
            .list(ZRNPathProvider.RN_FOLDER_NAME_IN_ASSET)?.contains(appKey) == true
    } catch (e: java.io.IOException) {
        false
    }
}
