/*
 * React Native view manager for an "AvatarImage" component backed by ReactImageView. Its "params"
 * prop supplies an "avatar" value, which ImageLoader draws into the view with rounded corners.
 */
package com.brivitro.framework.zrn.components;

import android.content.Context;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ReactImageView;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.brivitro.families.ztofamilies.terminalbusiness.tools.DensityUtil;
import com.brivitro.families.ztofamilies.ImageConfigProvider;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.RnLogger;

public class RNAvatarImage extends LegoRNViewManager<ReactImageView> {


  @ReactProp(name = "params")
  public void setParams(
    ReactImageView view,
    ReadableMap params) {
    RnLogger.logDebug("RNAvatarImage, params data=" + (params != null ? ReadableMapUtils.toDebugString(params) : ""));
    if (params == null) {
      return;
    }
    String avatar = ReadableMapUtils.getString(params, "avatar");
    Context context = view.getContext();
    // Skips the load when checkActivityDestroyed reports that the view's context is gone, so no
    // image request is started in that case.
    if (checkActivityDestroyed(context)) {
      return;
    }
    try {
      // The corner radius is 16 dp converted to pixels through DensityUtil, so the rounding keeps
      // the same physical size on screens of any density.
      ImageLoader.with(context)
              .load(avatar)
              .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(16.0F))))
              .into(view);
    } catch (Exception e) {
      // Any exception while building or starting the request is printed and not rethrown, so a bad
      // avatar value never leaves this setter.
      e.printStackTrace();
    }
  }

  @NonNull
  @Override
  public ReactImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
    return new ReactImageView(reactContext, ImageConfigProvider.getDraweeControllerBuilder(), null, reactContext);
  }

  @NonNull
  @Override
  public String getName() {
    return "AvatarImage";
  }
}
