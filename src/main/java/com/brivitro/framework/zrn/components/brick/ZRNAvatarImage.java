/*
 * Registers a "ZAvatarImage" React Native component backed by a ZRNMosaicsRoundCircleImageView
 * with FIT_CENTER scaling. When the "params" prop arrives, setParams builds a default drawable
 * from the nickname and loads the "avatar" value through ImageLoader. That drawable serves as
 * placeholder, error and fallback image, so the view shows initials or a plain color whenever the
 * avatar is missing or fails.
 */
package com.brivitro.framework.zrn.components.brick;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.InitialsDrawableBuilder;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.framework.zrn.components.LegoRNViewManager;
import com.brivitro.framework.zrn.components.brick.view.ZRNMosaicsRoundCircleImageView;

import kotlin.jvm.internal.Intrinsics;

public class ZRNAvatarImage extends LegoRNViewManager<ZRNMosaicsRoundCircleImageView> {

  /**
   * Default avatar drawable: the nickname's initials if one is given, otherwise a plain color.
   */
  public final Drawable createDefaultAvatarDrawable(Context context,String nickName) {
    // Throws through the Kotlin runtime check on a null context. nickName may be null or empty,
    // and either selects the plain-color branch.
    Intrinsics.checkNotNullParameter(context, "context");
    Drawable drawable = null;
    if (!TextUtils.isEmpty(nickName)) {
      InitialsDrawableBuilder builder = new InitialsDrawableBuilder();
      // The initials drawable is a 42 dp square with 14 sp white text. The border width of 2 is
      // passed as a raw number, without density conversion.
      builder.setWidth(DensityUtil.dpToPx(42.0F));
      builder.setHeight(DensityUtil.dpToPx(42.0F));
      builder.setTextSize(DensityUtil.spToPx(14.0F));
      builder.setTextColor(Color.parseColor("#ffffff"));
      builder.setBorderWidth(2);
      drawable = builder.build(nickName);
    } else {
      drawable = new ColorDrawable(Color.parseColor("#E7EBF1"));
      int dpToPx = DensityUtil.dpToPx(42.0F);
      // A ColorDrawable has no intrinsic size, so its bounds are set to a 42 dp square to match
      // the initials variant.
      drawable.setBounds(0, 0, dpToPx, dpToPx);
    }
    return drawable;
  }

  @ReactProp(name = "params")
  public void setParams(
          ZRNMosaicsRoundCircleImageView view,
          ReadableMap params) {
    RnLogger.logDebug("RNAvatarImage, params data=" + (params != null ? ReadableMapUtils.toDebugString(params) : ""));
    if (params == null) {
      return;
    }
    String avatar = ReadableMapUtils.getString(params, "avatar");
    String nickName = ReadableMapUtils.getString(params, "nickName");
    Context context = view.getContext();
    // The default drawable is built before the destroyed-activity check, so it is created even
    // when the load is then skipped.
    final Drawable drawable = createDefaultAvatarDrawable(context,nickName);
    if (checkActivityDestroyed(context)) {
      return;
    }
    try {
      // One drawable covers the loading, failed and null-model cases, so a params map without an
      // "avatar" key still shows the initials or the plain color.
      ImageLoader.with(context)
              .load(avatar)
              .placeholder(drawable)
              .error(drawable)
              .fallback(drawable)
              .into(view);
    } catch (Exception e) {
      // Exceptions while starting the request are printed and dropped, leaving the view as it was.
      e.printStackTrace();
    }
  }

  @NonNull
  @Override
  public ZRNMosaicsRoundCircleImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
    ZRNMosaicsRoundCircleImageView image = new ZRNMosaicsRoundCircleImageView(reactContext);
    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
    return image;
  }

  @NonNull
  @Override
  public String getName() {
    return "ZAvatarImage";
  }
}
