/*
 * Shows a hint popup before home-delivery scanning, with a detail link that opens a web page for
 * the current depot. Back press and outside taps are turned off, so the user leaves through the OK
 * button or the link. On OK it dismisses, stores a false flag if the no-remind box is ticked, and
 * then shows GuideHomeDeliveryDialog unless that guide's flag says it was already shown.
 * isQuickInbound picks which pair of preference keys is read and written.
 */
package com.brivitro.families.ztofamilies.business.inbound.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.text.HtmlCompat
import com.brivitro.families.ztofamilies.DeviceUtil
import com.brivitro.families.ztofamilies.UrlConstants
import com.brivitro.families.ztofamilies.business.waybillProcess.widget.dialog.GuideHomeDeliveryDialog
import com.brivitro.families.ztofamilies.business.webview.ZtoWebActivity
import com.brivitro.sso.R
import com.brivitro.sso.utils.SVUtils
import razerdp.basepopup.BasePopupWindow

class HomeDeliveryHintDialog(context: Context, private val isQuickInbound: Boolean) :
    BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_home_delivery_hint)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        // Legacy HTML mode makes the font color tags render the two marked phrases in red and the
        // br tag break the line.
        contentView.findViewById<TextView>(R.id.tv_home_delivery_hint).text =
            HtmlCompat.fromHtml(
                "<font color=\"#FF2222\">请确认即将扫描的包裹为门店送货上门包裹，</font>入库后请为客户完成送货，如非上门包裹请切换为自提扫描<br>上门包裹请在<font color=\"#FF2222\">“门店上门”</font>功能中进行处理",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )

        val url = UrlConstants.mobileMerchantStoreOperate
        contentView.findViewById<TextView>(R.id.tv_detail).setOnClickListener {
            // depotCode is joined with '&', so the base URL is expected to carry a query string
            // already; the depot code is read at click time.
            ZtoWebActivity.startWithUrl(popupContext, "${url}&depotCode=${DeviceUtil.getDepotCode()}")
        }

        setBackPressEnable(false)
        setOutSideDismiss(false)

        val cbNoRemind = contentView.findViewById<CheckBox>(R.id.checkbox)

        contentView.findViewById<TextView>(R.id.tv_ok).setOnClickListener {
            dismiss()

            // 记住选择，不再提醒
            if (cbNoRemind.isChecked) {
                // A box left unticked writes nothing, so any value stored earlier stays.
                SVUtils.put(DeviceUtil.getSpKey(if (isQuickInbound) "sp_quick_inbound_import_hint" else "sp_inbound_import_hint"), false)
            }

            // The false default makes the guide appear on the first OK for each mode; this key
            // must match the one written in showGuideDialog.
            if (!SVUtils.getBoolean(
                    DeviceUtil.getSpKey(if (isQuickInbound) "home_delivery_guide_shown" else "home_delivery_guide_shown_inbound"),
                    false
                )
            ) {
                showGuideDialog()
            }
        }
    }

    private fun showGuideDialog() {
        val dialog = GuideHomeDeliveryDialog(popupContext)
        dialog.show()
        // The flag is written right after show(), so the guide is marked as shown even if the user
        // closes it at once.
        SVUtils.put(DeviceUtil.getSpKey(if (isQuickInbound) "home_delivery_guide_shown" else "home_delivery_guide_shown_inbound"), true)
    }
}
