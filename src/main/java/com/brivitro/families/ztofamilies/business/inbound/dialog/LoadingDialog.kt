/*
 * Shows a loading popup on a transparent background that back press and outside taps cannot close,
 * so whoever shows it must also call dismiss.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import com.brivitro.sso.R
import razerdp.basepopup.BasePopupWindow

/**
 * Loading 加载框
 */
class LoadingDialog(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_loading_3)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackgroundColor(Color.TRANSPARENT)
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }
}
