/*
 * Builds the complaint detail binding from an inflated layout and pushes the listener and item
 * into its views. The constructor maps the root and fifteen id'd views into a sixteen-slot array,
 * casts each slot into the base-class fields and then forces a full first bind. Each setter
 * records one bit in mDirtyFlags and schedules a rebind. executeBindings takes and clears those
 * bits under the lock, then rewrites only the views whose group is dirty. Click listeners and item
 * texts sit behind separate masks, so changing one leaves the other untouched.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PendingFragCompalintWbDetailBindingImpl extends PendingFragCompalintWbDetailBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so these run 1
        // to 15 and must match the casts in the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.complaint_source, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.bill_code, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.complain_type, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.complain_content, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.created_time, 5);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.countdown, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.phone_receive, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.phone_send, 8);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.how_to_process, 9);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.message, 10);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.edit, 11);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.edit_icon, 12);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.word_count, 13);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tranfer, 14);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.commit_process_result, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClick;

    public PendingFragCompalintWbDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root plus the fifteen ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PendingFragCompalintWbDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable object is watched, which is why onFieldChange
        // here returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 0x8 is the full-rebind bit and lies inside both
                // masks tested in executeBindings (0x9 and 0xc), so it alone makes the next pass
                // rewrite every bound view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll has left a bit that executeBindings has not
            // yet cleared.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged, so keep the pairs in
        // step; an unknown id is reported back as not set rather than thrown.
        if (8 == variableId) {
            setListener((com.brivitro.families.ztofamilies.DialogBinder) variable);
        }
        else if (18 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setItem((com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable com.brivitro.families.ztofamilies.DialogBinder Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x1 is the listener bit; only the 0x9 mask in executeBindings picks it up.
            mDirtyFlags |= 0x1L;
        }
        // Tells property observers of this binding about the change; the views themselves wait for
        // the scheduled rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public void setItem(@Nullable com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x4 falls only in mask 0xc, so a new item rewrites the five texts but leaves
            // click listeners alone: 0x4 & 0x9 is 0, while 0x4 & 0xc is 4.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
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
            // Taking and zeroing the flags under the lock means a setter that runs during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder listener = mListener;
        View.OnClickListener clickHandlerOnClick = null;

        // 0x9 is the listener bit 0x1 plus the full-rebind bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
                if (listener != null) {
                    // Reuses one OnClickListenerImpl across rebinds and points it at the current
                    // listener; with a null listener clickHandlerOnClick stays null, so the views
                    // below have their click listeners cleared.
                    clickHandlerOnClick = (((mClickHandlerOnClick == null)
                        ? (mClickHandlerOnClick = new OnClickListenerImpl()) : mClickHandlerOnClick).setValue(listener));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {
            // All five views share one listener object, which receives the clicked view as the
            // only way to tell them apart.
            this.phoneReceive.setOnClickListener(clickHandlerOnClick);
            this.phoneSend.setOnClickListener(clickHandlerOnClick);
            this.howToProcess.setOnClickListener(clickHandlerOnClick);
            this.tranfer.setOnClickListener(clickHandlerOnClick);
            this.commitProcessResult.setOnClickListener(clickHandlerOnClick);
        }
        com.brivitro.marketdomin.entity.result.pending.ComplaintWbItemBean itemValue = mItem;
        // 0xc is the item bit 0x4 plus the full-rebind bit 0x8; with a null item every one of the
        // five texts gets null.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complaintSource, itemValue != null ? itemValue.getComplainSource() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.billCode, itemValue != null ? itemValue.getBillCode() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complainType, itemValue != null ? itemValue.getComplainType() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.complainContent, itemValue != null ? itemValue.getComplainContent() : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdTime, itemValue != null ? itemValue.getGmtCreated() : null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Replaced on each rebind where the listener bit is set; onClick reads it at click time,
         * not at bind time.
         */
        private com.brivitro.families.ztofamilies.DialogBinder value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            // Returning null for a null value lets the caller clear the views' listeners within
            // the same expression.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
