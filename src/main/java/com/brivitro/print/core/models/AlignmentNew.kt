package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 对齐方式（九宫格）
 * None,
 * TopStart,
 * TopCenter,
 * TopEnd,
 * CenterStart,
 * CenterCenter,
 * CenterEnd,
 * BottomStart,
 * BottomCenter,
 * BottomEnd,
 */
@Keep
enum class AlignmentNew {
	/**
	 * Declaration order sets the ordinals: None is 0, then row by row from top to bottom.
	 */
	None,
	TopStart,
	TopCenter,
	TopEnd,
	CenterStart,
	CenterCenter,
	CenterEnd,
	BottomStart,
	BottomCenter,
	BottomEnd;

	companion object
}
