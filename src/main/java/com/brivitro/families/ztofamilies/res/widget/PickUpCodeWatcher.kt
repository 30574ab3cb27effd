/*
 * Watches a pick-up code field, recording its length before each edit and comparing it after. At 4
 * characters it runs the view's prefix check, and for delivery type 4 it copies the trimmed text
 * into the shelf pick-up code field. Shrinking to empty reports clearing. Separately,
 * onTextChanged reports editBackFour's trimmed text as a detected waybill under focus and length
 * conditions.
 */
package com.brivitro.families.ztofamilies.res.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

/**
 * 取件码监听：输入4位时通知前缀输入完成；满足条件时回调去除首尾空白后的取件码内容。
 */
internal class PickUpCodeWatcher(private val view: WayBillEditView) : TextWatcher {
    /**
     * This starts at -1, so the shrink test cannot pass before beforeTextChanged has recorded a
     * real length.
     */
    private var previousLength: Int = -1
    private var currentLength: Int = -1
    override fun afterTextChanged(s: Editable) {
        currentLength = s.toString().length
        when (currentLength) {
            4 -> {
                view.checkPrefixInput()
                if (4 == view.deliveryType) view.mEditShelfPickUpCode.setText(s.toString().trim())
            }
            else -> {
                if (previousLength > currentLength && TextUtils.isEmpty(s.toString())) view.callback?.onInputCleared(true)
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousLength = s.toString().length
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The waybill is reported only when editBackFour has focus and holds 4 characters, the
        // prefix is absent or not 7 long, and input is active.
        if (view.editBackFour?.hasFocus() == true && view.editBackFour?.length() == 4 && (view.editPhonePrefix == null || !(view.editPhonePrefix!!.length() == 7)) && view.inputActive) {
            val text = view.editBackFour?.text.toString()
            var start = 0
            var end = text.length - 1
            var startFlag = false
            // 去除首尾空白字符
            while (start <= end) {
                // This trims characters at or below a space from both ends. For example, " 1234"
                // ends with start 1 and end 4, which yields "1234"; all-space text yields an empty
                // string.
                val s1 = if (startFlag) text[end] <= ' ' else text[start] <= ' '
                if (!startFlag) {
                    if (!s1) startFlag = true else start++
                } else {
                    if (!s1) break else end--
                }
            }
            view.callback?.onWaybillDetected(text.subSequence(start, end + 1).toString())
        }
        if (count == 0) view.resetDefaults()
        // Removing exactly four characters with nothing inserted also empties editBackFour.
        if (before == 4 && count == 0) view.editBackFour?.setText("")
    }
}
