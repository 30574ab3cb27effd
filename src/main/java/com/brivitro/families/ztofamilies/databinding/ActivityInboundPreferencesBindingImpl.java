/*
 * Builds the inbound preferences binding from a seventeen-slot array filled by mapBindings and a
 * static id table, then passes fifteen of the views to the base class. It binds no variables: the
 * dirty flag set by invalidateAll only makes hasPendingBindings true until executeBindings clears
 * it, and no view is touched during a pass.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityInboundPreferencesBindingImpl extends ActivityInboundPreferencesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1, 2 and 4 to 16. Slot 3 has no id entry and the constructor never
        // reads it, so the slot numbers here must stay in step with the casts below.
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.toolbar, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_toolbar_right, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_sms_setting, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_lading_code_mode, 5);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_cloud_recording, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_contract_lmr, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_home_delivery, 8);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.ll_print_settings, 9);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.print_settings_title, 10);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.re_sms_template, 11);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.sms_template_body, 12);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_business, 13);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_discern, 14);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_quick_save, 15);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_quick_light, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityInboundPreferencesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots cover the root in slot 0 and numbers up to 16, including the unlisted slot 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInboundPreferencesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[4]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[5]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[6]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[7]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[13]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[14]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[15]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[16]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag, and setRootTag then records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or invalidateAll until the next pass clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only delegates to the base class; this binding has no observed fields of its own.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the object's lock; with nothing bound, the snapshot is
        // not used further.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
