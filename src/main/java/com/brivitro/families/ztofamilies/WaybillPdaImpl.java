/*
 * Binds a transfer-storage screen to a TransferStorageBean and a ClickHandler. setBean and
 * setHandler (also reachable through setVariable ids 35 and 8) set bits in mDirtyFlags and request
 * a rebind, and bean notifications arriving through onFieldChange add narrower bits.
 * executeBindings then takes and clears those bits and refreshes only the matching views. The
 * bean's mode picks the title and input hint, and its input and shelf codes fill two EditTexts,
 * while two inverse listeners copy user edits back into the bean. The included tip layout is
 * invalidated, given the lifecycle owner and rebound together with this binding.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;
import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;
import com.brivitro.framework.original.R;

/**
 * The ids across the class must agree: local field 0 is the bean and 1 the tip include, variable 8
 * is the handler and 35 the bean; changing one side without the other silently drops updates.
 */
public class WaybillPdaImpl extends WaybillPda {

    /**
     * These tables tell mapBindings which slot of the 24-entry bindings array each view lands in,
     * and the constructor's casts use the same indices; e.g. R.id.recyclerView is put at 21 and
     * bindings[21] is cast to RecyclerView.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView2;
    /**
     * Created lazily in executeBindings and reused on every later handler change, so the buttons
     * keep one listener object.
     */
    public HandlerClickListener mHandlerOnClickAndroidViewViewOnClickListener;
    /**
     * Attached to inputCodeEditText on a full rebind; each edit copies the current text into the
     * bean, and edits made while no bean is set are dropped.
     */
    public InverseBindingListener waybillNumberListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.getInputCode()
            String waybillNumber = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(inputCodeEditText);
            TransferStorageBean bean = transferStorageBean;
            if (bean != null) {
                bean.setInputCode(waybillNumber);
            }
        }
    };
    /**
     * Same pattern for shelfNumberEditText, writing through setShelfCode, the counterpart of the
     * getShelfCode read in executeBindings.
     */
    public InverseBindingListener goodsShelfListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of bean.getShelfNumber()
            String goodsShelf = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(shelfNumberEditText);
            TransferStorageBean bean = transferStorageBean;
            if (bean != null) {
                bean.setShelfCode(goodsShelf);
            }
        }
    };
    /**
     * Bits: 0x1 bean replaced or all its properties changed, 0x2 tip include, 0x4 handler,
     * 0x8/0x10/0x20 bean fields 33/20/11 (mode, input, shelf), 0x40 full rebind. All bits start set until the
     * constructor's invalidateAll narrows them to 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        // Slot 1, the LinearLayout passed to the base, contains the include_tip_view include,
        // which mapBindings places at slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, new String[] {"include_tip_view"}, new int[] {8}, new int[] {R.layout.include_tip_view});
        // Views that have ids but no bound expressions, mapped to slots 9 to 23 so the constructor
        // can hand them to the base.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleBar,9);
        sViewsWithIds.put(R.id.toolbar,10);
        sViewsWithIds.put(R.id.title,11);
        sViewsWithIds.put(R.id.ivScan,12);
        sViewsWithIds.put(R.id.rightImage,13);
        sViewsWithIds.put(R.id.titleView,14);
        sViewsWithIds.put(R.id.secondStepBack,15);
        sViewsWithIds.put(R.id.view43,16);
        sViewsWithIds.put(R.id.view44,17);
        sViewsWithIds.put(R.id.view45,18);
        sViewsWithIds.put(R.id.view46,19);
        sViewsWithIds.put(R.id.view47,20);
        sViewsWithIds.put(R.id.recyclerView,21);
        sViewsWithIds.put(R.id.view48,22);
        sViewsWithIds.put(R.id.view49,23);
    }

    public WaybillPdaImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 24 slots this binding needs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public WaybillPdaImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 2 reserves observable slots for the bean (0) and the tip include (1),
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (android.widget.Button) bindings[7]
                , (android.widget.Button) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.EditText) bindings[3]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageButton) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
                , (IncludeTipViewBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.LinearLayout) bindings[23]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.LinearLayout) bindings[22]
                , (androidx.recyclerview.widget.RecyclerView) bindings[21]
                , (android.widget.RelativeLayout) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[10]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[17]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
                , (android.view.View) bindings[20]
        );
        // Clears the tags mapBindings used to locate the bound views.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.inputCodeEditText.setTag(null);
        this.shelfNumberEditText.setTag(null);
        this.imageButton.setTag(null);
        // Registers the tip include as a child binding of this one.
        setContainedBinding(this.tipBinding);
        this.dividerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Called last so that the first pass starts from the full-rebind bit, once every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x40 is in every mask executeBindings tests (0x79,
                // 0x49, 0x51, 0x61, 0x44, 0x40), so this one bit refreshes everything.
                mDirtyFlags = 0x40L;
        }
        // The include keeps its own dirty state, so it is invalidated separately.
        tipBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the tip bit 0x2 that executeBindings never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The tip include gets the same owner, so what it observes follows this screen's
        // lifecycle.
        tipBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 8 or 35; a value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        if (8 == variableId) {
            setHandler((ClickHandler) variable);
        }
        else if (35 == variableId) {
            setBean((TransferStorageBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable ClickHandler Handler) {
        this.handler = Handler;
        // Locked because executeBindings reads and clears mDirtyFlags under the same lock; a set
        // that arrives mid-pass stays pending for the next one.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setBean(@Nullable TransferStorageBean Bean) {
        // Registering first moves observable slot 0 from any previous bean to the new one, so only
        // the current bean's notifications reach onBeanChanged; a null bean just drops the old
        // registration.
        updateRegistration(0, Bean);
        this.transferStorageBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by the slot given to updateRegistration; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onBeanChanged((TransferStorageBean) object, fieldId);
            case 1 :
                return onTipChanged((IncludeTipViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onBeanChanged(TransferStorageBean Bean, int fieldId) {
        // Field id 0 means all properties changed and is treated like a new bean. Only ids 33, 20
        // and 11 (the bean's mode, input and shelf, as it notifies them) map to narrower bits; any other id returns false and refreshes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTipChanged(IncludeTipViewBinding TipView, int fieldId) {
        // Only field 0 marks the include dirty; any narrower id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, then work on the copy, so changes flagged during this
        // pass cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals stay null when their block is skipped, and each is written to a view only under
        // the same mask that computed it.
        java.lang.String beanModeTitle = null;
        java.lang.String beanModeHint = null;
        java.lang.String beanInputCode = null;
        java.lang.String beanShelfNumber = null;
        com.brivitro.families.ztofamilies.ClickHandler handler = this.handler;
        com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean bean = this.transferStorageBean;
        com.brivitro.families.ztofamilies.WaybillPdaImpl.HandlerClickListener handlerOnClickAndroidViewViewOnClickListener = null;

        // 0x79 groups every bit that needs the bean: after setBean alone (0x1) all three inner
        // blocks run, while after a field-20 notification (0x10) only the input code is read.
        if ((dirtyFlags & 0x79L) != 0) {

            // 0x49 means bean, field 33 or full rebind, which refreshes the title and hint. A null
            // bean or null mode falls back to the goods shelf strings.
            if (((dirtyFlags & 0x49L) != 0)) {
                java.lang.String beanMode = (bean != null) ? bean.getMode() : null;
                // mode "2" shows the waybill number input, any other mode the goods shelf input
                boolean isWaybillMode = (beanMode != null) ? beanMode.equals(String.valueOf(2)) : false;

                if ((dirtyFlags & 0x49L) != 0) {
                    if(isWaybillMode) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }

                beanModeTitle = isWaybillMode ? this.mboundView2.getResources().getString(com.brivitro.componentlib.R.string.transfer_storage_waybill_number) : this.mboundView2.getResources().getString(com.brivitro.componentlib.R.string.transfer_storage_goods_shelf_number);
                beanModeHint = isWaybillMode ? this.inputCodeEditText.getResources().getString(com.brivitro.componentlib.R.string.transfer_storage_waybill_number_hint) : this.inputCodeEditText.getResources().getString(com.brivitro.componentlib.R.string.transfer_storage_goods_shelf_number_hint);
            }
            // 0x51 means bean, field 20 or full rebind. A null bean writes null into the input
            // field.
            if ((dirtyFlags & 0x51L) != 0) {
                if(bean != null) {
                    beanInputCode = bean.getInputCode();
                }
            }
            // 0x61 means bean, field 11 or full rebind. A null bean writes null into the shelf
            // field.
            if ((dirtyFlags & 0x61L) != 0) {
                if(bean != null) {
                    beanShelfNumber = bean.getShelfCode();
                }
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // A null handler leaves the local null, and the block below then removes the click
            // listeners from all three buttons.
            if (handler != null) {
                // Reuses one HandlerClickListener; for a non-null handler setValue returns the
                // holder itself.
                handlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new HandlerClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // All three buttons share the listener; the handler receives the clicked view.
            this.primaryButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.secondaryButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.imageButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            this.inputCodeEditText.setHint(beanModeHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, beanModeTitle);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            // If the bean notifies field 20 after waybillNumberListener copies an edit, this
            // writes the same text back; TextViewBindingAdapter.setText skips identical text, so
            // the echo does not loop.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.inputCodeEditText, beanInputCode);
        }
        // Watchers are attached only on a full rebind, so ordinary bean or handler updates never
        // re-register them.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.inputCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, waybillNumberListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.shelfNumberEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, goodsShelfListener);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shelfNumberEditText, beanShelfNumber);
        }
        // The tip include is rebound on every pass whatever the flags, which is why its 0x2 bit is
        // not tested above.
        executeBindingsOn(tipBinding);
    }
    /**
     * A holder that lets one OnClickListener instance follow handler changes.
     */
    public static class HandlerClickListener implements android.view.View.OnClickListener{
        public ClickHandler value;
        public HandlerClickListener setValue(ClickHandler value) {
            this.value = value;
            // Returning null for a null handler lets the caller pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setValue with a non-null handler, so an attached holder
            // has a value here.
            this.value.onClick(arg0); 
        }
    }
}
