/*
 * Binds the advert manager layout, finding its six views by id rather than by tag and giving them
 * slots 1 to 6, with the root in slot 0. The handler is its only variable: setHandler stores it,
 * marks bit 0x1 and notifies property 8, while invalidateAll marks bit 0x2. When either bit is
 * set, executeBindings points the search icon and the cancel text at one shared listener that
 * forwards clicks to the handler. Without a handler, both views lose their listeners.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdvertsFragAdManagerBindingImpl extends AdvertsFragAdManagerBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to the slot that the constructor casts to the matching parent field, so
        // changing a number here means changing that cast too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.content_layout, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.search_bar, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.et_search, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.iv_search, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.drop_down_menu, 5);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_cancel, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClick;

    public AdvertsFragAdManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AdvertsFragAdManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.brivitro.families.ztofamilies.view.widget.DropDownMenu) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since the other six views were located through the id
        // table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 8 is the only variable id accepted; any other id returns false and changes nothing.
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
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 8 changed, separately from the rebind
        // requested next.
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
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder handler = mHandler;
        View.OnClickListener clickHandlerOnClick = null;

        // Mask 0x3 covers both a new handler and a full invalidation; the listener is only built
        // or refreshed then.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // The listener object is created once and reused; setValue swaps in the
                    // current handler and returns the same instance.
                    clickHandlerOnClick = (((mClickHandlerOnClick == null)
                        ? (mClickHandlerOnClick = new OnClickListenerImpl()) : mClickHandlerOnClick).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views get the same listener, or null when there is no handler.
            this.ivSearch.setOnClickListener(clickHandlerOnClick);
            this.tvCancel.setOnClickListener(clickHandlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.brivitro.families.ztofamilies.DialogBinder value;
        /**
         * Returning null for a null value lets the caller install no listener rather than one
         * holding a null handler.
         */
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is passed on, so one handler can tell the search icon from the
            // cancel text.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
