/*
 * Binds the views of MarketRealNameStepOneActivity by resource id and wires the next button to its
 * next method. The constructor fills the activity's fields from the inflated layout and fails if a
 * required view is missing or of the wrong type. unbind clears those fields again and removes the
 * click listener.
 */
package com.brivitro.families.ztofamilies.business.realname.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.framework.zrn.R;

public class MarketRealNameStepOneActivity_ViewBinding implements Unbinder {
  public MarketRealNameStepOneActivity target;

  /**
   * Kept so unbind can remove the click listener from the same view after the activity's field has
   * been cleared.
   */
  public View nextView;

  @UiThread
  public MarketRealNameStepOneActivity_ViewBinding(final MarketRealNameStepOneActivity target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTitleTxt = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTitleTxt'", TextView.class);
    target.editTextRealName = Utils.findRequiredViewAsType(source, R.id.edit_text_real_name, "field 'editTextRealName'", EditText.class);
    target.editTextMobile = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile, "field 'editTextMobile'", EditText.class);
    target.editTextIdcard = Utils.findRequiredViewAsType(source, R.id.edit_text_idcard, "field 'editTextIdcard'", EditText.class);
    target.imageViewSelfie = Utils.findRequiredViewAsType(source, R.id.image_view_selfie, "field 'imageViewSelfie'", SimpleDraweeView.class);
    target.imageViewHandheldIdCard = Utils.findRequiredViewAsType(source, R.id.image_view_handheld_id_card, "field 'imageViewHandheldIdCard'", SimpleDraweeView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nested_scroll_view, "field 'nestedScrollView'", NestedScrollView.class);
    // The next button is looked up once as a plain View, then cast for the field and reused for
    // the listener.
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextTextView' and method 'next'");
    target.nextTextView = Utils.castView(view, R.id.next_btn, "field 'nextTextView'", TextView.class);
    nextView = view;
    // The debouncing listener drops rapid repeated clicks, so a double tap does not run next
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.next(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketRealNameStepOneActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mTitleTxt = null;
    target.editTextRealName = null;
    target.editTextMobile = null;
    target.editTextIdcard = null;
    target.imageViewSelfie = null;
    target.imageViewHandheldIdCard = null;
    target.nestedScrollView = null;
    target.nextTextView = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
