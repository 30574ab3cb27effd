/*
 * Connects a ClickHandler to two icons and the confirm text of a warning-confirm dialog. The
 * constructor maps nine slots, hands them to the base class, clears binding tags and schedules a
 * first pass. setDialogData stores the handler, raises bit 0x1 and requests a rebind.
 * executeBindings clears the flags and, when bit 0x1 or 0x2 was set, puts one shared listener, or
 * null, on firstIcon, secondIcon and confirmText.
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

public class BasicDialogWarnConfirmBindingImpl extends BasicDialogWarnConfirmBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are found by id; slots 0 to 3 have no entry and are located by binding tag.
        sViewsWithIds.put(R.id.view83, 4);
        sViewsWithIds.put(R.id.tvHint4, 5);
        sViewsWithIds.put(R.id.view84, 6);
        sViewsWithIds.put(R.id.view85, 7);
        sViewsWithIds.put(R.id.line, 8);
    }
    // listeners
    public ClickListener mDialogDataClickListener;

    public BasicDialogWarnConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover index 0, the root, through index 8, the last id entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BasicDialogWarnConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow base-constructor order: 1 and 2 are the two image views, 8 the divider, 0
        // the root layout, then text views 5, 4 and 3 and AppCompat text views 6 and 7.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the binding tags on the four tag-mapped views once they are resolved.
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.contentLayout.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies inside the 0x3 mask, so the first pass after construction sets the
                // three listeners, to null if no handler has been set yet.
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
        // 8 is also the id notified by setDialogData; other ids return false.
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
            // OR keeps any pending 0x2; for example 0x2 | 0x1 = 0x3, which still needs only one
            // pass.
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
            dirtyFlags = mDirtyFlags;
            // Zeroed inside the lock, so bits set by a setter during the pass trigger another one.
            mDirtyFlags = 0;
        }
        ClickHandler dialogData = mDialogData;
        ClickListener dialogDataClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            if (dialogData != null) {
                // read dialogData::onClick
                if (mDialogDataClickListener == null) {
                    mDialogDataClickListener = new ClickListener();
                }
                // withData returns the shared listener with its handler replaced; it is never null
                // here because dialogData was checked above.
                dialogDataClickListener = mDialogDataClickListener.withData(dialogData);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // One listener serves all three views, so the handler receives the clicked View to
            // tell them apart.
            this.firstIcon.setOnClickListener(dialogDataClickListener);
            this.secondIcon.setOnClickListener(dialogDataClickListener);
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
