/*
 * Wires BatchProblemActivity's view fields to the views found under the source view by id. It also
 * routes clicks on the back button to target.onClick. unbind undoes all of this: it nulls the
 * target and every bound field, and detaches the back button's listener.
 */
package com.brivitro.families.ztofamilies.business.problem.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.brivitro.framework.zrn.R;

public class BatchProblemActivity_ViewBinding implements Unbinder {
  public BatchProblemActivity target;

  /**
   * Keeps the back-button view so that unbind can remove the listener set on it.
   */
  public View view2131297689;

  @UiThread
  public BatchProblemActivity_ViewBinding(final BatchProblemActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextViewReason = Utils.findRequiredViewAsType(source, R.id.text_view_reason, "field 'mTextViewReason'", TextView.class);
    target.tvProblemType = Utils.findRequiredViewAsType(source, R.id.tv_problem_type, "field 'tvProblemType'", TextView.class);
    target.mDraweeView = Utils.findRequiredViewAsType(source, R.id.draweeview, "field 'mDraweeView'", SimpleDraweeView.class);
    target.mLayoutProblemPic = Utils.findRequiredViewAsType(source, R.id.layout_problem_pic, "field 'mLayoutProblemPic'", LinearLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
    target.mButtonUploadWithSms = Utils.findRequiredViewAsType(source, R.id.button_upload_sms, "field 'mButtonUploadWithSms'", Button.class);
    target.mBottomLayout = Utils.findRequiredViewAsType(source, R.id.layout_bottom, "field 'mBottomLayout'", LinearLayout.class);
    target.mTopLayout = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'mTopLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hui_img_back_btn, "method 'onClick'");
    view2131297689 = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // released, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchProblemActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextViewReason = null;
    target.tvProblemType = null;
    target.mDraweeView = null;
    target.mLayoutProblemPic = null;
    target.mToolbar = null;
    target.btnUpload = null;
    target.mButtonUploadWithSms = null;
    target.mBottomLayout = null;
    target.mTopLayout = null;

    // Detaching the listener drops the anonymous listener's hold on the activity.
    view2131297689.setOnClickListener(null);
    view2131297689 = null;
  }
}
