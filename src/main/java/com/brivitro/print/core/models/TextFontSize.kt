/*
 * Lists the supported text font sizes, each holding its integer size, and snaps any requested size
 * to one of them through fixed ranges in fromSize.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

@Keep
enum class TextFontSize(
    val size: Int
) {
    Size16(16),
    Size20(20),
    Size24(24),
    Size32(32),
    Size40(40),
    Size48(48),
    Size56(56),
    Size64(64),
    Size72(72),
    Size84(84),
    Size96(96),
    Size112(112),
    Size128(128),
    Size144(144),
    Size168(168),
    Size176(176),
    Size192(192);

    companion object {
        fun fromSize(
            size: Int?
        ): TextFontSize = when {
            // The ranges are contiguous from 0 to 180, so each value in that span matches exactly
            // one size; for example, 90 falls in 79..92 and gives Size84, while 181 or more
            // reaches Size192 through else.
            size in 0..18 -> Size16
            size in 19..22 -> Size20
            size in 23..28 -> Size24
            size in 29..36 -> Size32
            size in 37..44 -> Size40
            size in 45..52 -> Size48
            size in 53..60 -> Size56
            size in 61..68 -> Size64
            size in 69..78 -> Size72
            size in 79..92 -> Size84
            size in 93..104 -> Size96
            size in 105..120 -> Size112
            size in 121..136 -> Size128
            size in 137..152 -> Size144
            size in 153..172 -> Size168
            size in 173..180 -> Size176
            else -> Size192
        }
    }
}
