/*
 * Builds the waybill detail binding by finding its 29 views by id, then gives every clickable
 * action one listener object that forwards to the DialogBinder. Dirty bit 0x1 records a new binder
 * and 0x2 a full refresh. executeBindings acts on either bit: it creates the listener on first
 * use, reuses it afterwards, and assigns it to fourteen views, or assigns null when there is no
 * binder. Nothing else is bound, and no field is observed.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The three-argument constructor is private, so instances come only from the public (component,
 * root) constructor.
 */
public class WbSearchFragDetailInfoBindingImpl extends WbSearchFragDetailInfoBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The 29 views have ids rather than binding tags, so mapBindings places each one by id at
        // the slot given here; no layouts are included.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ll_content, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ivCompanyLogo, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvCompanyName, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ivWaybillType, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvBillCode, 5);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvProblemFlag, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvLeaveStatus, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ll_code, 8);
        // The id tvTackCode fills slot 9, which the constructor passes on as the base's
        // tvTakeCode.
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvTackCode, 9);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvReceiveMan, 10);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvMobile, 11);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvCallContact, 12);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ivMoreAction, 13);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvMoreWaybills, 14);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.btnMorePkg, 15);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.fl_tags, 16);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tvRemark, 17);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.et_remark, 18);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ivRemark, 19);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.llWaitingInbound, 20);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.btnTransit, 21);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tabLayout, 22);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.viewPager, 23);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ll_bottom, 24);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.llInboundActions, 25);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.btnCancel, 26);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.btnRecall, 27);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.btnTakePhoto, 28);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.btnEnter, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mClickHandlerOnClick;

    public WbSearchFragDetailInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirty slots: slot 0 for the root, and slots 1 to 29 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private WbSearchFragDetailInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.tabs.TabLayout) bindings[22]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root was found by tag, so only its tag is cleared; views found by id keep
        // whatever tags they already have.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It replaces the all-ones start value here, so the
                // first pass sets up all fourteen listeners.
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
        // 8 is the id that setDialogBinder also passes to notifyPropertyChanged; every other id is
        // refused with false and changes nothing.
        if (8 == variableId) {
            setDialogBinder((com.brivitro.families.ztofamilies.DialogBinder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogBinder(@Nullable com.brivitro.families.ztofamilies.DialogBinder DialogBinder) {
        // The parameter shares the type's name, so DialogBinder here means the argument. Bit 0x1
        // is ORed in, so a pending full refresh survives; notifyPropertyChanged then informs this
        // binding's property-change callbacks before the rebind is requested.
        this.mDialogBinder = DialogBinder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Adds nothing to the base behaviour; no LiveData or observable fields are bound here.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero local fields, so no field change can arrive.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.DialogBinder dialogBinder = mDialogBinder;
        View.OnClickListener clickHandlerOnClick = null;

        // Either bit rebuilds the listener. The same OnClickListenerImpl object is reused across
        // passes and only retargeted by setValue; with a null binder, setValue is skipped and
        // clickHandlerOnClick stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (dialogBinder != null) {
                    clickHandlerOnClick = (((mClickHandlerOnClick == null)
                        ? (mClickHandlerOnClick = new OnClickListenerImpl()) : mClickHandlerOnClick).setValue(dialogBinder));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Worked case: setDialogBinder(b) sets 0x1, and the next pass gives the one listener
            // object to all fourteen views, so each click calls b.onClick with the clicked view.
            // After setDialogBinder(null), the next pass sets all fourteen listeners to null.
            this.ivMoreAction.setOnClickListener(clickHandlerOnClick);
            this.tvMoreWaybills.setOnClickListener(clickHandlerOnClick);
            this.btnMorePkg.setOnClickListener(clickHandlerOnClick);
            this.llCode.setOnClickListener(clickHandlerOnClick);
            this.tvTakeCode.setOnClickListener(clickHandlerOnClick);
            this.tvCallContact.setOnClickListener(clickHandlerOnClick);
            this.tvRemark.setOnClickListener(clickHandlerOnClick);
            this.etRemark.setOnClickListener(clickHandlerOnClick);
            this.ivRemark.setOnClickListener(clickHandlerOnClick);
            this.btnTransit.setOnClickListener(clickHandlerOnClick);
            this.btnCancel.setOnClickListener(clickHandlerOnClick);
            this.btnRecall.setOnClickListener(clickHandlerOnClick);
            this.btnTakePhoto.setOnClickListener(clickHandlerOnClick);
            this.btnEnter.setOnClickListener(clickHandlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Holds the binder that clicks go to. As used in this binding, views only get this object
         * after setValue has received a non-null binder.
         */
        private com.brivitro.families.ztofamilies.DialogBinder value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
            this.value = value;
            // Returning null for a null binder lets the caller assign the result straight to the
            // views, which clears their listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes on the clicked view itself, the one argument the binder receives.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
