/*
 * Builds the account "mine" binding from an inflated layout and keeps the click wiring current as
 * the ClickHandler changes. The two-argument constructor collects the views into an array with
 * mapBindings, and the array constructor hands them to the parent by position, clears their marker
 * tags and calls invalidateAll. invalidateAll and setViewModel set bits in mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits and, when either
 * relevant bit is set, reattaches the listener. One ClickListener instance is created and then
 * reused, with only its handler swapped.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

/**
 * Concrete binding for the "mine" screen. It maps the layout into a 46-slot array and points every
 * clickable view at one shared listener that forwards to the ClickHandler.
 */
public class AccountFragMineBindingImpl extends AccountFragMineBinding {

    /**
     * No layouts are included in this screen, so mapBindings receives null for the include table.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots 21 to 45 for views that have an id but no binding expression.
     * Slots 0 to 20 are found through their binding tags instead.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.walletDivider, 21);
        sViewsWithIds.put(R.id.logoutDivider, 22);
        sViewsWithIds.put(R.id.refreshLayout, 23);
        sViewsWithIds.put(R.id.scrollView2, 24);
        sViewsWithIds.put(R.id.avatarBorder, 25);
        sViewsWithIds.put(R.id.statusText2, 26);
        sViewsWithIds.put(R.id.phoneHintText, 27);
        sViewsWithIds.put(R.id.levelText2, 28);
        sViewsWithIds.put(R.id.badgeImage, 29);
        sViewsWithIds.put(R.id.headerDivider, 30);
        sViewsWithIds.put(R.id.memberTagText, 31);
        sViewsWithIds.put(R.id.avatarContainer, 32);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tab_real_name, 33);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.version_tab, 34);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.approve_status_tab, 35);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_service_phone, 36);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_depot_name, 37);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.tv_depot_code, 38);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.partner_entry, 39);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.limited_mode_entry, 40);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.manager_entry, 41);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.manager_divider, 42);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.store_manage_entry, 43);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.store_header, 44);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.floating_container, 45);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created on first need in executeBindings and reused afterwards, so each rebind updates the
     * same listener object instead of allocating a new one.
     */
    public ClickListener mViewModelClickAndroidViewViewOnClickListener;

    public AccountFragMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 46 is the array length. It must stay above the highest slot used here and in the
        // constructor (45).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 46, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast is matched to the parent constructor's parameter by position; for example the
     * seventh view argument, bindings[5], becomes nameText and the eighth, bindings[8], becomes
     * phoneText.
     */
    public AccountFragMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[18]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[9]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[4]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[11]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[13]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[19]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[14]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[12]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[20]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[10]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[15]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[17]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[21]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[33]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[34]
            , (com.brivitro.componentlib.widget.SettingActionTab) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[40]
            , (android.view.View) bindings[41]
            , (android.view.View) bindings[42]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[44]
            , (android.widget.FrameLayout) bindings[45]
            );
        // Slot 0 is the layout root; it is kept here because the parent class has no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Every view from slots 0 to 20 has its tag cleared, removing the marker mapBindings used
        // to locate it.
        this.mboundView0.setTag(null);
        this.userInfoLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.nameText.setTag(null);
        this.phoneText.setTag(null);
        this.walletTab.setTag(null);
        this.couponTab.setTag(null);
        this.orderTab.setTag(null);
        this.addressTab.setTag(null);
        this.invoiceTab.setTag(null);
        this.servicesTab.setTag(null);
        this.inviteTab.setTag(null);
        this.feedbackTab.setTag(null);
        this.aboutTab.setTag(null);
        this.helpTab.setTag(null);
        this.privacyTab.setTag(null);
        this.settingsTab.setTag(null);
        this.logoutTab.setTag(null);
        this.versionText.setTag(null);
        this.balanceText.setTag(null);
        this.duplicateText.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Invalidating at the end makes the first pass run the listener step even if setViewModel
        // is never called; mDirtyFlags starts as all ones from its initializer and is replaced
        // here by 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any earlier bits, and 0x2 alone already
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Schedules a later binding pass instead of running executeBindings now, so several
        // changes before that pass are handled together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change that executeBindings has not yet taken; the lock is the same
            // one the setters and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 8 is recognised, the same id setViewModel passes to notifyPropertyChanged; any
        // other id returns false without touching state, and a value of the wrong type fails the
        // cast with ClassCastException.
        if (8 == variableId) {
            setViewModel((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told right away, while the views themselves change only at
        // the scheduled pass.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during this pass
            // sets a fresh bit and gets its own later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler ViewModel = mViewModel;
        ClickListener viewModelClickAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers the handler bit 0x1 and the full-refresh bit 0x2. For example, right
        // after construction the flags are 0x2, 0x2 & 0x3 is nonzero, and with no handler yet the
        // listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                // setValue returns the listener itself for a non-null handler, so this branch
                // yields the shared listener; with a null handler the branch is skipped and the
                // local stays null.
                if (ViewModel != null) {
                    // read ViewModel::onClick((apiCompat)android.view.View)
                    viewModelClickAndroidViewViewOnClickListener = (((mViewModelClickAndroidViewViewOnClickListener == null) ? (mViewModelClickAndroidViewViewOnClickListener = new ClickListener()) : mViewModelClickAndroidViewViewOnClickListener).setValue(ViewModel));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener, or null, goes to all twenty views, so setting the handler back to
            // null removes click handling from each of them at the next pass.
            this.avatarImage.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.couponTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.feedbackTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.helpTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.inviteTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.invoiceTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.logoutTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.userInfoLayout.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.nameText.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.orderTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.phoneText.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.privacyTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.servicesTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.settingsTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.balanceText.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.duplicateText.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.aboutTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.addressTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.versionText.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
            this.walletTab.setOnClickListener(viewModelClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        /**
         * Receives the forwarded clicks; it is replaced in place on each rebind rather than by
         * creating a new listener.
         */
        public ClickHandler value;
        /**
         * Returns null for a null handler so the caller can pass the result straight to
         * setOnClickListener and clear the listener.
         */
        public ClickListener setValue(ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only calls setValue with a non-null handler, so value is set
            // whenever this listener is attached.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
