/*
 * Connects the transfer storage first-step layout to its views and attaches one ClickHandler to
 * the back button, more button and title text. setVariable sends id 35 to setBean and id 8 to
 * setClickHandler. setClickHandler sets dirty bit 0x2, and invalidateAll sets 0x4. executeBindings
 * acts only when one of those two bits is set and reuses one ClickListener wrapper. onFieldChange
 * maps observable slot 0 to the bean and sets bit 0x1 on a change. All dirty-flag access locks on
 * this.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.framework.original.R;

public class TransferStorageFragStepFirstListBindingImpl extends TransferStorageFragStepFirstListBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view ids here come from com.brivitro.framework.original.R, which this file imports
        // in place of the app's own R.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.space, 4);
        sViewsWithIds.put(R.id.view43, 5);
        sViewsWithIds.put(R.id.view44, 6);
        sViewsWithIds.put(R.id.view45, 7);
        sViewsWithIds.put(R.id.view46, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    // variables
    public com.brivitro.families.ztofamilies.databinding.TransferStorageFragStepFirstListBindingImpl.ClickListener mHandlerOnClickAndroidViewViewOnClickListener;

    public TransferStorageFragStepFirstListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 10 covers slots 0 through 9; slots 0 to 3 (root, back, more, title) are read
        // directly, not through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public TransferStorageFragStepFirstListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observable slot 0, which onFieldChange treats as the bean.
        // Slot 5 (view43) is passed second as the ConstraintLayout argument.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags of the views that receive click listeners, after they have been mapped.
        this.backButton.setTag(null);
        this.moreButton.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass installs listeners even before a handler is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x6 mask in executeBindings, so a full invalidation always
                // reinstalls the listeners.
                mDirtyFlags = 0x4L;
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
        // 35 is the bean variable id and 8 the click handler id; any other id returns false and
        // changes nothing.
        if (35 == variableId) {
            setBean((com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean) variable);
        }
        else if (8 == variableId) {
            setClickHandler((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 marks the handler as changed; ORing keeps bits that are already pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * Stores nothing and sets no dirty bit, so setVariable(35, bean) returns true without
     * scheduling a rebind.
     */
    @Override
    public void setBean(@Nullable com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean Bean) {
        // No binding expression reads the bean.
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local slot 0 (the bean) is handled; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onBeanChange((com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 returns false, so no rebind is requested for it.
     */
    public final boolean onBeanChange(com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean Bean, int fieldId) {
        // field id 0 stands for any property of the bean
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 records a bean change, but it lies outside the 0x6 mask in
                    // executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so bits set by a setter during this pass survive for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler clickHandler = mClickHandler;
        com.brivitro.families.ztofamilies.databinding.TransferStorageFragStepFirstListBindingImpl.ClickListener clickHandlerOnClickAndroidViewViewOnClickListener = null;

        // 0x6 = clickHandler bit 0x2 plus invalidate bit 0x4. For example, flags 0x1 (bean only)
        // give 0x1 & 0x6 = 0, so nothing runs, while 0x4 gives 0x4 and the listeners are
        // reinstalled.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null handler the listener stays null, so the three setOnClickListener
                // calls below clear click handling on those views.
                if (clickHandler != null) {
                    // read clickHandler::onClick
                    clickHandlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new com.brivitro.families.ztofamilies.databinding.TransferStorageFragStepFirstListBindingImpl.ClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(clickHandler));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // All three views share the same wrapper instance, so the handler's onClick receives
            // the clicked view and can tell them apart.
            this.backButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.moreButton.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
            this.titleText.setOnClickListener(clickHandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returning null for a null handler keeps a wrapper with no target off the views; the
         * wrapper is kept in a field and reused across passes.
         */
        public ClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding installs this listener only after setValue with a non-null handler, so
            // value is set when clicks arrive through it.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bean
        flag 1 (0x2L): clickHandler
    flag mapping end*/
}
