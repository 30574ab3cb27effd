/*
 * True for any nonzero byte; finds the first inked row from the top in removeBothEndsWhiteRow.
 */
package com.brivitro.print.core.models.utlis

internal object LeadingRowPredicate : (Byte) -> Boolean {
    override fun invoke(value: Byte): Boolean = value != 0.toByte()
}
