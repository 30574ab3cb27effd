/*
 * Builds local cache-directory paths and asset paths for RN bundles by joining the application
 * cache directory or an asset prefix with fixed folder names and the app key.
 */
package com.brivitro.framework.zrn.cache

import com.brivitro.families.ztofamilies.AppContextHolder
import java.io.File

object ZRNPathProvider {
    const val RN_FOLDER = "lego_rn"
    const val RN_FOLDER_NAME_IN_ASSET = "rn"
    const val RN_ASSET_NAME = "assets://"

    //获取rn下载的本地缓存目录
    fun getCacheDirPath(): String {
        val currentApplication = AppContextHolder.getApplication()
        val cacheDir = currentApplication.cacheDir
        // Always ends with a separator, e.g. "<cacheDir>/lego_rn/".
        return cacheDir.absolutePath + File.separator + RN_FOLDER + File.separator
    }

    //获取rn包在本地缓存目录中的路径
    fun getAppKeyFilePath(rnAppKey: String): String {
        // The bundle file is named after the key and sits in a folder of the same name under the
        // cache directory.
        return getCacheDirPath() + File.separator + rnAppKey + File.separator + rnAppKey
    }

    //获取rn包在asset文件中的路径
    fun getAssetFilePath(rnAppKey: String): String {
        return "$RN_ASSET_NAME$RN_FOLDER_NAME_IN_ASSET${File.separator}$rnAppKey"
    }
}
