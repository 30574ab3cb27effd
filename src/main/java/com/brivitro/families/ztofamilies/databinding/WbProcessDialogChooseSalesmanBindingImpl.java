/*
 * Binds the salesman chooser layout by scanning the root once into six slots and casting them into
 * the parent's constructor. It keeps one dirty bit that binding passes clear, and no variables or
 * observed fields exist.
 */
package com.brivitro.families.ztofamilies.databinding;

import com.brivitro.families.ztofamilies.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class WbProcessDialogChooseSalesmanBindingImpl extends WbProcessDialogChooseSalesmanBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0, the root, is not listed; the five ids fill slots 1 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.pos, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.rcView, 4);
    sViewsWithIds.put(R.id.guilde, 5);
  }

  public long dirtyFlags = -1;

  public WbProcessDialogChooseSalesmanBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public WbProcessDialogChooseSalesmanBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Root slot 0 goes to salesmanContainer, and the id slots map by position: slot 2 (pos)
    // becomes closeIcon and slot 5 (guilde) becomes emptyView.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (View) bindings[3]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[4]
        , (View) bindings[5]
        , (TextView) bindings[1]
        );
    // The root is the container, so its tag is cleared through that field instead of a separate
    // root field.
    this.salesmanContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The constructor also runs this, so a new binding starts with one pending pass.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
}
