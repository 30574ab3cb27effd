package com.brivitro.framework.zrn

import com.brivitro.framework.zmas.ZMASCat
import com.brivitro.framework.zmas.cat.constants.ErrorLevelEnum

/**
 * The RN container's monitoring records, kept by ZMASCat.
 */
object LRNCat {

    /** Records an RN page's error under its bundle, with the page's url, version and module. */
    fun rnError(url: String, bundleId: String, version: String, className: String, exception: Exception) {
        ZMASCat.webError(bundleId, exception.javaClass.simpleName, ErrorLevelEnum.ERROR, mapOf(
            "url" to url, "version" to version, "className" to className, "message" to (exception.message ?: "")))
    }
}
