/*
 * Binds one follower record into each row of the fans item layout. The phone, sign-up date and
 * nickname go into text views, and the avatar URL is passed to ImageLoader for the drawee view.
 */
package com.brivitro.families.ztofamilies.business.account.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.StringUtils;
import com.brivitro.marketdomin.entity.result.account.FansBean;

public class FansListAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {
    public FansListAdapter() {
        super(R.layout.account_adapter_fans_item);
    }

    @Override
    public void convert(BaseViewHolder helper, FansBean item) {
        // A null item binds nothing, so the row keeps whatever the reused holder last showed.
        if (item == null) {
            return;
        }
        String tel = item.getMobile();
        // Each empty field is skipped rather than cleared, so its view keeps the text it already
        // had.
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
        // The avatar URL is not checked for emptiness and goes to ImageLoader as it is.
        ImageLoader.load(avatarView, item.getHeadImgUrl());
    }
}
