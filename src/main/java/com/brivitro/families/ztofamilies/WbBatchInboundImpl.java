/*
 * Binds the batch inbound layout by wiring the views found by mapBindings into WbBatchInbound and
 * pushing values into included layouts. setHandler and setPosition (variable ids 8 and 20) set
 * bits in mDirtyFlags and request a rebind. executeBindings clears them, hands the handler to the
 * list include as item data and to the scan include as model, and passes the position to the list
 * include. The tip, scan and list includes are invalidated, given the lifecycle owner and rebound
 * together with this binding, as is any binding inflated from the view stub.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.lifecycle.LifecycleOwner;

import com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding;
import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;
import com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding;
import com.brivitro.families.ztofamilies.res.widget.WayBillEditView;

public class WbBatchInboundImpl extends WbBatchInbound {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the sliding panel, contains the list include at slot 6; slot 2, the root
        // container, contains the tip and scan includes at slots 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"wbprocress_frag_batch_inbound_list"}, new int[]{6}, new int[]{2131493607});
        sIncludes.setIncludes(2,
                new String[]{"include_tip_view", "include_scan_view_ocr"},
                new int[]{4, 5},
                new int[]{R.layout.include_tip_view, R.layout.include_top_scan_view});
        // Id-only views: the divider at slot 3, the edit box at 7 and the view stub at 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusHeight, 3);
        sViewsWithIds.put(2131299580, 7);
        sViewsWithIds.put(R.id.pda_home_stock, 8);
    }

    @NonNull
    public final android.widget.FrameLayout mboundView0;
    /**
     * Bits: 0x1 scan include, 0x2 tip include, 0x4 list include, 0x8 position, 0x10 handler, 0x20
     * full rebind; all start set until the constructor's invalidateAll narrows them to 0x20.
     */
    public long mDirtyFlags = -1L;

    public WbBatchInboundImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                              @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }


    public WbBatchInboundImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 3 matches the three include slots in onFieldChange: 0 scan, 1 tip, 2
        // list.
        super(bindingComponent, root, 3
                , (android.widget.LinearLayout) bindings[2]
                , (WbprocressFragBatchInboundListBinding) bindings[6]
                , (IncludeScanViewOcrBinding) bindings[5]
                , (IncludeTipViewBinding) bindings[4]
                , (android.view.View) bindings[3]
                , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[1]
                , new ViewStubProxy((android.view.ViewStub) bindings[8])
                , (WayBillEditView) bindings[7]
        );
     this.rootContainer.setTag(null);
        setContainedBinding(this.listBinding);
        setContainedBinding(this.scanOcrBinding);
        setContainedBinding(this.tipBinding);
     this.mboundView0 = (android.widget.FrameLayout) bindings[0];
     this.mboundView0.setTag(null);
     this.slidingPanel.setTag(null);
        // Lets a binding inflated from the stub attach to this one, so executeBindings can rebind
        // it.
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is in both masks executeBindings tests (0x30 and 0x28), so a full rebind pushes
            // both handler and position.
            mDirtyFlags = 0x20L;
        }
        tipBinding.invalidateAll();
        scanOcrBinding.invalidateAll();
        listBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipBinding.hasPendingBindings()) {
            return true;
        }
        if (scanOcrBinding.hasPendingBindings()) {
            return true;
        }
        if (listBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        tipBinding.setLifecycleOwner(owner);
        scanOcrBinding.setLifecycleOwner(owner);
        listBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setHandler((ClickHandler) variable);
        } else if (20 == variableId) {
            // The Integer is unboxed, so null for id 20 throws NullPointerException instead of
            // storing 0.
            setPosition((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHandler(@Nullable ClickHandler handler) {
        this.handler = handler;
        // Locked against the read-and-clear in executeBindings, so a change arriving mid-pass
        // stays pending.
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any other slot returns false; each listener below reacts only to field 0.
        switch (localFieldId) {
            case 0:
                return onScanOcrChanged((IncludeScanViewOcrBinding) object, fieldId);
            case 1:
                return onTipChanged((IncludeTipViewBinding) object, fieldId);
            case 2:
                return onListChanged((WbprocressFragBatchInboundListBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onScanOcrChanged(IncludeScanViewOcrBinding ScanOcrView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onTipChanged(IncludeTipViewBinding TipView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onListChanged(WbprocressFragBatchInboundListBinding List, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once; a setter racing this pass leaves its bit set for the next one.
        int position = this.position;
        com.brivitro.families.ztofamilies.ClickHandler handler = this.handler;

        // Runs for a handler change or a full rebind, and both includes receive the same handler.
        if ((dirtyFlags & 0x30L) != 0) {


            listBinding.setItemData(handler);

            scanOcrBinding.setModel(handler);
        }
        // Example: setPosition(3) sets only 0x8, so this block runs and the handler block above is
        // skipped.
        if ((dirtyFlags & 0x28L) != 0) {

            listBinding.setPosition(position);
        }
        // Includes are rebound every pass regardless of the 0x1, 0x2 and 0x4 bits, which no mask
        // above tests.
        executeBindingsOn(tipBinding);
        executeBindingsOn(scanOcrBinding);
        executeBindingsOn(listBinding);
        // The stub has no binding until it is inflated.
        if (this.viewStubProxy.getBinding() != null) {
            executeBindingsOn(this.viewStubProxy.getBinding());
        }
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
