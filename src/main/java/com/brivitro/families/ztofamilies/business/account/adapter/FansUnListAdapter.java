/*
 * Uses the same binding as FansListAdapter, but inflates the fans_un item layout. Each follower
 * record fills the phone, sign-up date and nickname views, and the avatar URL is passed to
 * ImageLoader.
 */
package com.brivitro.families.ztofamilies.business.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.account.FansBean;

public class FansUnListAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public FansUnListAdapter() {
        super(R.layout.account_adapter_fans_un_item);
    }

    @Override
    public void convert(BaseViewHolder helper, FansBean item) {
        // With a null item nothing is bound, and the recycled row keeps its previous content.
        if (item == null) {
            return;
        }
        String tel = item.getMobile();
        // Each empty text field is skipped rather than cleared, so its view keeps the text it
        // already had.
        if (!StringUtils.isEmpty(tel)) {
            helper.setText(R.id.ask_mobile_tv, tel);
        }
        String time = item.getUploadDate();
        if (!StringUtils.isEmpty(time)) {
            helper.setText(R.id.sign_up_time_tv, time);
        }
        String nickName = item.getNickName();
        if (!StringUtils.isEmpty(nickName)) {
            helper.setText(R.id.user_name_tv, nickName);
        }
        SimpleDraweeView avatarView = helper.getView(R.id.logo_iv);
        // The avatar is loaded on every bind, even when the URL is empty.
        ImageLoader.load(avatarView, item.getHeadImgUrl());
    }
}
