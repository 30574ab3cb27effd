/*
 * Tracks the watched field's length before and after each edit. Reaching 7 runs the view's prefix
 * check, and shrinking to empty reports clearing when a callback exists. Once editPhonePrefix is
 * focused and 7 characters long, onTextChanged moves focus to editBackFour.
 */
package com.brivitro.families.ztofamilies.res.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

/**
 * 运单号监听：输入7位后通知前缀输入完成并将焦点移到取件码框；回退到空时通知清空。
 */
internal class WaybillNumberWatcher(private val view: WayBillEditView) : TextWatcher {
    private var previousLength: Int = -1
    private var currentLength: Int
    override fun afterTextChanged(s: Editable) {
        currentLength = s.toString().length
        when (currentLength) {
            7 -> view.checkPrefixInput()
            else -> {
                // This needs a real previous length, a shrink and an empty result. Deleting down
                // to 3 characters does not report clearing.
                if (previousLength > currentLength && TextUtils.isEmpty(s.toString()) && view.callback != null) view.callback!!.onInputCleared(true)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousLength = s.toString().length
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // This tests editPhonePrefix itself rather than the changed text, so it depends on that
        // field's own focus and length.
        if (view.editPhonePrefix?.hasFocus() == true && view.editPhonePrefix?.length() == 7) {
            view.editBackFour?.requestFocus()
        }
        // An edit that inserts nothing resets the view's defaults.
        if (count == 0) view.resetDefaults()
    }

    init {
        currentLength = -1
    }
}
