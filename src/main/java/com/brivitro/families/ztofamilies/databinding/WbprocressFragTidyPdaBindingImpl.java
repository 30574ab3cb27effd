/*
 * Binds a layout to a DialogBinder: on each pass where the data changed or everything was
 * invalidated, it points a reused click listener on the confirm button at the data and passes the
 * data into both included bindings. Dirty bits also record changes reported by either child, and
 * every pass snapshots and clears them before running both children's pending work. Invalidation,
 * pending-state checks and the lifecycle owner are forwarded to both children.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.flyco.tablayout.SegmentTabLayout;

public class WbprocressFragTidyPdaBindingImpl extends WbprocressFragTidyPdaBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: the root at 0 hosts the panel content include at 5, and the inner layout at
        // 1 hosts the input view include at 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_sliding_up_panel_content"},
            new int[] {5},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_sliding_up_panel_content});
        sIncludes.setIncludes(1, 
            new String[] {"include_wb_tidy_input_view"},
            new int[] {4},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_wb_tidy_input_view});
        // lin maps to index 3, which the constructor passes in as divider, and segment_tabs to 6;
        // the confirm button at 2 is absent here and has its tag cleared after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lin, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.segment_tabs, 6);
    }
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat mboundView1;
    // listeners
    @Nullable
    public com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyPdaBindingImpl.PdaClickListener mDataOnClickAndroidViewViewOnClickListener;

    public WbprocressFragTidyPdaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public WbprocressFragTidyPdaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots, 0 for inputView and 1 for slidingPanelContent, as routed in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (Button) bindings[2]
            , (IncludeWbTidyInputViewBinding) bindings[4]
            , (IncludeSlidingUpPanelContentBinding) bindings[5]
            , (View) bindings[3]
            , (SegmentTabLayout) bindings[6]
            );
        this.confirmButton.setTag(null);
        setContainedBinding(this.inputView);
        setContainedBinding(this.slidingPanelContent);
        // The layouts at indices 0 and 1 have no base-class field, so they are held here and their
        // tags cleared.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones value from the field initializer with 0x8 and schedules the
        // first pass.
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
        // Pending work in either included binding also counts, since executeBindings runs both.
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
        // Id 8 goes to setData, where a value that is not a DialogBinder fails the cast; other ids
        // store nothing and return false.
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
     * Only field id 0 sets bit 0x1 and returns true, requesting a rebind; other ids return false.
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
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies with the same id 8 that setVariable accepts, after the field and bit are
        // updated.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock lets a change made mid-pass set new bits for
        // the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder data = mData;
        com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyPdaBindingImpl.PdaClickListener dataOnClickAndroidViewViewOnClickListener = null;

        // Runs when bit 0x4 or 0x8 is set: right after construction the flags are 0x8, and 0x8 &
        // 0xc = 0x8, so the first pass installs the listener and passes data down even if data is
        // still null.
        if ((dirtyFlags & 0xcL) != 0) {



                // If data is null the local listener stays null, which clears the button's click
                // handler below.
                if (data != null) {
                    // reuse the cached listener, pointed at the current data
                    dataOnClickAndroidViewViewOnClickListener = (((mDataOnClickAndroidViewViewOnClickListener == null) ? (mDataOnClickAndroidViewViewOnClickListener = new com.brivitro.families.ztofamilies.databinding.WbprocressFragTidyPdaBindingImpl.PdaClickListener()) : mDataOnClickAndroidViewViewOnClickListener).setValue(data));
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            this.confirmButton.setOnClickListener(dataOnClickAndroidViewViewOnClickListener);
            this.inputView.setData(data);
            this.slidingPanelContent.setData(data);
        }
        // Children run last, after receiving the data above, and on every pass regardless of which
        // bits were set.
        executeBindingsOn(inputView);
        executeBindingsOn(slidingPanelContent);
    }
    // Listener Stub Implementations
    public static class PdaClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.DialogBinder value;
        public PdaClickListener setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            // Null in, null out, so setOnClickListener gets null rather than a listener whose
            // onClick would dereference null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		// The lifecycle owner reaches both included bindings as well.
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
