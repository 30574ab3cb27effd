/*
 * Seven font parse types, each carrying its code 1 through 7 in type.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 字体类型
 */
@Keep
enum class TextFontParseType(val type: Int) {
	Type1(1),
	Type2(2),
	Type3(3),
	Type4(4),
	Type5(5),
	Type6(6),
	Type7(7);

	companion object
}
