/*
 * Binds cooperating couriers into rows with nickname, phone, company, a price text and a logo. The
 * constructor takes a BaseInfoConfigDao and one key. Each bind resolves that single key to a URL,
 * so every row loads the same image rather than one taken from its item.
 */
package com.brivitro.families.ztofamilies.business.account.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.account.SalesmanInfoBean;

/**
 * B端首页已经合作的快递员适配器
 * @注意：类名不可改动！
 */
public class SalesmanHaveCooperationAdapter extends BaseQuickAdapter<SalesmanInfoBean, BaseViewHolder> {


    /**
     * Both fields are public and mutable, and convert reads them on each bind, so changing them
     * affects only rows bound afterwards.
     */
    public BaseInfoConfigDao imageUrlResolver;
    public String imageKey;
    public SalesmanHaveCooperationAdapter(BaseInfoConfigDao imageUrlResolver, String imageKey) {
        super(R.layout.account_adapter_salesman_have_cooperation_item);
        this.imageUrlResolver = imageUrlResolver;
        this.imageKey = imageKey;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SalesmanInfoBean item) {

        //员工昵称
        if (!TextUtils.isEmpty(item.getExpressName())) {
            helper.setText(R.id.user_nickname_tv, item.getExpressName());
        }

        //员工电话
        if (!TextUtils.isEmpty(item.getExpressMobile())) {
            helper.setText(R.id.user_tel_tv, item.getExpressMobile());
        }

        //公司名称
        if (!TextUtils.isEmpty(item.getCourierCompanyName())) {
            helper.setText(R.id.user_company_tv, item.getCourierCompanyName());
        }

        //单价
        if (!TextUtils.isEmpty(item.getSinglePrice())) {
            // The 元/件 suffix is appended to the price, so a price of 12 is shown as 12元/件.
            helper.setText(R.id.user_price_tv, item.getSinglePrice() + "元/件");
        }

        //员工头像
        if (!StringUtils.isBlank(imageKey)) {
            String logoPath = imageUrlResolver.resolveUrl(imageKey);
            if (TextUtils.isEmpty(logoPath)) {
                return;
            }
            SimpleDraweeView logoView = helper.getView(R.id.user_logo_sdv);
            ImageLoader.load(logoView, logoPath);
        }
    }
}
