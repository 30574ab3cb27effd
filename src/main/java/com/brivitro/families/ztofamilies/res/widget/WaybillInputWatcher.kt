/*
 * Reacts to phone input length after each edit. At 4 characters it schedules the view's phone
 * check. At 11 it may set the input channel, mirror the number, detect a matching virtual number
 * or notify the observer. Shorter results after a deletion clear the virtual state. Lengths are
 * compared with the value recorded in beforeTextChanged.
 */
package com.brivitro.families.ztofamilies.res.widget

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.brivitro.families.ztofamilies.BillCodeValidator
import com.brivitro.families.ztofamilies.BusinessTypeUtils
import com.brivitro.families.ztofamilies.ExpressCompanyUtils

/**
 * 手机号输入监听：按输入长度处理补全查询与虚拟号检测。
 */
internal class WaybillInputWatcher(private val view: WayBillEditView) : TextWatcher {
    /**
     * Starts at -1, so a first change straight to 11 gives a growth of 12 and does not count as
     * new input.
     */
    private var previousLength: Int = -1
    private var currentLength: Int = -1
    override fun afterTextChanged(s: Editable) {
        currentLength = s.toString().length
        when (currentLength) {
            4 -> {
                // 延迟执行检测，长度再次变化时取消
                view.postDelayed(view.phoneCheckRunnable, 500)
                return
            }

            11 -> {
                // This is true only for growth by exactly one, for example 10 to 11. A paste from
                // 0 to 11 is false.
                val isNewInput = currentLength - previousLength == 1
                if (isNewInput) {
                    view.trySetInputChannel(15)
                    if (4 == view.deliveryType) view.mEditShelfPickUpCode.setText(BusinessTypeUtils.formatPhoneNumber(view.getPhoneNum()))
                }
                val mobile = s.toString()
                // With virtualFlag 1 and the text equal to the converted virtualMobile,
                // virtualState becomes 1. The tag then follows isVirtualNumber, and the return
                // skips the observer notification and the callback removal.
                if (view.billInfo.virtualFlag == 1) {
                    val waybillNo = view.billInfo.virtualMobile
                    if (mobile == ExpressCompanyUtils.convertVirtualMobile(waybillNo)) {
                        view.billInfo.virtualState = 1
                        if (BillCodeValidator.isVirtualNumber(mobile)) {
                            view.updateVirtualTag(true, false)
                        } else {
                            view.updateVirtualTag(false, true)
                        }
                        return
                    }
                }
                // The observer receives 1 for one-character growth or when the input channel is
                // already 13.
                if (isNewInput || view.getPhoneNumInputChannel() == 13) view.observer?.onNext(1)
            }
            else -> {
                // Any shrink to a length other than 4 or 11 clears the virtual tag, virtualState
                // and the pending-check flag.
                if (previousLength > currentLength) {
                    if (TextUtils.isEmpty(s.toString())) {
                        view.callback?.onInputCleared(true)
                    }
                    view.updateVirtualTag(false, false)
                    view.billInfo.virtualState = 0
                    view.billInfo.isPendingCheck = false
                }
            }
        }
        // These lengths are reached only through the else branch.
        if (currentLength == 3 || currentLength == 5) view.hideRecommend()
        // This runs for every length except 4 and a matched virtual number at 11, so it cancels a
        // check posted at length 4.
        view.removeCallbacks(view.phoneCheckRunnable)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        previousLength = s.toString().length
    }

    init {
        currentLength = -1
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (count == 0) view.resetDefaults()
    }
}
