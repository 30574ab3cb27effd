package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 打印条形码
 * @param point Point
 * @param data String 文本数据
 * @param barcodeType OneBarcodeType
 * @param ratio BarcodeWidthToNarrowRatio
 * @param width Int
 * @param height Int
 * @param widthRatio Int
 * @param typesetting Typesetting 对齐方式
 */
@Keep
class BarcodeModel(
	point: Point,
	val data: String,
	val barcodeType: OneBarcodeType,
	val ratio: BarcodeWidthToNarrowRatio,
	val width: Int,
	val height: Int,
	val widthRatio: Int,

	val alignmentNew: AlignmentNew,
	val typesetting: Typesetting,

	) : BaseModel(point = point)
