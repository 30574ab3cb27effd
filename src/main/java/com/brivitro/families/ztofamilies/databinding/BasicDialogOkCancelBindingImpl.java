/*
 * Wires one ClickHandler to the negative, positive and close buttons of the OK/cancel dialog.
 * setHandler stores the handler and sets dirty bit 0, and invalidateAll sets bit 1.
 * executeBindings takes and clears the bits under the lock and, if either bit is set, gives all
 * three buttons the same HandlerClickListener, or no listener when the handler is null. The
 * handler can tell which button was pressed from the view passed to onClick.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brivitro.families.ztofamilies.ClickHandler;

public class BasicDialogOkCancelBindingImpl extends BasicDialogOkCancelBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Ids start at slot 4: slot 0 is the root, and slots 1 to 3 are the close, negative and
        // positive buttons, which get listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvHint4, 5);
        sViewsWithIds.put(R.id.view24, 6);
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
        // Same id 8 that setVariable accepts.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HandlerClickListener listener = null;
        ClickHandler handler = this.handler;

        // Example: a new binding has flags 2, and setHandler(h) raises them to 3; the pass sees 3
        // & 3 != 0 and a non-null handler, so the listener is created on first use and reused
        // after that.
        if ((dirtyFlags & 0x3L) != 0 && handler != null) {
            if (clickListener == null) {
                clickListener = new HandlerClickListener();
            }
            listener = clickListener.bindHandler(handler);
        }

        // This runs even when handler is null, so clearing the handler removes the old listener
        // from all three buttons.
        if ((dirtyFlags & 0x3L) != 0) {
            this.negativeButton.setOnClickListener(listener);
            this.positiveButton.setOnClickListener(listener);
            this.closeButton.setOnClickListener(listener);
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
            // A value that is not a ClickHandler fails this cast with ClassCastException.
            setHandler((ClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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

        public HandlerClickListener bindHandler(ClickHandler handler) {
            this.handler = handler;
            // Null for a null handler, so setOnClickListener receives null.
            return (handler == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.handler.onClick(arg0);
        }
    }

    // bit 0: handler changed, bit 1: full rebind requested
    public long dirtyFlags = -1L;

    public BasicDialogOkCancelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public BasicDialogOkCancelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Note the crossover: titleView gets slot 5, the view with id tvHint4, while messageView
        // gets slot 4, the view with id title; divider is slot 6, view24.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (View) bindings[6]
        );
        this.negativeButton.setTag(null);
        this.positiveButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
