/*
 * A dialog that shows one blacklist entry and closes on any click routed to it.
 */
package com.brivitro.families.ztofamilies.business.setting.widget.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.BlacklistDetail;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.OnViewClickListener;
import com.brivitro.families.ztofamilies.res.widget.dialog.BaseDialog;
import com.brivitro.marketdomin.entity.result.blacklist.BlacklistBean;

public class BlacklistDetailDialog extends BaseDialog implements OnViewClickListener {

    public BlacklistDetail binding;
    public BlacklistBean blacklist;

    @Override
    public void initData(Bundle savedInstanceState) {
        initData();
        initView();
    }

    public void onBindView(View contentLayout, Object outData) {

    }

    public final void initData() {

    }

    public final void initView() {
        binding = DataBindingUtil.bind(rootView);
        binding.setModel(new DialogBinder<>(this));
        // blacklist must be assigned before the dialog's initData runs; when it is null, the
        // binding's bean stays unset.
        if (null != blacklist) {
            binding.setBean(blacklist);
        }
    }

    @Override
    public void onViewClick(View v) {
        // Every click, whatever view it comes from, dismisses the dialog.
        dismiss();
    }
}
