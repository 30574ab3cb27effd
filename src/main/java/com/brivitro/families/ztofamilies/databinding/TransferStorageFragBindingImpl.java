/*
 * Keeps the parcel-transfer screen in step with three inputs: a storage bean whose two codes fill
 * the text fields and receive what is typed, a click handler shared by the buttons, the content
 * area and the step list, and a flag that enables the number button. Each setter ORs in its own
 * dirty bit (bean 0x1, handler 0x2, flag 0x4) and requests a rebind. executeBindings applies only
 * the branches whose bits are set, then runs both included bindings.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brivitro.families.ztofamilies.BR;
import com.brivitro.families.ztofamilies.DialogBinder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.business.transferstorage.bean.TransferStorageBean;

/**
 * The generated form of TransferStorageFragBinding: the two fields show the bean's shelf and
 * input codes and write what is typed back into it, the buttons and the content area go to the
 * click handler, and the number button is enabled while a target shelf is typed.
 */
public class TransferStorageFragBindingImpl extends TransferStorageFragBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The views in slots 1 and 2 host the tip and step-list includes, whose bindings land in
        // slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, new String[]{"include_tip_view"}, new int[]{8},
                new int[]{R.layout.include_tip_view});
        sIncludes.setIncludes(2, new String[]{"transfer_storage_frag_step_first_list"}, new int[]{9},
                new int[]{R.layout.transfer_storage_frag_step_first_list});
        sViewsWithIds = new SparseIntArray();
        // These four views carry ids, not binding tags, so mapBindings places them by id in slots
        // 6, 7, 10 and 11.
        sViewsWithIds.put(R.id.segment_tabs, 6);
        sViewsWithIds.put(R.id.scanner_view, 7);
        sViewsWithIds.put(R.id.numberButton, 10);
        sViewsWithIds.put(R.id.confirm, 11);
    }

    public long mDirtyFlags = -1;
    /**
     * Guards the one-time adding of the two text watchers, since executeBindings runs on every
     * rebind.
     */
    private boolean watching;

    public TransferStorageFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private TransferStorageFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.flyco.tablayout.SegmentTabLayout) bindings[6]
                , (com.brivitro.scanner.ScannerView) bindings[7]
                , (IncludeTipViewBinding) bindings[8]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.EditText) bindings[4]
                , (android.widget.EditText) bindings[5]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[11]
                , (TransferStorageFragStepFirstListBinding) bindings[9]);
        // Makes the includes children of this binding, so their rebind requests go through it.
        setContainedBinding(tipInclude);
        setContainedBinding(stepFirstList);
        contentLayout.setTag(null);
        numberInput.setTag(null);
        barcodeInput.setTag(null);
        ((View) bindings[1]).setTag(null);
        ((View) bindings[2]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0xF covers every setter bit, so the next pass runs all three branches; the includes
            // are invalidated too.
            mDirtyFlags = 0xFL;
        }
        tipInclude.invalidateAll();
        stepFirstList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return tipInclude.hasPendingBindings() || stepFirstList.hasPendingBindings();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the view model can be set by id. A value that is not a DialogBinder throws
        // ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((DialogBinder<Boolean>) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable DialogBinder<Boolean> viewModel) {
        mViewModel = viewModel;
        dirty(0x2L);
    }

    @Override
    public void setStorageBean(@Nullable TransferStorageBean storageBean) {
        // Moves observation to this bean at local field 0, so its change notifications reach
        // onFieldChange; passing null only drops the old registration.
        updateRegistration(0, storageBean);
        mStorageBean = storageBean;
        dirty(0x1L);
    }

    @Override
    public void setEditable(boolean editable) {
        mEditable = editable;
        dirty(0x4L);
    }

    /**
     * Bits accumulate until the next pass: calling setViewModel and then setEditable leaves 0x6,
     * and both branches run once.
     */
    private void dirty(long flag) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true lets ViewDataBinding request the rebind itself, so none is requested
        // here.
        if (localFieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferStorageBean bean = mStorageBean;
        // With a null bean the fields keep their last text. setText skips a field whose text
        // already matches, so the cursor is not reset when the bean holds what was just typed.
        if ((dirtyFlags & 0x1L) != 0 && bean != null) {
            TextViewBindingAdapter.setText(barcodeInput, bean.getShelfCode());
            TextViewBindingAdapter.setText(numberInput, bean.getInputCode());
        }
        if ((dirtyFlags & 0x2L) != 0) {
            DialogBinder<Boolean> viewModel = mViewModel;
            // A null handler clears all three listeners; the step list gets the same handler.
            View.OnClickListener onClick = viewModel == null ? null : viewModel::onClick;
            numberButton.setOnClickListener(onClick);
            confirm.setOnClickListener(onClick);
            contentLayout.setOnClickListener(onClick);
            stepFirstList.setClickHandler(viewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            numberButton.setEnabled(mEditable);
        }
        // On the first pass the bean's text is set before the watchers exist, so that first push
        // is not written back into the bean.
        if (!watching) {
            watching = true;
            barcodeInput.addTextChangedListener(new BeanWriter(true));
            numberInput.addTextChangedListener(new BeanWriter(false));
        }
        executeBindingsOn(tipInclude);
        executeBindingsOn(stepFirstList);
    }

    /** Writes a field's text back into the bean: the shelf code, or the code typed. */
    private final class BeanWriter implements TextWatcher {
        private final boolean shelf;

        BeanWriter(boolean shelf) {
            this.shelf = shelf;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the current bean on each change. After setStorageBean swaps beans, typing goes
            // to the new one; with no bean, the typed text is dropped.
            TransferStorageBean bean = mStorageBean;
            if (bean == null) {
                return;
            }
            if (shelf) {
                // A plain field write sends no change notification, so typing starts no rebind
                // through this code.
                bean.shelfCode = s.toString();
            } else {
                bean.inputCode = s.toString();
            }
        }
    }
}
