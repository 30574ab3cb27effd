package com.brivitro.families.ztofamilies

import android.os.Handler
import android.os.Looper
import com.brivitro.framework.zrn.cache.ZRNException
import com.brivitro.framework.zrn.cache.ZRNPathProvider
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads an RN bundle into the RN cache folder, one file a url, kept for the next load of the
 * same url; answers on the main thread with the file's path, or error 101.
 */
object BundleDownloader {

    @JvmStatic
    fun download(url: String, callback: (String?, ZRNException?) -> Unit) {
        val file = File(ZRNPathProvider.getCacheDirPath(), "bundle_" + Integer.toHexString(url.hashCode()))
        Thread {
            val error = try {
                if (!file.isFile) fetch(url, file)
                null
            } catch (e: Exception) {
                ZRNException(101, e.message ?: "DOWNLOAD FAILED")
            }
            Handler(Looper.getMainLooper()).post {
                if (error == null) callback(file.absolutePath, null) else callback(null, error)
            }
        }.start()
    }

    private fun fetch(url: String, file: File) {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw java.io.IOException("HTTP " + connection.responseCode)
            }
            file.parentFile?.mkdirs()
            val part = File(file.path + ".part")
            connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            if (!part.renameTo(file)) throw java.io.IOException("cannot keep " + file)
        } finally {
            connection.disconnect()
        }
    }
}
