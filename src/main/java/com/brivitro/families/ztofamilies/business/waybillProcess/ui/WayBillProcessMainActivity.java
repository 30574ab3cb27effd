/*
 * Hosts a single root fragment picked by the fragName value. createRootFragment maps that name to
 * a router path and asks Navigator for the fragment. Each of the first six branches accepts one of
 * two spellings, or a fragment's TAG constant, and returns null when the name is missing or
 * unknown. initData shows a dialog, and activity results are passed on by hand to the fragment
 * that is currently shown.
 */
package com.brivitro.families.ztofamilies.business.waybillProcess.ui;

import com.brivitro.families.ztofamilies.R;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.DeviceUtil;
import com.brivitro.families.ztofamilies.Navigator;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.HandoverInfoFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.handover.PackageHandoverFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WaitingInboundFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.outbound.UnLoadWbNegativeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.urge.PdaWbUrgeFragment;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.wxremind.WbTakeRemindFragment;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * 面单处理主Activity
 */
@Router(path="kdcs://zrn/main/prepareEnter")
public class WayBillProcessMainActivity extends ZtoBaseActivity {

    /**
     * Filled from the "fragName" intent extra, either by the injection at the start of
     * createRootFragment or by the direct read right after it.
     */
    @Autowired
    public String fragName;

    public Navigator router = new Navigator();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_rn_mine;
    }

    @Override
    public SupportFragment createRootFragment() {
        // Injection runs before the null check, so the intent is read directly only when injection
        // left fragName unset.
        ServiceLocator.getInstance().inject(this);
        if(fragName==null){
            fragName = getIntent().getStringExtra("fragName");
        }

        if(fragName==null){
            return null;
        }
        // Two spellings lead to one route here. For example, "WbInboundNewFragment" and
        // "InboundFragment" both open the inbound route. Comparisons run from top to bottom, and
        // the first match wins.
        if ("WbInboundNewFragment".equals(fragName) || "InboundFragment".equals(fragName)){
            return router.getFragment("/wb_process/inbound_new/fragment");
        } else if ("WbBatchInboundNewFragment".equals(fragName) || "BatchInboundFragment".equals(fragName)){
            return router.getFragment("/wb_process/new_batch_inbound/fragment");
        } else if ("WbPdaBatchInboundFragment".equals(fragName) || "PdaBatchInboundFragment".equals(fragName)){
            return router.getFragment("/wb_process/pda_batch_inbound/fragment");
        } else if ("WbUrgeFragment".equals(fragName) || "UrgeScanFragment".equals(fragName)){
            return router.getFragment("/wb_process/urge/fragment");
        } else if ("WbTidyFragment".equals(fragName) || "TidyOutboundFragment".equals(fragName)){
            // The tidy screen splits by device: when DeviceUtil.isPda() is true it takes the PDA
            // route, and otherwise the regular one.
            if (DeviceUtil.isPda()) {
                return router.getFragment("/wb_process/tidy_pda/fragment");
            } else {
                return router.getFragment("/wb_process/tidy/fragment");
            }
        } else if (UnLoadWbNegativeFragment.TAG.equals(fragName) || "UnLoadWbNegativeFragment".equals(fragName)){
            return router.getFragment("/wb_process/unload_negative/fragment");
        } else if (PdaWbUrgeFragment.TAG.equals(fragName)){
            return router.getFragment("/wb_process/urge_pda/fragment");
        } else if (WbTakeRemindFragment.TAG.equals(fragName)){
            return router.getFragment("/wb_process/wx_remind/fragment");
        }else if (WaitingInboundFragment.TAG.equals(fragName)){
            return router.getFragment("/wb/waiting_inbound/fragment");
        } else if (PackageHandoverFragment.TAG.equals(fragName)) {
            return router.getFragment("/wb_process/handover/fragment");
        } else if (HandoverInfoFragment.TAG.equals(fragName)) {
            // This is the only route that is handed the activity's intent extras along with the
            // path. Data for the handover info screen therefore has to arrive in this activity's
            // intent.
            return router.getFragmentWithExtras("/wb_process/handover/fragment/info",getIntent().getExtras());
        }
        // An unknown name ends up here and gets the same null result as a missing name.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The activity forwards the result itself to the current fragment. When no fragment is
        // current, the result is dropped after the super call.
        Fragment fragment = getCurrentFragment();
        if(fragment==null) {
            return;
        }
        fragment.onActivityResult(requestCode, resultCode, data);
    }
}
