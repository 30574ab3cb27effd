/*
 * Connects ScanActivity's eight view fields to views in the inflated layout and throws when a
 * required id is absent or has the wrong type. unbind clears the stored target before it nulls the
 * fields, so a second unbind throws instead of running again. No click listeners are set here; the
 * activity adds its own in initView.
 */
package com.brivitro.families.ztofamilies.business.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivitro.framework.zrn.R;
import com.brivitro.zbarscanner.ZBarView;

public class ScanActivity_ViewBinding implements Unbinder {
  public ScanActivity target;

  @UiThread
  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'toolbarRightText'", TextView.class);
    target.mTextViewHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTextViewHint'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.zBarView = Utils.findRequiredViewAsType(source, R.id.zbarview, "field 'zBarView'", ZBarView.class);
    target.imageViewLight = Utils.findRequiredViewAsType(source, R.id.imageViewLight, "field 'imageViewLight'", ImageView.class);
    target.textViewLightTip = Utils.findRequiredViewAsType(source, R.id.textViewLightTip, "field 'textViewLightTip'", TextView.class);
    target.ivAlbum = Utils.findRequiredViewAsType(source, R.id.ivAlbum, "field 'ivAlbum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScanActivity target = this.target;
    // The null check catches a repeated call, because target is cleared just below, before the
    // fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarRightText = null;
    target.mTextViewHint = null;
    target.toolbar = null;
    target.zBarView = null;
    target.imageViewLight = null;
    target.textViewLightTip = null;
    target.ivAlbum = null;
  }
}
