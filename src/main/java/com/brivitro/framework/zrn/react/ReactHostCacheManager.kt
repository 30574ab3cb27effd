/*
 * Keeps a bounded, insertion-ordered cache of LegoReactNativeHost objects, only for app keys first
 * registered through cacheReactHostWithAppKey or cacheReactHostWithAppKeys. putCacheHost checks
 * that allow-list, stores the host under its own key and evicts the oldest entry once the size
 * exceeds maxCacheCount. getCacheHost, isCacheHostExist and the clear methods read or drop entries
 * by that key. The allow-list and the map are each guarded by a lock on themselves.
 */
package com.brivitro.framework.zrn.react

import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactNativeHost

/**
 * ReactHost 的缓存管理类
 */
class ReactHostCacheManager {

    //key 对应的react host
    private val cacheMap = LinkedHashMap<String, LegoReactNativeHost>()

    /**
     * Holds the app keys allowed to cache hosts; both registration methods skip keys already
     * present, so the list holds no duplicates.
     */
    private val cacheReactHostAppKeys : MutableList<String> = ArrayList<String>()
    /**
     * Read on each put; defaults to three.
     */
    private var maxCacheCount : Int = 3


    /**
     * A new limit does not trim existing entries; the next put evicts at most one.
     */
    fun setMaxCacheCount(count : Int) {
        maxCacheCount = count
    }

    fun getMaxCacheCount() : Int {
        return maxCacheCount
    }

    /**
     * 查看指定的应用是否需要使用ReactHost 进行缓存
     */
    private fun isSupportCacheReactHost(appKey : String?) : Boolean {
        // Null or empty app keys are never allowed to cache.
        if (appKey.isNullOrEmpty()) {
            return false
        }
        synchronized(cacheReactHostAppKeys) {
            return cacheReactHostAppKeys.contains(appKey)
        }

    }

    fun cacheReactHostWithAppKey(appKey : String) {
        synchronized(cacheReactHostAppKeys) {
            if (false == cacheReactHostAppKeys.contains(appKey)) {
                cacheReactHostAppKeys.add(appKey)
            }
        }
    }

    fun cacheReactHostWithAppKeys(appKeys : List<String>) {
        synchronized(cacheReactHostAppKeys) {
            appKeys.forEach {
               if (false == cacheReactHostAppKeys.contains(it)) {
                   cacheReactHostAppKeys.add(it)
               }
            }
        }
    }

    /**
     * 在ReactHost 缓存列表中是否存在相关的ReactHost 对象
     */
    fun isCacheHostExist(key : String?) : Boolean {
        if (key.isNullOrEmpty()) {
            return false
        }
        synchronized(cacheMap) {
            return cacheMap.contains(key)
        }
    }

    /**
     * 存放ReactHost 对象到缓存列表中，超出最大缓存数量时移除最早放入的对象
     */
    fun putCacheHost(appKey: String?, key: String?, host: LegoReactNativeHost?) : Boolean {
        // An unregistered app key stores nothing and returns false.
        if (false == isSupportCacheReactHost(appKey)) {
            return false;
        }

        if (key.isNullOrEmpty() || host == null) {
            return false
        }
        LRNLog.d("ReactHostCacheManager, putCacheHost called appKey=${appKey} key=$key")
        synchronized(cacheMap) {
            // Putting an existing key replaces the host without moving it, since LinkedHashMap
            // keeps first-insertion order.
            cacheMap.put(key, host)
            if (cacheMap.size > maxCacheCount) {
                LRNLog.d("ReactHostCacheManager, putCacheHost called but size > ${maxCacheCount}")
                // The first iterator entry is the oldest insertion. With limit 3, putting A, B, C
                // and then D removes A and sets its typeForCacheReactHost to false.
                cacheMap.remove(cacheMap.entries.iterator().next().key)?.let {
                    it.typeForCacheReactHost = false
                }
            }
            LRNLog.d("ReactHostCacheManager, putCacheHost called success")
        }

        return true
    }

    /**
     * 获取ReactHost 对象
     */
    fun getCacheHost(key : String?) : LegoReactNativeHost? {
        // Returns null for an empty key or a missing entry.
        if (key.isNullOrEmpty()) {
            return null
        }

        synchronized(cacheMap) {
            return cacheMap.get(key)
        }

    }

    /**
     * 清除ReactHost 的缓存
     */
    fun clearCacheHost(key : String?) : LegoReactNativeHost? {
        // Returns the removed host, or null when there was none.
        if (key.isNullOrEmpty()) {
            return null
        }
        synchronized(cacheMap) {
            return cacheMap.remove(key)
        }

    }

    /**
     * Empties the host map only; the app-key allow-list stays registered.
     */
    fun clearAllCacheHost() {
        synchronized(cacheMap) {
            cacheMap.clear()
        }

    }

}
