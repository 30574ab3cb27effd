/*
 * Fills a website entry layout from a website bean and attaches a click handler to its logo image.
 * setWebsite and setHandler each store their value, set their own dirty bit and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and applies only the groups whose
 * mask matches: the text fields for the website and the click listener for the handler. No
 * observable field is registered, so changes inside an already set bean show only after setWebsite
 * is called again or everything is invalidated.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.framework.original.R;
import com.brivitro.marketdomin.entity.result.mail.MailWebsiteBean;

public class SettingsFragMailManagerSubWebsiteBindingImpl extends SettingsFragMailManagerSubWebsiteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bindings get fixed slots 6 to 9, after the bound views in
        // slots 0 to 5, so the constructor can cast each one by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.space, 6);
        sViewsWithIds.put(R.id.topDivider2, 7);
        sViewsWithIds.put(R.id.balanceDescribeText, 8);
        sViewsWithIds.put(R.id.statusImage, 9);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // variables
    public WebsiteClickListener clickListener;

    public SettingsFragMailManagerSubWebsiteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ten-slot array holds the root at 0, the mobile, name and balance texts at 1 to 3,
        // the logo at 4 and the status text at 5, followed by the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SettingsFragMailManagerSubWebsiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (Space) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.view.View) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing the tags of the bound views removes the markers that mapBindings used to find
        // them.
        this.logoImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.nameText.setTag(null);
        this.mobileText.setTag(null);
        this.balanceText.setTag(null);
        setRootTag(root);
        // Starting from the all bit means the first pass writes every text and the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 2 routes to the website and id 8 to the handler; any other id returns false and
        // changes nothing.
        if (2 == variableId) {
            setWebsite((com.brivitro.marketdomin.entity.result.mail.MailWebsiteBean) variable);
        }
        else if (8 == variableId) {
            setHandler((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWebsite(@Nullable MailWebsiteBean Website) {
        this.mWebsite = Website;
        synchronized(this) {
            // Example: mDirtyFlags becomes 0x1; then 0x1 & 0x5 is nonzero and 0x1 & 0x6 is zero,
            // so only the texts are rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 matches only the 0x6 mask, so a new handler refreshes the logo listener
            // without rereading the bean.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what reach the views when website is null: 0 for balance and status,
        // and null for name and mobile.
        int websiteAuditStatus = 0;
        int websiteAccountBalance = 0;
        java.lang.String websiteSiteMobile = null;
        java.lang.String websiteSiteName = null;
        com.brivitro.marketdomin.entity.result.mail.MailWebsiteBean website = mWebsite;
        com.brivitro.families.ztofamilies.ClickHandler handler = mHandler;
        android.view.View.OnClickListener HandlerOnClickAndroidViewViewOnClickListener = null;

        // Mask 0x5 covers the website bit and the all bit.
        if ((dirtyFlags & 0x5L) != 0) {

                if (website != null) {
                    // read website.auditStatus
                    websiteAuditStatus = website.getAuditStatus();
                    // read website.accountBalance
                    websiteAccountBalance = website.getAccountBalance();
                    // read website.siteMobile
                    websiteSiteMobile = website.getSiteMobile();
                    // read website.siteName
                    websiteSiteName = website.getSiteName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (handler != null) {
                if (clickListener == null) {
                    clickListener = new WebsiteClickListener();
                }
                // The same listener instance is kept across passes and only repointed at the
                // latest handler.
                HandlerOnClickAndroidViewViewOnClickListener = clickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null handler the local remains null, which removes the logo's previous
            // listener.
            this.logoImage.setOnClickListener(HandlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Balance and status are passed as raw ints to the TextBindings methods, while name
            // and mobile go through the library's TextViewBindingAdapter.
            com.brivitro.families.ztofamilies.TextBindings.setAmount(this.balanceText, websiteAccountBalance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, websiteSiteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileText, websiteSiteMobile);
            com.brivitro.families.ztofamilies.TextBindings.setStatus(this.statusText, websiteAuditStatus);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so nothing outside the two setters marks this binding
        // dirty.
        return false;
    }
    // Listener Stub Implementations
    public static class WebsiteClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        // returns null for a null handler, so the view is left without a listener
        public WebsiteClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Attached only after setValue received a non-null handler, so value is set whenever a
            // view calls this.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): website
        flag 1 (0x2L): handler
        flag 2 (0x4L): all (invalidateAll)
    flag mapping end*/
}
