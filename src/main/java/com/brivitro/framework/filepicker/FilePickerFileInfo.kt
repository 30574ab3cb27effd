/*
 * Describes one listed entry. Only the constructor fields take part in data-class equals and
 * hashCode, so selection state and display text do not change equality.
 */
package com.brivitro.framework.filepicker

import androidx.annotation.Keep

@Keep
data class FilePickerFileInfo(
    var name : String = "",
    var path : String = "",
    var size : Long = 0,
    var lastModified : Long = 0,
    var subFileCount : Int = 0,

    // file info
    var isDirectory : Boolean = false,
    var isFile: Boolean = true,
    var canRead: Boolean = true,
    var canWrite: Boolean = true,
    var isHidden: Boolean = false,
) {
    var isSelected: Boolean = false
    var displayTime = ""
    var displaySize = ""
}
