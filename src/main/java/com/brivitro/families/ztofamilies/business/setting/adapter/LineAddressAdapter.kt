/*
 * Binds domain entries into a selectable list showing group name, gateway host, description and a
 * latency label. convert checks the entry equal to DomainRepository's current domain and reports
 * it to the LineSelectListener each time that row is bound; row taps arrive through the adapter's
 * child-click handling on R.id.layout.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter

import android.text.TextUtils
import android.widget.TextView

import androidx.core.text.HtmlCompat
import androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY

import com.chad.library.adapter.base.BaseQuickAdapter
import com.brivitro.families.ztofamilies.DomainRepository
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.databinding.SettingsItemFragSwitchDomainBinding
import com.brivitro.families.ztofamilies.utils.BaseDataBindingHolder
import com.brivitro.marketdata.dao.table.DomainUrlBean

class LineAddressAdapter(list: MutableList<DomainUrlBean>?) :
    BaseQuickAdapter<DomainUrlBean, BaseDataBindingHolder<SettingsItemFragSwitchDomainBinding>>(
        R.layout.settings_item_frag_switch_domain, list
    ) {

    private var listener: LineSelectListener? = null

    fun setListener(listener: LineSelectListener) {
        this.listener = listener
    }

    /**
     * Latency bands by value: -2 is the pending state, any other negative a timeout, 0–500 good,
     * 501–1000 middling, above 1000 poor; for example 500 falls in the first band and 501 in the
     * second.
     */
    fun showRttText(rtt: Int, tv: TextView) {
        if (rtt == -2) {
            tv.setText(HtmlCompat.fromHtml("<font color='#333333'>检测中…</font>", FROM_HTML_MODE_LEGACY))
        }else if (rtt < 0) {
            tv.setText(HtmlCompat.fromHtml("<font color='#FF4A50'>检测超时</font>", FROM_HTML_MODE_LEGACY))
        } else if (rtt <= 500) {
            tv.setText(HtmlCompat.fromHtml("<font color='#3752C4'>良好：${rtt}ms</font>", FROM_HTML_MODE_LEGACY))
        } else if (rtt <= 1000) {
            tv.setText(HtmlCompat.fromHtml("<font color='#FF741A'>一般：${rtt}ms</font>", FROM_HTML_MODE_LEGACY))
        } else {
            tv.setText(HtmlCompat.fromHtml("<font color='#FF4A50'>较差：${rtt}ms</font>", FROM_HTML_MODE_LEGACY))
        }
    }

    fun parseHost(url: String): String {
        val temp = url.substring(8)
        return temp.substringBefore("/")
    }

    override fun convert(holder: BaseDataBindingHolder<SettingsItemFragSwitchDomainBinding>, bean: DomainUrlBean) {
        val selected = DomainRepository.getInstance().getCurrentDomain() == bean
        (holder.binding?.checkbox)?.isChecked = selected
        holder.binding!!.tvGroupName.text = bean.urlGroupName
        holder.binding!!.tvLine1Url.text = parseHost(bean.gatewayUrl)

        if (TextUtils.isEmpty(bean.desc)) {
            holder.binding!!.tvDesc.text = ""
            holder.binding!!.tvSubDesc.text = ""
        } else {
            holder.binding!!.tvDesc.text = bean.desc
            holder.binding!!.tvSubDesc.text = bean.desc
        }

        holder.addOnClickListener(R.id.layout)

        val gateRtt = bean.gateRtt
        showRttText(gateRtt, holder.binding!!.tvLine1State)

        // 通知当前选中的线路
        if(selected) {
            // Fires on every bind of the selected row, so the listener can be called repeatedly
            // for the same bean.
            listener?.onLineSelected(bean)
        }
    }

    interface LineSelectListener {
        fun onLineSelected(urlBean: DomainUrlBean)
    }

}
