/*
 * Registers a "ZRNImage" React Native component with the same source-loading steps as RNImage.
 * setSource drops a null map or a destroyed activity, and setSourceInternal maps "resize" to a
 * scale type and resolves a placeholder. It then loads exactly one of a remote "uri", inline
 * "base64", an on-disk "local" path or a drawable resource named by "local", in that priority.
 * Error messages logged here carry the "RNImage" prefix, so failures from both components read
 * alike in logs.
 */
package com.brivitro.framework.zrn.components.brick;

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
import com.brivitro.framework.zrn.components.LegoRNViewManager;
import com.brivitro.framework.zrn.utils.ZRNResourceUtil;

import java.io.File;
import java.util.Locale;

public class ZRNImage extends LegoRNViewManager<ReactImageView> {

  @ReactProp(name = "source")
  public void setSource(
    ReactImageView view,
    ReadableMap source) {
    RnLogger.logDebug("ZRNImage, source data=" + (source != null ? ReadableMapUtils.toDebugString(source) : ""));
    if (source == null) {
      return;
    }
    Context context = view.getContext();
    if (checkActivityDestroyed(context)) {
      return;
    }
    try {
      // Any exception thrown while choosing or loading the source is printed here and not passed
      // back to the caller.
      setSourceInternal(context, view, source);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setSourceInternal(Context context, ReactImageView view, ReadableMap source) {
    // Without a "resize" key the image is center-cropped. An unknown mode keeps whatever scale
    // type the view already had.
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
      // Only slashes are rewritten for the placeholder: "ui/Spinner" is looked up as "ui_Spinner",
      // with its case kept.
      placeholderImage = placeholderImage.replaceAll("/", "_");
      placeHolder = ZRNResourceUtil.INSTANCE.getDrawable(context, placeholderImage);
    }
    if (placeHolder == null) {
      // When no named placeholder resolves, a circular progress drawable fills the view during
      // loading.
      placeHolder = new CircularProgressDrawable(context);
    }
    String uri = ReadableMapUtils.getString(source, "uri");
    // The remote uri is checked first and returns right after starting its request, so later keys
    // are ignored whenever it is non-empty.
    if (!TextUtils.isEmpty(uri)) {
      ImageLoader.with(context)
        .load(uri)
        .placeholder(placeHolder)
        .into(view);
      return;
    }
    String base64 = ReadableMapUtils.getString(source, "base64");
    if (!TextUtils.isEmpty(base64)) {
      // The decoded base64 data is handed to ImageLoader directly. Any exception from decoding is
      // caught in setSource.
      ImageLoader.with(context)
        .load(Base64Utils.decode(base64))
        .placeholder(placeHolder)
        .into(view);
      return;
    }
    String local = ReadableMapUtils.getString(source, "local");
    // FileUtils decides whether "local" is a path on disk. If it is, the file is loaded through a
    // file-scheme Uri.
    if (FileUtils.isLocalFile(local)) {
      Uri imageUri = Uri.fromFile(new File(local));
      ImageLoader.with(context)
        .load(imageUri)
        .placeholder(placeHolder)
        .into(view);
      return;
    }
    // A null local here means none of uri, base64 or local supplied an image, so the method logs
    // and stops.
    if (local == null) {
      RnLogger.logError("RNImage, load failure because source has no image");
      return;
    }
    // The name is normalized before the lookup: "Brand/Logo" becomes "brand_logo".
    String resourceName = local.replaceAll("/", "_").toLowerCase(Locale.ROOT);
    int imageId = ZRNResourceUtil.INSTANCE.getDrawableResourceId(context, resourceName);
    // A zero id is treated as a missing drawable, which is only logged.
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
    return "ZRNImage";
  }


}
