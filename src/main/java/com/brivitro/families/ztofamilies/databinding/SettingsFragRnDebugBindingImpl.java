/*
 * Attaches one click handler to the three buttons of a layout that has two text inputs inside a
 * scroll view. setHandler stores the handler, sets dirty bit 0x1 and requests a rebind.
 * executeBindings takes a snapshot of the bits and clears them. When the handler bit or the all
 * bit 0x2 is set, it gives all three buttons the same listener, or none. The inputs and the other
 * views are only located and never bound, so onFieldChange has nothing to track.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SettingsFragRnDebugBindingImpl extends SettingsFragRnDebugBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views take slots 5 to 9, after the scroll view, the root layout and the three
        // buttons in slots 0 to 4.
        sViewsWithIds.put(R.id.headerView, 5);
        sViewsWithIds.put(R.id.inputTwo, 6);
        sViewsWithIds.put(R.id.inputOne, 7);
        sViewsWithIds.put(R.id.container3, 8);
        sViewsWithIds.put(R.id.titleText11, 9);
    }
    // views
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    // variables
    public RnDebugClickListener clickListener;

    public SettingsFragRnDebugBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the scroll view at 0, the root layout at 1, the buttons at 2, 3 and 4, then
        // the views named in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public SettingsFragRnDebugBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.brivitro.families.ztofamilies.view.widget.ClearableEditText) bindings[7]
            , (com.brivitro.families.ztofamilies.view.widget.ClearableEditText) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags of the bound views removes the markers that mapBindings used to locate
        // them.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.scrollView = (android.widget.ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass applies the listener state to the buttons even if no
        // handler was set.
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
            // Example: with flags at 0x1 the 0x3 mask matches, so all three buttons get the
            // listener on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a concurrent setHandler is not lost: its
            // bit lands either in this snapshot or in the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler handler = mHandler;
        android.view.View.OnClickListener HandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (handler != null) {
                // Created once and repointed on later passes, so the three buttons share one
                // listener instance.
                if (clickListener == null) {
                    clickListener = new RnDebugClickListener();
                }
                HandlerOnClickAndroidViewViewOnClickListener = clickListener.setValue(handler);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the local null, which clears the listeners on all three
            // buttons.
            this.buttonOne.setOnClickListener(HandlerOnClickAndroidViewViewOnClickListener);
            this.buttonTwo.setOnClickListener(HandlerOnClickAndroidViewViewOnClickListener);
            this.buttonThree.setOnClickListener(HandlerOnClickAndroidViewViewOnClickListener);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change can arrive that needs a rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class RnDebugClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        // returns null for a null handler, so the views are left without a listener
        public RnDebugClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Runs only after setValue got a non-null handler, since executeBindings attaches this
            // listener in that case alone.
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
