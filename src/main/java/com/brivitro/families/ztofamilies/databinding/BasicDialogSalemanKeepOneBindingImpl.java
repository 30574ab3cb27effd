/*
 * Wires one ClickHandler to the three buttons of the keep-one dialog. setDialogData stores the
 * handler, raises dirty bit 0x1 and requests a rebind. executeBindings snapshots and clears the
 * flags, wraps the handler in a reused ClickListener and sets it on every button. Bit 0x2, set by
 * invalidateAll, forces the same pass without a new handler.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public class BasicDialogSalemanKeepOneBindingImpl extends BasicDialogSalemanKeepOneBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the title, message and divider need id lookups; slots 1 to 3 for the buttons are
        // filled by mapBindings from their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.tvHint4, 5);
        sViewsWithIds.put(R.id.view24, 6);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public ClickListener mDialogDataClickListener;

    public BasicDialogSalemanKeepOneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public BasicDialogSalemanKeepOneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters: bindings[1] is firstButton, bindings[3] is secondButton and
        // bindings[2] is thirdButton, in the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        // These views carried binding tags for mapping; clearing them frees their tags for other
        // use.
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.thirdButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout bit; it falls inside the 0x3 mask, so the next pass
                // rewires the buttons even if no handler was set.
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
        // 8 is the same id setDialogData passes to notifyPropertyChanged; other ids return false,
        // so the caller knows the variable is not part of this layout.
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
            // OR keeps a pending 0x2 bit, so a full rebind requested earlier is not lost.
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
            // Reading and zeroing under the lock means a setter call made during this pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickHandler dialogData = mDialogData;
        ClickListener dialogDataClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null handler the listener stays null, so each button's click listener is
            // removed.
            if (dialogData != null) {
                // read dialogData::onClick
                if (mDialogDataClickListener == null) {
                    // Created once and reused; withData only swaps its handler.
                    mDialogDataClickListener = new ClickListener();
                }
                dialogDataClickListener = mDialogDataClickListener.withData(dialogData);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.firstButton.setOnClickListener(dialogDataClickListener);
            this.secondButton.setOnClickListener(dialogDataClickListener);
            this.thirdButton.setOnClickListener(dialogDataClickListener);
        }
    }
    // Listener Stub Implementations
    public static class ClickListener implements View.OnClickListener{
        /**
         * Handler that onClick forwards to; replaced by each withData call.
         */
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
