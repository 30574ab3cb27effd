/*
 * Exposes the two tab containers, their titles and their underline views as final fields. The
 * generated implementation's constructor fills them once, in parameter order.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of fragment_base_tab_view, two tabs, each a title over an underline.
 */
public abstract class FragmentBaseTabViewBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout layoutFirstTab;

  @NonNull
  public final TextView tvFirstTabTitle;

  /**
   * Each underline is a plain View, as is layoutSecondTabUnderline, so only View members apply to
   * it without a cast.
   */
  @NonNull
  public final View layoutFirstTabUnderline;

  @NonNull
  public final LinearLayout layoutSecondTab;

  @NonNull
  public final TextView tvSecondTabTitle;

  @NonNull
  public final View layoutSecondTabUnderline;

  /**
   * Both tabs take the same three types in the same order. Swapping a first-tab argument with its
   * second-tab match compiles but puts titles and underlines on the wrong tab.
   */
  public FragmentBaseTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutFirstTab,
      TextView tvFirstTabTitle,
      View layoutFirstTabUnderline,
      LinearLayout layoutSecondTab,
      TextView tvSecondTabTitle,
      View layoutSecondTabUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutFirstTab = layoutFirstTab;
    this.tvFirstTabTitle = tvFirstTabTitle;
    this.layoutFirstTabUnderline = layoutFirstTabUnderline;
    this.layoutSecondTab = layoutSecondTab;
    this.tvSecondTabTitle = tvSecondTabTitle;
    this.layoutSecondTabUnderline = layoutSecondTabUnderline;
  }

}
