/*
 * Binds express records into problem_express_item rows, each showing a company logo, the company
 * name, the bill code and a delete control. The row list is whatever the ExpressDataProvider
 * returns when the adapter is constructed. Each row's logo is looked up through the
 * BaseInfoConfigDao.
 */
package com.brivitro.families.ztofamilies.business.problem.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.BaseInfoConfigDao;
import com.brivitro.families.ztofamilies.ExpressDataProvider;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.BillCodeInfoResult;

public class ProblemExpressAdapter extends BaseQuickAdapter<BillCodeInfoResult, BaseViewHolder> {
    public BaseInfoConfigDao logoResolver;

    public ProblemExpressAdapter(ExpressDataProvider dataProvider,BaseInfoConfigDao dao) {
        super(R.layout.problem_express_item, dataProvider.getExpressList());
        logoResolver = dao;
    }

    @Override
    public void convert(BaseViewHolder helper, BillCodeInfoResult item) {
        // The logo URL is resolved from the company code on every bind and is not kept by the
        // adapter.
        ImageLoader.load((SimpleDraweeView) helper.getView(R.id.inventoryLogo_imageView), logoResolver.getLogoUrl(item.getExpressCompanyCode()));
        helper.addOnClickListener(R.id.deleItem);
        helper.setText(R.id.ExpressName,item.getCompanyName());
        helper.setText(R.id.problemNumberInput,item.getBillCode());
    }
}
