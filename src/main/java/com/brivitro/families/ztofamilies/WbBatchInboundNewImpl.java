/*
 * Concrete binding for the batch inbound layout. The public constructor maps the view tree into
 * nine slots, and the private one casts them into the base fields and three bottom-bar views.
 * Setting the click handler or the mode sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears those bits, attaches the handler to the bottom bar when its bit
 * is set, and runs the included layouts and, once it is inflated, the guide. Invalidation, pending
 * checks and the lifecycle owner are passed on to the three included layouts.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class WbBatchInboundNewImpl extends WbBatchInboundNew {

    /**
     * Places the three included layouts in slots 2, 3 and 4 under root slot 0; it is shared by all
     * instances.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots: the edit view to 1, the guide stub to 5, and the three bottom-bar
     * views to 6–8.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"include_scan_view_ocr", "include_tip_view", "wbprocress_frag_batch_inbound_list"},
            new int[] {2, 3, 4},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_scan_view_ocr, com.brivitro.families.ztofamilies.R.layout.include_tip_view, com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_batch_inbound_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.way_bill_edit_view, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.guide_stub, 5);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.batch_inbound_submit_all, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.batch_inbound_delete_all, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.batch_inbound_edit_take_code, 8);
    }

    public WbBatchInboundNewImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the slot count, one more than the highest slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private WbBatchInboundNewImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local observable fields, matching cases 0–2 in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.LinearLayout) bindings[0]
            , (com.brivitro.families.ztofamilies.res.widget.WayBillEditView) bindings[1]
            , (com.brivitro.families.ztofamilies.databinding.IncludeScanViewOcrBinding) bindings[2]
            , (com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding) bindings[3]
            , (com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding) bindings[4]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[5])
            );
        // Clears the tag the mapping used to find the root layout.
        this.rootLayout.setTag(null);
        // Ties the included bindings to this one, so they rebind with it.
        setContainedBinding(this.scannerLayout);
        setContainedBinding(this.printerTip);
        setContainedBinding(this.listLayout);
        // Lets the stub attach its binding to this one when it is inflated later.
        this.guideStub.setContainingBinding(this);
        // The bottom-bar views are kept as plain Views because only their click listener is ever
        // set.
        this.submitAll = (View) bindings[6];
        this.deleteAll = (View) bindings[7];
        this.editTakeCode = (View) bindings[8];
        // Stores this binding on the root view, so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x20, a bit above the 0x1–0x10 that the setters
                // and onFieldChange use.
                mDirtyFlags = 0x20L;
        }
        // The included layouts are invalidated too, so their views refresh in the same pass.
        scannerLayout.invalidateAll();
        printerTip.invalidateAll();
        listLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own bits first, then each included layout; the guide stub is
            // not checked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (scannerLayout.hasPendingBindings()) {
            return true;
        }
        if (printerTip.hasPendingBindings()) {
            return true;
        }
        if (listLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 and 21 are the variable ids of the click handler and the mode; any other id returns
        // false.
        if (8 == variableId) {
            setClickHandler((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else if (21 == variableId) {
            // Unboxes the value, so a null passed for id 21 throws a NullPointerException.
            setMode(((Integer) variable).intValue());
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // 0x8 is the bit executeBindings checks before reattaching the bottom-bar listeners.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers under the same id 8 that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized(this) {
            // Marks the mode bit 0x10; executeBindings reads only bit 0x8 for this binding's own
            // views.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The guide stub's binding is not given the owner here.
        scannerLayout.setLifecycleOwner(lifecycleOwner);
        printerTip.setLifecycleOwner(lifecycleOwner);
        listLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 set bits 0x1, 0x2 and 0x4, but only for field id 0, a change
        // of the whole object. For example, id 1 with field 0 sets 0x2 and returns true, while any
        // other field returns false.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            case 2 :
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so a setter called during binding
            // sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The bottom bar's buttons click through the page's handler.
            com.brivitro.families.ztofamilies.ClickHandler handler = mClickHandler;
            // A null handler removes the listeners. Otherwise one listener serves all three views,
            // and each click passes the clicked view to the handler's onClick.
            View.OnClickListener listener = handler == null ? null : handler::onClick;
            submitAll.setOnClickListener(listener);
            deleteAll.setOnClickListener(listener);
            editTakeCode.setOnClickListener(listener);
        }
        // The included bindings run on every pass, whatever bits were set.
        executeBindingsOn(scannerLayout);
        executeBindingsOn(printerTip);
        executeBindingsOn(listLayout);
        // The guide's binding is null until the stub is inflated.
        if (guideStub.getBinding() != null) {
            executeBindingsOn(guideStub.getBinding());
        }
    }
    /** The bottom bar: take all in, empty the list, give the take codes again. */
    private View submitAll;
    private View deleteAll;
    private View editTakeCode;

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
