/*
 * Binds the mail manager settings layout to two variables: a SendSettingResult and a ClickHandler.
 * The uniqueCode of the SendSettingResult is pushed to the avatar view, and the ClickHandler
 * becomes the click listener of the action text. Each setter stores its value, sets its own dirty
 * bit (0x1 or 0x2) and requests a rebind, while invalidateAll sets 0x4. executeBindings snapshots
 * and clears the bits under the lock and then runs only the updates whose mask includes a set bit.
 * As a result, changing one variable does not redo the other's work.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brivitro.families.ztofamilies.BindingAdapters;
import com.brivitro.families.ztofamilies.ClickHandler;
import com.brivitro.marketdomin.entity.result.setting.SendSettingResult;

public class SettingsFragMailManagerBindingImpl extends SettingsFragMailManagerBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve views are found by id and placed in slots 3 to 14. Slot 0 is the root, and slots
        // 1 and 2, the avatar image and the action text, carry expressions and are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.statusHeight, 3);
        sViewsWithIds.put(R.id.bottomDivider2, 4);
        sViewsWithIds.put(R.id.contentText, 5);
        sViewsWithIds.put(R.id.actionTextUppercaseTabLayout, 6);
        sViewsWithIds.put(R.id.enableSwitch, 7);
        sViewsWithIds.put(R.id.subtitleText2, 8);
        sViewsWithIds.put(R.id.textView32, 9);
        sViewsWithIds.put(R.id.titleText10, 10);
        sViewsWithIds.put(R.id.bottomDivider5, 11);
        sViewsWithIds.put(R.id.tabLayout5, 12);
        sViewsWithIds.put(R.id.actionTextUppercaseAvatarImage, 13);
        sViewsWithIds.put(R.id.pager, 14);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public OnClickListenerImpl mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener;

    public SettingsFragMailManagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots in total, matching the highest index, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SettingsFragMailManagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, e.g. slot 11 becomes
        // openHeader, slot 4 closedTip, slot 13 openContent, slot 6 openFooter and slot 3
        // separatorView.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.view.View) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            );
        // Only the two bound views and the root have their lookup tags cleared.
        this.avatarImage.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        // The field initializer left every bit set; this call narrows the flags to 0x4 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. It satisfies both the 0x5 and 0x6 masks, so the
                // first pass sets both the text and the listener.
                mDirtyFlags = 0x4L;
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
        // Id 2 is sendSettingResult and id 8 is viewModel; other ids return false.
        if (2 == variableId) {
            setSendSettingResult((SendSettingResult) variable);
        }
        else if (8 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSendSettingResult(@Nullable SendSettingResult SendSettingResult) {
        this.mSendSettingResult = SendSettingResult;
        synchronized(this) {
            // Bit 0x1 marks only the avatar text as stale.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks only the click listener as stale.
            mDirtyFlags |= 0x2L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset happen under the lock, so bits set by a concurrent setter survive
            // for the next pass.
            mDirtyFlags = 0;
        }
        com.brivitro.marketdomin.entity.result.setting.SendSettingResult sendSettingResult = mSendSettingResult;
        java.lang.String uniqueCode = null;
        com.brivitro.families.ztofamilies.ClickHandler viewModel = mViewModel;
        OnClickListenerImpl viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = null;

        // Example: after setSendSettingResult alone the flags are 0x1. Since 0x1 & 0x5 = 1, the
        // code is read, but since 0x1 & 0x6 = 0, the listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null result leaves uniqueCode null, and that null is still passed to the
                // adapter below.
                if (sendSettingResult != null) {
                    // read sendSettingResult.uniqueCode
                    uniqueCode = sendSettingResult.getUniqueCode();
                }
        }
        // Example: setViewModel alone gives 0x2. Since 0x2 & 0x6 = 2 and 0x2 & 0x5 = 0, only the
        // listener is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                if (viewModel != null) {
                    // read viewModel.onClick(android.view.View)
                    viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = (mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener == null) ? (mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener;
                    // The cached listener instance is reused; only its target handler is replaced.
                    viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener = viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener.setValue(viewModel);
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // BindingAdapters.setText receives the avatar view and the code string, which may be
            // null.
            BindingAdapters.setText(this.avatarImage, uniqueCode);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null handler yields a null listener here.
            this.actionText.setOnClickListener(viewModelBindingSnippetViewModelOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // Returns null for a null handler, so no listener without a target is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendSettingResult
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
