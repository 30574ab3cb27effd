/*
 * Holds the views of a form layout that has no bound variables or expressions. The constructor
 * fills a seventeen-slot array by id through mapBindings, hands sixteen of those views to the
 * superclass and keeps the root here. invalidateAll, executeBindings and hasPendingBindings only
 * set, clear and test one dirty bit, so a rebind never writes to any view.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DiscoverFragMarkAdvertisingBindingImpl extends DiscoverFragMarkAdvertisingBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Every view except the root is found by id in slots 1 to 16, so none depends on a layout
        // tag and only the root's tag is cleared.
        sViewsWithIds.put(R.id.headerView, 1);
        sViewsWithIds.put(R.id.view90, 2);
        sViewsWithIds.put(R.id.view91, 3);
        sViewsWithIds.put(R.id.view92, 4);
        sViewsWithIds.put(R.id.discover_rb_detail, 5);
        sViewsWithIds.put(R.id.discover_rb_link, 6);
        sViewsWithIds.put(R.id.discover_rb_nolink, 7);
        sViewsWithIds.put(R.id.view96, 8);
        sViewsWithIds.put(R.id.view97, 9);
        sViewsWithIds.put(R.id.view98, 10);
        sViewsWithIds.put(R.id.avatarContainer, 11);
        sViewsWithIds.put(R.id.view99, 12);
        sViewsWithIds.put(R.id.view100, 13);
        sViewsWithIds.put(R.id.textTitle, 14);
        sViewsWithIds.put(R.id.submitButton, 15);
        sViewsWithIds.put(R.id.confirmButton4, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DiscoverFragMarkAdvertisingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is slot 0 for the root plus the sixteen id slots above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public DiscoverFragMarkAdvertisingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, so slot numbers jump around; for
        // example, slot 15 comes first and slot 2 is cast to the StepView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (com.woxthebox.draglistview.DragListView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.view.View) bindings[1]
            , (android.widget.RadioGroup) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            , (com.brivitro.families.ztofamilies.res.widget.stepview.StepView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses, and when the constructor calls this it
                // replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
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
        // Returns true for every id and stores nothing, because no field here can hold a variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are watched, so this never triggers a rebind.
        return false;
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
