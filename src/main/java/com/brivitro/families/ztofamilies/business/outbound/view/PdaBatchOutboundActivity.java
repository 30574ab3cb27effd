/*
 * Hosts a single fragment chosen by the fragName extra. When the root fragment is requested,
 * ServiceLocator injection first fills fragName and mMoreWaybillResult from the intent, then
 * FragmentNavigator2 builds either the batch outbound page or the other-waybills page.
 */
package com.brivitro.families.ztofamilies.business.outbound.view;

import com.brivitro.families.ztofamilies.R;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivitro.componentlib.base.ui.ZtoBaseActivity;
import com.brivitro.families.ztofamilies.FragmentNavigator2;
import com.brivitro.families.ztofamilies.ServiceLocator;
import com.brivitro.marketdomin.entity.request.BatchOrder;
import com.brivitro.marketdomin.entity.result.outbound.MoreWaybillResult;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class PdaBatchOutboundActivity extends ZtoBaseActivity {

    /**
     * Stays null when no SerializationService is registered, in which case the waybills page gets
     * a null bill code.
     */
    @Autowired
    public MoreWaybillResult mMoreWaybillResult;

    @Autowired
    public String fragName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initStatusBar();
    }

    @Override
    public SupportFragment createRootFragment() {
        // Injection has to come before the fields below are read, otherwise fragName is still null
        // and no fragment is made.
        ServiceLocator.getInstance().inject(this);
        // A missing fragName gives no root fragment.
        if (fragName == null) {
            return null;
        }

        if (PdaBatchOutboundFragment.TAG2.equals(fragName)) {
            return new FragmentNavigator2().toPdaBatch();
        } else if (MoreWaybillsFragment.TAG.equals(fragName)) {
            // The page of other parcels is opened for the first parcel that the lookup found.
            List<BatchOrder> found = mMoreWaybillResult == null ? null : mMoreWaybillResult.getItems();
            // For items [A, B] this passes A's bill code; a null result, null items or an empty
            // list all pass null.
            return new FragmentNavigator2().toMoreWaybills(found == null || found.isEmpty() ? null : found.get(0).getBillCode());
        } else {
            // Any unrecognised fragName also leaves the container without a root fragment.
            return null;
        }
    }

}
