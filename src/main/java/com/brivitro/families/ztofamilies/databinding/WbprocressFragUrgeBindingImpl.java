/*
 * Data binding for a screen whose root is a sliding-up panel holding a linear layout, two included
 * layouts (a number input view and a batch inbound list), a scanner view and a text view. Changes
 * are tracked as bits in mDirtyFlags. setData sets bit 2 and requests a rebind, and each included
 * binding that reports field 0 sets its own bit. executeBindings takes a snapshot of the flags and
 * clears them under a lock, then passes data to the batch list when data changed or a full rebind
 * is pending. On a full rebind only, it also resets the list's selection, and it finishes by
 * running both included bindings.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class WbprocressFragUrgeBindingImpl extends WbprocressFragUrgeBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    // bit 0: numberInputView, bit 1: batchInboundList, bit 2: data, bit 3: full rebind
    public long mDirtyFlags = -1L;

    static {
        // Six slots, one per entry of the bindings array: 0 panel, 1 linear layout, 2 number
        // input, 3 batch list, 4 scanner, 5 text view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The batch inbound list is included directly under the view at index 0 and is stored at
        // index 3.
        sIncludes.setIncludes(0, 
            new String[] {"wbprocress_frag_batch_inbound_list"},
            new int[] {3},
            new int[] {com.brivitro.families.ztofamilies.R.layout.wbprocress_frag_batch_inbound_list});
        // The number input view is included under the view at index 1 and is stored at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_wb_number_input_view"},
            new int[] {2},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_wb_number_input_view});
        // These views have ids but no expressions; they are found by id and placed at indices 4
        // and 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scannerView, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_sliding_panel_expand, 5);
    }

    public WbprocressFragUrgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public WbprocressFragUrgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: numberInputView under id 0 and
        // batchInboundList under id 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[1]
            , (com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding) bindings[3]
            , (com.brivitro.scanner.ScannerView) bindings[4]
            , (com.brivitro.families.ztofamilies.databinding.IncludeWbNumberInputViewBinding) bindings[2]
            , (com.sothree.slidinguppanel.SlidingUpPanelLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setContainedBinding(this.batchInboundList);
        setContainedBinding(this.numberInputView);
        this.slidingPanel.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the first executeBindings pushes data and resets the
        // selection.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This plain assignment replaces any other pending bits, which is enough because
                // the full-rebind bit 0x8 falls inside every mask that executeBindings tests.
                mDirtyFlags = 0x8L;
        }
        numberInputView.invalidateAll();
        batchInboundList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if any bit of this binding is set or if either included binding
            // still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (numberInputView.hasPendingBindings()) {
            return true;
        }
        if (batchInboundList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted, and it is the same id later passed to
        // notifyPropertyChanged; any other id returns false.
        if (8 == variableId) {
            setData((com.brivitro.families.ztofamilies.DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.brivitro.families.ztofamilies.DialogBinder Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 2 marks the data as changed, so the next executeBindings passes it to the batch
            // list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner as this one.
        numberInputView.setLifecycleOwner(lifecycleOwner);
        batchInboundList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNumberInputView((com.brivitro.families.ztofamilies.databinding.IncludeWbNumberInputViewBinding) object, fieldId);
            case 1 :
                return onChangeBatchInboundList((com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeNumberInputView(com.brivitro.families.ztofamilies.databinding.IncludeWbNumberInputViewBinding NumberInputView, int fieldId) {
        // Only field 0 of the child counts. Bit 0 is tested by no mask in executeBindings, but it
        // keeps hasPendingBindings true until the next pass clears the flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBatchInboundList(com.brivitro.families.ztofamilies.databinding.WbprocressFragBatchInboundListBinding BatchInboundList, int fieldId) {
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
            // Copying and clearing under the lock means a change that arrives while binding runs
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder data = mData;
        // Mask 0xc covers bits 2 and 3. After only setData, 0x4 & 0xc = 0x4, so the data is
        // pushed. After only a child change, 0x1 & 0xc = 0, so it is skipped.
        if ((dirtyFlags & 0xcL) != 0) {

            batchInboundList.setData(data);
        }
        // Only a full rebind resets the selected index to -1, so a later setData alone keeps the
        // current selection.
        if ((dirtyFlags & 0x8L) != 0) {

            batchInboundList.setSelectedIndex(-1);
        }
        // The children run after the data is passed down, so they bind the new value.
        executeBindingsOn(numberInputView);
        executeBindingsOn(batchInboundList);
    }
}
