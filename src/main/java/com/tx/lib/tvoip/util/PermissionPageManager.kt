package com.tx.lib.tvoip.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Opens the app's page in the system settings, where its permissions are granted. */
class PermissionPageManager(private val activity: Activity) {

    fun openPermissionPage() {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", activity.packageName, null)))
    }
}
