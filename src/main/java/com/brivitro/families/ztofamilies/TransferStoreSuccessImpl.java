/*
 * Binds the item's onClick to the dialog's title text, using a bit mask of pending work: setItem
 * and invalidateAll set bits and request a rebind, and executeBindings takes and clears the mask
 * under a lock before applying it.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The binding of setting_dialog_transfer_store_success: its button's clicks go to the item. */
public class TransferStoreSuccessImpl extends TransferStoreSuccess {

    /**
     * Bit 1 marks a new item and bit 2 a full rebind; the start value -1 sets every bit, so the
     * first pass binds the listener.
     */
    public long dirtyFlags = -1L;

    public TransferStoreSuccessImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at index 0, then the message text and the title text at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    public TransferStoreSuccessImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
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
        // Only variable id 8, the item, is accepted; any other id returns false.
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
        // Either bit passes mask 3, so both a new item (1) and a full rebind (2) replace the
        // title's listener; a null item removes it.
        if ((flags & 3L) != 0L) {
            BindingItem item = this.mItem;
            this.titleText.setOnClickListener(item == null ? null : item::onClick);
        }
    }
}
