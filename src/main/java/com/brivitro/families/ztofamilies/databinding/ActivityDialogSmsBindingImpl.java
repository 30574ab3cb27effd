/*
 * Binds the SMS dialog: of its six mapped slots, slots 3 to 5 go to the base class as texts, and
 * the tag of every slot is cleared. setViewModel stores the ClickHandler and marks the binding
 * dirty through invalidateAll. The next executeBindings clears the flag and puts one listener on
 * the close and SmsActivity_report views.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public class ActivityDialogSmsBindingImpl extends ActivityDialogSmsBinding {

    /** Whether the click handler changed since the last binding pass. */
    public boolean mDirty = true;

    /** Slot 0 is the root, 1 and 2 the close and report buttons, 3 to 5 the texts. */
    public ActivityDialogSmsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    public ActivityDialogSmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        // Links this binding to the root. Unlike invalidateAll, nothing here requests a pass,
        // though mDirty already starts true.
        setRootTag(root);
    }

    @Override
    public void setViewModel(@Nullable ClickHandler item) {
        this.mViewModel = item;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is refused, so the generic setter cannot set the handler and callers use
        // setViewModel.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    public void executeBindings() {
        mDirty = false;
        ClickHandler item = mViewModel;
        // Captures the handler present now, and both views forward to the same onClick; a null
        // handler leaves both views without a listener.
        View.OnClickListener listener = item == null ? null : item::onClick;
        getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.close).setOnClickListener(listener);
        getRoot().findViewById(com.brivitro.families.ztofamilies.R.id.SmsActivity_report).setOnClickListener(listener);
    }
}
