/*
 * Holds the result of one print job sent to a printer: its command bytes, barcode counts, optional
 * name and sheet, and it can be serialized. Its equals and hashCode are written by hand so that
 * two results whose command arrays hold the same bytes match, where a data class would compare the
 * array by reference.
 */
package com.brivitro.print.transmit.bean.print

import androidx.annotation.Keep
import com.brivitro.print.transmit.bean.Sheet
import java.io.Serializable

/**
 * 打印成功返回
 *  totalNum  单张热敏携带打印条码总量
 *  successNum 打印成功条码量
 *  allAnyTotalNum 整个模版的anyTotal
 *  allAnySuccessNum 整个模版的normal的成功数量
 *  currentAnyTotalNum 当前模版总量
 *  currentAnySuccessNum 当前模版成功数量
 */
@Keep
data class PrintSuccess(
    val printerId : String,
    val identifier: Any,
    val command : ByteArray,
    val totalNum : Int,
    val successNum : Int,
    val allAnyTotalNum: Int,
    val allAnySuccessNum: Int,
    val currentAnyTotalNum: Int,
    val currentAnySuccessNum: Int,
    var name : String? = null,
    val sheet : Sheet
) : Serializable {

    /**
     * Compares every constructor field in declaration order and stops at the first difference;
     * identifier is Any, so its own equals decides, and two null names match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrintSuccess

        if (printerId != other.printerId) return false
        if (identifier != other.identifier) return false
        // command 为字节数组，按内容比较
        if (!command.contentEquals(other.command)) return false
        if (totalNum != other.totalNum) return false
        if (successNum != other.successNum) return false
        if (allAnyTotalNum != other.allAnyTotalNum) return false
        if (allAnySuccessNum != other.allAnySuccessNum) return false
        if (currentAnyTotalNum != other.currentAnyTotalNum) return false
        if (currentAnySuccessNum != other.currentAnySuccessNum) return false
        if (name != other.name) return false
        if (sheet != other.sheet) return false

        return true
    }

    /**
     * Folds the same fields that equals reads by multiplying by 31 and adding the next hash, with
     * Int overflow wrapping; a null name adds 0. Because name is a var, changing it changes the
     * hash of an instance already stored in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = printerId.hashCode()
        result = 31 * result + identifier.hashCode()
        result = 31 * result + command.contentHashCode()
        result = 31 * result + totalNum
        result = 31 * result + successNum
        result = 31 * result + allAnyTotalNum
        result = 31 * result + allAnySuccessNum
        result = 31 * result + currentAnyTotalNum
        result = 31 * result + currentAnySuccessNum
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + sheet.hashCode()
        return result
    }
}
