package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 对齐方式
 * None = 0, 不设置
 * Left = 1, 左对齐 或 顶部对齐
 * Center = 2,	居中对齐
 * Right = 3, 右对齐 或 底部对齐
 */
@Keep
enum class Alignment {
	/**
	 * Ordinals match the codes documented above (None=0 to Right=3), so reordering changes them.
	 */
	None, Left, Center, Right;

	companion object
}
