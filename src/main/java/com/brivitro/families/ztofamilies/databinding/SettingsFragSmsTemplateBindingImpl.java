/*
 * Attaches one click handler to two buttons and a clickable text in a layout with tabs, a pager
 * and a list. setHandler stores the handler, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them. On the handler bit or the all bit
 * 0x2, it gives the three views a shared listener or removes it. The other views are only located
 * by id and no observable field is registered, so the handler is the only input.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsFragSmsTemplateBindingImpl extends SettingsFragSmsTemplateBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views occupy slots 4 to 14, after the root at 0, the clickable text at 1 and the
        // two buttons at 2 and 3.
        sViewsWithIds.put(R.id.statusHeight, 4);
        sViewsWithIds.put(R.id.footerLayout, 5);
        sViewsWithIds.put(R.id.titleText12, 6);
        sViewsWithIds.put(R.id.tabTitle, 7);
        sViewsWithIds.put(R.id.cardView, 8);
        sViewsWithIds.put(R.id.actionText, 9);
        sViewsWithIds.put(R.id.container4, 10);
        sViewsWithIds.put(R.id.templateList, 11);
        sViewsWithIds.put(R.id.footerDivider, 12);
        sViewsWithIds.put(R.id.tabs, 13);
        sViewsWithIds.put(R.id.pager2, 14);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView clickableText;
    // variables
    public SmsTemplateClickListener clickListener;

    public SettingsFragSmsTemplateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots, one per view found; the next constructor casts each one by its index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public SettingsFragSmsTemplateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so buttonOne takes slot 3 and buttonTwo
        // takes slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.view.View) bindings[12]
            );
        // Clearing the tags of the bound views removes the markers that mapBindings used to find
        // them.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Kept in this class rather than in the superclass; it receives the same listener as the
        // two buttons.
        this.clickableText = (TextView) bindings[1];
        this.clickableText.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass sets the listeners even before setHandler is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 8 is handled; any other id returns false with no change.
        if (8 == variableId) {
            setHandler((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Example: flags of 0x1 meet the 0x3 mask, so the next pass rewires all three views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // One lock covers both the read and the reset, so a concurrent setHandler lands in
            // this snapshot or stays for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler handler = mHandler;
        android.view.View.OnClickListener HandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // Created on first use and repointed afterwards, so all three views share one
                // listener.
                if (clickListener == null) {
                    clickListener = new SmsTemplateClickListener();
                }
                HandlerOnClickAndroidViewViewOnClickListener = clickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null handler the local is null, and these calls remove the existing
            // listeners.
            this.buttonOne.setOnClickListener(HandlerOnClickAndroidViewViewOnClickListener);
            this.buttonTwo.setOnClickListener(HandlerOnClickAndroidViewViewOnClickListener);
            this.clickableText.setOnClickListener(HandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no change notification can require a rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class SmsTemplateClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        // returns null for a null handler, so the views are left without a listener
        public SmsTemplateClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reached only when executeBindings attached this listener, which it does only for a
            // non-null handler.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): all (invalidateAll)
    flag mapping end*/
}
