/*
 * Writes debug messages to Logcat under the tag FilePicker.
 */
package com.brivitro.families.ztofamilies

import android.util.Log

/** The file picker's log. */
object FilePickerLogger {
    /**
     * Returns the singleton itself.
     */
    val instance: FilePickerLogger
        get() = this

    fun log(message: String) {
        Log.d("FilePicker", message)
    }
}
