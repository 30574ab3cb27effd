package com.brivitro.print.core.interceptor.chain

import androidx.annotation.Keep
import com.brivitro.families.ztofamilies.SheetExtrasModel
import com.brivitro.print.core.models.BaseModel

/**
 * 责任链
 * @param pageWidth Int
 * @param pageHeight Int
 * @param baseModel BaseModel
 */
@Keep
data class Chain(
	val pageWidth: Int,
	val pageHeight: Int,
	val baseModel: BaseModel,
	val sheetExtrasModel: SheetExtrasModel,
	val other: Any?,
)
