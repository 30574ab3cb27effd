/*
 * Binds the line switch layout's four views, with no variables to bind. The constructor takes the
 * views out of the mapped array by index, clears their tags and schedules a rebind. dirtyFlags
 * records whether that rebind is still pending: invalidateAll sets it and executeBindings clears
 * it, both under the object's lock, and hasPendingBindings reads it under the same lock.
 */
package com.brivitro.families.ztofamilies;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** The server line switch's binding, built from its layout's tagged views (binding_1 to binding_4). */
public class DomainManageImpl extends DomainManage {

    public long dirtyFlags = -1L;

    public DomainManageImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps five slots. Slot 0 holds a view whose tag is cleared along with the others, and
        // slots 1 to 4 go to the parent in the order lineList, networkState, currentLine,
        // speedTest.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    public DomainManageImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        ((View) bindings[0]).setTag(null);
        lineList.setTag(null);
        networkState.setTag(null);
        currentLine.setTag(null);
        speedTest.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable is declared, so every id is refused.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so no change ever marks the binding dirty.
        return false;
    }
}
