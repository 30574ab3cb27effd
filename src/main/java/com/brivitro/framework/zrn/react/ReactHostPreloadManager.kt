/*
 * Holds hosts that have had an extra script loaded, keyed by appKey plus url, in an
 * insertion-ordered map that drops its oldest entry once it exceeds maxPreloadCount. Every map
 * access locks on the map because putPreloadHost writes to it from the ReactScriptLoader callback.
 */
package com.brivitro.framework.zrn.react

import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactNativeHost

class ReactHostPreloadManager {

    private val preloadHostMap: LinkedHashMap<String, LegoReactNativeHost> = LinkedHashMap()

    /**
     * Read without a lock; ReactHostManager sets it through its own maxPreloadCount setter.
     */
    var maxPreloadCount = 5

    /**
     * 清除所有预加载缓存
     */
    fun clearAllPreloadHost() {
        synchronized(preloadHostMap) { preloadHostMap.clear() }
    }

    /**
     * 清除指定key的预加载缓存
     */
    fun clearPreloadHost(key: String?): LegoReactNativeHost? {
        // A null or empty key returns null without touching the map.
        if (key.isNullOrEmpty()) return null
        synchronized(preloadHostMap) { return preloadHostMap.remove(key) }
    }

    /**
     * 获取预加载的ReactHost
     */
    fun getPreloadHost(key: String): LegoReactNativeHost? {
        synchronized(preloadHostMap) { return preloadHostMap[key] }
    }

    /**
     * 判断预加载的ReactHost是否存在
     */
    fun isPreloadHostExist(key: String): Boolean {
        synchronized(preloadHostMap) { return preloadHostMap.containsKey(key) }
    }

    /**
     * 将预加载的ReactHost放入列表
     */
    fun putPreloadHost(key: String, filePath: String, host: LegoReactNativeHost, callback: ((Boolean) -> Unit)) {
        LRNLog.d("ReactHostPreloadManager, putPreloadHost called key=$key filePath=$filePath")
        val reactInstanceManager = host.reactInstanceManager
        // The host enters the map only after the script loads, so isPreloadHostExist stays false
        // for this key until the callback runs.
        ReactScriptLoader.loadScript(reactInstanceManager, filePath) { success: Boolean ->
            if (success) {
                synchronized(preloadHostMap) {
                    preloadHostMap[key] = host
                    // With a limit of 5, storing a sixth distinct key removes the key inserted
                    // first; re-putting an existing key keeps its old position. Only one entry is
                    // removed per put.
                    if (preloadHostMap.size > maxPreloadCount) {
                        LRNLog.d("ReactHostPreloadManager, putPreloadHost called but size > $maxPreloadCount")
                        val first = preloadHostMap.entries.iterator().next()
                        preloadHostMap.remove(first.key)
                    }
                }
                LRNLog.d("ReactHostPreloadManager, putPreloadHost called success")
            } else {
                LRNLog.d("ReactHostPreloadManager, putPreloadHost called but failure")
            }
            // Called after the map update, so the caller's flags are set once the host is already
            // findable.
            callback(success)
        }
    }
}
