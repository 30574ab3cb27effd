/*
 * Holds the bindable handler and three of the views of the negative-upload-failure dialog.
 */
package com.brivitro.families.ztofamilies.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.brivitro.families.ztofamilies.ClickHandler;

public abstract class WbProcessDialogNegativeUploadFailureBinding extends ViewDataBinding {
  @Bindable
  public ClickHandler mViewModel;

  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView messageText;

  /**
   * Five views are passed in, but only three are kept: the line view becomes divider and the part1
   * text view becomes messageText, while the content text and part2 views are not stored.
   */
  public WbProcessDialogNegativeUploadFailureBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View view_uc_cancel_dialog_line, ConstraintLayout rootLayout,
      TextView view_uc_cancel_dialog_content_text, TextView view_uc_cancel_tip_dialog_part1,
      TextView view_uc_cancel_tip_dialog_part2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = view_uc_cancel_dialog_line;
    this.rootLayout = rootLayout;
    this.messageText = view_uc_cancel_tip_dialog_part1;
  }
}
