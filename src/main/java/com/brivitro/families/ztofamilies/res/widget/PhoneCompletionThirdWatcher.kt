/*
 * Watches a phone-completion segment of a WayBillEditView and reacts to the
 * StringUtils.isSegmentFull result.
 */
package com.brivitro.families.ztofamilies.res.widget

import android.text.Editable
import android.text.TextWatcher
import com.brivitro.families.ztofamilies.StringUtils

internal class PhoneCompletionThirdWatcher(private val view: WayBillEditView) : TextWatcher {
    override fun afterTextChanged(s: Editable) {
        when {
            // If the segment is not full, only the completion check runs and focus is left alone.
            // If it is full, focus goes to the Third field.
            !StringUtils.isSegmentFull(s.toString()) -> view.checkPhoneCompletion()
            else -> view.mEditFrontPhoneNumCompletionThird.requestFocus()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // A deletion-only change, where count is 0, resets the view's defaults.
        if (count == 0) view.resetDefaults()
    }
}
