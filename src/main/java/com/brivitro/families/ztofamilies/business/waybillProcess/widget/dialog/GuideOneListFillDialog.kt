/*
 * Shows a popup pointing the user to the SMS settings. Tapping btnGotIt or the clIgnore area
 * closes it, while btnToSetting asks FragmentNavigator to open SmsSettingFragment.TAG and then
 * closes it.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.brivitro.families.ztofamilies.FragmentNavigator
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.business.setting.ui.SmsSettingFragment
import razerdp.basepopup.BasePopupWindow

/**
 * 引导用户前往短信设置页的弹窗
 */
@SuppressLint("MissingInflatedId")
class GuideOneListFillDialog(context: Context) : BasePopupWindow(context) {

    private val viewModel by lazy { FragmentNavigator() }

    init {
        setContentView(R.layout.wb_process_dialog_guide_one_list_fill)
        findViewById<TextView>(R.id.btnGotIt).setOnClickListener { dismiss() }
        // Here only the clIgnore area closes the popup, not the whole content view.
        findViewById<ConstraintLayout>(R.id.clIgnore).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.btnToSetting).setOnClickListener {
            viewModel.navigateTo(SmsSettingFragment.TAG)
            dismiss()
        }
    }
}
