package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 矩形
 *
 * @property point Point
 * @property size Size
 */
@Keep
data class Rect(val point: Point, val size: Size) {
	/**
	 * Rect(1, 2, 30, 40) builds Point(1, 2) and Size(30, 40).
	 */
	constructor(x: Int, y: Int, width: Int, height: Int) : this(
		point = Point(x, y),
		size = Size(width, height)
	)
}
