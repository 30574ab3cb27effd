/*
 * Binds the staff-add layout to its view references and routes clicks on the reloadPosts and
 * saveButton views to a DialogBinder handler. A static id table and mapBindings fill a
 * fourteen-slot array: slot 0 is the root, and slots 1 to 13 go to the base class. setHandler sets
 * dirty bit 0x1 and invalidateAll sets bit 0x2, and each requests a rebind. executeBindings then
 * reads and clears the bits under the object's lock and, when either bit is set, puts one shared
 * listener on both views, or removes it if the handler is null.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AccountFrgStaffManagerAddBindingImpl extends AccountFrgStaffManagerAddBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a layout id to its slot in the bindings array, and slot numbers must
        // agree with the casts in the private constructor. Adding a view needs a new slot here, a
        // larger count in mapBindings and a matching constructor argument.
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.name_edit, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.phone_edit, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.graph_code_edit, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.graph_code_image, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.sms_code_edit, 5);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.send_code_button, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.password_edit, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.confirm_password_edit, 8);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.post_container, 9);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.managerCheckBox, 10);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.operatorCheckBox, 11);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.walletDivider, 12);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvCash, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClick;

    public AccountFrgStaffManagerAddBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the slot count: the root in slot 0 plus the thirteen id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private AccountFrgStaffManagerAddBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag on the root before setRootTag records this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first pass; with no handler set yet, that pass puts a null listener on
        // both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; that is harmless
                // because executeBindings tests the 0x3 mask, which covers both bits.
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
        // Id 8 is the handler variable and any other id returns false; a value of another type for
        // id 8 throws ClassCastException.
        if (8 == variableId) {
            setHandler((com.brivitro.families.ztofamilies.DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.brivitro.families.ztofamilies.DialogBinder Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: right after construction the flags are 0x2, this OR makes them 0x3, and the
            // next executeBindings sees 0x3 & 0x3 != 0 and rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a setHandler that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder handler = mHandler;
        View.OnClickListener clickHandlerOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // One listener object is created lazily and reused, and setValue returns it only
                // for a non-null handler.
                if (handler != null) {
                    clickHandlerOnClick = (((mClickHandlerOnClick == null)
                        ? (mClickHandlerOnClick = new OnClickListenerImpl()) : mClickHandlerOnClick).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.reloadPosts.setOnClickListener(clickHandlerOnClick);
            this.saveButton.setOnClickListener(clickHandlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.brivitro.families.ztofamilies.DialogBinder value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            // Returning null for a null handler lets the caller clear the views' listeners instead
            // of installing one that would call a null handler.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
