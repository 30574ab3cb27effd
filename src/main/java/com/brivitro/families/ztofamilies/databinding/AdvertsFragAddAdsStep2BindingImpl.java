/*
 * Wires one shared click listener to five views of the advert picture step and keeps it in step
 * with the handler variable. setHandler, or setVariable with id 8, stores the handler, sets dirty
 * bit 0x1 and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the bits under the object lock. If either bit was set, it points the listener at the
 * current handler, or clears all five listeners when the handler is null.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdvertsFragAddAdsStep2BindingImpl extends AdvertsFragAddAdsStep2Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root,
        // and the private constructor casts slots 1 to 9 in this order, so the two must change
        // together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.iv_back, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.step_view, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.upload_title, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.picture_frame, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ad_image, 5);
        // tv_pick takes slot 6, which the constructor passes on as uploadHint.
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_pick, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.iv_corp, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_retry, 8);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_next, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClick;

    public AdvertsFragAddAdsStep2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus the nine ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AdvertsFragAddAdsStep2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.brivitro.families.ztofamilies.res.widget.stepview.StepView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks all bindings dirty so the first pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, so the all-ones start value becomes 0x2, which the
                // 0x3 mask in executeBindings still catches.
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
        // 8 is the handler's variable id, the same one given to notifyPropertyChanged; any other
        // id returns false, and a value of another type throws ClassCastException.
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
            // Bit 0x1 marks a new handler; ORing keeps a pending 0x2 from invalidateAll.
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
        // Copies and clears the flags under the lock, so a setHandler call during this pass sets
        // fresh bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder handler = mHandler;
        View.OnClickListener clickHandlerOnClick = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    // Creates the listener once and reuses it on later passes, pointing it at the
                    // current handler.
                    clickHandlerOnClick = (((mClickHandlerOnClick == null)
                        ? (mClickHandlerOnClick = new OnClickListenerImpl()) : mClickHandlerOnClick).setValue(handler));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The same listener, or null, goes to all five views, so the handler tells them apart
            // by the View it receives. Example: after setHandler(null) the pass sees bit 0x1,
            // clickHandlerOnClick stays null, and all five views lose their listeners.
            this.ivBack.setOnClickListener(clickHandlerOnClick);
            this.uploadHint.setOnClickListener(clickHandlerOnClick);
            this.ivCorp.setOnClickListener(clickHandlerOnClick);
            this.tvRetry.setOnClickListener(clickHandlerOnClick);
            this.tvNext.setOnClickListener(clickHandlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.brivitro.families.ztofamilies.DialogBinder value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            // Returns null for a null value so the result can go straight to setOnClickListener.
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
