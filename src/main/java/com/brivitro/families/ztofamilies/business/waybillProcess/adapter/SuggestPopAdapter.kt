/*
 * RecyclerView adapter for a suggestion popup that binds each RecipientModel to one row: a
 * formatted phone, a names line and a description line. On the names line, the last recommended
 * name that comes from history is coloured and clickable, and a click reports the row's current
 * position to itemClickListener. tv_more is registered for child clicks through the base adapter.
 * The description shows receiverDesc when showTag is on and the phone fails BillCodeValidator;
 * otherwise it shows the address if there is one.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.brivitro.families.ztofamilies.BillCodeValidator
import com.brivitro.families.ztofamilies.OnSuggestItemClickListener
import com.brivitro.families.ztofamilies.PhoneFormatter
import com.brivitro.families.ztofamilies.R
import com.brivitro.framework.zmas.base.util.ScreenUtil
import com.brivitro.marketdomin.entity.result.inbound.RecipientModel
import com.brivitro.marketdomin.entity.result.inbound.RecipientNameInfo

class SuggestPopAdapter(
    val adapterContext: Context,
    data: List<RecipientModel>,
    private val showTag: Boolean
) : BaseQuickAdapter<RecipientModel?, BaseViewHolder>(R.layout.pop_item_suggest, data) {
    var itemClickListener: OnSuggestItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: RecipientModel?) {
        // The row is four fifths of the screen width, using integer math, with wrap_content (-2)
        // height. On a 1080 px screen that is 864 px.
        val layoutParams = ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() * 4 / 5, -2)
        holder.itemView.layoutParams = layoutParams
        // A null item gives an empty phone text. Otherwise PhoneFormatter formats the phone using
        // the item's local match type.
        val phone = if (item == null) {
            null
        } else {
            PhoneFormatter.getInstance(adapterContext).format(item.phone, item.localMatchType)
        }
        holder.setText(R.id.phone, phone ?: "")

        // last recommended name that comes from the history storage
        val last: RecipientNameInfo? = item?.recommendedNameList?.lastOrNull { it.fromHistoryStorage() }
        // In this adapter library, setGone's boolean means visible, so tv_more shows only when a
        // history name exists.
        holder.setGone(R.id.tv_more, last != null)
        holder.addOnClickListener(R.id.tv_more)
        val multiNamesString = item?.multiNamesString
        val spannableString = SpannableString(multiNamesString)
        if (last != null) {
            val clickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    if (itemClickListener != null) {
                        // The position is read at click time, so it follows inserts and removals.
                        // A row that is no longer bound gives NO_POSITION, and no callback is
                        // made.
                        holder.adapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let {
                            itemClickListener?.onItemClick(this@SuggestPopAdapter, view, it)
                        }
                    }
                }

                override fun updateDrawState(textPaint: TextPaint) {
                    super.updateDrawState(textPaint)
                    textPaint.color = Color.parseColor("#0080FF")
                    textPaint.isUnderlineText = false
                }
            }
            val plaintextName = last.plaintextName
            // The span covers the first occurrence of the name. For example, with "Ann,Bob" and
            // the name "Bob", indexOf gives 4 and the span runs from 4 to 7.
            multiNamesString?.indexOf(plaintextName)?.let { it ->
                spannableString.setSpan(
                    clickableSpan,
                    it,
                    plaintextName.length + it,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
        holder.setText(R.id.name, spannableString)
        // The names view is hidden when the text is empty.
        holder.setGone(R.id.name, !TextUtils.isEmpty(spannableString))

        // With showTag on and a phone that BillCodeValidator rejects, receiverDesc fills the
        // description and the address branch is skipped.
        if (showTag && !BillCodeValidator.isValid(item?.phone)) {
            holder.setGone(R.id.receiver_desc, true)
            holder.setText(R.id.receiver_desc, item?.receiverDesc ?: "")
            return
        }

        // Otherwise the description shows the address, or is hidden when there is none.
        if (!((item?.address).isNullOrEmpty())) {
            holder.setGone(R.id.receiver_desc, true)
            holder.setText(R.id.receiver_desc, item?.address ?: "")
        } else {
            holder.setGone(R.id.receiver_desc, false)
        }
    }
}
