/*
 * Binds one business record row of the list. Each bind loads the company logo when a company code
 * is present and fills in the bill code, pickup code and receiver mobile. It then lays out the
 * date area in one of two styles, chosen by problemMode. It also shows a coloured tag for mobile
 * types 1 to 3 and resets the eye icon, whose taps go to the item-child click listener that the
 * hosting fragment registers.
 */
package com.brivitro.families.ztofamilies.business.businessrecord.adapter;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.QueryBusinessResult;

public class BusinessRecordAdapter extends BaseQuickAdapter<QueryBusinessResult, BaseViewHolder> {

    /**
     * Fixed for each adapter at construction, so every recycled row gets the same layout style and
     * the problem-mode changes never need undoing.
     */
    public boolean problemMode = false;

    /**
     * Resolves a company code to its logo URL.
     */
    public BaseInfoConfigDao baseInfoConfigDao;

    public BusinessRecordAdapter(BaseInfoConfigDao baseInfoConfigDao, boolean problemMode) {
        super(R.layout.item_business_record);
        this.problemMode = problemMode;
        this.baseInfoConfigDao = baseInfoConfigDao;
    }

    /**
     * helper belongs to a recycled row, so the tag below sets its visibility explicitly in every
     * branch rather than relying on the layout's default.
     */
    @Override
    public void convert(BaseViewHolder helper, QueryBusinessResult item) {

        SimpleDraweeView imageCompanyLogo = helper.getView(R.id.imageCompanyLogo);

        // A logo load starts only when a company code is present.
        if(!StringUtils.isEmpty(item.getCompanyCode())){
            ImageLoader.load(imageCompanyLogo, baseInfoConfigDao.getLogoUrl(item.getCompanyCode()));

            Log.e(TAG, "convert: "+baseInfoConfigDao.getLogoUrl(item.getCompanyCode()));
        }


        helper.setText(R.id.textViewNumber, BillCodeFormatter.format(item.getBillCode()));
        helper.setText(R.id.textViewPickupCode, item.getTakeCode());
        TextView receiveManMobile = helper.getView(R.id.receiveManMobile);
        receiveManMobile.setText(String.valueOf(item.getReceiveManMobile()));
        // In problem mode the pickup-code view is restyled to show the operation time in grey with
        // no background or padding, and the date view shows the type name instead. In both
        // branches operateDate must be a string of digits that fits a long, or Long.parseLong
        // throws NumberFormatException.
        if (problemMode) {
            TextView textViewPickupCode = helper.getView(R.id.textViewPickupCode);
            textViewPickupCode.setBackgroundColor(Color.WHITE);
            textViewPickupCode.setPadding(0,0,0,0);
            textViewPickupCode.setText(DateFormatter.formatTimestamp(Long.parseLong(item.getOperateDate())));
            textViewPickupCode.setTextColor(Color.parseColor("#BCBCBC"));
            helper.setText(R.id.textViewDate, item.getTypeName());
            helper.setTextColor(R.id.textViewDate, Color.parseColor("#666666"));
        } else {
            helper.setText(R.id.textViewDate, DateFormatter.formatTimestamp(Long.parseLong(item.getOperateDate())));
        }

        TextView textSpecialFlag = helper.getView(R.id.textSpecialFlag);
        // Codes 1, 2 and 3 each get their own label, text colour and background. Any other value,
        // including 0, hides the tag with GONE so it takes no space.
        int type = item.getWaybillMobileType();
        if (type == 1) { //1为虚拟 2为隐私 3为完整
            textSpecialFlag.setVisibility(View.VISIBLE);
            textSpecialFlag.setText("虚拟");
            textSpecialFlag.setTextColor(ContextCompat.getColor(mContext, R.color.color_f40));
            textSpecialFlag.setBackgroundResource(R.drawable.shape_virtual_tag_bg);
        } else if (type == 2) {
            textSpecialFlag.setVisibility(View.VISIBLE);
            textSpecialFlag.setText("隐私");
            textSpecialFlag.setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
            textSpecialFlag.setBackgroundResource(R.drawable.shape_secret_tag_bg);
        } else if (type == 3) {
            textSpecialFlag.setVisibility(View.VISIBLE);
            textSpecialFlag.setText("完整");
            textSpecialFlag.setTextColor(ContextCompat.getColor(mContext, R.color.color_00a881));
            textSpecialFlag.setBackgroundResource(R.drawable.shape_complete_tag_bg);
        } else {
            textSpecialFlag.setVisibility(View.GONE);
        }

        // Every bind shows the eye with the closed icon. Registering imgEye as a child click
        // forwards taps to the adapter's OnItemChildClickListener, which the fragment sets to
        // toggle the full mobile number.
        ImageView imgEye = helper.getView(R.id.imgEye);
        imgEye.setVisibility(View.VISIBLE);
        imgEye.setBackgroundResource(R.drawable.icon_close_eye);
        helper.addOnClickListener(R.id.imgEye);
    }
}
