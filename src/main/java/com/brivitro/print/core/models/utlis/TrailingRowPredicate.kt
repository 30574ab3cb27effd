/*
 * True for any nonzero byte; finds the last inked row in removeBothEndsWhiteRow.
 */
package com.brivitro.print.core.models.utlis

internal object TrailingRowPredicate : (Byte) -> Boolean {
    override fun invoke(value: Byte): Boolean = value != 0.toByte()
}
