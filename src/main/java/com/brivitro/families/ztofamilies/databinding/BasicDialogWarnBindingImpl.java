/*
 * Connects a ClickHandler to both buttons of a warning dialog. Construction maps six slots and
 * schedules a first pass. setDialogData stores the handler, raises bit 0x1 and requests a rebind.
 * executeBindings takes and clears the flags and, when any bit of 0x3 is set, installs one shared
 * listener built from the handler, or null, on firstButton and secondButton.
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

public class BasicDialogWarnBindingImpl extends BasicDialogWarnBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0, the root, and slots 1 and 2, the two buttons, have no id entries and are located
        // by binding tag.
        sViewsWithIds.put(R.id.ivTips, 3);
        sViewsWithIds.put(R.id.tvHint4, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    // listeners
    public ClickListener mDialogDataClickListener;

    public BasicDialogWarnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BasicDialogWarnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root ConstraintLayout, passed as contentLayout; slot 3 goes to the image
        // parameter and slot 4 to messageText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Drops the binding tags used to find these three views during mapping.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // After construction the flags are 0x2, so the first pass runs with mDialogData
                // still null and sets both buttons' listeners to null.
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
        // Accepts only id 8, the id setDialogData notifies; other ids return false.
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
            // ORing keeps a pending 0x2 bit, so a full rebind is not lost.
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
            // Snapshot and reset under the lock, so a concurrent setter's bit is kept for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler dialogData = mDialogData;
        ClickListener dialogDataClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (dialogData != null) {
                // read dialogData::onClick
                if (mDialogDataClickListener == null) {
                    // One listener object serves both buttons and all passes; withData swaps the
                    // handler inside it.
                    mDialogDataClickListener = new ClickListener();
                }
                dialogDataClickListener = mDialogDataClickListener.withData(dialogData);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share the listener, so the handler must tell them apart by the View it
            // receives.
            this.firstButton.setOnClickListener(dialogDataClickListener);
            this.secondButton.setOnClickListener(dialogDataClickListener);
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
