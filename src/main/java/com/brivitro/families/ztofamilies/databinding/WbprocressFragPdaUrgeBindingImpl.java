/*
 * Binds the PDA urge layout. The constructor maps the root into 11 slots and hands them to the
 * superclass. It then looks up the title bar and binds the number-input view by id, and forces a
 * first bind. setItem, setVariable and the inherited setData store a ClickHandler and request a
 * rebind. executeBindings then sets closeButton's listener to a cached PdaUrgeClickListener around
 * the handler, or to null when none is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.huawei.hms.scankit.R;
import com.brivitro.families.ztofamilies.ClickHandler;

public class WbprocressFragPdaUrgeBindingImpl extends WbprocressFragPdaUrgeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Values are slots in the bindings array. Slots 0, 1 and 2 have no entry here and are
        // found by binding tag; they become bottomLayout, topLayout and closeButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusHeight, 3);
        sViewsWithIds.put(R.id.viewMiddle, 4);
        sViewsWithIds.put(R.id.dividerView3, 5);
        sViewsWithIds.put(R.id.tvAddNumber, 6);
        sViewsWithIds.put(R.id.tvDis, 7);
        sViewsWithIds.put(R.id.tvAddEnter, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.rcView, 10);
    }
    // listeners
    public PdaUrgeClickListener mItemClickListener;

    public WbprocressFragPdaUrgeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WbprocressFragPdaUrgeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the root in slot 0
        // becomes bottomLayout. A cast that does not match the found view throws a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.closeButton.setTag(null);
        // These two views are looked up by id after mapping, since they are not among the slots.
        // findViewById returns null if the id is absent from the tree.
        this.titleBar = root.findViewById(com.brivitro.families.ztofamilies.R.id.titleBar);
        // DataBindingUtil.bind yields a binding for the number-input view, so that view's own
        // children can be reached through numberInputView.
        this.numberInputView = androidx.databinding.DataBindingUtil.bind(root.findViewById(com.brivitro.families.ztofamilies.R.id.number_input_view));
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone passes the 0x3 test in executeBindings, so the first bind runs even
                // when no handler has been set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 matches the id notified in setItem; any other id is rejected with false.
        if (8 == variableId) {
            setItem((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ClickHandler Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR lets a pending invalidateAll flag survive.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied, then cleared, under the lock. A setItem that races this pass
            // sets a fresh flag and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field item
        ClickHandler Item = mItem;
        PdaUrgeClickListener itemClickListenerAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null item the listener stays null, so the setOnClickListener call below
            // removes any earlier listener from closeButton.
            if (Item != null) {
                // read item::onClick
                itemClickListenerAndroidViewViewOnClickListener = (((mItemClickListener == null) ? (mItemClickListener = new PdaUrgeClickListener()) : mItemClickListener).setValue(Item));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setOnClickListener(itemClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PdaUrgeClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }

        public PdaUrgeClickListener setValue(ClickHandler value) {
            this.value = value;
            // Returning null for a null handler keeps a listener with no target off the view.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
