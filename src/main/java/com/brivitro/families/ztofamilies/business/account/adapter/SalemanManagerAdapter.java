/*
 * Binds courier records into management rows. Each row shows the name, mobile, company name and
 * company logo, a status label taken from the salesman_status string array with a color for each
 * status, and an optional wallet tip. The tip's visibility is reset on every bind. The status
 * label is only touched for statuses 0 to 3.
 */
package com.brivitro.families.ztofamilies.business.account.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.marketdomin.entity.result.account.SalesmanResult;

/**
 * 业务员管理
 * @注意：类名不可改动！
 */
public class SalemanManagerAdapter extends BaseQuickAdapter<SalesmanResult, BaseViewHolder> {
    public SalemanManagerAdapter() {
        super(R.layout.account_adapter_salesman_manager_item);
    }


    @Override
    public void convert(BaseViewHolder helper, SalesmanResult item) {

        // Each text field is written only when it is non-empty. An empty value leaves the view's
        // current text.
        if (!TextUtils.isEmpty(item.getExpressName())) {
            helper.setText(R.id.user_name_tv, item.getExpressName());
        }

        if (!TextUtils.isEmpty(item.getExpressMobile())) {
            helper.setText(R.id.ask_mobile_tv, item.getExpressMobile());
        }

        if (!TextUtils.isEmpty(item.getExpressCompanyName())) {
            helper.setText(R.id.company_name_tv, item.getExpressCompanyName());
        }

        SimpleDraweeView logoView = helper.getView(R.id.company_logo_sdv);
        ImageLoader.load(logoView, item.getExpressCompanyLogo());
        int status = item.getStatus();
        TextView statusTv = helper.getView(R.id.status_tv);
        // The array is indexed directly by the status, so status 2 shows status_array[2]. Each try
        // block catches an index past the end of the array and only prints the trace. In that case
        // the old text stays, but the color is still set.
        String[] status_array = mContext.getResources().getStringArray(R.array.salesman_status);
        if (status == 1) {
            try {
                statusTv.setText(status_array[1]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_water_blue));
        } else if (status == 0) {
            try {
                statusTv.setText(status_array[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_app));
        } else if (status == 2) {
            try {
                statusTv.setText(status_array[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_pale));
        } else if (status == 3) {
            try {
                statusTv.setText(status_array[3]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            statusTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_black));
        }

        //是否显示提示信息
        boolean needShowTips = 3 == item.getWalletStatus()
                || 4 == item.getWalletStatus();

        //显示提示信息
        if (needShowTips) {
            // Only wallet statuses 3 and 4 show the tip, filled with the item's wallet message.
            helper.setText(R.id.salesman_tips_tv, item.getWalletMessage());
        }

        // Visibility is set on every bind, so a reused row hides a tip left by an earlier item.
        helper.setVisible(R.id.salesman_tips_tv, needShowTips);
    }
}
