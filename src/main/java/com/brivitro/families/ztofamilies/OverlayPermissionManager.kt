package com.brivitro.families.ztofamilies

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** The permission to draw over other apps (the floating window of a call): asked on its settings page. */
class OverlayPermissionManager private constructor() {

    companion object {
        private val instance = OverlayPermissionManager()

        @JvmStatic
        fun get() = instance
    }

    fun canDrawOverlays(context: Context) = Settings.canDrawOverlays(context)

    fun requestPermission(activity: Activity, requestCode: Int) {
        activity.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse("package:" + activity.packageName)), requestCode)
    }
}
