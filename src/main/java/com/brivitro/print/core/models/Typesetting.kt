/*
 * Lists the two text layout directions: horizontal and vertical.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 排版
 */
@Keep
enum class Typesetting {
    Horizontal,
    Vertical;

    companion object
}
