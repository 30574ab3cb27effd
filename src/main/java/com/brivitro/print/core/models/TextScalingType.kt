/*
 * Lists the three text scaling types, each carrying an integer code.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 文本缩放类型
 */
@Keep
enum class TextScalingType(
    val type: Int
) {
    Type0(0),
    Type1(1),
    Type2(2);

    companion object
}
