package com.brivitro.families.ztofamilies

import com.brivitro.framework.filepicker.FilePickerFileInfo

/** Gets the file picker's answer: cancelled (with no files), or the files picked. */
fun interface FilePickerResultCallback {
    fun onResult(isCancel: Boolean, select: List<FilePickerFileInfo>)
}
