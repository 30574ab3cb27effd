/*
 * Sets PendingActivity's bound view fields by looking up each id under a source view, and sets
 * them back to null in unbind. Each lookup fails with the given field description when the view is
 * absent or has the wrong type.
 */
package com.brivitro.families.ztofamilies.business.pending.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.brivitro.framework.zrn.R;

public class PendingActivity_ViewBinding implements Unbinder {
  private PendingActivity target;

  @UiThread
  public PendingActivity_ViewBinding(PendingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
    target.imageViewSortIco = Utils.findRequiredViewAsType(source, R.id.imageView_sort_ico, "field 'imageViewSortIco'", ImageView.class);
    target.textViewCancel = Utils.findRequiredViewAsType(source, R.id.textView_cancel, "field 'textViewCancel'", TextView.class);
    target.editTextSearch = Utils.findRequiredViewAsType(source, R.id.editText_search, "field 'editTextSearch'", EditText.class);
    target.imageScan = Utils.findRequiredViewAsType(source, R.id.imageScan, "field 'imageScan'", ImageView.class);
    target.mFilterRoot = Utils.findRequiredViewAsType(source, R.id.mFilterRoot, "field 'mFilterRoot'", LinearLayout.class);
    target.relativeLayoutFilter = Utils.findRequiredViewAsType(source, R.id.relativeLayoutFilter, "field 'relativeLayoutFilter'", RelativeLayout.class);
    target.relativeLayoutSearch = Utils.findRequiredViewAsType(source, R.id.relativeLayoutSearch, "field 'relativeLayoutSearch'", RelativeLayout.class);
    target.textViewSort = Utils.findRequiredViewAsType(source, R.id.textViewSort, "field 'textViewSort'", TextView.class);
    // linearLayoutTime is declared as a plain View, so it needs no type cast.
    target.linearLayoutTime = Utils.findRequiredView(source, R.id.linearLayout_time, "field 'linearLayoutTime'");
    target.imageViewSearchIco = Utils.findRequiredViewAsType(source, R.id.imageView_search_ico, "field 'imageViewSearchIco'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PendingActivity target = this.target;
    // unbind works once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // After this, each of these activity fields reads null until another binding is created.
    target.mToolbar = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.imageViewSortIco = null;
    target.textViewCancel = null;
    target.editTextSearch = null;
    target.imageScan = null;
    target.mFilterRoot = null;
    target.relativeLayoutFilter = null;
    target.relativeLayoutSearch = null;
    target.textViewSort = null;
    target.linearLayoutTime = null;
    target.imageViewSearchIco = null;
  }
}
