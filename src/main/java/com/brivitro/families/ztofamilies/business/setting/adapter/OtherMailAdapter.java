/*
 * Binds an other-company mail row with company name, remark, open-status notice and logo.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.mail.OtherCompanyMailBean;

public class OtherMailAdapter extends BaseQuickAdapter<OtherCompanyMailBean, BaseViewHolder> {

    public OtherMailAdapter() {
        super(R.layout.mail_item_other_company_mail);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, OtherCompanyMailBean item) {
        String companyName = item.getCompanyName();
        helper.setText(R.id.mail_tv_send_company_name, companyName == null ? "" : companyName);
        helper.setText(R.id.mail_tv_customer_number, item.getRemark());
        // Status 2 shows the unopened string and status 1 the opened string. Other values leave
        // the notice as a previous bind set it.
        if (item.getStatus() == 2) {
            helper.setText(R.id.mail_tv_shutdown_notice, R.string.settings_mailing_open_mail_unopened);
        } else if (item.getStatus() == 1) {
            helper.setText(R.id.mail_tv_shutdown_notice, R.string.settings_mailing_open_mail_opened);
        }
        SimpleDraweeView companyLogoImg = helper.getView(R.id.mail_img_company_icon);
        // Without a logo URL the image is cleared with a null URI, so a recycled row does not keep
        // another company's logo.
        if (!StringUtils.isEmpty(item.getCompanyLogo())) {
            ImageLoader.loadImage(companyLogoImg, item.getCompanyLogo());
        } else {
            companyLogoImg.setImageURI((String) null);
        }
    }
}
