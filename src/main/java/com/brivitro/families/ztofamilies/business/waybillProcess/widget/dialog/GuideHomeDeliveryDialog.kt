/*
 * Shows a popup pointing the user to the home delivery settings. Tapping btnGotIt or the content
 * view closes it, while btnToSetting asks FragmentNavigator to open
 * HomeDeliverySettingFragment.TAG and then closes it.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.brivitro.families.ztofamilies.FragmentNavigator
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.business.setting.ui.HomeDeliverySettingFragment
import razerdp.basepopup.BasePopupWindow

/**
 * 引导用户前往送货上门设置页的弹窗
 */
@SuppressLint("MissingInflatedId")
class GuideHomeDeliveryDialog(context: Context) : BasePopupWindow(context) {

    /**
     * This is built only on the first tap of btnToSetting.
     */
    private val viewModel by lazy { FragmentNavigator() }

    init {
        setContentView(R.layout.wb_process_dialog_guide_home_delivery)
        findViewById<TextView>(R.id.btnGotIt).setOnClickListener { dismiss() }
        contentView.setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btnToSetting).setOnClickListener {
            viewModel.navigateTo(HomeDeliverySettingFragment.TAG)
            dismiss()
        }
    }
}
