/*
 * Keeps the download URL for each app key in a memory map backed by a persistent key-value store,
 * plus per-key sync times held only in memory. Reads check the map first, fall back to the store,
 * and copy any hit into the map; saves write to both. getDownloadUrlByCachePolicy adds a
 * cache-policy gate and a fallback to the policy's local path. onDestroy clears only the memory
 * maps, so saved URLs are still in the store afterwards.
 */
package com.brivitro.framework.zrn.cache

import com.brivitro.families.ztofamilies.AppContextHolder
import com.brivitro.families.ztofamilies.KeyValueStore
import com.brivitro.framework.zrn.ZRN
import java.util.concurrent.ConcurrentHashMap

class ZRNLocalBundleManager {

    /**
     * Opened lazily on first access, so the application from AppContextHolder must be available by
     * the first URL read or save.
     */
    private val mStore by lazy {
        KeyValueStore(
            AppContextHolder.getApplication(),
            "LEGO_ZRN_DATA"
        )
    }

    /**
     * Memory layer in front of mStore; a concurrent map allows reads and writes from several
     * threads.
     */
    private val downloadUrlMap = ConcurrentHashMap<String, String>()

    /**
     * Keys are "sync_time_" plus the app key; values are never written to mStore, so they read as
     * 0 after onDestroy.
     */
    private val syncTimeMap = ConcurrentHashMap<String, Long>()

    //获取已同步的下载链接，查询本地
    fun getDownloadUrl(appKey: String): String? {
        var downloadUrl = downloadUrlMap[appKey]
        // An empty cached value counts as a miss; an empty stored value returns null, so
        // saveDownloadUrl(key, "") makes later lookups return null.
        if (downloadUrl.isNullOrEmpty()) {
            downloadUrl = mStore.getString(appKey)
            if (downloadUrl.isNullOrEmpty()) {
                return null
            }
            downloadUrlMap[appKey] = downloadUrl
        }
        return downloadUrl
    }

    //根据缓存策略，获取下载链接
    fun getDownloadUrlByCachePolicy(appKey: String): String? {
        val map = ZRN.getCachePolicy(appKey) ?: return null
        if (!map.isCachePolicyFirst()) return null
        val downloadUrl = getDownloadUrl(appKey)
        // A saved URL takes priority over the policy's localPath; null only when both are empty.
        return if (downloadUrl.isNullOrEmpty()) {
            if (map.localPath.isNullOrEmpty()) null else map.localPath
        } else {
            downloadUrl
        }
    }

    fun getSyncTime(appKey: String): Long {
        return syncTimeMap["sync_time_$appKey"] ?: 0L
    }

    fun onDestroy() {
        downloadUrlMap.clear()
        syncTimeMap.clear()
    }

    //存储下载地址
    fun saveDownloadUrl(appKey: String, downloadUrl: String) {
        downloadUrlMap[appKey] = downloadUrl
        mStore.putString(appKey, downloadUrl)
    }

    fun saveSyncTime(appKey: String, time: Long) {
        syncTimeMap["sync_time_$appKey"] = time
    }
}
