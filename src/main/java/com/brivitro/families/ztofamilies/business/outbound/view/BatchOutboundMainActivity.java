package com.brivitro.families.ztofamilies.business.outbound.view;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.R;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.families.ztofamilies.business.waybillProcess.ui.inbound.WbInboundSelectSalesmanFragment;
import com.brivitro.router.annotation.Router;

import me.yokeyword.fragmentation.SupportFragment;

@Router(path = "kdcs://zrn/batchoutbound/activity")
public class BatchOutboundMainActivity extends ZtoBaseActivity {

    @Autowired(name = "fragName")
    public String fragName;

    @Autowired(name = "wbCode")
    public String billCode;

    /**
     * 根据fragName返回首个Fragment
     */
    @Override
    public SupportFragment createRootFragment() {
        // Injection runs before fragName is read, so the comparisons below see the extras.
        ServiceLocator.getInstance().inject(this);
        // A null or unrecognised name returns no root fragment.
        if (fragName == null) {
            return null;
        }

        // Both the class constant and the literal class name are accepted, so callers may pass
        // either.
        if (BatchOutboundFragment.TAG.equals(fragName) || "BatchOutboundFragment".equals(fragName)) {
            return new FragmentNavigator2().toBatch();
        }

        if (PdaBatchOutboundFragment.TAG2.equals(fragName) || "PdaBatchOutboundFragment".equals(fragName)) {
            return new FragmentNavigator2().toPdaBatch();
        }

        if (MoreWaybillsFragment.TAG.equals(fragName)) {
            return new FragmentNavigator2().toMoreWaybills(billCode);
        }

        if (WbInboundSelectSalesmanFragment.TAG.equals(fragName)) {
            // This name maps to a path lookup rather than a direct fragment constructor.
            return new FragmentNavigator2().navigateByPath("/wb_process/inbound_select_salesman/fragment");
        }

        return null;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        showDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }
}
