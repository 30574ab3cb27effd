package com.brivitro.framework.zrn.cache

import com.brivitro.families.ztofamilies.Util

import java.io.File

object PathProvider {

    const val RN_FOLDER = "lego_rn"
    const val RN_FOLDER_NAME_IN_ASSET = "rn"
    const val RN_ASSET_NAME = "assets://"

    /**
     * rn文件在本地的路径。
     * */
    fun getAppKeyFilePath(rnAppKey: String): String {
        // Uses the key twice, once as a folder and once as the file inside it.
        return getCacheDirPath() + File.separator + rnAppKey + File.separator + rnAppKey
    }

    /**
     * 获取rn资源在assets中的地址
     *
     */
    fun getAssetFilePath(rnAppKey: String): String {
        return RN_ASSET_NAME + RN_FOLDER_NAME_IN_ASSET + File.separator + rnAppKey
    }

    /**
     * 获取RN文件夹。
     * */
    fun getCacheDirPath(): String {
        val application = Util.getApplication()
        return application.cacheDir.absolutePath + File.separator + RN_FOLDER + File.separator
    }

}
