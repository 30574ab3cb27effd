package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 绘制二维码
 * @param point Point
 * @param data String 文本数据
 * @param correctionLevel QRCodeErrorCorrectionLevel 纠错等级
 * @param typesetting Typesetting 排列方式
 * @param heightWidthModuleCount Int
 * @param type Int
 */
@Keep
class QRCodeModel(
	point: Point,
	val data: String,
	val correctionLevel: QRCodeErrorCorrectionLevel,
	val typesetting: Typesetting,
	val heightWidthModuleCount: Int = 6,
	val type: Int = 2,
) : BaseModel(point)
