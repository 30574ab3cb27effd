/*
 * Four QR error-correction levels, ordered from Low to High, used by QRCodeModel.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 二维码纠错等级
 */
@Keep
enum class QRCodeErrorCorrectionLevel {
	Low,
	Middle,
	HighReliability,
	High;

	companion object
}
