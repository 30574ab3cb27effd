package com.brivitro.framework.zrn

import com.brivitro.families.ztofamilies.AppContextHolder
import com.brivitro.families.ztofamilies.business.zrn.AppReactPackage
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil
import com.brivitro.framework.zrn.cache.bean.RNCachePolicy
import com.brivitro.framework.zrn.react.ReactHostManager
import java.util.concurrent.ConcurrentHashMap

/**
 * The RN container's entry: the React hosts that its pages run in, and each app's bundle cache
 * policy.
 */
object ZRN {

    private val cachePolicies = ConcurrentHashMap<String, RNCachePolicy>()

    private val hostManager = lazy {
        ReactHostManager(AppContextHolder.getApplication(), null, null, listOf(AppReactPackage()))
    }

    /** The hosts, on the application, with the container's default bundle and the app's packages. */
    val reactHostManager: ReactHostManager by hostManager

    /** Whether the hosts have been made (a page's or a preload's first call makes them). */
    val isInitialized: Boolean
        get() = hostManager.isInitialized()

    /** The height of an RN page's title bar, in pixels. */
    val titleBarHeight: Int
        get() = DensityUtil.dip2px(44f)

    fun addCachePolicy(appKey: String, cachePolicy: Int, localPath: String) {
        cachePolicies[appKey] = RNCachePolicy(cachePolicy, localPath)
    }

    /** The app's cache policy, or null when none was added for it. */
    fun getCachePolicy(appKey: String): RNCachePolicy? = cachePolicies[appKey]
}
