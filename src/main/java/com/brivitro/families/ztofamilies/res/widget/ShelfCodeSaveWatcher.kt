/*
 * Saves the trimmed text as the shelf code on every change, but only for shelf delivery types and
 * only when BillCodeValidator accepts it for the current delivery type.
 */
package com.brivitro.families.ztofamilies.res.widget

import android.text.Editable
import android.text.TextWatcher
import com.brivitro.families.ztofamilies.BillCodeValidator
import com.brivitro.families.ztofamilies.BusinessTypeUtils

/**
 * 货架码输入监听：货架码合法时保存。
 */
internal class ShelfCodeSaveWatcher(private val view: WayBillEditView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (BusinessTypeUtils.isShelfDeliveryType(view.deliveryType)) {
            // This uses the whole current text, not just the changed range, so every keystroke
            // revalidates the full code.
            val code = s.toString().trim()
            if (BillCodeValidator.isValidShelfCode(code, view.deliveryType)) BusinessTypeUtils.saveShelfCode(view.deliveryType, code)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
