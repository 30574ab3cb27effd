package com.brivitro.families.ztofamilies.business.setting.adapter;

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
import com.brivitro.families.ztofamilies.ScreenUtils3;
import com.brivitro.families.ztofamilies.business.setting.ui.BlacklistInnerFragment;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;

import java.util.List;

/**
 * Rows for blacklist entries. The list style decides padding, the source icon and the visibility
 * of the extra button.
 */
public class BlacklistAdapter extends BaseQuickAdapter<BlacklistBean, BaseViewHolder> {

    public final BlacklistInnerFragment.ListType style;

    public BlacklistAdapter(BlacklistInnerFragment.ListType style) {
        super(2131493482);
        this.style = style;
    }

    @Override
    public void convert(BaseViewHolder helper, BlacklistBean item) {

        // A null name is written as empty text so the row shows no name.
        if (null == item.getReceiveManName()) {
            helper.setText(2131296467, "");
        } else {
            helper.setText(2131296467, item.getReceiveManName());
        }
        if (!TextUtils.isEmpty(item.getReceiveManMobile())) {
            helper.setText(2131296468, item.getReceiveManMobile());
        } else {
            helper.setText(2131296468, "");
        }
        // createTime must be a numeric string, or Long.valueOf throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            helper.setText(2131296463, DateFormatter.format(Long.valueOf(item.getCreateTime())));
        }
        // Only data sources 1 and 2 set an icon here.
        if (1 == item.getDataSource()) {
            helper.setImageResource(2131296469, 2131624199);
        } else if (2 == item.getDataSource()) {
            helper.setImageResource(2131296469, 2131624200);
        } else {
            helper.setImageResource(2131296469, 0);
        }

        // Clicks on these children go to the adapter's item-child click listener.
        helper.addOnClickListener(2131296468);
        helper.addOnClickListener(2131296465);
        helper.addOnClickListener(2131296464);

        int dp = ScreenUtils3.dp2px(helper.getConvertView().getContext(), 15.0F);
        // important rows drop the start and top padding; standard rows get 15dp on every side.
        switch (style) {
            case important:
                helper.getView(2131296733).setPadding(0, 0, dp, dp);
                break;
            case standard:
                helper.getView(2131296733).setPadding(dp, dp, dp, dp);
                break;
        }
        // In setGone, true means visible, so the source icon shows only for important rows.
        helper.setGone(2131296469,
                style == BlacklistInnerFragment.ListType.important);

        // setVisible(false) keeps the button's space as INVISIBLE instead of removing it.
        helper.setVisible(2131296465, style == BlacklistInnerFragment.ListType.standard);
        helper.setGone(2131298794, style == BlacklistInnerFragment.ListType.standard);

        // Tag area visibility is decided here for both styles: it shows only when the item has at
        // least one tag.
        if (null == item.getTags() || item.getTags().isEmpty()) {
            helper.setGone(2131298794, false);
        } else {
            bindTags(item.getTags(), helper);
            helper.setGone(2131298794, true);
        }
    }

    /**
     * Builds a new tag adapter on every bind and inflates one TextView per tag.
     */
    public final void bindTags(List<String> tags, final BaseViewHolder helper) {

        FilterTagAdapter mFilterTagAdapter = new FilterTagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView textView = (TextView) LayoutInflater.from(helper.getConvertView().getContext())
                        .inflate(2131493523, null, false);
                textView.setText(s);
                return textView;
            }
        };

        TagFlowLayout tagFlowLayout = (TagFlowLayout) helper.getView(2131298794);
        tagFlowLayout.setAdapter(mFilterTagAdapter);

    }

}
