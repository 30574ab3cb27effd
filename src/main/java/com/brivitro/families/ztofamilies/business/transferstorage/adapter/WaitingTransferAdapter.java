/*
 * Binds each waiting-transfer waybill to a list row: the take code, the new take code when
 * present, the bill code, the company logo found by express code, and the phone number. An
 * optional failure message and receiver name are shown or hidden on each row, and taps on the
 * phone area go to the adapter's child-click listener.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.List;

public class WaitingTransferAdapter extends BaseQuickAdapter<WaybillInfoBean, BaseViewHolder> {
    public BaseInfoConfigDao expressProvider;

    public WaitingTransferAdapter(BaseInfoConfigDao expressProvider, List<WaybillInfoBean> data) {
        super(R.layout.item_order_transfer_waiting, data);
        this.expressProvider = expressProvider;
    }

    @Override
    public void convert(BaseViewHolder helper, WaybillInfoBean item) {
        String epressCode = item.getExpressCode();
        helper.setText(R.id.txtOrderNumberTop, item.getTakeCode());
        // The lower number and its strike-through are set when a new take code exists; otherwise
        // the lower number is cleared, since rows are reused.
        // setFlags replaces the paint's whole flag set, so anti-aliasing is passed again alongside
        // strike-through.
        if (!TextUtils.isEmpty(item.getNewTakeCode())) {
            helper.setText(R.id.txtOrderNumberBottom, item.getNewTakeCode());
            TextView txtOrderNumberBottom = (TextView) helper.getView(R.id.txtOrderNumberBottom);
            txtOrderNumberBottom.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            helper.setText(R.id.txtOrderNumberBottom, "");
        }
        helper.setText(R.id.txtOrderNumber, item.getBillCode());
        // The logo is looked up in the provider by express code; no company name is shown in this
        // row.
        ImageLoader.load((SimpleDraweeView) helper.getView(R.id.svgCompanyHead), expressProvider.getExpressLogo(epressCode));
        helper.setText(R.id.txtPhoneNumber, item.getMobile());

        // Visibility is set on every bind, and the message text only when a reason exists; a
        // reused row may keep old text, but that text stays hidden.
        String failReason = item.getFailReason();
        boolean isFailed = !StringUtils.isEmpty(failReason);
        helper.setVisible(R.id.txtTransferFailedMsg, isFailed);

        if (isFailed) {
            helper.setText(R.id.txtTransferFailedMsg, ResourceUtils.getString(R.string.frag_message_item_failed_reason, failReason));
        }

        // A receiver name that is only whitespace counts as blank, so the view is hidden rather
        // than left showing an empty name.
        if (StringUtils.isBlank(item.getReceiveMan())) {
            helper.getView(R.id.tvReceiverName).setVisibility(View.GONE);
        } else {
            TextView tvReceiverName = (TextView) helper.getView(R.id.tvReceiverName);
            tvReceiverName.setText(item.getReceiveMan());
            tvReceiverName.setVisibility(View.VISIBLE);
        }

        // Tap handling for the phone area is left to whatever child-click listener the adapter is
        // given.
        helper.addOnClickListener(R.id.layoutPhone);
    }
}
