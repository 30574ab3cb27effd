package com.brivitro.print.core.models

import android.graphics.Typeface
import androidx.annotation.Keep

/**
 * 打印页面参数
 * @param pageWidth Int 页面宽度
 * @param pageHeight Int 页面高度
 * @property printDataArr MutableList<BaseModel> 打印模型数组
 */
@Keep
data class SheetModel(
	val pageWidth: Int,
	val pageHeight: Int,
	val printDataArr: MutableList<BaseModel>
) {
	/**
	 * 字体
	 */
	var fontTypeface: Typeface? = null

	/**
	 * 粗体
	 */
	var boldFontTypeface: Typeface? = null
}
