package com.brivitro.framework.zrn

import com.brivitro.families.ztofamilies.AppContextHolder
import com.brivitro.framework.zrn.cache.bean.RNCachePolicy
import com.brivitro.framework.zrn.react.ReactHostManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The RN container's entry: the React hosts that its pages run in, and each app's bundle cache
 * policy.
 */
object ZRN {

    private val cachePolicies = ConcurrentHashMap<String, RNCachePolicy>()

    /** The hosts, on the application, with the container's default bundle and packages. */
    val reactHostManager: ReactHostManager by lazy {
        ReactHostManager(AppContextHolder.getApplication(), null, null, null)
    }

    fun addCachePolicy(appKey: String, cachePolicy: Int, localPath: String) {
        cachePolicies[appKey] = RNCachePolicy(cachePolicy, localPath)
    }

    /** The app's cache policy, or null when none was added for it. */
    fun getCachePolicy(appKey: String): RNCachePolicy? = cachePolicies[appKey]
}
