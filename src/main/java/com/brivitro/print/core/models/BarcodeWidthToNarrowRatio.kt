/*
 * Lists the allowed wide-to-narrow bar ratios, each carrying its integer code in type; Ratio0
 * carries zero.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 窄条码宽度与宽条码宽度的比率;
 * 如 窄条码宽度为1，宽条码宽度为2，则比率为2:1=2
 */
@Keep
enum class BarcodeWidthToNarrowRatio(val type: Int) {
	Ratio0(0),
	Ratio2(2),
	Ratio3(3),
	Ratio4(4),
	Ratio20(20),
	Ratio22(22),
	Ratio23(23),
	Ratio24(24),
	Ratio25(25),
	Ratio26(26),
	Ratio28(28),
	Ratio29(29),
	Ratio30(30);

	companion object
}
