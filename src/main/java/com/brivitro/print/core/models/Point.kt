package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 坐标点：label dots from the label's top left corner
 */
@Keep
data class Point(val x: Int, val y: Int)
