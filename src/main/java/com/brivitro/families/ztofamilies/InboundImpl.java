/*
 * Binds the layout that Inbound describes and passes a click handler on to its included scan view.
 * The constructor maps views and the two includes into six slots, registers the includes as
 * contained bindings and calls invalidateAll. setClickListener, invalidateAll and the child
 * field-change callbacks set dirty bits. executeBindings hands the handler to scanViewOcr when
 * needed and always runs both children's pending bindings. Invalidation, pending checks and the
 * lifecycle owner are all passed on to both children.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class InboundImpl extends Inbound  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all. The tip view is included under layout index 0 into slot 3, and the
        // scan view under index 1 into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_tip_view"},
            new int[] {3},
            new int[] {R.layout.include_tip_view});
        sIncludes.setIncludes(1, 
            new String[] {"include_scan_view_ocr"},
            new int[] {4},
            new int[] {R.layout.include_scan_view_ocr});
        // Only secondaryLayout and wayBillInput are found by id, in slots 2 and 5. Slots 0 and 1
        // are tagged views, and their tags are cleared in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.secondaryLayout, 2);
        sViewsWithIds.put(R.id.wayBillInput, 5);
    }


    public InboundImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InboundImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as mainLayout and slot 0 as spacer. The view with id
        // secondaryLayout, slot 2, is passed as secondaryLayout. Local fields: 0 is scanViewOcr,
        // 1 is tipView.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding) bindings[4]
            , (com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding) bindings[3]
            , (android.view.View) bindings[0]
            , (com.brivitro.families.ztofamilies.res.widget.WayBillEditView) bindings[5]
            );
        this.mainLayout.setTag(null);
        this.spacer.setTag(null);
        // Registers the include bindings as children of this one, so each one's bindings are run
        // from this binding's executeBindings.
        setContainedBinding(this.scanViewOcr);
        setContainedBinding(this.tipView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets bit 0x8 and invalidates both children. The next pass therefore rebinds the handler
        // and the children's whole content.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        tipView.invalidateAll();
        scanViewOcr.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True when this binding or either included binding has unhandled changes, so pending work
        // in a child counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipView.hasPendingBindings()) {
            return true;
        }
        if (scanViewOcr.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one accepted, and it goes to setClickListener. Other ids
        // return false.
        if (8 == variableId) {
            setClickListener((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to both includes, so lifecycle-aware bindings in the children
        // follow this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        tipView.setLifecycleOwner(lifecycleOwner);
        scanViewOcr.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setClickListener(@Nullable ClickHandler ClickListener) {
        // Bit 0x4, like the invalidate bit 0x8, matches mask 0xc in executeBindings, and that mask
        // triggers scanViewOcr.setModel.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScanView((com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding) object, fieldId);
            case 1 :
                return onChangeTipView((com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 from the scan-view child sets 0x1, and executeBindings tests no mask
     * containing that bit. The effect is only to schedule a pass, which then runs the children's
     * bindings.
     */
    public final boolean onChangeScanView(com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding ScanView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    /**
     * Same as for the scan view: id 0 sets 0x2, which only schedules a pass.
     */
    public final boolean onChangeTipView(com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding TipView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler clickListener = this.clickListener;

        // 0xc is the handler bit (0x4) together with invalidate-all (0x8). A null handler is
        // passed through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
                // read clickListener
                scanViewOcr.setModel(clickListener);
        }
        // Runs each child's own pending bindings after this binding's work, on every pass whatever
        // dirty bits were set.
        executeBindingsOn(tipView);
        executeBindingsOn(scanViewOcr);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scanViewOcr
        flag 1 (0x2L): tipView
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
