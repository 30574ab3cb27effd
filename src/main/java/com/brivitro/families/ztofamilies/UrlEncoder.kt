package com.brivitro.families.ztofamilies

import android.net.Uri

/** The forms of an RN page's bundle url: a packager's (debug), a remote one, a local file. */
object UrlEncoder {

    /** A route whose bundle url asks the packager for a development bundle ("dev=true"). */
    @JvmStatic
    fun isDebug(routeUrl: String): Boolean {
        val bundleUrl = Uri.parse(routeUrl).getQueryParameter("url") ?: return false
        return isUrl(bundleUrl) && Uri.parse(bundleUrl).getQueryParameter("dev") == "true"
    }

    @JvmStatic
    fun isUrl(url: String?): Boolean =
        url != null && (url.startsWith("http://") || url.startsWith("https://"))

    /** A local bundle url ("file://", "assets://" or a path) as its path, without the query. */
    @JvmStatic
    fun toFilePath(url: String): String = url.removePrefix("file://").substringBefore('?')
}
