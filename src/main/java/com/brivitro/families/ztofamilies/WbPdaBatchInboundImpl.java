/*
 * Binds a screen layout whose back and icon buttons forward clicks to one handler and whose icon
 * is shown or hidden by a position value. The constructor maps 13 view slots from the inflated
 * tree, hands them to the base class and calls invalidateAll so the first pass updates every view.
 * Each setter records a bit in mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the object lock and updates only the views the set bits concern. The
 * included tip binding and any inflated view-stub binding are executed after this binding's own
 * updates.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.huawei.hms.scankit.R;
import com.brivitro.families.ztofamilies.databinding.IncludeTipViewBinding;

public class WbPdaBatchInboundImpl extends WbPdaBatchInbound  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the count passed to mapBindings; the one include puts the tip
        // layout found inside the view at slot 1 into slot 5, which the constructor passes on as
        // the tip binding.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"include_tip_view"},
            new int[] {5},
            new int[] {com.brivitro.families.ztofamilies.R.layout.include_tip_view});
        // Each put maps a view id to the slot mapBindings fills for it; slots 0 to 3 and include
        // slot 5 are absent, so they are found through layout tags and the include table instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.rootContainer, 4);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.waybillCount, 6);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.operationRecord, 7);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.title, 8);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.recordHint, 9);
        // This id comes from the imported R class rather than this package's R; either way the
        // view fills slot 10.
        sViewsWithIds.put(R.id.line, 10);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.recordList, 11);
        sViewsWithIds.put(com.brivitro.families.ztofamilies.R.id.custom, 12);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    // listeners
    public DelegatingClickListener clickListener;

    public WbPdaBatchInboundImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public WbPdaBatchInboundImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; onFieldChange treats local field 0 as the
        // tip binding.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (IncludeTipViewBinding) bindings[5]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[12])
            , (com.brivitro.families.ztofamilies.res.widget.WayBillEditView) bindings[6]
            );
        this.rootContainer.setTag(null);
        this.backButton.setTag(null);
        this.iconView.setTag(null);
        // Links the tip binding to this one as its container; invalidateAll, hasPendingBindings,
        // setLifecycleOwner and executeBindings all forward to it as well.
        setContainedBinding(this.tipBinding);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // executeBindings runs the stub's nested binding only once getBinding returns non-null,
        // that is, after the stub has been inflated.
        this.viewStubProxy.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-refresh bit replaces the all-ones initial value; 0x8 is in
                // both the 0xa and 0xc masks, so the next pass recomputes the listener and the
                // icon visibility.
                mDirtyFlags = 0x8L;
        }
        tipBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tipBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 8 and 20 match the ids the setters pass to notifyPropertyChanged; any other id
        // returns false, so the caller knows the variable was not taken.
        if (8 == variableId) {
            setHandler((com.brivitro.families.ztofamilies.ClickHandler) variable);
        }
        else if (20 == variableId) {
            // Unboxing needs an Integer: a null throws NullPointerException and any other type
            // throws ClassCastException.
            setPosition((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // Bit 0x4 falls only in the 0xc mask, so the next pass reruns the visibility branch
            // alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.brivitro.families.ztofamilies.ClickHandler Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x2 falls only in the 0xa mask, so the next pass rewraps the handler without
            // recomputing visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tipBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTipBinding((IncludeTipViewBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTipBinding(IncludeTipViewBinding TipBinding, int fieldId) {
        // Only a whole-object change marks bit 0x1 and reports true; any specific field id of the
        // tip binding returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter called while views are
        // updating sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.brivitro.families.ztofamilies.ClickHandler handler = this.handler;
        int position = this.position;
        DelegatingClickListener handlerOnClickAndroidViewViewOnClickListener = null;
        int historyVisibility = 0;
        boolean positionIsZero = false;
        boolean positionIsTwo = false;
        boolean historyVisible = false;

        if ((dirtyFlags & 0xaL) != 0) {
                // One DelegatingClickListener is created on first use and retargeted afterwards;
                // with a null handler the local stays null, so both buttons lose their listener.
                if (handler != null) {
                    // read handler::onClick(android.view.View)
                    handlerOnClickAndroidViewViewOnClickListener = (((clickListener == null) ? (clickListener = new DelegatingClickListener()) : clickListener).setTarget(handler));
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                positionIsZero = (position) == (0);
            if(positionIsZero) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // positionIsTwo can be true only when bit 0x10 (position not 0) was set just above; for
        // position 0 the zero case alone decides.
        positionIsTwo = ((dirtyFlags & 0x10L) != 0) && (position) == (2);
        if ((dirtyFlags & 0xcL) != 0) {
            // the history button is shown only for position 0 or 2
            historyVisible = positionIsZero ? true : positionIsTwo;
            if(historyVisible) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            // Example: position 0 gives VISIBLE through positionIsZero; position 2 sets 0x10,
            // makes positionIsTwo true and gives VISIBLE; position 1 gives GONE.
            historyVisibility = ((historyVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.backButton.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
            this.iconView.setOnClickListener(handlerOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.iconView.setVisibility(historyVisibility);
        }
        // The tip binding runs on every pass, whatever bits were set here.
        executeBindingsOn(tipBinding);
        if (viewStubProxy.getBinding() != null) {
            executeBindingsOn(viewStubProxy.getBinding());
        }
    }
    // Listener Stub Implementations
    public static class DelegatingClickListener implements android.view.View.OnClickListener{
        public com.brivitro.families.ztofamilies.ClickHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
        public DelegatingClickListener setTarget(com.brivitro.families.ztofamilies.ClickHandler value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener,
            // which then clears the listener.
            return value == null ? null : this;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipBinding
        flag 1 (0x2L): handler
        flag 2 (0x4L): position
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): position == 0 is false
        flag 5 (0x20L): position == 0 is true
        flag 6 (0x40L): history button hidden
        flag 7 (0x80L): history button shown
    flag mapping end*/
}
