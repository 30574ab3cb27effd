/*
 * Pairs a folder's name and path with its read-only list of entries.
 */
package com.brivitro.framework.filepicker

import androidx.annotation.Keep

@Keep
data class FilePickerFolderInfo(
    val name : String = "",
    val path : String = "",
    val files : List<FilePickerFileInfo>
)
