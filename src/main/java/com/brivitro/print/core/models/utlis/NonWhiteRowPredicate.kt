/*
 * True for any nonzero byte; picks which rows removeAllWhiteRow keeps.
 */
package com.brivitro.print.core.models.utlis

internal object NonWhiteRowPredicate : (Byte) -> Boolean {
    override fun invoke(value: Byte): Boolean = value != 0.toByte()
}
