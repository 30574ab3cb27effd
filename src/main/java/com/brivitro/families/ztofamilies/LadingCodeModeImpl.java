/*
 * Drives switchEnabled and statusText from an int mode. Mode 1 checks the switch and leaves
 * statusText visible, and any other value unchecks it and sets statusText to GONE. setMode and
 * setVariable(31, ...) store the value, set dirty bit 0 and request a rebind. Construction sets
 * bit 1, so the first pass applies the default mode 0.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LadingCodeModeImpl extends LadingCodeMode  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 13 are found by id; slots 1 and 2 are read directly, and their tags are
        // cleared in the constructor.
        sViewsWithIds.put(R.id.line, 3);
        sViewsWithIds.put(R.id.scrollLayout, 4);
        sViewsWithIds.put(R.id.radioGroup, 5);
        sViewsWithIds.put(R.id.slow, 6);
        sViewsWithIds.put(R.id.quick, 7);
        sViewsWithIds.put(R.id.radioFirst, 8);
        sViewsWithIds.put(R.id.radioSecond, 9);
        sViewsWithIds.put(R.id.radioThird, 10);
        sViewsWithIds.put(R.id.radioFourth, 11);
        sViewsWithIds.put(R.id.radioFifth, 12);
        sViewsWithIds.put(R.id.fillLayout, 13);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public LadingCodeModeImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public LadingCodeModeImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. For example, slot 9
        // goes to radioFirst, slot 8 to radioFourth, and slots 6 and 7 to radioSixth and
        // radioSeventh.
        super(bindingComponent, root, 0
            , (com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView) bindings[9]
            , (com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView) bindings[11]
            , (com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView) bindings[12]
            , (com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView) bindings[8]
            , (com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[13]
            , (com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioGroup) bindings[5]
            , (com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView) bindings[6]
            , (com.brivitro.families.ztofamilies.view.widget.radio.CustomRadioView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.switchEnabled.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves only the full-rebind bit, which mask 0x3 accepts.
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
        // 31 is the only variable id accepted. The value is unboxed by the cast, so null or a
        // non-Integer throws.
        if (31 == variableId) {
            setMode((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMode(int Mode) {
        this.mMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 31 are notified before the rebind is requested.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock, so a setMode during the
            // pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mode = mMode;
        // 0 equals View.VISIBLE, so statusText is shown unless the branch below changes it.
        int modeVisibilityVisible = 0;
        boolean modeSwitchEnabled = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // For example, mode 1 gives switch checked and visibility 0; mode 0 or 2 gives
                // unchecked and GONE.
                if (mode == 1) {
                    modeSwitchEnabled = true;
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modeSwitchEnabled) {
                            // Bits 0x8 and 0x4 record which branch of mode == 1 was taken; they
                            // are set only on the local copy and are not read again in this
                            // method.
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
            if (!modeSwitchEnabled) {
                modeVisibilityVisible = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass in which bit 0 or bit 1 was set.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchEnabled, modeSwitchEnabled);
            this.statusText.setVisibility(modeVisibilityVisible);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): null
        flag 2 (0x4L): mode != 1
        flag 3 (0x8L): mode == 1
    flag mapping end*/
}
