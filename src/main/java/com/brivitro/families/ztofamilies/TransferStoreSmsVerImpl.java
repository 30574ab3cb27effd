/*
 * Turns the item into click listeners for the cancel and send texts, with a bit mask recording
 * what needs rebinding: setItem and invalidateAll set bits and request a rebind, and
 * executeBindings takes and clears the mask under a lock before applying it.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of setting_dialog_transfer_store_sms_ver: its two buttons' clicks go to the item. */
public class TransferStoreSmsVerImpl extends TransferStoreSmsVer {

    /**
     * Bit 1 marks a new item and bit 2 a full rebind; starting at -1 sets every bit, so the first
     * executeBindings attaches the listeners.
     */
    public long dirtyFlags = -1L;

    public TransferStoreSmsVerImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at index 0 and the nine views at 1 to 9, in the order the next
        // constructor casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, null));
    }

    public TransferStoreSmsVerImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (EditText) bindings[1], (EditText) bindings[2], (EditText) bindings[3],
                (EditText) bindings[4], (EditText) bindings[5], (EditText) bindings[6], (TextView) bindings[7],
                (TextView) bindings[8], (TextView) bindings[9]);
        for (Object view : bindings) {
            ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable BindingItem item) {
        this.mItem = item;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 8, the item, is taken; any other id returns false.
        if (8 == variableId) {
            setItem((BindingItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Mask 3 covers both bits: setItem leaves 1 and invalidateAll leaves 2, and either way
        // both listeners are replaced from the current item; a null item removes them.
        if ((flags & 3L) != 0L) {
            BindingItem item = this.mItem;
            this.cancelText.setOnClickListener(item == null ? null : item::onClick);
            this.sendText.setOnClickListener(item == null ? null : item::onClick);
        }
    }
}
