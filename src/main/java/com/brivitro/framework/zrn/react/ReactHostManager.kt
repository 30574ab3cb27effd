/*
 * Hands out LegoReactNativeHost instances for an appKey and url by looking in the preload store
 * first, then the url cache, and finally taking a host from a queue of hosts that are already
 * warming up. The queue keeps one spare whose React context is being built in the background, so
 * each take immediately schedules the next one. Preloading takes such a host, waits until its
 * bundle has loaded, then asks ReactHostPreloadManager to load an extra script before flagging the
 * host as preloaded. The typeForCacheReactHost and typeForPreloadReactHost flags on a host record
 * which store holds it, and a host flagged as preloaded is not put into the cache.
 */
package com.brivitro.framework.zrn.react

import android.app.Application

import androidx.core.util.Consumer

import com.facebook.react.ReactInstanceManager
import com.facebook.react.ReactPackage
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactNativeHost
import com.brivitro.framework.zrn.utils.RNUtil

import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ReactHost管理类
 */
class ReactHostManager(
    private val application: Application,
    private val jSMainModuleName: String?,
    private val bundleAssetName: String?,
    private val reactPackages: List<ReactPackage>?
) {

    /**
     * Queue of warming hosts; every read and write locks on the deque itself, and
     * getReadyReactHost leaves one spare in it after each take.
     */
    private val reactHosts: ArrayDeque<LegoReactNativeHost> = ArrayDeque()
    private val cacheHostManager = ReactHostCacheManager() //管理缓存的host
    private val preloadHostManager = ReactHostPreloadManager()//管理预加载的host

    /**
     * 设置最大缓存ReactHost数量，默认为3
     */
    var maxCacheCount = 3
        set(value) {
            field = value
            // Pushes the new limit into the cache manager; the backing field only serves reads of
            // this property.
            cacheHostManager.setMaxCacheCount(value)
        }

    /**
     * 设置最大预加载ReactHost数量，默认为5
     */
    var maxPreloadCount = 5
        set(value) {
            field = value
            // The preload manager drops its oldest entry once its map grows past this value, so
            // lowering it shrinks the store only as new entries arrive.
            preloadHostManager.maxPreloadCount = value
        }

    /**
     * 生成缓存key
     */
    private fun createCacheKey(url: String): String {
        // Cache entries are keyed by the real url alone, ignoring appKey; a null result from
        // RNUtil.getRealUrl becomes the empty string, so all such urls share one key.
        val realUrl = RNUtil.getRealUrl(url)
        return realUrl ?: ""
    }

    /**
     * 生成预加载key
     */
    private fun createPreloadKey(appKey: String, url: String): String {
        // Preload entries combine appKey and real url, e.g. appKey "home" gives "home_" followed
        // by the real url; a null real url is concatenated as the text "null".
        return appKey + "_" + RNUtil.getRealUrl(url)
    }

    /**
     * 创建ReactHost
     */
    private fun createReactHost(useDeveloperSupport: Boolean = false): LegoReactNativeHost {
        return LegoReactNativeHost(
            application,
            jSMainModuleName,
            bundleAssetName,
            reactPackages,
            useDeveloperSupport
        )
    }

    /**
     * 获取一个已经ready的ReactHost
     */
    private fun getReadyReactHost(): LegoReactNativeHost {
        val host: LegoReactNativeHost
        // The take and the refill happen under one lock so two callers cannot poll the same spare
        // or both find the queue empty.
        synchronized(reactHosts) {
            // On the very first call the queue is empty, so a host is created here first and poll
            // below does not return null.
            if (reactHosts.peek() == null) {
                prepareReactHost()
            }
            host = reactHosts.poll()
            // Refill at once so the next caller finds a host already warming; the host returned
            // here may still be loading its bundle.
            prepareReactHost()
        }
        return host
    }

    /**
     * 在后台准备一个ReactHost并保存到队列中
     */
    private fun prepareReactHost() {
        LRNLog.d("ReactHostManager, prepareReactHost called")
        val host = createReactHost()
        host.reactInstanceManager.createReactContextInBackground() //执行完该行代码时，bundle可能还未加载完
        val reactInstanceManager = host.reactInstanceManager
        // readyReactHostCompleted turns true only on the UI thread once the context exists;
        // runAfterReadyReactHost reads it to decide whether it must wait.
        runAfterBundleLoaded(reactInstanceManager, Runnable {
            LRNLog.d("ReactHostManager, prepareReactHost success")
            host.readyReactHostCompleted = true
        })
        synchronized(reactHosts) {
            // The host is queued before it is ready, which is why consumers go through
            // runAfterReadyReactHost.
            reactHosts.add(host)
        }
    }

    /**
     * 缓存ReactHost
     */
    fun cacheReactHost(appKey: String?, url: String?, host: LegoReactNativeHost?) {
        // A null or empty url or a null host is ignored without logging.
        if (url.isNullOrEmpty() || host == null) return
        // Preloaded hosts stay in the preload store and are never copied into the cache.
        if (host.typeForPreloadReactHost) return
        LRNLog.d("ReactHostManager, cacheReactHost called appKey=$appKey url=$url")
        val key = createCacheKey(url)
        // An existing entry for the same real url is kept; the new host is neither stored nor
        // flagged.
        if (cacheHostManager.isCacheHostExist(key)) {
            LRNLog.d("ReactHostManager, cacheReactHost called but cache host exist")
        } else {
            val cached = cacheHostManager.putCacheHost(appKey, key, host)
            // The flag is set only when the cache manager accepted the host, so
            // clearCacheReactHost can reset it later.
            if (cached) host.typeForCacheReactHost = true
        }
    }

    /**
     * 自动缓存ReactHost
     */
    fun cacheReactHostWithAppKey(appKey: String) {
        cacheHostManager.cacheReactHostWithAppKey(appKey)
    }

    /**
     * 自动批量缓存ReactHost
     */
    fun cacheReactHostWithAppKeys(appKeys: List<String>) {
        cacheHostManager.cacheReactHostWithAppKeys(appKeys)
    }

    /**
     * 清除所有预加载缓存
     */
    fun clearAllReactHost() {
        LRNLog.d("ReactHostManager, clearAllReactHost called")
        // Empties both stores without resetting the type flags on the removed hosts.
        preloadHostManager.clearAllPreloadHost()
        cacheHostManager.clearAllCacheHost()
    }

    /**
     * 清除指定url地址的缓存
     */
    fun clearCacheReactHost(url: String?) {
        if (url.isNullOrEmpty()) return
        val key = createCacheKey(url)
        // The removed host, if any, loses its cache flag so it can be cached again.
        cacheHostManager.clearCacheHost(key)?.typeForCacheReactHost = false
    }

    /**
     * 清除指定url地址的预加载缓存
     */
    fun clearPreloadReactHost(appKey: String, url: String) {
        val preloadKey = createPreloadKey(appKey, url)
        // Resetting the preload flag lets cacheReactHost accept this host afterwards.
        preloadHostManager.clearPreloadHost(preloadKey)?.typeForPreloadReactHost = false
    }

    /**
     * 获取RN开发模式的ReactHost
     */
    fun getDevReactHost(): LegoReactNativeHost {
        // Developer-support hosts skip the queue and both stores; marking them ready makes
        // runAfterReadyReactHost run its task at once.
        val host = createReactHost(useDeveloperSupport = true)
        host.readyReactHostCompleted = true
        return host
    }

    /**
     * 获取一个ReactHost
     */
    fun getReactHost(appKey: String, url: String): LegoReactNativeHost {
        //先从预加载缓存LinkedHashMap中查找
        val preloadKey = createPreloadKey(appKey, url)
        // Preload lookup does not remove the entry, so repeated calls with the same appKey and url
        // get the same host.
        val preloadHost = preloadHostManager.getPreloadHost(preloadKey)
        if (preloadHost != null) {
            LRNLog.d("ReactHostManager, getReactHost called appKey=$appKey url=$url get from preload")
            return preloadHost
        }

        //再从缓存中查找
        val cacheKey = createCacheKey(url)
        // The cache key ignores appKey, so any appKey asking for this url gets the cached host.
        val cacheHost = cacheHostManager.getCacheHost(cacheKey)
        if (cacheHost != null) {
            LRNLog.d("ReactHostManager, getReactHost called appKey=$appKey url=$url get from cache")
            return cacheHost
        }

        LRNLog.d("ReactHostManager, getReactHost called appKey=$appKey url=$url get from create")
        // Neither store had a match, so a host from the warm queue is returned, possibly before
        // its bundle has loaded.
        return getReadyReactHost()
    }

    /**
     * 预加载一个ReactHost
     */
    fun preloadReactHost(appKey: String, url: String, filePath: String, consumer: Consumer<Boolean>?) {
        LRNLog.d("ReactHostManager, preloadReactHost called appKey=$appKey url=$url filePath=$filePath")
        val preloadKey = createPreloadKey(appKey, url)
        // A repeat preload for the same key reports success straight away without loading again.
        val preloadHostExist = preloadHostManager.isPreloadHostExist(preloadKey)
        if (preloadHostExist) {
            LRNLog.d("ReactHostManager, preloadReactHost called but preload host exist")
            consumer?.accept(true)
            return
        }
        // This host is stored nowhere until putPreloadHost succeeds; on failure it is not kept by
        // this manager.
        val readyHost = getReadyReactHost()
        runAfterReadyReactHost(readyHost, Runnable {
            preloadHostManager.putPreloadHost(preloadKey, filePath, readyHost) { success: Boolean ->
                if (success) {
                    // Flags are set only after the script has loaded and the map holds the host.
                    readyHost.typeForPreloadReactHost = true
                    readyHost.preloadReactHostCompleted = true
                }
                consumer?.accept(success)
            }
        })
    }

    /**
     * RN Bundle加载完成后在UI线程执行
     */
    fun runAfterBundleLoaded(reactInstanceManager: ReactInstanceManager, runnable: Runnable) {
        // Even with a live context the runnable goes through the JS queue thread before the UI
        // thread, so it runs after work already queued on the JS thread.
        val currentContext = reactInstanceManager.currentReactContext
        if (currentContext != null) {
            currentContext.runOnJSQueueThread { UiThreadUtil.runOnUiThread(runnable) }
        } else {
            // Guards against running the runnable twice when both the listener and the late check
            // below see a context.
            val started = AtomicBoolean(false)
            val listener = object : ReactInstanceManager.ReactInstanceEventListener {
                override fun onReactContextInitialized(reactContext: ReactContext) {
                    // The listener removes itself so it fires at most once per call.
                    reactInstanceManager.removeReactInstanceEventListener(this)
                    if (started.compareAndSet(false, true)) {
                        reactContext.runOnJSQueueThread { UiThreadUtil.runOnUiThread(runnable) }
                    }
                }
            }
            reactInstanceManager.addReactInstanceEventListener(listener)
            // The context may have been created before the listener was added.
            val lateContext = reactInstanceManager.currentReactContext
            // If the context was created between the first check and adding the listener, the
            // listener never fires; compareAndSet ensures only one of the two paths posts the
            // runnable.
            if (lateContext != null && started.compareAndSet(false, true)) {
                reactInstanceManager.removeReactInstanceEventListener(listener)
                lateContext.runOnJSQueueThread { UiThreadUtil.runOnUiThread(runnable) }
            }
        }
    }

    /**
     * RN Host准备完成后执行
     */
    fun runAfterReadyReactHost(host: LegoReactNativeHost, runnable: Runnable) {
        // A ready host runs the task synchronously on the calling thread; otherwise it runs on the
        // UI thread after the bundle loads.
        if (host.readyReactHostCompleted) {
            runnable.run()
        } else {
            val reactInstanceManager = host.reactInstanceManager
            runAfterBundleLoaded(reactInstanceManager, runnable)
        }
    }
}
