package com.brivitro.families.ztofamilies

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File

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

    /** A url's query value (a flag such as "hideNav") as a boolean: "true" in any case. */
    @JvmStatic
    fun toBoolean(value: String?): Boolean = value.toBoolean()

    /** A url's query value as a number, or the default when it is absent or no number. */
    @JvmStatic
    fun parseInt(value: String?, defaultValue: Int): Int = value?.toIntOrNull() ?: defaultValue

    /** A url put into another url's query, encoded as a query value. */
    @JvmStatic
    fun encode(url: String): String = Uri.encode(url)

    /** A file's size in bytes (0 for none). */
    @JvmStatic
    fun getFileSize(path: String?): Double = if (path == null) 0.0 else File(path).length().toDouble()

    /** A picture file's width and height in pixels ({0, 0} where it cannot be read). */
    @JvmStatic
    fun getImageSize(path: String?): IntArray {
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return intArrayOf(maxOf(options.outWidth, 0), maxOf(options.outHeight, 0))
    }

    /** A video file's length in milliseconds (0 where it cannot be read). */
    @JvmStatic
    fun getVideoDuration(path: String?): Double = readVideo(path) {
        it.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toDoubleOrNull()
    } ?: 0.0

    /** A video file's first frame, null where it cannot be read. */
    @JvmStatic
    fun getVideoThumbnail(path: String?): Bitmap? = readVideo(path) { it.frameAtTime }

    private fun <T> readVideo(path: String?, read: (MediaMetadataRetriever) -> T?): T? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(path)
            read(retriever)
        } catch (e: RuntimeException) {
            null
        } finally {
            retriever.release()
        }
    }
}
