package com.brivitro.families.ztofamilies

import android.content.Context
import java.io.File

/**
 * Where waybill pictures are kept: one file a bill code, under the app's pictures folder, with
 * inbound and outbound pictures in folders of their own.
 */
object ImageFileHelper {

    private const val WAYBILL_DIR = "waybill"

    /** The app's folder for photos taken with the camera, made if it is missing. */
    fun getPhotoDir(context: Context): File {
        val dir = File(context.getExternalFilesDir(null) ?: context.filesDir, "photo")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    /** The folder of waybill pictures, made if it is missing. */
    fun getImageDir(context: Context): String {
        val dir = File(getPhotoDir(context), WAYBILL_DIR)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir.absolutePath
    }

    /** The picture file name of a bill code. */
    fun getFileName(billCode: String): String = "$billCode.jpg"

    /** Where the picture of a bill code taken at inbound (or else at outbound) goes. */
    fun getImagePath(context: Context, billCode: String, inbound: Boolean): String {
        val dir = File(getImageDir(context), if (inbound) "inbound" else "outbound")
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, getFileName(billCode)).absolutePath
    }
}
