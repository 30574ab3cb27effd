package com.brivitro.framework.zrn.react

import android.content.res.AssetManager
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.UiThreadUtil
import com.brivitro.families.ztofamilies.AppContextHolder
import com.brivitro.families.ztofamilies.FileHelper
import com.brivitro.framework.zrn.LRNLog
import com.brivitro.framework.zrn.LegoReactManager
import com.brivitro.framework.zrn.utils.RNUtil

/**
 * 加载React Native脚本
 */
object ReactScriptLoader {

    /// 加载脚本
    fun loadScript(instanceManager: ReactInstanceManager, filePath: String?, callback: (Boolean) -> Unit) {
        // 文件路径为空
        if (null == filePath || filePath.isEmpty()) {
            // A null or empty path fails here, before the prefix is checked.
            LRNLog.e("ReactScriptLoader, loadScript called but filePath is empty")
            UiThreadUtil.runOnUiThread(Runnable { callback(false) })
            return
        }

        if (filePath.startsWith("assets://")) {
            // 从assets加载
            val assetManager = AppContextHolder.getApplication().assets
            // The URL is passed with its prefix still attached, and RNUtil.getAssetUrl converts it
            // inside the loader.
            loadScriptFromAssets(instanceManager, assetManager, filePath, callback)
        } else {
            // 从文件加载
            loadScriptFromFile(instanceManager, filePath, callback)
        }
    }

    // 给定assetURL，加载脚本
    fun loadScriptFromAssets(instanceManager: ReactInstanceManager, assetManager: AssetManager,
                             assetURL: String?, callback: (Boolean) -> Unit) {
        // 脚本路径为空
        if (null == assetURL || assetURL.isEmpty()) {
            LRNLog.e("ReactScriptLoader, loadScriptFromAssets called but assetURL is empty")
            UiThreadUtil.runOnUiThread(Runnable { callback(false) })
            return
        }

        LRNLog.d("ReactScriptLoader, loadScriptFromAssets called assetURL=$assetURL")

        // 获取ReactContext
        val reactContext = instanceManager.currentReactContext ?: run {
            // With no current React context there is no catalyst instance to load into, so the
            // load fails.
            UiThreadUtil.runOnUiThread(Runnable { callback(false) })
            return
        }

        // Any Throwable raised while loading or registering the hook becomes callback(false), so
        // the caller still gets an answer.
        try {
            // 加载脚本
            reactContext.catalystInstance.loadScriptFromAssets(assetManager, RNUtil.getAssetUrl(assetURL), false)

            // bundle加载完成后回调成功
            LegoReactManager.getInstance().runAfterBundleLoaded(instanceManager, Runnable {
                // Success is reported only after the bundle-loaded hook for this instance manager
                // fires, not when the load call returns.
                callback(true)
            })
        } catch (e: Throwable) {
            e.printStackTrace()
            UiThreadUtil.runOnUiThread(Runnable { callback(false) })
        }
    }

    // 给定file路径，加载脚本
    fun loadScriptFromFile(instanceManager: ReactInstanceManager, filePath: String?, callback: (Boolean) -> Unit) {
        // 脚本路径为空
        if (null == filePath || filePath.isEmpty()) {
            LRNLog.e("ReactScriptLoader, loadScriptFromFile called but filePath is empty")
            UiThreadUtil.runOnUiThread(Runnable { callback(false) })
            return
        }

        // 文件不存在
        if (!FileHelper.exists(filePath)) {
            // The file's existence is checked before the context is fetched, so a missing file
            // fails even when the instance is ready.
            LRNLog.e("ReactScriptLoader, loadScriptFromFile called but filePath not exist")
            UiThreadUtil.runOnUiThread(Runnable { callback(false) })
            return
        }

        LRNLog.d("ReactScriptLoader, loadScriptFromFile called filePath=$filePath")

        // 获取ReactContext
        val reactContext = instanceManager.currentReactContext ?: run {
            UiThreadUtil.runOnUiThread(Runnable { callback(false) })
            return
        }

        // The same path serves as both the file name and the source URL, and synchronous loading
        // is turned off.
        try {
            // 加载脚本
            reactContext.catalystInstance.loadScriptFromFile(filePath, filePath, false)

            // bundle加载完成后回调成功
            LegoReactManager.getInstance().runAfterBundleLoaded(instanceManager, Runnable {
                callback(true)
            })
        } catch (e: Throwable) {
            e.printStackTrace()
            // Errors are handled the same way as on the asset path: false is posted to the UI
            // thread.
            UiThreadUtil.runOnUiThread(Runnable { callback(false) })
        }
    }
}
