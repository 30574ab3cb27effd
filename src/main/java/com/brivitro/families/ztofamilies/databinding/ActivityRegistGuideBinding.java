package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of activity_regist_guide, the new store's tutorial screen, and its button. */
public abstract class ActivityRegistGuideBinding extends ViewDataBinding {

  @NonNull
  public final Button button;

  public ActivityRegistGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
  }
}
