/*
 * Binds message items into the shared message-row layout and lets callers read an item's id or
 * mark it read. An `isRead` of 0 means unread: dark title, `message_icon`, and the count badge's
 * visibility driven by that test; any other value gets the read styling.
 */
package com.brivitro.families.ztofamilies.business.message.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.marketdomin.entity.result.MessageResult;

public class MessageAdapter extends BaseQuickAdapter<MessageResult, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message_home);
    }


  public int getMessageId(int position) {
    return getItem(position).getId();
  }

  public void markAsRead(int position) {
    MessageResult result = getItem(position);
    result.setIsRead(1);
    // Writes the updated item back and refreshes only that row, so `convert` runs again and
    // switches it to the read styling.
    mData.set(position, result);
    notifyItemChanged(position);
  }

  @Override
  public void convert(BaseViewHolder helper, MessageResult item) {
    helper.setTextColor(R.id.tv_message_title, Color.parseColor(item.getIsRead() == 0 ? "#333333" : "#989898"));
    helper.setImageResource(R.id.iv_icon, item.getIsRead() == 0 ? R.mipmap.message_icon : R.mipmap.no_message_icon);
    helper.setGone(R.id.rb_message_count, item.getIsRead()==0);
    helper.setGone(R.id.tv_type, false);
    helper.setText(R.id.tv_message_time, DateFormatter.format(Long.valueOf(item.getGmtCreated())));
    helper.setText(R.id.tv_message_title, item.getTitle());
  }

}
