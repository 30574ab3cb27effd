package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 图片模式
 * CG = 0x01,     //点阵
 * EG = 0x02,     //百纳方块块阵图片
 */
@Keep
enum class ImageType(val type: Int) {
	/**
	 * type is an explicit mode code, CG 0x01 and EG 0x02, independent of ordinal.
	 */
	CG(0x01), EG(0x02);

	companion object
}
