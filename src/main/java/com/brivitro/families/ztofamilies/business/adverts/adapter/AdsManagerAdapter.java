/*
 * Binds each AdvertsBean in the ads management list: title, image, creation time, exposure and
 * click counts, plus a status badge with action buttons. statusList maps numeric codes to status
 * names. The matched name decides the badge colours and which of the offline, edit, check and
 * resubmit buttons show. convert reads statusList on every bind and skips the status part while it
 * is null, so set it before rows bind.
 */
package com.brivitro.families.ztofamilies.business.adverts.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.componentlib.R;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.BaseInfoConfigEntity;
import com.brivitro.marketdomin.entity.result.adverts.AdvertsBean;

import java.util.List;

public class AdsManagerAdapter extends BaseQuickAdapter<AdvertsBean, BaseViewHolder> {

    public List<BaseInfoConfigEntity> statusList;

    public AdsManagerAdapter() {
        super(R.layout.adverts_listitem_ads_manager);
    }

    public void setStatusList(List<BaseInfoConfigEntity> statusList) {
        this.statusList = statusList;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, AdvertsBean item) {
        String title = item.getTitle();
        // A null title is shown as an empty string.
        helper.setText(R.id.tv_ads_title, title==null?"":title);
        SimpleDraweeView ivAdsImg = helper.getView(R.id.iv_ads_img);
        String imageUrl = item.getImageUrl();
        ImageLoader.load(ivAdsImg, imageUrl);
        helper.setText(R.id.tv_date, ResourceUtils.getString(R.string.adverts_label_create_time, item.getGmtCreated()));
        helper.setText(R.id.tv_exposure_num, ResourceUtils.getString(R.string.adverts_label_exposure_num, item.getExposure()));
        helper.setText(R.id.tv_click_num, ResourceUtils.getString(R.string.adverts_label_click_num, item.getClickVolume()));
        // Every entry is compared with the item's publishStatus. The loop has no break, so when
        // two codes match, the later entry's name is what remains shown.
        List<BaseInfoConfigEntity> statusList = this.statusList;
        if (statusList != null) {
            for (BaseInfoConfigEntity entity : statusList) {
                String code = entity.getCode();
                // Empty codes are skipped. Any other code must be a decimal integer, because
                // Integer.parseInt throws NumberFormatException otherwise.
                if (StringUtils.isEmpty(code)) {
                    continue;
                }
                int codeInt = Integer.parseInt(code);
                if (codeInt == item.getPublishStatus()) {
                    String status = entity.getName();
                    helper.setText(R.id.tv_status, status);
                    bindStatusStyle(helper, status);

                    // The name drives the buttons. 已发布 (published) shows offline and removes edit.
                    // A name containing 审核通过 (approved) shows check, and 审核不通过 (rejected) shows
                    // resubmit. setVisible hides as invisible and keeps the space, while setGone
                    // removes the view from layout.
                    boolean isPublished = status.equals("已发布");
                    helper.setVisible(R.id.tv_btn_offline, isPublished);
                    helper.setGone(R.id.tv_btn_edit, !isPublished);
                    helper.setGone(R.id.tv_btn_check, status.contains("审核通过"));
                    helper.setGone(R.id.tv_resubmit, status.contains("审核不通过"));// 审核不通过 显示重新提交
                }
            }
        }
        // Taps on these four buttons reach the adapter's item-child click listener, which the
        // owner of this adapter sets.
        helper.addOnClickListener(R.id.tv_btn_offline, R.id.tv_btn_edit, R.id.tv_btn_check, R.id.tv_resubmit);
    }

    /**
     * Names containing 已发布 or 审核通过 get navy text and outline, and names containing 待审核 (pending
     * review) get orange. Everything else, such as 审核不通过, gets red.
     */
    public final void bindStatusStyle(BaseViewHolder helper, String status) {
        String colorStr;
        int bgResId;
        if (status.contains("已发布") || status.contains("审核通过")) {
            colorStr = "#3950C3";
            bgResId = R.drawable.basic_bg_corner_10_navy_hollow;
        } else if (status.contains("待审核")) {
            colorStr = "#FF8422";
            bgResId = R.drawable.basic_bg_corner_10_yellow_hollow;
        } else {
            colorStr = "#F81818";
            bgResId = R.drawable.basic_bg_corner_10_red_hollow;
        }
        helper.setBackgroundRes(R.id.tv_status, bgResId);
        helper.setTextColor(R.id.tv_status, Color.parseColor(colorStr));
    }
}
