/*
 * Renders quick-inbound recipient recommendations, one row per RecipientModel, with a layout
 * picked by its source: 0 for customer-management records, 1 for waybill recognition results, 2
 * for forwarded or virtual numbers. convert first resets the views all sources share and then
 * fills them per source, because rows are recycled and would otherwise keep another source's
 * state. The phone line goes through PhoneFormatter, except for recognised waybill numbers that
 * carry per-character confidence, which are rebuilt as HTML with doubtful digits in red. The
 * delete and add-name icons are registered as child clicks for the owner's listener, while a tap
 * on a history name inside the name text calls clickAddNameBlock with the row's position.
 */
package com.brivitro.families.ztofamilies.business.inbound.adapter

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitro.families.ztofamilies.OcrConfig
import com.brivitro.families.ztofamilies.PhoneFormatter
import com.brivitro.families.ztofamilies.R
import com.brivitro.families.ztofamilies.ResourceUtils
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel
import com.brivitro.marketdomin.entity.result.inbound.RecipientNameInfo

/**
 * Desc： 快捷入库推荐适配器
 */
class QuickInboundRecomAdapter(modelList: List<RecipientModel>?, private val supportDelete: Boolean) :
        BaseQuickAdapter<RecipientModel, BaseViewHolder>(R.layout.adapter_quick_inbound_recommend, modelList) {

    /**
     * Called when the highlighted history name is tapped; the span checks whether it was assigned
     * before calling it, so leaving it unset only makes the tap do nothing.
     */
    lateinit var clickAddNameBlock: (QuickInboundRecomAdapter, View, Int) -> Unit
    /**
     * When true, every source's phone is formatted by PhoneFormatter and the per-character
     * recognition highlighting is skipped.
     */
    private var localMatchOnly = false

    /** Whether the first forwarded-phone row is a virtual number (the recommendation dialog sets it). */
    var isSingleMobile = false

    fun setLocalMatchOnly(localMatchOnly: Boolean) {
        this.localMatchOnly = localMatchOnly
    }


    override fun convert(holder: BaseViewHolder, data: RecipientModel) {
        val tvTitle: TextView = holder.getView(R.id.tv_title)
        val tvPhone: TextView = holder.getView(R.id.tv_phone)
        val tvName: TextView = holder.getView(R.id.tv_name)
        val tvTag: TextView = holder.getView(R.id.tv_tag)
        val ivDelete: ImageView = holder.getView(R.id.iv_delete)
        // Only source 2 with a virtual number shows the tag; resetting it here stops a recycled
        // row from keeping it.
        tvTag.visibility = View.GONE
        // Sources 1 and 2 hide the icon again below, so of the three sources only 0 can show it.
        ivDelete.visibility = if (supportDelete) View.VISIBLE else View.GONE
        when (data.source) {
            0 -> {
                tvTitle.text = "客户管理："
                tvTitle.visibility = View.VISIBLE
                tvName.visibility = View.VISIBLE
                ivDelete.visibility = if (supportDelete) View.VISIBLE else View.GONE

                // the last name that comes from the history storage
                val contactInfo: RecipientNameInfo? = data.getRecommendedNameList()?.lastOrNull { it.fromHistoryStorage() }
                // setGone shows the add-name icon only when a history name exists.
                holder.setGone(R.id.iv_add_name, contactInfo != null)
                holder.addOnClickListener(R.id.iv_add_name)
                val multiNamesString = data.getMultiNamesString()
                val ssb = SpannableString(multiNamesString)
                contactInfo?.let { model ->
                    val clickableSpan: ClickableSpan = object : ClickableSpan() {
                        override fun onClick(view: View) {
                            if (this@QuickInboundRecomAdapter::clickAddNameBlock.isInitialized) {
                                // The position is read at click time, not captured at bind time,
                                // so it stays right after inserts or removals; NO_POSITION means
                                // the row is leaving the list and the tap is dropped.
                                val index = holder.adapterPosition
                                if (index == RecyclerView.NO_POSITION) {
                                    return
                                }
                                clickAddNameBlock(this@QuickInboundRecomAdapter, view, index)
                            }
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)

                            ds.color = Color.parseColor("#0080FF")
                            ds.isUnderlineText = false // 去掉超链接的下划线
                        }
                    }
                    val name = model.getPlaintextName()
                    // The span covers the first place the name appears in the joined string; for
                    // "AB,CD" and the name "CD" it runs from 3 to 5.
                    val startIndex = multiNamesString.indexOf(name)
                    ssb.setSpan(clickableSpan, startIndex, startIndex + name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                holder.setText(R.id.tv_name, ssb)
                // The name line is hidden when the joined names string is empty.
                holder.setGone(R.id.tv_name, !TextUtils.isEmpty(ssb))


            }
            1 -> {
                tvTitle.visibility = View.VISIBLE
                tvTitle.text = "面单识别："
                // INVISIBLE keeps the line's space; the recognition warning below can make it
                // visible again.
                tvName.visibility = View.INVISIBLE
                ivDelete.visibility = View.GONE
            }
            2 -> {
                tvTitle.visibility = View.VISIBLE
                val isVirtual = data.isVirtual
                if (isVirtual) {
                    tvTitle.text = "虚拟号：  "
                } else {
                    tvTitle.text = "代发手机："
                    // A non-virtual forwarded phone hides the title but keeps its space.
                    tvTitle.visibility = View.INVISIBLE
                }
                tvName.visibility = View.VISIBLE
                if (isVirtual) {
                    // A virtual row shows the virtual number and the receiver description on two
                    // lines; other rows show the description only.
                    tvName.text = String.format("${data.virtualMobile}\n${data.receiverDesc}")
                }else{
                tvName.text = data.receiverDesc
                }
                if (isVirtual) {
                    tvTag.visibility = View.VISIBLE
                    tvTag.text = "虚拟"
                    tvTag.setTextColor(ResourceUtils.getColor(R.color.color_f40))
                    tvTag.setBackgroundResource(R.drawable.shape_virtual_tag_bg)
                } else {
                    tvTag.visibility = View.GONE
                }
                ivDelete.visibility = View.GONE
            }
        }
        // Only source 1 rows with per-character confidence and localMatchOnly off take the
        // highlighted path; all the others use PhoneFormatter with the local match type.
        if (localMatchOnly || data.source != 1) {
            tvPhone.text = PhoneFormatter.getInstance(mContext).format(data.phone, data.localMatchType)

        } else if (data.recipientPhoneChars.isNullOrEmpty()) {
            tvPhone.text = PhoneFormatter.getInstance(mContext).format(data.phone, data.localMatchType)
        } else {
            val sb = StringBuilder()
            var count = 0
            data.recipientPhoneChars?.forEach {
                // The comparison is strict, so a character exactly at the threshold counts as
                // doubtful. For example, characters 1, 3, 8 with confidences 0.9, 0.4, 0.95 and a
                // threshold of 0.6 give "1", a red "3", then "8", with count 1.
                if (it.prob > OcrConfig.threshold()) {
                    sb.append(it.word)
                } else {
                    sb.append("<font color=\"#f60000\"><big>${it.word}</big></font>")
                    count++
                }
            }
            tvPhone.text = HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_LEGACY)
            // The warning reuses the name line that source 1 left invisible; with count 0 it stays
            // hidden.
            if (count > 0) {
                tvName.visibility = View.VISIBLE
                tvName.text = String.format("面单识别手机号可能有%d位错误，请仔细核对", count)
            }
        }
        // Registered on every row, though the icon is visible only for source 0 with
        // supportDelete.
        holder.addOnClickListener(R.id.iv_delete)
        val address = data.address
        // The address line is hidden when the address is null or empty.
        holder.setGone(R.id.tv_address, !address.isNullOrEmpty())
        holder.setText(R.id.tv_address, address ?: "")
    }


}
