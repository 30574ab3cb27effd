/*
 * Binds the views of the lego_zrn_activity_zrn layout to typed fields. inflate creates the layout
 * and hands its root to bind, which finds each required child by id and builds the binding, or
 * throws naming the first id it cannot find. The root view itself is the content layout, so it
 * fills both rootView and clContent.
 */
package com.brivitro.framework.zrn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.brivitro.families.ztofamilies.R;
import com.brivitro.framework.zrn.widget.ZRNTitleBar;

public final class LegoZrnActivityZrnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clErrorPage;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView imgPopClose;

  @NonNull
  public final ZRNTitleBar titleBar;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtNetError;

  @NonNull
  public final TextView txtReload;

  /**
   * Arguments follow the order bind passes them in, starting with the root and error page; each
   * must be non-null.
   */
  public LegoZrnActivityZrnBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clErrorPage, @NonNull ConstraintLayout clContent,
      @NonNull FrameLayout flContent, @NonNull ImageView imgNetError,
      @NonNull ImageView imgPopClose, @NonNull ZRNTitleBar titleBar, @NonNull TextView txtClose,
      @NonNull TextView txtNetError, @NonNull TextView txtReload) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clErrorPage = clErrorPage;
    this.flContent = flContent;
    this.imgPopClose = imgPopClose;
    this.titleBar = titleBar;
    this.txtClose = txtClose;
    this.txtNetError = txtNetError;
    this.txtReload = txtReload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent layout params and is not attached.
   */
  @NonNull
  public static LegoZrnActivityZrnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated unattached and added by hand only when attachToParent is true,
   * so parent must then be non-null or addView throws a NullPointerException.
   */
  @NonNull
  public static LegoZrnActivityZrnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.lego_zrn_activity_zrn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first missing id; rootView must be a
   * ConstraintLayout or the cast throws ClassCastException.
   */
  @NonNull
  public static LegoZrnActivityZrnBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name
    int id;
    // Any failed lookup breaks out of this block to the exception below; only a complete set
    // reaches the return.
    missingId: {
      id = R.id.cl_error_page;
      ConstraintLayout clErrorPage = rootView.findViewById(id);
      if (clErrorPage == null) {
        break missingId;
      }

      // The root is the content layout itself, so it is cast rather than searched for.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.img_net_error;
      ImageView imgNetError = rootView.findViewById(id);
      if (imgNetError == null) {
        break missingId;
      }

      id = R.id.img_pop_close;
      ImageView imgPopClose = rootView.findViewById(id);
      if (imgPopClose == null) {
        break missingId;
      }

      id = R.id.title_bar;
      ZRNTitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = rootView.findViewById(id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_net_error;
      TextView txtNetError = rootView.findViewById(id);
      if (txtNetError == null) {
        break missingId;
      }

      id = R.id.txt_reload;
      TextView txtReload = rootView.findViewById(id);
      if (txtReload == null) {
        break missingId;
      }

      return new LegoZrnActivityZrnBinding(clContent, clErrorPage, clContent,
          flContent, imgNetError, imgPopClose, titleBar, txtClose, txtNetError, txtReload);
    }
    // Turns the numeric id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
