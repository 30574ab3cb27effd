/*
 * Adapts the IOriginal lifecycle to the React Native layer. init sets up LegoReactManager and
 * LegoJSBundleManager from a numeric environment, and login copies user fields into the bundle
 * manager. The bundle, host-cache and cache-policy calls forward by app key to LegoReactRouter,
 * LegoReactManager and ZRN. logout and setConfigParameters only write a debug log.
 */
package com.brivitro.framework.zrn

import android.app.Application
import android.text.TextUtils

import androidx.annotation.Keep

import com.brivitro.framework.original.core.IOriginal
import com.brivitro.framework.original.core.bean.ZOriginalUserInfo
import com.brivitro.framework.original.core.config.ZOriginalRNCachePolicy
import com.brivitro.framework.zmas.base.util.GsonUtil
import com.brivitro.framework.zrn.cache.LegoJSBundleManager
import com.brivitro.framework.zrn.cache.bean.RNCachePolicy

/**
 * com.brivitro.framework.zrn
 */
@Keep
class ZRNOriginal : IOriginal {

    override fun getName(): String {
        return "ZRN"
    }

    override fun init(application: Application, appKey: String?, environment: Int) {
        LRNLog.d("ZRNOriginal, init called")

        //是否是正式da
        val isRelease = environment == 2
        // Only environment 2 counts as release. Every other value turns on both the framework log
        // and the React log, and the same debug flag goes to the bundle manager below.
        LegoReactManager.getInstance()
            .enableLog(false == isRelease)
            .enableReactLog(false == isRelease)
            .init(application)
        // The bundle manager gets the converted environment from getRNEnv, not the raw value.
        LegoJSBundleManager.getInstance().init(application, getRNEnv(environment), false == isRelease)
    }

    /**
     * 把原始的环境值转换成 RN 使用的环境值
     */
    private fun getRNEnv(`env`: Int): Int {
        // Keeps 0 and 1 and swaps 2 and 3, so a release init with environment 2 hands 3 to the
        // bundle manager.
        when (`env`) {
            0 -> return 0
            1 -> return 1
            2 -> {
                return 3
            }
            3 -> return 2
        }
        // Any value outside 0 to 3 also maps to 3.
        return 3
    }

    /**
     * 预加载 [appKey] 对应应用的业务 bundle
     */
    override fun prepareLoadBusinessBundle(appKey : String?) {
        LegoReactRouter.getInstance().prepareLoadBusinessBundle(appKey)
    }

    override fun cacheReactHostWithAppKey(appKey: String) {
        LegoReactManager.getInstance().cacheReactHostWithAppKey(appKey)
    }

    override fun login(userInfo: ZOriginalUserInfo?) {
        LRNLog.d("ZRNOriginal, login called ${GsonUtil.toJson(userInfo)}")
        // Each field is set only when non-empty, so a null userInfo or an empty field leaves the
        // bundle manager's earlier value in place.
        userInfo?.let {
            if (!TextUtils.isEmpty(userInfo.userId)) {
                LegoJSBundleManager.getInstance().setUserId(userInfo.userId);
            }
            if (!TextUtils.isEmpty(userInfo.userCode)) {
                LegoJSBundleManager.getInstance().setUserCode(userInfo.userCode);
            }
            if (!TextUtils.isEmpty(userInfo.siteCode)) {
                LegoJSBundleManager.getInstance().setSite(userInfo.siteCode);
            }
        }

    }

    override fun logout() {
        LRNLog.d("ZRNOriginal, logout called")
    }

    override fun setConfigParameters(config: Map<String, Any>) {
        LRNLog.d("ZRNOriginal, setConfigParameters called ${GsonUtil.toJson(config)}")
    }

    override fun addRNCachePolicy(
        appKey: String,
        cachePolicy: ZOriginalRNCachePolicy,
        localPath: String,
    ) {
        // Every policy other than CachePolicyFirst falls back to CachePolicyNormal.
        ZRN.addCachePolicy(appKey,
            when (cachePolicy) {
                ZOriginalRNCachePolicy.CachePolicyFirst ->RNCachePolicy.CachePolicyFirst
                else -> RNCachePolicy.CachePolicyNormal
            },localPath)
    }


}
