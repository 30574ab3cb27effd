/*
 * Shows a red-packet activity dialog: initData binds the inflated root view, routes its clicks
 * back to onViewClick, and fills the title, message and amount from the red packet passed to
 * setRedPacket. The close button dismisses the dialog, while the open button navigates to the
 * activity screen with MyRedPacketsFragment's tag.
 */
package com.brivitro.families.ztofamilies.business.activity.widget;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.families.ztofamilies.FragmentNavigator;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.business.activity.ui.MyRedPacketsFragment;
import com.brivitro.families.ztofamilies.databinding.ActivityDialogRedPacketBinding;
import com.brivitro.families.ztofamilies.res.config.DialogConfig;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;
import com.brivitro.marketdomin.entity.result.activity.RedPacketListResult;

//红包活动弹窗
public class RedPacketActivityDialog extends BaseDialog implements OnViewClickListener {
    /**
     * Stays null unless setRedPacket is called; initData only reads it once, so it must be set
     * before the dialog initializes or the layout's own texts remain.
     */
    public RedPacketListResult.RedPacketBean redPacket;
    public ActivityDialogRedPacketBinding binding;

    /**
     * Stores the config in the fragment arguments under "dialog_key".
     */
    public static RedPacketActivityDialog newInstance(DialogConfig config) {
        RedPacketActivityDialog fragment = new RedPacketActivityDialog();
        Bundle args = new Bundle();
        args.putParcelable("dialog_key", config);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding = DataBindingUtil.bind(rootView);
        // Wraps this dialog so clicks on bound views reach onViewClick.
        binding.setItem(new ClickHandler<>(this));
        if (redPacket != null) {
            binding.messageText.setText(redPacket.getActivityDesc2());
            binding.titleText.setText(redPacket.getActivityDesc1());
            binding.amountText.setText(redPacket.getRedPacketAmount());
        }
    }

    public void setRedPacket(RedPacketListResult.RedPacketBean redPacket) {
        this.redPacket = redPacket;
    }

    @Override
    public void onItemClick(View v, Object item) {

    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.close) {
            dismiss();
        }
        // A separate check rather than an else; the open button navigates without dismissing the
        // dialog.
        if (view.getId() == R.id.openButton) {
            new FragmentNavigator().navigate("/activity/main/activity",
                        "fragName",
                    MyRedPacketsFragment.TAG);
        }
    }
}
