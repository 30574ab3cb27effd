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
        R(R.layout.dialog_loading_3)
    }

    override fun I(contentView: View) {
        super.I(contentView)
        // Fully transparent, while the delete confirmation in QuickInboundRecommendDialog passes
        // #80000000.
        N(Color.TRANSPARENT)
        M(false)
        U(false)
    }
}
