/*
 * Shows each ActionTabItem in a SettingActionTab view by setting its title and message text.
 */
package com.brivitro.families.ztofamilies.business.wallet.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.widget.SettingActionTab;
import com.brivitro.families.ztofamilies.ActionTabItem;
import com.brivitro.families.ztofamilies.StringUtils;

import java.util.List;

public class WalletActionTabAdapter extends BaseQuickAdapter<ActionTabItem, BaseViewHolder> {


    public WalletActionTabAdapter(List<ActionTabItem> data) {
        super(R.layout.wallet_fragment_action_tab, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ActionTabItem item) {
        SettingActionTab actionTab = holder.getView(R.id.actionTab);
        actionTab.setTxtTitle(item.title);
        // When StringUtils.isEmpty reports the message empty, an empty string is set in its place.
        actionTab.setMsgText(StringUtils.isEmpty(item.message) ? "" : item.message);
    }
}
