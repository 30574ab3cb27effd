/*
 * Pairs a device address with the byte array written to it.
 */
package com.brivitro.bluetooth.entity

data class WriteSuccessInfo(val mac: String, val byteArray: ByteArray) {


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WriteSuccessInfo

        if (mac != other.mac) return false
        // Compares array contents, since plain array equality would only match the same instance.
        if (!byteArray.contentEquals(other.byteArray)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mac.hashCode()
        // Uses the content hash so that records equal by contents also hash equally.
        result = 31 * result + byteArray.contentHashCode()
        return result
    }

}
