/*
 * Binds the my-wallet layout and wires a single click handler to both the action button and the
 * back image. setViewModel stores the handler, sets bit 0x1 and requests a rebind. executeBindings
 * then wraps the handler in a reused ModelClickListener and installs it on both views, or installs
 * null when there is no handler. Bit 0x2, set by invalidateAll, forces the same pass without a new
 * handler.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class WalletFragMyWalletBindingImpl extends WalletFragMyWalletBinding {

    @Nullable
            public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
            public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 are absent here: the back image and the action button carry binding
        // expressions and are found by their binding tags instead, which the constructor then
        // clears.
        sViewsWithIds.put(R.id.headerView, 3);
        sViewsWithIds.put(R.id.bottomDivider2, 4);
        sViewsWithIds.put(R.id.footerDivider2, 5);
        sViewsWithIds.put(R.id.bizTypeText, 6);
        sViewsWithIds.put(R.id.balanceText, 7);
        sViewsWithIds.put(R.id.extraLabel4, 8);
        sViewsWithIds.put(R.id.amountText, 9);
        sViewsWithIds.put(R.id.titleText14, 10);
        sViewsWithIds.put(R.id.walletList, 11);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
            /**
             * Created on the first pass that has a non-null handler and reused afterwards, so both
             * views share one listener object.
             */
            public ModelClickListener mViewModelClickAndroidViewViewOnClickListener;

    public WalletFragMyWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0, the two tagged views at 1 and 2, and the nine ids at 3 to
        // 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public WalletFragMyWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        // Clears the binding tags of the two clickable views once they are mapped.
        this.actionButton.setTag(null);
        this.backImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass, so the constructor's first pass already installs
                // listeners, null ones if no handler has been set yet.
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
        switch (variableId) {
            // variable id 8 is the bound click handler
            case 8 :
                setViewModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
                break;
            default:
                // Any id other than the handler's is rejected with false.
                variableSet = false;
                break;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks the handler as changed; executeBindings tests this bit together with 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 8 changed; the views themselves update
        // on the scheduled pass.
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
            // Copies and clears the flags in one locked step. A change made while the pass runs
            // sets new bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelClickListener viewModelClickAndroidViewViewOnClickListener = null;
        com.brivitro.families.ztofamilies.ClickHandler viewModel = mViewModel;

        // Mask 0x3 covers both the handler bit and the full-rebind bit. Example: after
        // setViewModel the flags are 0x1, 0x1 & 0x3 is 1, and the listener is rebuilt; with flags
        // at 0 nothing runs.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the local listener stays null, so the views below lose their
                // listener.
                if (viewModel != null) {
                    // read viewModel::onClick
                    viewModelClickAndroidViewViewOnClickListener = ((mViewModelClickAndroidViewViewOnClickListener == null) ? (mViewModelClickAndroidViewViewOnClickListener = new ModelClickListener()) : mViewModelClickAndroidViewViewOnClickListener).setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views receive the same instance, so either view calls the handler with itself
            // as the argument.
            this.actionButton.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.backImage.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
        }
    }
    public static class ModelClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returns null for a null handler so the result can go straight to setOnClickListener;
         * this class only calls it with a non-null handler.
         */
        public ModelClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the handler; value has to be set before any click
            // arrives.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
