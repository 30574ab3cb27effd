/*
 * Converts between dp, sp and pixels by multiplying or dividing by a display density and rounding
 * to the nearest Int. Most helpers read Resources.getSystem(), so they need no Context, while
 * px2dp and px2sp use the metrics of the Context passed in. dpToPx, dip2px, dp and the Int
 * overload of dp2px all delegate to the Float dp2px.
 */
package com.brivitro.families.ztofamilies.terminalbusiness.tools

import android.content.Context
import android.content.res.Resources

object DensityUtil {
    /**
     * dp2px
     */
    @JvmStatic
    fun dp2px(dpValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.density
        // Adding 0.5 before truncating rounds non-negative values to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (dpValue * scale + 0.5f).toInt()
    }

    /**
     * sp2px
     */
    @JvmStatic
    fun sp2px( spValue: Float): Int {
        val fontScale = Resources.getSystem().displayMetrics.scaledDensity
        // scaledDensity includes the user's font size setting, so the same number can give more
        // pixels here than in dp2px.
        return (spValue * fontScale + 0.5f).toInt()
    }

    private fun getNavigationBarHeight(context: Context): Int {
        val res = context.resources
        val resourceId: Int =
            res.getIdentifier("navigation_bar_height", "dimen", "android")
        return res.getDimensionPixelSize(resourceId)
    }




    @JvmStatic
    fun px2dp(context: Context, px: Int): Int {
        val displayMetrics = context.resources.displayMetrics
        // Inverse of dp2px with the same rounding: 28 px at density 2.75 gives 10.18 + 0.5,
        // truncated to 10 dp.
        return (px / displayMetrics.density + 0.5f).toInt()
    }


    @JvmStatic
    fun px2sp(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.scaledDensity
        return (pxValue / scale + 0.5f).toInt()
    }

    @JvmStatic
    fun dp2px(dpValue: Int): Int = dp2px(dpValue.toFloat())

    @JvmStatic
    fun dpToPx(dpValue: Float): Int = dp2px(dpValue)

    @JvmStatic
    fun dip2px(dpValue: Float): Int = dp2px(dpValue)

    @JvmStatic
    fun dp(dpValue: Float): Int = dp2px(dpValue)

    @JvmStatic
    fun spToPx(spValue: Float): Int {
        val scale = Resources.getSystem().displayMetrics.scaledDensity
        return (spValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    fun pxToDp(px: Int): Int = (px / Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * Returns raw pixels, not dp.
     */
    @JvmStatic
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
}
