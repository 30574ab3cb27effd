package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 尺寸：width and height in label dots
 */
@Keep
data class Size(val width: Int, val height: Int)
