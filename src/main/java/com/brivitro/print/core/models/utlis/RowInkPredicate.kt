/*
 * True for any nonzero byte; marks a row as inked in cutRowBitImage.
 */
package com.brivitro.print.core.models.utlis

internal object RowInkPredicate : (Byte) -> Boolean {
    override fun invoke(value: Byte): Boolean = value != 0.toByte()
}
