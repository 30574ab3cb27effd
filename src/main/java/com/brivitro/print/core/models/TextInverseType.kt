/*
 * Lists the two inverse-display types, each carrying an integer code.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 反显类型
 */
@Keep
enum class TextInverseType(
    val type: Int
) {
    Type1(1),
    Type2(2);

    companion object
}
