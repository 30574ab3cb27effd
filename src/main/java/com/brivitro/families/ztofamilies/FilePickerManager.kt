package com.brivitro.families.ztofamilies

/** Holds the callback of the file picker that is opening, for its page to answer. */
object FilePickerManager {
    private var callback: FilePickerResultCallback? = null

    fun setCallback(callback: FilePickerResultCallback?) {
        this.callback = callback
    }

    fun currentCallback(): FilePickerResultCallback? = callback
}
