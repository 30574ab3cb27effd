/*
 * Resolves a local file path for a bundle identified by an appKey and a download URL, and builds
 * that URL from package version data. getBundleDownloadFile first looks for a usable local copy;
 * if it finds one it answers at once and refreshes in the background, otherwise it downloads. A
 * successful download is copied to the appKey path on mWorkQueue before the callback is posted
 * through DelayedTaskScheduler. A failed download goes to onFailureStrategy, which tries the
 * appKey file, then the cache policy's local path, then an asset file, and only then reports the
 * error.
 */
package com.brivitro.framework.zrn.cache

import com.brivitro.families.ztofamilies.DelayedTaskScheduler
import com.brivitro.families.ztofamilies.FileUtils
import com.brivitro.families.ztofamilies.WorkQueue
import com.brivitro.framework.zmas.ZMASPackage
import com.brivitro.framework.zmas.zpackage.download.PackageLoadFileCallback
import com.brivitro.framework.zmas.zpackage.net.PackageCallBack
import com.brivitro.framework.zrn.ZRN
import com.brivitro.framework.zrn.ZRNLog
import com.brivitro.framework.zrn.utils.ZRNFileUtils
import com.brivitro.framework.zrn.utils.ZRNRouteUtil
import org.json.JSONObject

internal class ZRNZMASBundleManager {
    companion object {
        const val TAG = "ZRNZMASBundleManager"
    }

    /**
     * Post-download file copies run on this queue, which every call on this instance shares.
     */
    val mWorkQueue = WorkQueue.create("lego-zrn-zmas-thread")
    /**
     * Falls back to defaultValue only when the key is missing or maps to null. A present value is
     * cast unchecked, so a value of the wrong type fails in the caller, which in getDownloadUrl is
     * inside the try block.
     */
    private fun <T> getValueFromMap(map: Map<String, Any?>, key: String, defaultValue: T): T {
        return if (map[key] != null) map[key] as T else defaultValue
    }

    private fun getBundleDownloadFileInternal(appKey: String?, downloadUrl: String, md5: String? = null,
                                              callback: ((String?, ZRNException?) -> Unit)? = null) {
        ZMASPackage.loadFile(downloadUrl, ZRNPathProvider.getCacheDirPath(), md5, object : PackageLoadFileCallback {
            override fun onError(e: java.lang.Exception) {
                // Every load error becomes a ZRNException with code 0 and the exception's message.
                callback?.invoke(null, ZRNException(0, e.message))
            }

            override fun onSuccess(path: String) {
                mWorkQueue.execute {
                    // The old appKey file is deleted before the copy so the appKey path always
                    // holds the latest download.
                    if (!appKey.isNullOrEmpty()) {
                        val appKeyPath = ZRNPathProvider.getAppKeyFilePath(appKey)
                        FileUtils.deleteFile(appKeyPath)
                        ZRNFileUtils.copyFile(path, appKeyPath)
                    }
                    // The callback receives the downloaded cache path, not the appKey copy, and is
                    // posted only after the copy finishes. Background refreshes pass no callback,
                    // so they only copy.
                    callback?.let {
                        DelayedTaskScheduler.post {
                            it(path, null)
                        }
                    }
                }
            }
        })
    }

    /**
     * Fallbacks are tried in a fixed order, and the first hit answers with a null error. For
     * example, with no appKey file, a cache-first policy and an asset also present, the policy's
     * localPath wins. An empty appKey skips every fallback and reports the error. This path can
     * also run when the cache file existed but the load still failed.
     */
    private fun onFailureStrategy(appKey: String?, downloadUrl: String?, md5: String? = null, error: ZRNException?,
                                  callback: ((String?, ZRNException?) -> Unit)? = null) {
        if (!appKey.isNullOrEmpty()) {
            val appKeyPath = ZRNPathProvider.getAppKeyFilePath(appKey)
            if (FileUtils.exists(appKeyPath)) {
                ZRNLog.d("ZRNZMASBundleManager onFailureStrategy called appKey=$appKey downloadUrl=$downloadUrl md5=$md5 but appKey file is exist")
                callback?.invoke(appKeyPath, null)
                return
            }

            val policy = ZRN.getCachePolicy(appKey)
            if (policy != null && policy.isCachePolicyFirst) {
                ZRNLog.d("ZRNZMASBundleManager onFailureStrategy called appKey=$appKey downloadUrl=$downloadUrl md5=$md5 but cache policy first")
                callback?.invoke(policy.localPath, null)
                return
            }

            if (ZRNRouteUtil.isAssetUrlExist(appKey)) {
                val assetFilePath = ZRNPathProvider.getAssetFilePath(appKey)
                ZRNLog.d("ZRNZMASBundleManager onFailureStrategy called appKey=$appKey downloadUrl=$downloadUrl but assets file is exist")
                callback?.invoke(assetFilePath, null)
                return
            }
        }
        callback?.invoke(null, error)
    }

    /**
     * Each removal is independent, so either argument may be null or empty and the other cleanup
     * still happens.
     */
    fun deleteBundleDownloadFile(appKey: String?, downloadUrl: String?) {
        if (!downloadUrl.isNullOrEmpty()) {
            val file = ZMASPackage.getLoadFile(downloadUrl, ZRNPathProvider.getCacheDirPath())
            FileUtils.delete(file)
        }

        if (!appKey.isNullOrEmpty()) {
            FileUtils.deleteFile(ZRNPathProvider.getAppKeyFilePath(appKey))
        }
    }

    fun getBundleDownloadFile(appKey: String?, downloadUrl: String, md5: String? = null,
                              callback: ((String?, ZRNException?) -> Unit)? = null) {
        // The fast path applies only when no cached download exists and an appKey is given.
        // Otherwise the code goes straight to loadFile below.
        if (!ZMASPackage.isLoadFileExists(downloadUrl, ZRNPathProvider.getCacheDirPath()) && !appKey.isNullOrEmpty()) {
            ZRNLog.d("ZRNZMASBundleManager getBundleDownloadFile called appKey=$appKey downloadUrl=$downloadUrl md5=$md5 but cache file not exist")

            // Serve an existing local bundle right away and refresh it in the background
            val appKeyPath = ZRNPathProvider.getAppKeyFilePath(appKey)
            if (FileUtils.exists(appKeyPath)) {
                ZRNLog.d("ZRNZMASBundleManager getBundleDownloadFile called appKey=$appKey downloadUrl=$downloadUrl md5=$md5 but appKey file is exist")
                callback?.invoke(appKeyPath, null)
                // The callback has already fired, so the refresh passes none and its result
                // reaches the caller only through the updated appKey file.
                getBundleDownloadFileInternal(appKey, downloadUrl, md5)
                return
            }

            val policy = ZRN.getCachePolicy(appKey)
            if (policy != null && policy.isCachePolicyFirst) {
                ZRNLog.d("ZRNZMASBundleManager getBundleDownloadFile called appKey=$appKey downloadUrl=$downloadUrl md5=$md5 but cache policy first")
                callback?.invoke(policy.localPath, null)
                getBundleDownloadFileInternal(appKey, downloadUrl, md5)
                return
            }
        }

        ZRNLog.d("ZRNZMASBundleManager getBundleDownloadFile called appKey=$appKey downloadUrl=$downloadUrl md5=$md5")
        // A path from the download goes straight to the caller. An error is not reported directly
        // but handed to onFailureStrategy, which may still return a local path.
        getBundleDownloadFileInternal(appKey, downloadUrl, md5) { path, error ->
            if (path != null) {
                callback?.invoke(path, null)
            }
            if (error != null) {
                ZRNLog.e("ZRNZMASBundleManager getBundleDownloadFile called appKey=$appKey downloadUrl=$downloadUrl md5=$md5 but failure msg=${error.message}")
                onFailureStrategy(appKey, downloadUrl, md5, error, callback)
            }
        }
    }

    /**
     * Synchronous variant that reads values already stored by ZMASPackage. The version code is
     * null when no app info is available.
     */
    fun getDownloadUrl(appKey: String): String {
        val androidUrl = ZMASPackage.getValue(appKey, "androidUrl", null)
        val androidMd5 = ZMASPackage.getValue(appKey, "AndroidMd5", null)
        return ZRNRouteUtil.createDownloadUrl(androidUrl, appKey, ZMASPackage.getAppInfo(appKey)?.version?.code, androidMd5)
    }

    fun getDownloadUrl(appKey: String, callback: ((String?, ZRNException?) -> Unit)? = null) {
        ZMASPackage.queryPackageVersion(appKey, object : PackageCallBack {
            override fun onResult(data: Map<String, Any>) {
                try {
                    // Missing content or version maps default to empty maps, so preLoad becomes
                    // false and ext becomes an empty string.
                    val content: Map<String, Any> = getValueFromMap(data, "content", HashMap())
                    val preLoad: Boolean = getValueFromMap(content, "preLoad", false)
                    val version: Map<String, Any> = getValueFromMap(data, "version", HashMap())
                    val name: String = getValueFromMap(version, "ext", "")

                    // If ext is not valid JSON, this throws, and the catch reports code 101.
                    val json = JSONObject(name)
                    val androidUrl = json.optString("androidUrl")
                    val androidMd5 = json.optString("AndroidMd5")
                    // Preloading starts a download with no callback, in parallel with returning
                    // the URL.
                    if (preLoad) {
                        ZMASPackage.loadFile(androidUrl, ZRNPathProvider.getCacheDirPath(), androidMd5, null)
                    }

                    // The version code is used only if it is a String. Any other type becomes null
                    // through the safe cast.
                    val realUrl = ZRNRouteUtil.createDownloadUrl(androidUrl, appKey, version["code"] as? String, androidMd5)
                    callback?.invoke(realUrl, null)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    callback?.invoke(null, ZRNException(101, "检测新版本失败"))
                }
            }

            override fun onFail(msg: String?) {
                // A failed query uses the same code 101 as a parse failure, carrying the service's
                // message.
                callback?.invoke(null, ZRNException(101, msg))
            }
        })
    }
}
