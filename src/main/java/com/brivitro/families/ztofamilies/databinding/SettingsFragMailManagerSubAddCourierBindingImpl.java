/*
 * Binds a layout whose root holds an included list layout and a clickable add view, and wires a
 * click handler variable to that view. A setter, or a change in the included binding, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes a snapshot of those bits and
 * clears them. It updates the click listener only when the handler bit or the all bit is set, and
 * it always forwards to the included binding. The included binding also receives lifecycle-owner
 * changes and counts toward pending bindings, so both layouts are refreshed together.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsFragMailManagerSubAddCourierBindingImpl extends SettingsFragMailManagerSubAddCourierBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has three slots, matching the three binding slots passed to mapBindings; the
        // root at slot 0 includes the include_base_rlv layout, whose binding is placed in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_base_rlv"},
            new int[] {2},
            new int[] {R.layout.include_base_rlv});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public CourierClickListener clickListener;

    public SettingsFragMailManagerSubAddCourierBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a three-slot array: the root layout at 0, the add
        // view at 1 and the included binding at 2, which the next constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public SettingsFragMailManagerSubAddCourierBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves field id 0 for the included list, which
        // onFieldChange later dispatches.
        super(bindingComponent, root, 1
            , (com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Registers the included binding as a child, so its changes reach onFieldChange as field
        // 0.
        setContainedBinding(this.includedList);
        this.addButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings applies the initial state even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them; bit 0x4 alone matches the 0x6 mask in
                // executeBindings, so a full rebind reattaches the listener.
                mDirtyFlags = 0x4L;
        }
        includedList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either this layout or the included one still has dirty
        // bits.
        if (includedList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id leaves state unchanged and returns false,
        // so callers can tell the variable was not used.
        if (8 == variableId) {
            setViewModel((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on keeps the included layout observing the same lifecycle as this one.
        includedList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedListChanged((com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onIncludedListChanged(com.brivitro.families.ztofamilies.databinding.IncludeBaseRlvBinding IncludedList, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is outside the 0x6 mask, so an included-list change alone leaves
                        // the click listener untouched; the included layout still rebinds through
                        // executeBindingsOn.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.brivitro.families.ztofamilies.ClickHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: after setViewModel, mDirtyFlags holds 0x2, and 0x2 & 0x6 = 0x2, so the next
            // pass reattaches the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a setter on another thread
            // either lands in this pass or leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler viewModel = mViewModel;
        android.view.View.OnClickListener addOnCourierButtonClickViewModelClickHandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                // One listener instance is created on first use and afterwards only repointed at
                // the current handler.
                if (clickListener == null) {
                    clickListener = new CourierClickListener();
                }
                addOnCourierButtonClickViewModelClickHandlerOnClickAndroidViewViewOnClickListener = clickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When the handler is null the local stays null, so this call removes any previous
            // listener from the add view.
            this.addButton.setOnClickListener(addOnCourierButtonClickViewModelClickHandlerOnClickAndroidViewViewOnClickListener);
        }
        // Runs on every pass, so pending work in the included layout is flushed whenever this
        // layout rebinds.
        androidx.databinding.ViewDataBinding.executeBindingsOn(includedList);
    }
    // Listener Stub Implementations
    public static class CourierClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        // returns null for a null handler, so the view is left without a listener
        public CourierClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings attaches this listener only after setValue received a non-null
            // handler, so value is set whenever a view calls this.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all (invalidateAll)
    flag mapping end*/
}
