/*
 * Wires one click handler to the home-delivery dialog's views. The first constructor has
 * mapBindings fill a nine-slot view array. The second casts those slots into the base class fields
 * and calls invalidateAll. Later, setHandler or setVariable stores a handler and marks a dirty
 * bit. When the library runs executeBindings, the pending bits are read and cleared under the
 * object lock, one cached HomeDeliveryClickListener is pointed at the handler, and that listener
 * is put on the confirm, cancel, close and icon views. mDirtyFlags is the shared state, and every
 * write to it is inside synchronized(this).
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.scankit.R;

public class WbProcessDialogHomeDeliveryBindingImpl extends WbProcessDialogHomeDeliveryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to slots 5 to 8 of the bindings array so mapBindings can place those
        // views; slots 0 to 4 hold the root and the views not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottomLayout2, 5);
        sViewsWithIds.put(R.id.titleText4, 6);
        sViewsWithIds.put(R.id.tvHint4, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // variables
    public HomeDeliveryClickListener mActionHandlesetTargetAndroidViewViewOnClickListener;

    public WbProcessDialogHomeDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 9 because slot 8, the line view, is the highest index used; a smaller count
        // leaves no slot for it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public WbProcessDialogHomeDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Resets the tags of the views held in slots 0 to 4, the ones not found through
        // sViewsWithIds; the line, bottom layout and two text views are left as they are.
        this.confirmButton.setTag(null);
        this.cancelButton.setTag(null);
        this.closeIcon.setTag(null);
        this.icon.setTag(null);
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so the library can look it up from that view.
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones by this point;
        // invalidateAll narrows it to 0x2, so the first executeBindings installs the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1 in the mapping at the end of the class, the bit for a full rebind;
                // assigning it replaces earlier bits instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 8 is the only one this layout accepts; any other id returns false so the
        // caller knows nothing was set, and a value of the wrong type fails the cast with
        // ClassCastException.
        if (8 == variableId) {
            setHandler((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler ActionHandler) {
        this.mHandler = ActionHandler;
        synchronized(this) {
            // Flag 0x1 records that the handler changed; it is ORed in, so a pending 0x2 from
            // invalidateAll is kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers registered for variable id 8 about the change before the rebind is
        // requested.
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
            // Copying and zeroing the bits in one locked step means a setHandler that arrives
            // during this pass sets a new bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler actionHandler = mHandler;
        HomeDeliveryClickListener actionHandlerAndroidViewViewOnClickListener = null;

        // Mask 0x3 covers both flags; for example, after setHandler(h) the flags are 0x1, 0x1 &
        // 0x3 = 1, and so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the listener stays null, so every view below loses its click
                // listener; otherwise one listener object is created once, repointed with
                // setTarget on each pass and reused.
                if (actionHandler != null) {
                    // read actionHandler::onClick
                    actionHandlerAndroidViewViewOnClickListener = (((mActionHandlesetTargetAndroidViewViewOnClickListener == null) ? (mActionHandlesetTargetAndroidViewViewOnClickListener = new HomeDeliveryClickListener()) : mActionHandlesetTargetAndroidViewViewOnClickListener).setTarget(actionHandler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener goes on all four views, so the handler can tell them apart only by
            // the View passed to onClick.
            this.confirmButton.setOnClickListener(actionHandlerAndroidViewViewOnClickListener);
            this.cancelButton.setOnClickListener(actionHandlerAndroidViewViewOnClickListener);
            this.closeIcon.setOnClickListener(actionHandlerAndroidViewViewOnClickListener);
            this.icon.setOnClickListener(actionHandlerAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class HomeDeliveryClickListener implements android.view.View.OnClickListener{
        /**
         * Handler that onClick forwards to; setTarget writes it.
         */
        public com.brivitro.families.ztofamilies.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view to the current target; executeBindings installs this
            // listener only after setTarget received a non-null handler.
            this.value.onClick(arg0); 
        }

        public HomeDeliveryClickListener setTarget(com.brivitro.families.ztofamilies.ClickHandler value) { 
            this.value = value; 
            // Returning null for a null target gives a result that can be passed straight to
            // setOnClickListener to clear a view's listener.
            return value == null ? null : this; 
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): actionHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
