/*
 * Connects ConfirmCallDialog's annotated fields and click method to the views inside a given
 * source view, and can undo that wiring. The constructor looks up the required layout and text
 * views and attaches listeners that send taps on the call and cancel views to target.onClick.
 * unbind clears the fields and listeners and may be called only once.
 */
package com.brivitro.families.ztofamilies.business.main.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivitro.families.ztofamilies.R;

public class ConfirmCallDialog_ViewBinding implements Unbinder {

  /**
   * Cleared by unbind, which uses the null value to detect a second call.
   */
  public ConfirmCallDialog target;

  /**
   * Kept only so that unbind can remove their click listeners.
   */
  public View callView;
  public View cancelView;

  @UiThread
  public ConfirmCallDialog_ViewBinding(final ConfirmCallDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing from
    // source.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClick'");
    callView = view;
    // The debouncing listener keeps taps that arrive in quick succession from reaching onClick
    // more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmCallDialog target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is detached first, so a repeated unbind throws instead of clearing the bindings
    // twice.
    this.target = null;

    target.mLayout = null;
    target.tvMobile = null;

    callView.setOnClickListener(null);
    callView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
