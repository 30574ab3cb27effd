/*
 * Holds the picker's settings as mutable fields with defaults, to be set before it is used. They
 * cover the selection mode and count limit, the title, the style and text of the close button, and
 * a file size limit with its alert text.
 */
package com.brivitro.framework.filepicker

import androidx.annotation.Keep
import com.brivitro.families.ztofamilies.SelectType

@Keep
class FilePickerConfig {
    var maxSelectCount = 0
    var selectType : SelectType = SelectType.MULTI
    var title = ""
    var closeText = "确定"
    /**
     * Colours are stored as "#RRGGBB" strings, not colour ints.
     */
    var closeTextColor = "#FFFFFF"
    var closeTextDisableColor = "#FFFFFF"
    var closeTextBgColor = "#3693FF"
    var closeTextDisableBgColor = "#CBE3FE"
    var closeTextRadius = 4
    var exceedMaxSelectCountAlertText = "选择文件数超出最大数限制"
    var present = true
    /**
     * 1024 * 1024 * 50 = 52,428,800 bytes. The 50L makes the product a Long.
     */
    var sizeLimit = 1024 *1024 * 50L
    var sizeLimitText = "选择的文件大小不能超过50M"

    override fun toString(): String {
        return "FilePickerConfig(maxSelectCount=$maxSelectCount, selectType=$selectType, title='$title', closeText='$closeText', closeTextColor='$closeTextColor', closeTextDisableColor='$closeTextDisableColor', closeTextBgColor='$closeTextBgColor', closeTextDisableBgColor='$closeTextDisableBgColor', closeTextRadius=$closeTextRadius, exceedMaxSelectCountAlertText='$exceedMaxSelectCountAlertText', present=$present)"
    }
}
