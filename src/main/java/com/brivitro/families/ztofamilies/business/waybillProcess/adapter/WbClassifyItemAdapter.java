/*
 * Binds sorting rows: site name, logo and total waybill count, plus either a certification line or
 * an abnormality description chosen by negReason. The two text views exclude each other. Each bind
 * sets both visibilities, so a recycled row never shows both.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ClassifyItem;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.StringUtils;

/**
 * 分拣功能:数据列表item
 */
public class WbClassifyItemAdapter extends BaseQuickAdapter<ClassifyItem, BaseViewHolder> {

    public WbClassifyItemAdapter() {
        super(R.layout.wb_process_classify_adapter);
    }

    @Override
    public void convert(BaseViewHolder helper, ClassifyItem item) {

        helper.setText(R.id.tvSite, item.getSiteName());

        SimpleDraweeView logo = helper.getView(R.id.ivImage);
        ImageLoader.loadImage(logo, item.getLogoUrl());

        // The total is cast to int to fill the string resource's count placeholder.
        int totalNum = (int)item.getTotalCount();
        helper.setText(R.id.tvWaybillCont, mContext.getResources().getString(R.string.inbound_total_wb_num_des, totalNum));

        // Read once and shared by both branches: the normal branch shows warningStr alone, and the
        // abnormal branch uses it as the leading text.
        String negReason = item.getNegReason();
        String warningStr = item.getWarning();
        // An empty negReason or the literal "invalid" means no abnormality. Exception type 4 shows
        // fixed text ahead of any warning. Without either, the certification text is cleared.
        if (StringUtils.isEmpty(negReason) || negReason.equals("invalid")) {
            helper.setVisible(R.id.tvAbnormalDescription, false);
            helper.setVisible(R.id.tvCertification, true);
            if (4 == item.getExceptionType()) {
            	helper.setText(R.id.tvCertification, "无合作对象，线下结算");
            } else if (!StringUtils.isEmpty(warningStr)){
                helper.setText(R.id.tvCertification, warningStr);
            } else {
                helper.setText(R.id.tvCertification, "");
            }
        } else {
            helper.setVisible(R.id.tvCertification, false);
            helper.setVisible(R.id.tvAbnormalDescription, true);
            String exNegReason = item.getExNegReason();
            // The warning (empty when null) is followed by two spaces and exNegReason when that is
            // non-empty. Example: warning "W" with reason "R" gives "W  R"; with no reason the
            // text is just "W".
            helper.setText(R.id.tvAbnormalDescription, new StringBuilder().append(warningStr == null ? "" : warningStr)
                            .append(StringUtils.isEmpty(exNegReason) ? "" : "  " + exNegReason).toString());
        }
    }
}
