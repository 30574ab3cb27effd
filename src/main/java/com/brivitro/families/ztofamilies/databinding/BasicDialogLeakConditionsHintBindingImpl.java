/*
 * Connects a ClickHandler to the hint dialog's close and action buttons. setHandler stores the
 * handler, sets dirty bit 0 and requests a pass. executeBindings reads and clears the bits under
 * the lock and, if either bit was set, gives both buttons one shared HandlerClickListener that
 * forwards clicks to the handler. setVariable routes variable id 8 to setHandler, and the
 * constructor's invalidateAll sets bit 1, so the first pass binds even before any handler is set.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivitro.families.ztofamilies.ClickHandler;

public class BasicDialogLeakConditionsHintBindingImpl extends BasicDialogLeakConditionsHintBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title text is listed by id, at slot 3; slots 1 and 2 are the two buttons whose
        // tags the constructor clears.
        sViewsWithIds.put(R.id.tvHint4, 3);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    public HandlerClickListener clickListener;

    @Override
    public void setHandler(@Nullable ClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Raises the same id 8 that setVariable matches, for observers of the bindable property.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a setHandler that lands mid-pass
        // leaves its bit set for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HandlerClickListener listener = null;
        ClickHandler handler = this.handler;

        // Example: after construction the flags are 2, and setHandler raises them to 3; 3 & 3 is
        // non-zero, so with a handler present the single listener is created once and then
        // rebound.
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {
            if (clickListener == null) {
                clickListener = new HandlerClickListener();
            }
            listener = clickListener.bindHandler(handler);
        }

        // With a null handler, listener stays null, and both buttons have their click listeners
        // cleared.
        if ((dirtyFlags & 0x3L) != 0) {
            this.closeButton.setOnClickListener(listener);
            this.actionButton.setOnClickListener(listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (8 == variableId) {
            setHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough here, since the 0x3 mask in
            // executeBindings covers both bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class HandlerClickListener implements android.view.View.OnClickListener {
        public ClickHandler handler;

        /**
         * Returns null for a null handler, so the caller installs no listener.
         */
        public HandlerClickListener bindHandler(ClickHandler handler) {
            this.handler = handler;
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onClick(arg0);
        }
    }

    // bit 0: handler changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public BasicDialogLeakConditionsHintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public BasicDialogLeakConditionsHintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
