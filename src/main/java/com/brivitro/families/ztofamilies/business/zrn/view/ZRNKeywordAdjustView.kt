/*
 * A React Native view manager that creates an empty view. Creating it switches the host activity's
 * window to pan mode, so when the soft keyboard opens the layout is panned rather than resized.
 */
package com.brivitro.families.ztofamilies.business.zrn.view

import android.view.View
import android.view.WindowManager
import com.facebook.react.uimanager.ThemedReactContext
import com.brivitro.framework.zrn.components.LegoRNViewManager

/**
 *    desc   : RN 弹出键盘 布局兼容
 */
@Suppress("DEPRECATION")
class ZRNKeywordAdjustView : LegoRNViewManager<View>() {

    private val TAG = "ZRNKeywordAdjustView"

    override fun createViewInstance(reactContext: ThemedReactContext): View {
        // The mode stays on the window after the view is dropped, because nothing here restores
        // the previous mode.
        reactContext.currentActivity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        return View(reactContext)
    }

    override fun getName(): String {
        return TAG
    }

}
