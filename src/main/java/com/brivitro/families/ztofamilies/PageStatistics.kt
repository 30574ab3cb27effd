package com.brivitro.families.ztofamilies

import android.app.Activity
import com.brivitro.framework.zmas.ZMASCat

/** Reports one RN page's load timings, under its bundle's appKey, to ZMASCat when it is left. */
object PageStatistics {

    @JvmStatic
    fun report(activity: Activity, loadUrl: String, appKey: String, version: String, moduleName: String,
               startTime: Long, endTime: Long, loadTime: Long, renderTime: Long) {
        ZMASCat.event("pageStatistics", appKey, mapOf(
            "page" to activity.javaClass.name, "loadUrl" to loadUrl, "version" to version,
            "moduleName" to moduleName, "startTime" to startTime, "endTime" to endTime,
            "loadTime" to loadTime, "renderTime" to renderTime))
    }
}
