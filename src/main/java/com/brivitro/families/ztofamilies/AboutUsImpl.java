/*
 * Binds the about screen by mapping the layout's views into an array, handing them to AboutUs, and
 * keeping dirty flags so that executeBindings redoes only what changed. setText and setModel each
 * store a variable, set its flag and request a rebind. executeBindings then takes and clears the
 * flags under the lock and applies the title text, the shared click listener on all six tabs, or
 * both.
 */
package com.brivitro.families.ztofamilies;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AboutUsImpl extends AboutUs {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views with ids but no bound expression get slots 8 to 12 of the 13-slot bindings array.
    // Slots 0 to 7 hold the root, the title text and the six tabs.
    sViewsWithIds.put(R.id.status_bar, 8);
    sViewsWithIds.put(R.id.btnTitleNav, 9);
    sViewsWithIds.put(R.id.innerContainer, 10);
    sViewsWithIds.put(R.id.container, 11);
    sViewsWithIds.put(R.id.titleTitle, 12);
  }
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  public AboutUsClickListener mModelOnClickAndroidViewViewOnClickListener;

  public AboutUsImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  public AboutUsImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The tab fields take array slots out of their field order: for example, tabFirst comes from
    // slot 5 and tabSecond from slot 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (android.view.View) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
        , (android.widget.LinearLayout) bindings[10]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[5]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[2]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[6]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[7]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[4]
        , (com.brivitro.componentlib.widget.SettingActionTab) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tabFirst.setTag(null);
    this.tabSecond.setTag(null);
    this.tabThird.setTag(null);
    this.tabFourth.setTag(null);
    this.tabFifth.setTag(null);
    this.tabSixth.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Setting only the full-rebind flag makes the first executeBindings apply both the title and
    // the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones passed to notifyPropertyChanged in the setters. Any other id is
    // reported as not set.
    if (38 == variableId) {
      setText((String) variable);
    }
    else if (8 == variableId) {
      setModel((com.brivitro.families.ztofamilies.DialogBinder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setText(@Nullable String Text) {
    this.text = Text;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(38);
    super.requestRebind();
  }
  @Override
  public void setModel(@Nullable com.brivitro.families.ztofamilies.DialogBinder Model) {
    this.model = Model;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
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
      mDirtyFlags = 0;
    }
    java.lang.String textText = text;
    AboutUsClickListener modelOnClickAndroidViewViewOnClickListener = null;
    com.brivitro.families.ztofamilies.DialogBinder model = this.model;

    // Mask 0x6 covers the model flag and the full rebind. After only setText the flags are 0x1, so
    // 0x1 & 0x6 is zero and the listeners stay as they are, while 0x1 & 0x5 is nonzero and the
    // title updates.
    if ((dirtyFlags & 0x6L) != 0) {
      if (model != null) {
        // One listener instance is kept and reused across rebinds, and setValue points it at the
        // current model. A null model leaves the local null, so the tabs' click listeners are
        // cleared.
        modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new AboutUsClickListener()) : mModelOnClickAndroidViewViewOnClickListener).setValue(model));
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.tabFifth.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
      this.tabFirst.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
      this.tabFourth.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
      this.tabSecond.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
      this.tabSixth.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
      this.tabThird.setOnClickListener(modelOnClickAndroidViewViewOnClickListener);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textText);
    }
  }
  public static class AboutUsClickListener implements android.view.View.OnClickListener{
    public com.brivitro.families.ztofamilies.DialogBinder value;
    public AboutUsClickListener setValue(com.brivitro.families.ztofamilies.DialogBinder value) {
      this.value = value;
      // Returning null for a null model means a listener is never installed without a model to
      // call.
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View view) {
      this.value.onClick(view);
    }
  }
  // dirty flags: 0x1 text, 0x2 model, 0x4 full rebind
  public  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
}
