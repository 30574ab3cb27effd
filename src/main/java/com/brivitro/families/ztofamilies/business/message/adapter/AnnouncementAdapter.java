/*
 * Binds announcement items into the shared message-row layout: the icon and title colour reflect
 * the read flag, the type label comes from the notice type code, and time and title text are
 * copied from the item. Codes 1 to 4 each get a fixed label and any other code gets the fallback
 * label.
 */
package com.brivitro.families.ztofamilies.business.message.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.AnnouncementResult;

public class AnnouncementAdapter extends BaseQuickAdapter<AnnouncementResult.Data, BaseViewHolder> {

  public AnnouncementAdapter() {
    super(R.layout.item_message_home);
  }

  @Override
  public void convert(BaseViewHolder helper, AnnouncementResult.Data item) {

    helper.setImageResource(R.id.iv_icon, item.isRead() ? R.mipmap.news_had_read : R.mipmap.news_not_read)
        .setGone(R.id.rb_message_count, false);

    Integer type = item.getNoticeType();
    // Switching on the Integer unboxes it, so a null notice type throws before any label is set.
    switch (type) {
      case 1:
        helper.setText(R.id.tv_type, "通知");
        break;
      case 2:
        helper.setText(R.id.tv_type, "公告");
        break;
      case 3:
        helper.setText(R.id.tv_type, "外链");
        break;
      case 4:
        helper.setText(R.id.tv_type, "资讯");
        break;
      default:
        helper.setText(R.id.tv_type, "其他");
        break;
    }
    helper.setTextColor(R.id.tv_message_title, Color.parseColor(item.isRead() ? "#989898" : "#333333"));
    helper.setTextColor(R.id.tv_type, Color.parseColor("#BFBFBF"));
    helper.setText(R.id.tv_message_time, item.getGmtCreate());
    helper.setText(R.id.tv_message_title, item.getTitle());
  }

}
