/*
 * Binds the target shelf layout's views by id and sets one click handler on the confirm and clear
 * buttons. The constructor maps the root's views into an array at the indexes in sViewsWithIds,
 * hands them to the parent, then invalidates everything. setViewModel sets a dirty bit and
 * requests a rebind, and executeBindings later clears the flags and attaches the handler's onClick
 * to both buttons.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The generated form of TargetGoodsShelf for layout activity_target_goods_shelf (the
 * transfer's second step): its views by id, and the click handler on the confirm and clear buttons.
 */
public class TargetGoodsShelfImpl extends TargetGoodsShelf {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each view id maps to its slot in the bindings array; the constructor's casts read those
        // slots, so an index changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_confirm_shelf, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.input_edit, 3);
        sViewsWithIds.put(R.id.ib_clear_shelf, 4);
        sViewsWithIds.put(R.id.ll_bottom_button_layout, 5);
        sViewsWithIds.put(R.id.rlv, 6);
        sViewsWithIds.put(R.id.image_view11, 7);
        sViewsWithIds.put(R.id.tool_divider, 8);
    }

    /**
     * Starts with every bit set so bindings are pending; setViewModel adds 0x1, invalidateAll
     * resets it to 0x2, and executeBindings clears it to 0.
     */
    public long mDirtyFlags = -1;

    public TargetGoodsShelfImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8; the casts in the other constructor read slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TargetGoodsShelfImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.EditText) bindings[3]
                , (android.widget.ImageButton) bindings[4]
                , (android.view.View) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , null
                , (androidx.recyclerview.widget.RecyclerView) bindings[6]
                , null, null, null, null, (android.view.View) bindings[8]
        );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ClickHandler) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable ClickHandler viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ClickHandler viewModel = mViewModel;
        // A null handler clears both buttons' listeners; otherwise both share one listener, so a
        // handler that must tell them apart has to check the clicked view.
        View.OnClickListener onClick = viewModel == null ? null : viewModel::onClick;
        btnConfirm.setOnClickListener(onClick);
        ibClear.setOnClickListener(onClick);
    }
}
