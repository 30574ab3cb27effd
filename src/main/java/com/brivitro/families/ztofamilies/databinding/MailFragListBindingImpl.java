/*
 * Binds a list screen layout to one click handler. Construction collects the root, a tagged
 * subtitle text and six views found by id into an array, stores them, then marks everything dirty.
 * setPresenter stores the handler, sets bit 0x1 and requests a rebind. executeBindings later reads
 * and clears the bits under the object lock, wraps the presenter in a reused ListClickListener and
 * installs it on the subtitle text. mDirtyFlags is the state the setters and the rebind pass
 * share.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MailFragListBindingImpl extends MailFragListBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each id-only view to its slot in the bindings array. Slot 0 is the root and slot 1 the
     * tagged subtitle, so these views take slots 2 to 7.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.topDivider2, 3);
        sViewsWithIds.put(R.id.tabLayout5, 4);
        sViewsWithIds.put(R.id.overlay, 5);
        sViewsWithIds.put(R.id.titleText9, 6);
        sViewsWithIds.put(com.brivitro.framework.original.R.id.viewPager, 7);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    public com.brivitro.families.ztofamilies.databinding.MailFragListBindingImpl.ListClickListener mClickHandlerSetPresenterAndroidViewViewOnClickListener;

    public MailFragListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the size of the bindings array, and it must exceed the highest slot used (7),
        // or the casts in the next constructor read past the end.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public MailFragListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameter order. The 0 is the
        // count of observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[7]
            );
        this.subtitleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Comes after every view field is assigned, because the rebind it schedules reads
        // subtitleText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. Bit 0x2 alone means "rebind everything", and
                // executeBindings tests it with the presenter bit through the mask 0x3.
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
        // Only id 8, the id setPresenter reports through notifyPropertyChanged, is accepted. Other
        // ids return false, and a value of the wrong type for id 8 fails the cast.
        if (8 == variableId) {
            setPresenter((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.brivitro.families.ztofamilies.ClickHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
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
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.databinding.MailFragListBindingImpl.ListClickListener presenterSubStringTOStringJavaLangObjectSubtitleTextAndroidStringOrderSubtitleStringDeviderVision = null;
        com.brivitro.families.ztofamilies.ClickHandler presenter = mPresenter;

        // Example: after setPresenter(p) the snapshot is 0x1, and 0x1 & 0x3 is nonzero. The cached
        // listener is created once, pointed at p and kept. With a null presenter the block is
        // skipped and the local stays null.
        if (((dirtyFlags & 0x3L) != 0) && (presenter != null)) {
            // read presenter::onClick
            com.brivitro.families.ztofamilies.databinding.MailFragListBindingImpl.ListClickListener presenterSetPresenterAndroidViewViewOnClickListener = mClickHandlerSetPresenterAndroidViewViewOnClickListener;
            if (presenterSetPresenterAndroidViewViewOnClickListener == null) {
                presenterSetPresenterAndroidViewViewOnClickListener = new com.brivitro.families.ztofamilies.databinding.MailFragListBindingImpl.ListClickListener();
                mClickHandlerSetPresenterAndroidViewViewOnClickListener = presenterSetPresenterAndroidViewViewOnClickListener;
            }
            presenterSubStringTOStringJavaLangObjectSubtitleTextAndroidStringOrderSubtitleStringDeviderVision = presenterSetPresenterAndroidViewViewOnClickListener.setValue(presenter);
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Also runs when the presenter is null, so clearing the presenter installs a null
            // listener and the subtitle stops forwarding clicks.
            this.subtitleText.setOnClickListener(presenterSubStringTOStringJavaLangObjectSubtitleTextAndroidStringOrderSubtitleStringDeviderVision);
        }
    }
    // Listener Stub Implementations
    public static class ListClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        public ListClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // Returning null for a null handler is what lets executeBindings remove the view's
            // listener. As a result, onClick is only installed while value is non-null.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the handler receives the view that was tapped.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
