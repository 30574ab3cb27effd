/*
 * Binds the list screen and keeps its included list layout in step with it. Invalidation,
 * pending-binding checks, the lifecycle owner and each binding pass are all forwarded to the child
 * binding. This class's own state is one click handler, wired to the clear icon. Its flag bits are
 * 0x1 for the child, 0x2 for the handler and 0x4 for a full refresh. The child is registered as
 * observed field 0, so its whole-object change notices arrive through onFieldChange and set 0x1.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class BlacklistInnerImpl extends BlacklistInner {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(14);
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include named include_base_rlv sits inside the root, and its binding is placed in
        // slot 2 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"include_base_rlv"},
            new int[] {2},
            new int[] {R.layout.include_base_rlv});
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.search_layout, 4);
        sViewsWithIds.put(R.id.search_input, 5);
        sViewsWithIds.put(R.id.search_bar, 6);
        sViewsWithIds.put(R.id.clear_icon, 7);
        sViewsWithIds.put(R.id.empty_text, 8);
        sViewsWithIds.put(R.id.divider, 9);
        sViewsWithIds.put(R.id.tvHint, 10);
        sViewsWithIds.put(R.id.filterLayout, 11);
        sViewsWithIds.put(R.id.majorViews, 12);
        sViewsWithIds.put(R.id.rightOne, 13);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;
    // variables
    public BlacklistInnerImpl.OnClickListenerImpl mModelClickHandler;

    public BlacklistInnerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, the same size as sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public BlacklistInnerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, which the included binding uses at
        // index 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[2]
            , (com.brivitro.families.ztofamilies.view.widget.ClearableEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.clearIcon.setTag(null);
        // This makes this binding the container of the included one, so the child's rebind
        // requests go through this binding.
        setContainedBinding(this.includeBaseRlv);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated as well, so a full refresh also rebinds the included list.
        includeBaseRlv.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the child counts as pending here, so one pending-bindings run on this
        // binding covers both.
        if (includeBaseRlv.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (8 == variableId) {
            setModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any lifecycle-aware values in the included layout
        // follow the same lifecycle as the parent.
        includeBaseRlv.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Case 0 is the included binding registered in the constructor; notices for any other
            // index return false.
            case 0 :
                return onChangeIncludeBaseRlv((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeBaseRlv(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding IncludeBaseRlv, int fieldId) {
        // Only a whole-object notice (BR._all) marks the child dirty and returns true; notices
        // about a single property return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
        com.brivitro.families.ztofamilies.ClickHandler model = mModel;
        BlacklistInnerImpl.OnClickListenerImpl modelClickHandler = null;
        // 0x6 matches a new handler or a full refresh. The child's bit 0x1 is not tested here,
        // because executeBindingsOn at the end brings the child up to date on every pass.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model::onClick
                    modelClickHandler = (((mModelClickHandler == null) ? (mModelClickHandler = new BlacklistInnerImpl.OnClickListenerImpl()) : mModelClickHandler).setValue(model));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.clearIcon.setOnClickListener(modelClickHandler);
        }
        // This runs the child's pending bindings after this layout's own, on every pass.
        executeBindingsOn(includeBaseRlv);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            // A null handler returns null, so the clear icon gets no listener at all.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeBaseRlv
        flag 1 (0x2L): model
    flag mapping end*/
}
