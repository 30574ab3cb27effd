/*
 * Tracks the watched field's length before and after each edit. Every arrival at 11 characters
 * sets input channel 15, notifies the observer with 1 and, for delivery type 4, copies the
 * formatted phone number into the shelf pick-up code field. Shrinking to empty reports clearing.
 */
package com.brivitro.families.ztofamilies.res.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.brivitro.families.ztofamilies.BusinessTypeUtils

/**
 * 输入满11位时触发查询；回退到空时通知清空。
 */
internal class WaybillQueryWatcher(private val view: WayBillEditView) : TextWatcher {
    private var previousLength: Int = -1
    private var currentLength: Int
    override fun afterTextChanged(s: Editable) {
        currentLength = s.toString().length
        when (currentLength) {
            // Unlike the one-character growth test elsewhere, a paste that reaches 11 also
            // triggers the query.
            11 -> {
                view.trySetInputChannel(15)
                view.observer?.onNext(1)
                if (4 == view.deliveryType) view.mEditShelfPickUpCode.setText(BusinessTypeUtils.formatPhoneNumber(view.getPhoneNum()))
            }

            else -> {
                // Because previousLength starts at -1, clearing is never reported before a length
                // has been recorded.
                if (previousLength > currentLength && TextUtils.isEmpty(s.toString())) view.callback?.onInputCleared(true)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousLength = s.toString().length
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A count of 0 means nothing was inserted, so the view resets to its defaults.
        if (count == 0) view.resetDefaults()
    }

    init {
        currentLength = -1
    }
}
