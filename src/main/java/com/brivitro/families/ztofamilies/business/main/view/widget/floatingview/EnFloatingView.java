/*
 * A floating magnet view whose content comes from an inflated layout, `layout_floating_view` by
 * default, with the `icon` view kept in `iconView` so callers can swap its drawable.
 */
package com.brivitro.families.ztofamilies.business.main.view.widget.floatingview;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import butterknife.R;

public class EnFloatingView extends FloatingMagnetView {
  public final ImageView iconView;

  public EnFloatingView(@NonNull Context context) {
    this(context, R.layout.layout_floating_view);
  }

  public EnFloatingView(@NonNull Context context, @LayoutRes int layoutRes) {
    super(context, null);
    // Inflating into this view itself makes the layout's children part of the magnet frame, so the
    // icon lookup below finds them.
    FrameLayout.inflate(context, layoutRes, this);
    iconView = findViewById(R.id.icon);
  }

  public void setIconImage(@DrawableRes int resId) {
    iconView.setImageResource(resId);
  }
}
