package com.brivitro.families.ztofamilies

import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zrn.bean.TrackInfo

/**
 * An RN view's monitoring: the moments of its page's resume, its load's start and its script's
 * load, and the records of its loads, renders and views, kept by ZMASCat under the bundle's url.
 */
class Tracker {

    private var resumeTime = 0L
    private var loadStartTime = 0L
    private var scriptLoadTime = 0L

    fun onResume() {
        resumeTime = System.currentTimeMillis()
    }

    fun onLoadStart() {
        loadStartTime = System.currentTimeMillis()
    }

    fun onScriptLoad() {
        scriptLoadTime = System.currentTimeMillis()
    }

    /** A script's load, with how long it took from the load's start. */
    fun trackLoad(info: TrackInfo) {
        record(info, mapOf("loadTime" to scriptLoadTime - loadStartTime))
    }

    /** A page's render; a rendered page also records how long it took from its resume. */
    fun trackRender(info: TrackInfo) {
        record(info, mapOf("renderTime" to System.currentTimeMillis() - scriptLoadTime))
        if (info.message == null && resumeTime > 0) {
            ZMASCat.startDuration(info.downloadUrl, System.currentTimeMillis() - resumeTime)
        }
    }

    fun trackView(info: TrackInfo) {
        record(info, emptyMap())
    }

    private fun record(info: TrackInfo, times: Map<String, Any>) {
        val params = HashMap<String, Any>(times)
        params["moduleName"] = info.moduleName
        params["version"] = info.version
        info.message?.let { params["error"] = it }
        ZMASCat.event(info.type, info.downloadUrl, params)
    }
}
