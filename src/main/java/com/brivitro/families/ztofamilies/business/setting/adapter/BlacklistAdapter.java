/*
 * Binds one blacklist entry per list row: receiver name, mobile number, formatted creation time,
 * source icon and optional tags. The ListType given at construction changes padding and which
 * controls appear. The call, call-button and delete views report clicks back through the adapter's
 * child-click listener. Tags go to a TagFlowLayout through bindTags.
 */
package com.brivitro.families.ztofamilies.business.setting.adapter;

import com.brivitro.families.ztofamilies.R;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.FilterTagAdapter;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.families.ztofamilies.business.setting.ui.BlacklistInnerFragment;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;

import java.util.List;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistBean, BaseViewHolder> {

    /**
     * Fixed for the adapter's lifetime; the switch in convert handles important and standard, and
     * any other value skips the padding change.
     */
    public final BlacklistInnerFragment.ListType style;

    public BlacklistAdapter(BlacklistInnerFragment.ListType style) {
        super(R.layout.settings_item_blacklist);
        this.style = style;
    }

    @Override
    public void convert(BaseViewHolder helper, BlacklistBean item) {

        // A null name shows as empty text instead of passing null to setText.
        if (null == item.getReceiveManName()) {
            helper.setText(R.id.blacklistName, "");
        } else {
            helper.setText(R.id.blacklistName, item.getReceiveManName());
        }
        if (!TextUtils.isEmpty(item.getReceiveManMobile())) {
            helper.setText(R.id.callBtn, item.getReceiveManMobile());
        } else {
            helper.setText(R.id.callBtn, "");
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            // createTime must be a decimal string of milliseconds; Long.valueOf throws
            // NumberFormatException otherwise, and an empty value skips this line.
            helper.setText(R.id.blacklistCreateTime, DateFormatter.format(Long.valueOf(item.getCreateTime())));
        }
        // Source code 1 shows the station icon, 2 shows the customer icon, and any other value
        // sets resource 0 to clear the image.
        if (1 == item.getDataSource()) {
            helper.setImageResource(R.id.blacklistSource, R.mipmap.blacklist_ic_source_station);
        } else if (2 == item.getDataSource()) {
            helper.setImageResource(R.id.blacklistSource, R.mipmap.blacklist_ic_source_customer);
        } else {
            helper.setImageResource(R.id.blacklistSource, 0);
        }

        // These three children report taps to the adapter's child-click listener, which the host
        // screen handles.
        helper.addOnClickListener(R.id.callBtn);
        helper.addOnClickListener(R.id.call);
        helper.addOnClickListener(R.id.blacklistDeleteBtn);

        // 15dp is converted to pixels for this device's density before being used as padding.
        int dp = ScreenUtils.dp2px(helper.getConvertView().getContext(), 15.0F);
        switch (style) {
            case important:
                // Important rows get right and bottom padding only, and standard rows get padding
                // on all four sides.
                helper.getView(R.id.remarkHint).setPadding(0, 0, dp, dp);
                break;
            case standard:
                helper.getView(R.id.remarkHint).setPadding(dp, dp, dp, dp);
                break;
        }
        // setGone with true shows the view and with false removes it, so the source icon appears
        // only on important rows.
        helper.setGone(R.id.blacklistSource,
                style == BlacklistInnerFragment.ListType.important);

        // setVisible uses INVISIBLE for false, so important rows keep the call button's space but
        // hide it.
        helper.setVisible(R.id.call, style == BlacklistInnerFragment.ListType.standard);
        helper.setGone(R.id.blacklistTagLayout, style == BlacklistInnerFragment.ListType.standard);

        // This overrides the style-based visibility set just above: the tag row ends up shown
        // exactly when the item has at least one tag.
        if (null == item.getTags() || item.getTags().isEmpty()) {
            helper.setGone(R.id.blacklistTagLayout, false);
        } else {
            bindTags(item.getTags(), helper);
            helper.setGone(R.id.blacklistTagLayout, true);
        }
    }

    /**
     * A new FilterTagAdapter is made on each bind and replaces the layout's previous one, so
     * recycled rows show only this item's tags.
     */
    public final void bindTags(List<String> tags, final BaseViewHolder helper) {

        FilterTagAdapter mFilterTagAdapter = new FilterTagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag inflates its own TextView without attaching it to a parent; the flow
                // layout adds it itself.
                TextView textView = (TextView) LayoutInflater.from(helper.getConvertView().getContext())
                        .inflate(R.layout.view_blacklist_tag, null, false);
                textView.setText(s);
                return textView;
            }
        };

        TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(R.id.blacklistTagLayout);
        tagFlowLayout.setAdapter(mFilterTagAdapter);

    }

}
