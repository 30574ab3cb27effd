/*
 * Binds the PDA tidy layout and hands its input, sliding-panel, tab and button views to fields
 * that the parent WbTidyFragment declares. Scan results are passed into handleScanCode. The
 * fragment registers with ScanManager in onSupportVisible and unregisters in onSupportInvisible,
 * so scans are not delivered to it while it is hidden.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui.tidy;

import com.brivitro.families.ztofamilies.R;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivitro.families.ztofamilies.StatusBarStyle;
import com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyPdaBinding;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.ResourceUtils;
import com.brivitro.families.ztofamilies.ScanManager;
import com.brivitro.families.ztofamilies.ScanResultListener;

public class PdaWbTidyFragment extends WbTidyFragment implements ScanResultListener {

    @Override
    public void bindViews() {
        dispatchEvent(StatusBarStyle.color_F4F5F6, com.brivitro.componentlib.R.string.wb_process_tidy_outbound_title, -1, -1, true);
        setStatusBarColor(R.color.color_f4f5f6);
        WbprocressFragTidyPdaBinding binding = DataBindingUtil.bind(rootView);
        // Sets a DialogBinder wrapping this fragment as the layout's data variable.
        binding.setData(new DialogBinder<>(this));

        // Assigns the parent's fields from the included input and panel bindings, so a change to
        // those layout ids must be matched here.
        IncludeWbTidyInputViewBinding inputBinding = binding.inputView;
        this.shelfEdit = inputBinding.etShelfCode;
        this.waybillEdit = inputBinding.etWaybillCode;
        this.inputLayout = inputBinding.clInput;
        this.totalCountText = inputBinding.tvTotalCount;

        IncludeSlidingUpPanelContentBinding panelBinding = binding.slidingPanelContent;
        this.unsetPointText = panelBinding.tvUnsetPointNum;
        this.checkedCountText = panelBinding.tvCheckedCount;
        this.listLayout = panelBinding.llList;
        this.recyclerView = panelBinding.rvList;
        this.tabLayout = binding.segmentTabs;
        this.confirmButton = binding.confirmButton;

        // Sets the input container's background in code after binding.
        Drawable drawable = ResourceUtils.getDrawable(com.brivitro.componentlib.R.drawable.basic_bg_12_radius_white);
        binding.inputView.clInput.setBackground(drawable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.wbprocress_frag_tidy_pda;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        ScanManager.getInstance().register(this);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        ScanManager.getInstance().unregister(this);
    }

    @Override
    public void onScanResult(String result) {
        // Passes the raw scan string unchanged to the parent's handleScanCode.
        handleScanCode(result);
    }
}
