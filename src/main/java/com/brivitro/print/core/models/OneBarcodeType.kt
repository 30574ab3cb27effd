/*
 * Lists the nine one-dimensional barcode symbologies a BarcodeModel can request.
 */
package com.brivitro.print.core.models

import androidx.annotation.Keep

/**
 * 条形码类型
 */
@Keep
enum class OneBarcodeType {
	Code128, Code39, Code93, UPCA, UPCE, EAN13, EAN8, CODABAR, I2OF5;

	companion object
}
