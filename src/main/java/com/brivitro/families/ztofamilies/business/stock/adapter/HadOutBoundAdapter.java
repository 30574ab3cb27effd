/*
 * Fills one row per outbound stock record with a company logo, a formatted bill code, the receiver
 * and the upload date. The CompanyLogoResolver given at construction maps each record's company to
 * an image source. BillCodeFormatter and DateFormatter format the remaining fields.
 */
package com.brivitro.families.ztofamilies.business.stock.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.BillCodeFormatter;
import com.brivitro.families.ztofamilies.CompanyLogoResolver;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.marketdomin.entity.result.EnterStockResult;

/**
 * Description: <已出库><br>
 */
public class HadOutBoundAdapter extends BaseQuickAdapter<EnterStockResult, BaseViewHolder> {
    private CompanyLogoResolver logoResolver;

    public HadOutBoundAdapter(CompanyLogoResolver logoResolver, int layoutResId) {
        super(layoutResId);
        this.logoResolver = logoResolver;
    }

    @Override
    public void convert(BaseViewHolder helper, EnterStockResult item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder viewHolder, EnterStockResult result) {
        // The logo view is cast to SimpleDraweeView, so the row layout must declare that view type
        // under this id.
        ImageLoader.load(((SimpleDraweeView) viewHolder.getView(R.id.imageView_company_ico)), logoResolver.resolve(result.getCompany()));

        viewHolder.setText(R.id.textView_bill_code, BillCodeFormatter.format(result.getBillCode()));
        // With no receiver name only the mobile is shown; otherwise the name and mobile are joined
        // by one space, so name N and mobile M give "N M".
        viewHolder.setText(R.id.textView_receiveman, result.getReceiveMan() == null ? result.getReceiveManMobile() : result.getReceiveMan() + " " + result.getReceiveManMobile());
        // The upload date is turned into a Long before DateFormatter formats it.
        viewHolder.setText(R.id.textView_date, DateFormatter.formatDate(Long.valueOf(result.getUploadDate())));
    }
}
