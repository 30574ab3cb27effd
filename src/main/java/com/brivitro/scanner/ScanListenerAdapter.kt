/*
 * Wraps a BusinessClickListener as a ScanListener: scan status messages go to its onInitResult,
 * and each scan result is passed on with all five arguments unchanged.
 */
package com.brivitro.scanner

import com.brivitro.families.ztofamilies.BusinessClickListener
import com.brivitro.families.ztofamilies.OcrPhoneTip
import com.brivitro.families.ztofamilies.ScanListener
import com.brivitro.families.ztofamilies.ScanResult3
import java.util.ArrayList

internal class ScanListenerAdapter(private val scanListener: BusinessClickListener) : ScanListener {
    override fun onScanMessage(status: Boolean, message: String) {
        // The status and message reach the listener as its init result.
        scanListener.onInitResult(status, message)
    }

    override fun onScanResult(
        stream: ByteArray?,
        dess: ArrayList<ScanResult3?>?,
        phones: OcrPhoneTip?,
        id: Long,
        timestamp: Long
    ) {
        scanListener.onScanResult(stream, dess, phones, id, timestamp)
    }
}
