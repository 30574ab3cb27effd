/*
 * Shows a list of waybills as express companies: each row gets the company name and logo, both
 * looked up in the given BaseInfoConfigDao by the item's express code.
 */
package com.brivitro.families.ztofamilies.business.transferstorage.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.transferstorage.WaybillInfoBean;

import java.util.List;

public class SelectCompanyAdapter extends BaseQuickAdapter<WaybillInfoBean, BaseViewHolder> {

    public BaseInfoConfigDao expressProvider;

    public SelectCompanyAdapter(@Nullable List<WaybillInfoBean> data, BaseInfoConfigDao expressProvider) {
        super(R.layout.item_order_company_search, data);
        this.expressProvider = expressProvider;
    }

    @Override
    public void convert(BaseViewHolder helper, WaybillInfoBean item) {
        // Rows for waybills with the same express code show the same name and logo, since both
        // come from the code alone.
        helper.setText(R.id.tv_company_name, expressProvider.getExpressName(item.getExpressCode()));
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.iv_company_head), expressProvider.getExpressLogo(item.getExpressCode()));
    }
}
