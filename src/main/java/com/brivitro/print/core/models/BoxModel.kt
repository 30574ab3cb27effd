package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 方框：
 * point 坐标
 * endPoint 终点
 * lineWidth 线宽
 * isInverse 是否反像
 *
 * @param point Point
 * @param endPoint Point
 * @param lineWidth Int
 */
@Keep
class BoxModel(
	point: Point,
	val endPoint: Point,
	val lineWidth: Int,
	val isInverse: Boolean,
) : BaseModel(point)
