/*
 * Wraps a BusinessClickListener as a ScanCallback and passes each plain barcode result on with no
 * phone tip and an id of 0.
 */
package com.brivitro.scanner

import com.brivitro.families.ztofamilies.BusinessClickListener
import com.brivitro.families.ztofamilies.ScanCallback
import com.brivitro.families.ztofamilies.ScanResult3
import java.util.ArrayList

internal class ScanCallbackAdapter(private val scanListener: BusinessClickListener) : ScanCallback<Any> {
    override fun onScanResult(src: ByteArray?, dess: ArrayList<ScanResult3>?, code: Long) {
        scanListener.onScanResult(src, dess, null, 0, code)
    }
}
