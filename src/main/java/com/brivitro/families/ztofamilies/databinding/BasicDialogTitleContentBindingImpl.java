/*
 * Wires a ClickHandler to the title text of a title-and-content dialog. setDialogData stores the
 * handler, sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the flags
 * under the lock; when either bit of 0x3 is set, it gives titleText a listener built from the
 * handler, or null when there is none.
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

public class BasicDialogTitleContentBindingImpl extends BasicDialogTitleContentBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1, the title text, has no id entry and is found through its binding tag, which is
        // why the constructor clears its tag.
        sViewsWithIds.put(R.id.closeImage, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tvHint4, 4);
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public ClickListener mDialogDataClickListener;

    public BasicDialogTitleContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BasicDialogTitleContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // By slot: titleText 1, closeImage 2, confirmText 3, messageText 4, dividerView 5.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and sits inside the 0x3 mask checked by
                // executeBindings.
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
        // Only id 8, the one setDialogData notifies, is accepted; anything else returns false.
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
            // ORing keeps any pending 0x2 bit; for example 0x2 | 0x1 = 0x3 still passes the 0x3
            // test, in a single pass.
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
            // Snapshot, then zero, under the lock, so a setter racing with this pass leaves its
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler dialogData = mDialogData;
        ClickListener dialogDataClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null handler leaves the listener null, which removes the title's click listener.
            if (dialogData != null) {
                // read dialogData::onClick
                if (mDialogDataClickListener == null) {
                    // Made once and reused across passes; withData only replaces the handler it
                    // forwards to.
                    mDialogDataClickListener = new ClickListener();
                }
                dialogDataClickListener = mDialogDataClickListener.withData(dialogData);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Only the title gets the listener; closeImage and confirmText are left untouched
            // here.
            this.titleText.setOnClickListener(dialogDataClickListener);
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
