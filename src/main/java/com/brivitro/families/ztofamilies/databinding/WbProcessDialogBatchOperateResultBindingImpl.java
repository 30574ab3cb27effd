/*
 * Binds the batch-operation result dialog, whose only expression wires the confirm button's click
 * to a ClickHandler variable. Setting the handler raises dirty bit 0x1 and invalidateAll raises
 * 0x2. executeBindings reads and clears both under the lock, then installs or removes the button's
 * listener. One OperateResultClickListener is cached and repointed to each new handler.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public class WbProcessDialogBatchOperateResultBindingImpl extends WbProcessDialogBatchOperateResultBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent here; the constructor casts it to Button and clears its tag. The eleven
        // slots cover the root, that button and the nine listed ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view135, 2);
        sViewsWithIds.put(R.id.view136, 3);
        sViewsWithIds.put(R.id.view137, 4);
        sViewsWithIds.put(R.id.footerView, 5);
        sViewsWithIds.put(R.id.view138, 6);
        sViewsWithIds.put(R.id.view139, 7);
        sViewsWithIds.put(R.id.view140, 8);
        sViewsWithIds.put(R.id.view141, 9);
        sViewsWithIds.put(R.id.view142, 10);
    }
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Kept across passes and created lazily the first time a non-null handler is bound.
     */
    public OperateResultClickListener clickListener;

    public long dirtyFlags = -1;
    public WbProcessDialogBatchOperateResultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WbProcessDialogBatchOperateResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (View) bindings[10]
            , (View) bindings[8]
            , (View) bindings[5]
            );
        this.confirmButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 alone, which still falls inside the 0x3 mask tested by
                // executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is accepted. setVariable(8, h) stores h and returns true, while any other id
        // returns false and changes nothing.
        if (8 == variableId) {
            setActionHandler((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActionHandler(@Nullable ClickHandler ActionHandler) {
        this.actionHandler = ActionHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property 8, the id setVariable accepts, then schedules a rebind so
        // the new handler reaches the button.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a change made during this pass sets fresh bits
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        OperateResultClickListener actionHandlerClickListener = null;
        ClickHandler actionHandler = this.actionHandler;

        // A null handler skips this block and leaves the listener null, so the next step removes
        // any click listener from the button.
        if ((dirtyFlags & 0x3L) != 0 && actionHandler != null) {
            OperateResultClickListener listener = this.clickListener;
            if (listener == null) {
                listener = new OperateResultClickListener();
                this.clickListener = listener;
            }
            actionHandlerClickListener = listener.withHandler(actionHandler);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(actionHandlerClickListener);
        }
    }
    // Forwards clicks to the bound handler.
    public static class OperateResultClickListener implements View.OnClickListener{
        public ClickHandler value;
        @Override
        public void onClick(View arg0) {
            // Calls the stored handler directly; an instance is only handed out by withHandler
            // when that value is non-null.
            this.value.onClick(arg0);
        }
        public OperateResultClickListener withHandler(ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so the result can go straight to setOnClickListener
            // to clear the click.
            return value == null ? null : this;
        }
    }
}
