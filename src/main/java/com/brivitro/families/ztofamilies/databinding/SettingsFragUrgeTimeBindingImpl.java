/*
 * Connects the urge-time settings layout to its views and routes clicks on the submit button to a
 * ClickHandler. The constructor finds views in the root through sViewsWithIds and hands them to
 * the superclass by position. It then calls invalidateAll so that a first rebind is queued.
 * setHandler, or setVariable with id 8, stores the handler and sets dirty bit 0x1. executeBindings
 * then takes and clears the dirty flags, wraps the handler in one reused ClickListener and
 * installs it on the button. The dirty flags are shared by the setters and the binding pass, and
 * every access to them locks on this.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SettingsFragUrgeTimeBindingImpl extends SettingsFragUrgeTimeBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps layout view ids to slots in the bindings array; slot 0 (root layout) and slot 1
        // (submit button) are not listed and are read by the constructor directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerView, 2);
        sViewsWithIds.put(R.id.timeGroup, 3);
        sViewsWithIds.put(R.id.rb_urge_48, 4);
        sViewsWithIds.put(R.id.rb_urge_36, 5);
        sViewsWithIds.put(R.id.rb_urge_24, 6);
        sViewsWithIds.put(R.id.rb_urge_12, 7);
        sViewsWithIds.put(R.id.rb_urge_8, 8);
        sViewsWithIds.put(R.id.rb_urge_6, 9);
        sViewsWithIds.put(R.id.rb_urge_4, 10);
        sViewsWithIds.put(R.id.titleText7, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // variables
    public com.brivitro.families.ztofamilies.databinding.SettingsFragUrgeTimeBindingImpl.ClickListener mHandlerOnClickAndroidViewViewOnClickListener;

    public SettingsFragUrgeTimeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 12 covers slots 0 through 11, one more than the highest slot (titleText7
        // at 11) in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public SettingsFragUrgeTimeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched. The casts must follow the
        // superclass parameter order, so for example slot 7 (rb_urge_12) is passed third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.view.View) bindings[2]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioGroup) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Clears the view's tag once the view has been mapped; the root layout gets the same
        // treatment below.
        this.submitButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the button gets its listener even if no handler is
        // ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 on its own falls inside the 0x3 mask in
                // executeBindings, so every listener assignment runs again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether handler (0x1) or invalidate (0x2), counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the variable id for handler; any other id leaves state untouched and returns false
        // so the caller knows this layout lacks that variable.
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
            // Bit 0x1 records that the handler changed; ORing keeps any bit already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered (local field count 0), so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setter that runs during this pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler handler = this.mHandler;
        com.brivitro.families.ztofamilies.databinding.SettingsFragUrgeTimeBindingImpl.ClickListener HandlerOnClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, and the setOnClickListener below
                // removes any earlier click listener from the button.
                if (handler != null) {
                    // read handler::onClick
                    HandlerOnClickAndroidViewViewOnClickListener = (((mHandlerOnClickAndroidViewViewOnClickListener == null) ? (mHandlerOnClickAndroidViewViewOnClickListener = new com.brivitro.families.ztofamilies.databinding.SettingsFragUrgeTimeBindingImpl.ClickListener()) : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs on the same mask as above, so the listener is replaced (or cleared) whenever
            // the handler or invalidate bit was set.
            this.submitButton.setOnClickListener(HandlerOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        /**
         * Returns null for a null handler so callers install no listener; returning this lets the
         * same wrapper instance be reused across binding passes.
         */
        public ClickListener setValue(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The binding calls setValue only with a non-null handler before installing this
            // listener, so value is set whenever the button delivers a click through it.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
