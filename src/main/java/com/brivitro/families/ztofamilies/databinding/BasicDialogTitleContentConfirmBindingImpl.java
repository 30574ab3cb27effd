/*
 * Binds a ClickHandler to the confirm text of a title-content-confirm dialog. The two-argument
 * constructor maps five slots, passes them to the base class and requests a first pass.
 * setDialogData stores the handler, raises bit 0x1 and requests a rebind. executeBindings clears
 * the flags and, whenever bit 0x1 or 0x2 was set, sets a listener built from the handler, or null,
 * on confirmText.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.huawei.hms.scankit.R;
import com.brivitro.families.ztofamilies.ClickHandler;

public class BasicDialogTitleContentConfirmBindingImpl extends BasicDialogTitleContentConfirmBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 0 and 1 have no id entry here and are located by binding tag instead.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tvHint4, 3);
        sViewsWithIds.put(R.id.line, 4);
    }
    // listeners
    public ClickListener mDialogDataClickListener;

    public BasicDialogTitleContentConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public BasicDialogTitleContentConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout in slot 0 is passed to the base class instead of being kept in
        // a field of this class.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tags left on the tag-mapped views once mapping is done.
        this.contentLayout.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x2 on a full invalidate still passes the 0x3 check, so confirmText
                // is rewired even if no handler was ever set.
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
        // 8 is the property id also passed to notifyPropertyChanged; any other id returns false.
        if (8 == variableId) {
            setDialogData((ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDialogData(@Nullable ClickHandler DialogData) {
        this.mDialogData = DialogData;
        synchronized(this) {
            // OR, not assignment, so a pending full-rebind bit survives until the next pass.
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
            // Taking and zeroing the flags inside the lock lets setters called during the pass
            // queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler dialogData = mDialogData;
        ClickListener dialogDataClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // Without a handler the listener stays null, and confirmText loses any earlier
            // listener.
            if (dialogData != null) {
                // read dialogData::onClick
                if (mDialogDataClickListener == null) {
                    mDialogDataClickListener = new ClickListener();
                }
                dialogDataClickListener = mDialogDataClickListener.withData(dialogData);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.confirmText.setOnClickListener(dialogDataClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener{
        public ClickHandler data;

        public ClickListener withData(ClickHandler data) {
            this.data = data;
            if(data == null){
                return null;
            }else {
                return this;
            }
        }

        @Override
        public void onClick(View arg0) {
            data.onClick(arg0);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogData
        flag 1 (0x2L): null
    flag mapping end*/
}
