/*
 * Registers a "ZImage" React Native component that shows one image chosen from the "source" prop
 * map. setSource drops a null map or a destroyed activity, then setSourceInternal sets the scale
 * type, picks a placeholder and loads the first usable source in a fixed order. That order is a
 * remote "uri", inline "base64", a path on disk in "local", or a drawable resource named by
 * "local". Each load goes through ImageLoader into the same ReactImageView, and each branch
 * returns after starting its request, so only one source is used.
 */
package com.brivitro.framework.zrn.components;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ReactImageView;
import com.brivitro.families.ztofamilies.Base64Utils;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.ImageConfigProvider;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.framework.zrn.utils.ZRNResourceUtil;

import java.io.File;
import java.util.Locale;

public class RNImage extends LegoRNViewManager<ReactImageView> {

  @ReactProp(name = "source")
  public void setSource(
    ReactImageView view,
    ReadableMap source) {
    RnLogger.logDebug("RNImage, source data=" + (source != null ? ReadableMapUtils.toDebugString(source) : ""));
    if (source == null) {
      return;
    }
    Context context = view.getContext();
    if (checkActivityDestroyed(context)) {
      return;
    }
    try {
      // Exceptions from setSourceInternal, such as those from resource lookup or decoding, are
      // printed and not rethrown, and the view may already have had its scale type changed.
      setSourceInternal(context, view, source);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setSourceInternal(Context context, ReactImageView view, ReadableMap source) {
    // Resize defaults to "cover". Any value other than cover, contain or stretch leaves the view's
    // current scale type as it was.
    String resize = ReadableMapUtils.getStringOrDefault(source, "resize", "cover");
    if ("cover".equals(resize)) {
      view.setScaleType(ImageView.ScaleType.CENTER_CROP);
    } else if ("contain".equals(resize)) {
      view.setScaleType(ImageView.ScaleType.FIT_CENTER);
    } else if ("stretch".equals(resize)) {
      view.setScaleType(ImageView.ScaleType.FIT_XY);
    }
    Drawable placeHolder = null;
    String placeholderImage = ReadableMapUtils.getStringOrDefault(source, "placeholderImage", "");
    if (placeholderImage != null && !placeholderImage.isEmpty()) {
      // Slashes become underscores to form a resource name, so "common/loading" is looked up as
      // "common_loading". Unlike the "local" name below, the case is kept as given.
      placeholderImage = placeholderImage.replaceAll("/", "_");
      placeHolder = ZRNResourceUtil.INSTANCE.getDrawable(context, placeholderImage);
    }
    if (placeHolder == null) {
      // With no placeholder name, or a name with no matching drawable, a circular progress
      // drawable is shown while the image loads.
      placeHolder = new CircularProgressDrawable(context);
    }
    String uri = ReadableMapUtils.getString(source, "uri");
    // A non-empty uri wins over every other key, even when base64 or local is also set.
    if (!TextUtils.isEmpty(uri)) {
      ImageLoader.with(context)
              .load(uri)
              .placeholder(placeHolder)
              .into(view);
      return;
    }
    String base64 = ReadableMapUtils.getString(source, "base64");
    if (!TextUtils.isEmpty(base64)) {
      ImageLoader.with(context)
              .load(Base64Utils.decode(base64))
              .placeholder(placeHolder)
              .into(view);
      return;
    }
    String local = ReadableMapUtils.getString(source, "local");
    // A "local" value that FileUtils accepts as a file path is loaded through a file-scheme Uri
    // built from that path.
    if (FileUtils.isLocalFile(local)) {
      Uri imageUri = Uri.fromFile(new File(local));
      ImageLoader.with(context)
              .load(imageUri)
              .placeholder(placeHolder)
              .into(view);
      return;
    }
    // Reached only when uri and base64 are empty and local is not a file. A null local means the
    // map named no image at all.
    if (local == null) {
      RnLogger.logError("RNImage, load failure because source has no image");
      return;
    }
    // A non-file "local" value is treated as a drawable name: "Icons/Home" becomes "icons_home".
    String resourceName = local.replaceAll("/", "_").toLowerCase(Locale.ROOT);
    int imageId = ZRNResourceUtil.INSTANCE.getDrawableResourceId(context, resourceName);
    // A resource id of 0 is treated as no match. In that case only an error is logged and nothing
    // is loaded.
    if (imageId != 0) {
      ImageLoader.with(context)
              .load(imageId)
              .placeholder(placeHolder)
              .into(view);
    } else {
      RnLogger.logError("RNImage, load failure because " + local + " no found");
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
    return "ZImage";
  }
}
