package com.brivitro.families.ztofamilies

import com.facebook.react.ReactInstanceManager
import com.brivitro.framework.zrn.utils.RNUtil

/**
 * Loads a bundle's script into an instance's current context at once: an "assets://" url from the
 * app's assets, else a file. False without a context or path; a missing script throws.
 */
object ScriptLoader {

    @JvmStatic
    fun loadFile(manager: ReactInstanceManager, filePath: String?, loadSynchronously: Boolean): Boolean {
        val context = manager.currentReactContext ?: return false
        if (filePath.isNullOrEmpty()) return false
        if (filePath.startsWith("assets://")) {
            context.catalystInstance.loadScriptFromAssets(context.assets, RNUtil.getAssetUrl(filePath), loadSynchronously)
        } else {
            context.catalystInstance.loadScriptFromFile(filePath, filePath, loadSynchronously)
        }
        return true
    }
}
