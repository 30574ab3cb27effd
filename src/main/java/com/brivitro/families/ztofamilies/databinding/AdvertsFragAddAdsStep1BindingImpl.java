/*
 * Binds the first step of adding an advert. Ten views are found by id into slots 1 to 10, with the
 * root in slot 0, and passed in that order to the parent constructor. The model is the single
 * variable, settable directly or as id 8; setting it marks bit 0x1, and a full invalidation marks
 * 0x2. When either bit is dirty, executeBindings gives the start time, end time and next views one
 * shared listener that forwards to the model, or clears their listeners when the model is null.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AdvertsFragAddAdsStep1BindingImpl extends AdvertsFragAddAdsStep1Binding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must agree with the casts in the constructor; the two time views use
        // ids tv_ad_exhibition_time and tv_ad_exhibition_time_end.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.step_view, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_title_label, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.et_title, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_time_label, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.time_row, 5);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_ad_exhibition_time, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_ad_exhibition_time_end, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_location_label, 8);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.rv_display_location, 9);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.btn_next, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClick;

    public AdvertsFragAddAdsStep1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdvertsFragAddAdsStep1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brivitro.families.ztofamilies.res.widget.stepview.StepView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, since every other view came through the id table.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, so after construction only bit 0x2 is
                // pending.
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
        // Any id but 8 returns false without touching the model.
        if (8 == variableId) {
            setModel((com.brivitro.families.ztofamilies.DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.brivitro.families.ztofamilies.DialogBinder Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The property change is announced before the rebind is requested; both happen on every
        // call, even when the model is unchanged.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards to ViewDataBinding, as sIncludes is null and there is no included binding
        // to pass the owner to.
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
        com.brivitro.families.ztofamilies.DialogBinder model = mModel;
        View.OnClickListener clickHandlerOnClick = null;

        // Right after construction the flags are 0x2, so 0x2 & 0x3 is nonzero and the listeners
        // are set; a later pass with no change since sees 0 and leaves them alone.
        if ((dirtyFlags & 0x3L) != 0) {
                if (model != null) {
                    // One listener object serves all three views and is kept across passes; only
                    // its model reference is replaced.
                    clickHandlerOnClick = (((mClickHandlerOnClick == null)
                        ? (mClickHandlerOnClick = new OnClickListenerImpl()) : mClickHandlerOnClick).setValue(model));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvStartTime.setOnClickListener(clickHandlerOnClick);
            this.tvEndTime.setOnClickListener(clickHandlerOnClick);
            this.btnNext.setOnClickListener(clickHandlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        private com.brivitro.families.ztofamilies.DialogBinder value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            // A null value returns null, so no listener holding an empty model is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Forwards to the model stored by the last setValue, passing through whichever of the
            // three views was clicked.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
