/*
 * Binds the PDA tidy layout. The constructor maps the root into 27 slots, passes them to the
 * superclass's view fields and forces a first bind. setItem and setVariable store a ClickHandler,
 * raise a dirty flag and request a rebind. executeBindings consumes the flags under the lock and
 * sets scanIconView's listener to a cached PdaTidyClickListener that wraps the handler, or to null
 * when none is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Binding for the PDA tidy layout. Of its 27 views, only scanIconView is bound: its click listener
 * follows item.
 */
public class WbprocressFragPdaTidyBindingImpl extends WbprocressFragPdaTidyBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slots in the bindings array. A few entries use
        // numeric ids rather than R.id constants but are mapped the same way. Slots 0 and 1
        // (rootLayout and scanIconView) have no entry and are located by binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusHeight, 2);
        sViewsWithIds.put(R.id.view50, 3);
        sViewsWithIds.put(R.id.view51, 4);
        sViewsWithIds.put(R.id.name_text, 5);
        sViewsWithIds.put(R.id.tx_stock_status, 6);
        sViewsWithIds.put(R.id.secondEditText, 7);
        sViewsWithIds.put(2131297594, 8);
        sViewsWithIds.put(R.id.closePeriodImage, 9);
        sViewsWithIds.put(2131299394, 10);
        sViewsWithIds.put(R.id.linearLayout8, 11);
        sViewsWithIds.put(R.id.middle_container_view, 12);
        sViewsWithIds.put(2131299361, 13);
        sViewsWithIds.put(R.id.editSecond, 14);
        sViewsWithIds.put(2131299299, 15);
        sViewsWithIds.put(R.id.linearLayout7, 16);
        sViewsWithIds.put(R.id.listView, 17);
        sViewsWithIds.put(R.id.tvAddNumber, 18);
        sViewsWithIds.put(R.id.tvDis, 19);
        sViewsWithIds.put(R.id.tvAddEnter, 20);
        sViewsWithIds.put(R.id.list_view, 21);
        sViewsWithIds.put(R.id.rcView, 22);
        sViewsWithIds.put(2131299226, 23);
        sViewsWithIds.put(R.id.line, 24);
        sViewsWithIds.put(2131299288, 25);
        sViewsWithIds.put(R.id.line_1, 26);
    }
    // listeners
    public PdaTidyClickListener mItemClickListener;

    public WbprocressFragPdaTidyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 27 makes room for slots 0 through 26, the highest slot used here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public WbprocressFragPdaTidyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, not by index. Each
        // cast must match the view type found at that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[14]
            , (com.brivitro.families.ztofamilies.res.widget.edittext.CustomClearEditText) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.ScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            );
        // Clears the binding tags that located these two views.
        this.rootLayout.setTag(null);
        this.scanIconView.setTag(null);
        setRootTag(root);
        // The first bind runs even if setItem is never called, so scanIconView starts with a known
        // listener state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only flag 1 (0x2) replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from setItem or from invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted, the same id that setItem passes to notifyPropertyChanged. Any
        // other id returns false and changes nothing.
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
            // The OR keeps a pending flag 1 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is nothing
        // here to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags together under the lock lets a setItem during this
            // pass raise a new flag for the next pass.
            mDirtyFlags = 0;
        }
        // field item
        ClickHandler Item = mItem;
        PdaTidyClickListener itemClickListenerAndroidViewViewOnClickListener = null;
        // Example: right after construction, dirtyFlags is 0x2, and 0x2 & 0x3 = 0x2. So even a
        // null item runs this block, and the listener below is set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (Item != null) {
                // read item::onClick
                itemClickListenerAndroidViewViewOnClickListener = (((mItemClickListener == null) ? (mItemClickListener = new PdaTidyClickListener()) : mItemClickListener).setValue(Item));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.scanIconView.setOnClickListener(itemClickListenerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class PdaTidyClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to the stored handler. setValue hands this object out only when
            // that handler is non-null.
            this.value.onClick(arg0); 
        }

        public PdaTidyClickListener setValue(ClickHandler value) {
            this.value = value;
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
