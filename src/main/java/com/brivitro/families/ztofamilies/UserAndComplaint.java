package com.brivitro.families.ztofamilies;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of pending_frag_complaint, the complaints screen: its title bar, which holds the title text.
 */
public abstract class UserAndComplaint extends ViewDataBinding {

  @NonNull
  public final LinearLayout titleLayout;

  public UserAndComplaint(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout titleLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLayout = titleLayout;
  }

}
