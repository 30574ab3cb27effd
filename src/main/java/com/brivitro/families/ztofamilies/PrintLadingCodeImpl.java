/*
 * Binds the form layout to a ClickHandler so that the submit button and the setting tab pass their
 * clicks to it. The one-argument constructor has mapBindings fill a 16-slot array, and the second
 * casts each slot into the parent's constructor arguments. Slots 0 to 2 hold the root, the setting
 * tab and the submit button, which are found by their tags. setViewModel sets dirty bit 0x1 and
 * asks for a rebind. executeBindings takes and clears the flags under the lock, then sets or
 * removes the shared listener on the two clickable views.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PrintLadingCodeImpl extends PrintLadingCode  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps layout resource ids to slots 3 to 15 of the bindings array; slots 1 and 2 are
        // filled through binding tags, not from this map.
        sViewsWithIds.put(R.id.divider1, 3);
        sViewsWithIds.put(R.id.tips_tv, 4);
        sViewsWithIds.put(R.id.middle_container_view, 5);
        sViewsWithIds.put(R.id.switch_container_view, 6);
        sViewsWithIds.put(R.id.switchView, 7);
        sViewsWithIds.put(R.id.linearLayout7, 8);
        sViewsWithIds.put(R.id.textView23, 9);
        sViewsWithIds.put(R.id.textView80, 10);
        sViewsWithIds.put(R.id.linearLayout8, 11);
        sViewsWithIds.put(R.id.textView24, 12);
        sViewsWithIds.put(R.id.textView81, 13);
        sViewsWithIds.put(R.id.textView25, 14);
        sViewsWithIds.put(R.id.textView79, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public com.brivitro.families.ztofamilies.PrintLadingCodeImpl.ClickBinder clickBinder;

    public PrintLadingCodeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots cover indices 0 to 15, the highest being the slot read for the last TextView
        // argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public PrintLadingCodeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[1]
            , (android.widget.Switch) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // The submit button, the root and the setting tab were found by their tags, so those tags
        // are cleared once the references are held.
        this.submitButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.settingTab.setTag(null);
        setRootTag(root);
        // Makes sure at least one binding pass runs; that pass sets the listeners, to null if no
        // handler has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the invalidate bit, which lies inside
                // the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed, including the all-ones value before
            // construction finishes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is routed to setViewModel; any other id returns false and is not stored.
        if (8 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending invalidate bit, so one pass can serve both the invalidate and the
            // new handler.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the bindable property are notified before the rebind is scheduled.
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
            // The snapshot and the reset happen under one lock, so a handler set during the pass
            // sets the flags again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.PrintLadingCodeImpl.ClickBinder clickListener = null;
        com.brivitro.families.ztofamilies.ClickHandler viewModel = this.viewModel;

        // Example: flags 0x1 (new handler) or 0x2 (invalidate) give a nonzero result against 0x3,
        // so the listener is rebuilt; with 0 the views are left unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null handler leaves clickListener null, which removes the listeners below.
                if (viewModel != null) {
                    // read viewModel::onClick
                    if (this.clickBinder == null) {
                        // One ClickBinder is kept per binding and reused on later passes.
                        this.clickBinder = new com.brivitro.families.ztofamilies.PrintLadingCodeImpl.ClickBinder();
                    }
                    clickListener =
                    this.clickBinder.bindViewModel(viewModel);

                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The button and the tab share one listener instance; the handler can tell them apart
            // by the view it is given.
            this.submitButton.setOnClickListener(clickListener);
            this.settingTab.setOnClickListener(clickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickBinder implements View.OnClickListener{
            /**
             * Holds the handler that onClick calls; bindViewModel overwrites it on each pass.
             */
            public com.brivitro.families.ztofamilies.ClickHandler viewModel;
        @Override
        public void onClick(android.view.View view) {
            // Passes the clicked view through unchanged.
            this.viewModel.onClick(view);
        }
        public com.brivitro.families.ztofamilies.PrintLadingCodeImpl.ClickBinder bindViewModel(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.viewModel = value;
            // Returns null for a null handler, so executeBindings clears the listeners rather than
            // installing one with no target.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
