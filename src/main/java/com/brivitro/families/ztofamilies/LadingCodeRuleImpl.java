/*
 * Binds a dialog-style layout to a single click-handling model. The constructor pulls 19 views out
 * of the inflated tree, hands them to the superclass and schedules a first bind. setViewModel,
 * also reached through setVariable with id 8, stores the model, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads and clears mDirtyFlags under the object lock and attaches one
 * shared OnClickListenerImpl to the confirm button, cancel button and icon view, so clicks on all
 * three reach the same model. With no model set, null is put as the listener on those three views.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import butterknife.R;

public class LadingCodeRuleImpl extends LadingCodeRule  {

    /**
     * Passed to mapBindings as the table of included layouts; null means none are resolved.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id without a binding tag to its slot in the 19-entry bindings array.
        // Slots 0 to 4 hold the tagged views read in the constructor, so these entries run from 5
        // to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.statusHeight, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.editThird, 7);
        sViewsWithIds.put(R.id.formLayout, 8);
        sViewsWithIds.put(R.id.editSecond, 9);
        sViewsWithIds.put(R.id.dividerLeft, 10);
        sViewsWithIds.put(R.id.dividerRight, 11);
        sViewsWithIds.put(R.id.editFirst, 12);
        sViewsWithIds.put(R.id.subtitleText, 13);
        sViewsWithIds.put(R.id.hintText, 14);
        sViewsWithIds.put(R.id.dividerBottom2, 15);
        sViewsWithIds.put(R.id.checkBox, 16);
        sViewsWithIds.put(R.id.titleText2, 17);
        // This id comes from another module's R class but still lands in slot 18, which the
        // constructor casts to LinearLayout.
        sViewsWithIds.put(com.lannelia.base.R.id.bottom, 18);
    }
    // dirty flags: 0x1 ruleData, 0x2 invalidate all
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final LinearLayout rootLayout;
    // listeners
    public OnClickListenerImpl mRuleDataOnClickAndroidViewViewOnClickListener;

    /**
     * mapBindings walks the root view and fills an array of 19 slots, which the array constructor
     * then reads.
     */
    public LadingCodeRuleImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects; a view of another type in a slot
     * would throw ClassCastException here.
     */
    public LadingCodeRuleImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // Slots 1 to 4, and slot 0 below, were found by their binding tags; those tags are reset
        // to null now that the views are held in fields.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.contentLayout.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag links the root view to this binding. invalidateAll then sets bit 0x2, so the
        // first executeBindings pass sets the listeners even if no model is ever set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the flags: bit 0x2 alone already makes executeBindings apply
        // every binding, so a pending 0x1 adds nothing.
        synchronized(this) {
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is owed. A new instance starts at -1, and the
        // constructor's invalidateAll sets it to 2.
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
        // Only variable id 8 is recognised; any other id leaves the binding unchanged and returns
        // false, so the caller knows it was not applied.
        if (8 == variableId) {
            setViewModel((DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable DialogBinder ruleData) {
        this.mViewModel = ruleData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 8 changed; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing the flags inside the lock means a setter that runs during this
        // pass marks the object dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl ruleDataOnClickAndroidViewViewOnClickListener = null;
        ClickHandler ruleData = this.mViewModel;

        // Mask 0x3 covers both the model bit and the invalidate-all bit. One listener instance is
        // created on first need and reused, and setValue points it at the current model.
        if ((dirtyFlags & 0x3L) != 0 && ruleData != null) {
            ruleDataOnClickAndroidViewViewOnClickListener = (((mRuleDataOnClickAndroidViewViewOnClickListener == null) ? (mRuleDataOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mRuleDataOnClickAndroidViewViewOnClickListener).setValue(ruleData));
        }
        // With a null model the local listener stays null, so this block removes click handling
        // instead of keeping an old handler. Example: setViewModel(null) sets 0x1, and the next
        // pass sets null on the confirm button, cancel button and icon view.
        if ((dirtyFlags & 0x3L) != 0) {
            this.confirmButton.setOnClickListener(ruleDataOnClickAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(ruleDataOnClickAndroidViewViewOnClickListener);
            this.iconView.setOnClickListener(ruleDataOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The model that receives clicks; it is replaced in place on each bind.
         */
        public ClickHandler value;
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view through unchanged, so the model can tell the confirm button,
            // cancel button and icon view apart.
            value.onClick(arg0);
        }
        public OnClickListenerImpl setValue(ClickHandler value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
    }
}
