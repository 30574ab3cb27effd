/*
 * Abstract base for the list page shown inside ComplaintMainFragment. In onAttach it looks up that
 * parent, and refreshCount forwards to it, so subclasses can update the title count without
 * knowing the parent's internals.
 */
package com.brivitro.families.ztofamilies.business.pending.ui;

import android.content.Context;

import com.brivitro.families.ztofamilies.base.refresh.BaseRefreshFragment1;
import com.brivitro.families.ztofamilies.business.pending.adapter.StockAdapter;
import com.brivitro.families.ztofamilies.PendingOperations;
import com.brivitro.families.ztofamilies.ParentCallback;

/**
 * <li>Description: 库存</li>
 */
public abstract class BasePendingFragment extends BaseRefreshFragment1<StockAdapter> implements PendingOperations, ParentCallback {

    public ComplaintMainFragment parentFragment;

    /**
     * Depends on onAttach having set parentFragment first.
     */
    public void refreshCount() {
        parentFragment.refreshCount();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the hosting parent is a ComplaintMainFragment; any other parent throws
        // ClassCastException here.
        parentFragment = (ComplaintMainFragment) getParentFragment();
    }
}
