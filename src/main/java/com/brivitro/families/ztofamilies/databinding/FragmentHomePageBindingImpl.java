/*
 * Inflated home views are gathered by mapBindings into twenty-three slots: the root FrameLayout in
 * slot 0 and the id-mapped views in slots 1 to 22, which the constructor passes to the parent in
 * order. The only variable is the ClickHandler callback. setCallback stores it, sets dirty bit 0x1
 * and schedules a rebind; executeBindings then installs one shared listener, forwarding to the
 * callback, on the site image and the four entry rows. invalidateAll sets bit 0x2 to force the
 * same pass, and the constructor calls it once.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array, and mapBindings places every
        // view found by id in that slot. The slot numbers must match the casts in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mScrollView, 1);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mContentVG, 2);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mLogoLL, 3);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mSiteImageView, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mLogoCloseView, 5);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mOfflineTitleView, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.text, 7);
        // Ids and field names differ here: announce_row fills slot 8, read into announceRow, and
        // entries fills slot 11, read into mEntries.
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.announce_row, 8);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mAnnounceIcon, 9);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mAnnounceMarqueeView, 10);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.entries, 11);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mInBoundLL, 12);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.inbound_text, 13);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mOutBoundLL, 14);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.outbound_text, 15);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mScanLL, 16);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.scan_text, 17);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mSearchLL, 18);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.search_text, 19);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mStatisticsList, 20);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mSplashContainer, 21);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.mLogoImg, 22);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentHomePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root in slot 0 plus the 22 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentHomePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local field is watched. Slots 1 to 22 are cast to the parent's parameter
        // types, so a view of another class in a slot throws ClassCastException here. A slot left
        // null is stored as null.
        super(bindingComponent, root, 0
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.gongwen.marqueen.MarqueeView) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.ImageView) bindings[22]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Only the root carries a binding tag to clear; the other views were found by id.
        this.mboundView0.setTag(null);
        // Keeps the binding on the root so it can be retrieved from that view later.
        setRootTag(root);
        // Requests the first pass. With no callback yet, that pass sets null listeners on the five
        // click targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x2, the force-all bit, so the next pass rebinds even if
                // the callback has not changed.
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
        // 8 is the id this binding checks for the callback. Any other id returns false, telling
        // the caller the value was not taken.
        if (8 == variableId) {
            setCallback((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCallback(@Nullable com.brivitro.families.ztofamilies.ClickHandler Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // ORs in bit 0x1 under the lock so that a pending 0x2 is kept. For example, flags of
            // 0x2 followed by setCallback give 0x3, which still means one pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners that variable 8 changed before the rebind is scheduled.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Only forwards to ViewDataBinding; nothing in this layout observes data, so the owner
        // affects no view here.
        super.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no field change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The callback is read once, after the flags are taken. A setCallback arriving during the
        // pass sets its bit again and gets a pass of its own.
        com.brivitro.families.ztofamilies.ClickHandler callback = mCallback;
        OnClickListenerImpl callbackOnClick = null;
        // 0x3 covers both the callback bit 0x1 and the force-all bit 0x2. With neither set, the
        // listeners are left as they are.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null callback skips the listener, so callbackOnClick stays null and the setters
            // below remove any earlier listener.
            if (callback != null) {
                // One OnClickListenerImpl is created the first time and reused afterwards;
                // setValue points it at the current callback. For example, setCallback(a) then
                // setCallback(b) leaves a single listener that forwards to b.
                callbackOnClick = ((mCallbackOnClick == null) ? (mCallbackOnClick = new OnClickListenerImpl()) : mCallbackOnClick).setValue(callback);
            }
            // The same listener goes to five views, so the callback tells them apart by the View
            // passed to onClick.
            this.mSiteImageView.setOnClickListener(callbackOnClick);
            this.mInBoundLL.setOnClickListener(callbackOnClick);
            this.mOutBoundLL.setOnClickListener(callbackOnClick);
            this.mScanLL.setOnClickListener(callbackOnClick);
            this.mSearchLL.setOnClickListener(callbackOnClick);
        }
    }
    /**
     * Cached between passes. It keeps the last non-null callback even after the views' listeners
     * are cleared.
     */
    private OnClickListenerImpl mCallbackOnClick;
    // The entries' clicks go to the callback's onClick.
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.brivitro.families.ztofamilies.ClickHandler value;
        public OnClickListenerImpl setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // Returns null for a null value, so the caller can pass the result straight to
            // setOnClickListener to clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged. value is non-null here, since executeBindings
            // attaches this listener only after a non-null setValue.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
