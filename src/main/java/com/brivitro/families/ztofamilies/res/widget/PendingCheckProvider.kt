/*
 * A shared no-argument factory that builds and returns a new WayBillHelper on every call.
 */
package com.brivitro.families.ztofamilies.res.widget

import com.brivitro.families.ztofamilies.WayBillHelper

internal object PendingCheckProvider : () -> WayBillHelper {
    override fun invoke() = WayBillHelper()
}
