/*
 * Binds a layout to a DialogBinder set through setData or setVariable. Dirty bits record new data,
 * a full invalidation, or a change reported by either included binding; each pass snapshots and
 * clears them, and only when data changed or everything was invalidated does it wrap the data in a
 * click listener for the confirm button and hand it to both included bindings. Every pass then
 * runs both children's pending bindings, and invalidation, pending checks and the lifecycle owner
 * pass down to them too.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.LifecycleOwner;

import com.flyco.tablayout.SegmentTabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.brivitro.scanner.ScannerView;

public class WbprocressFragTidyBindingImpl extends WbprocressFragTidyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the sliding panel at index 1 hosts the panel content include at 5, and the
        // action layout at 2 hosts the input view include at 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"include_sliding_up_panel_content"},
            new int[] {5},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_sliding_up_panel_content});
        sIncludes.setIncludes(2, 
            new String[] {"include_wb_tidy_input_view"},
            new int[] {4},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_wb_tidy_input_view});
        // Views with ids but no expressions fill indices 6 to 9; the confirm button at 3 is not in
        // this table, and the constructor clears its tag after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.content_frame, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.scanner_view, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.segment_tabs, 8);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.title_text, 9);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    public com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyBindingImpl.TidyClickListener mDataOnClickAndroidViewViewOnClickListener;

    public WbprocressFragTidyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public WbprocressFragTidyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: slot 0 watches inputView and slot 1 watches slidingPanelContent,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[3]
            , (FrameLayout) bindings[6]
            , (LinearLayoutCompat) bindings[2]
            , (IncludeWbTidyInputViewBinding) bindings[4]
            , (IncludeSlidingUpPanelContentBinding) bindings[5]
            , (ScannerView) bindings[7]
            , (SlidingUpPanelLayout) bindings[1]
            , (SegmentTabLayout) bindings[8]
            , (AppCompatTextView) bindings[9]
            );
        this.confirmButton.setTag(null);
        this.actionLayout.setTag(null);
        setContainedBinding(this.inputView);
        setContainedBinding(this.slidingPanelContent);
        // The root layout has no field in the base class, so it is held here and its tag cleared
        // like the other bound views.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.slidingPanel.setTag(null);
        setRootTag(root);
        // Replaces the all-ones value set by the field initializer with 0x8, which executeBindings
        // treats as a full rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        inputView.invalidateAll();
        slidingPanelContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Either child's pending work also counts, because executeBindings runs both.
        if (inputView.hasPendingBindings()) {
            return true;
        }
        if (slidingPanelContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; a value that is not a DialogBinder fails the cast, and
        // any other id returns false without storing anything.
        if (8 == variableId) {
            setData((com.brivitro.families.ztofamilies.DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInputView((com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBinding) object, fieldId);
            case 1 :
                return onChangeSlidingPanelContent((com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 marks bit 0x1 and returns true so a rebind follows; other ids change nothing
     * and return false.
     */
    public final boolean onChangeInputView(com.brivitro.families.ztofamilies.databinding.IncludeWbTidyInputViewBinding InputView, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }
    public final boolean onChangeSlidingPanelContent(com.brivitro.families.ztofamilies.databinding.IncludeSlidingUpPanelContentBinding SlidingPanelContent, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setData(@Nullable com.brivitro.families.ztofamilies.DialogBinder Data) {
        // The field is stored before the bit is set and the rebind requested, so the pass that
        // follows reads the new value; id 8 is the one setVariable accepts.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so updates made during this pass set fresh
        // bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder data = mData;
        com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyBindingImpl.TidyClickListener dataOnClickAndroidViewViewOnClickListener = null;

        // 0xc is bit 0x4 (data set) plus 0x8 (full invalidation). If only setData ran since the
        // last pass, 0x4 & 0xc = 0x4 and the listener is rebuilt; if only the input view reported
        // a change, 0x1 & 0xc = 0 and this work is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // With null data the local listener stays null, so below the button's click
                // listener is cleared and both children receive null.
                if (data != null) {
                    // reuse the cached listener, pointed at the current data
                    dataOnClickAndroidViewViewOnClickListener = (((mDataOnClickAndroidViewViewOnClickListener == null) ? (mDataOnClickAndroidViewViewOnClickListener = new com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyBindingImpl.TidyClickListener()) : mDataOnClickAndroidViewViewOnClickListener).setValue(data));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.confirmButton.setOnClickListener(dataOnClickAndroidViewViewOnClickListener);
            this.inputView.setData(data);
            this.slidingPanelContent.setData(data);
        }
        // These run after the children got the data above, so they bind the new value in this same
        // pass, and they run on every pass whatever the flags.
        executeBindingsOn(inputView);
        executeBindingsOn(slidingPanelContent);
    }
    // Listener Stub Implementations
    public static class TidyClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.DialogBinder value;
        /**
         * Returns itself for non-null data and null otherwise, so a null value never installs a
         * listener whose onClick would dereference null.
         */
        public TidyClickListener setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the DialogBinder stored by the last setValue.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		inputView.setLifecycleOwner(lifecycleOwner);
		slidingPanelContent.setLifecycleOwner(lifecycleOwner);
	}
    /* flag mapping
        flag 0 (0x1L): inputView
        flag 1 (0x2L): slidingPanelContent
        flag 2 (0x4L): data
        flag 3 (0x8L): null
    flag mapping end*/
}
