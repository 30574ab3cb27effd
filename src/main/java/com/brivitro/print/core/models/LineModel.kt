package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 直线
 * @param point Point
 * @param endPoint Point
 * @param lineWidth Int
 */
@Keep
class LineModel(
	point: Point,
	val endPoint: Point,
	val lineWidth: Int,
) : BaseModel(point)
