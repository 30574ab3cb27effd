/*
 * Shows an image in a ReactImageView with Glide's memory and disk caches skipped, driven by the
 * React Native "source" prop. setSource drops null data and returns early when
 * checkActivityDestroyed reports true for the view's context. It then hands off to
 * setSourceInternal, which sets the scale type from "resize" and resolves a placeholder drawable.
 * Sources are tried in a fixed order: "uri", then "base64", then an existing file at "local", then
 * a drawable resource named after "local". The first that applies is loaded through ImageLoader
 * and the method returns, and when none applies only an error is logged.
 */
package com.brivitro.families.ztofamilies.business.zrn.view;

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
import com.facebook.drawee.backends.pipeline.Fresco;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivitro.families.ztofamilies.FileUtils;
import com.brivitro.families.ztofamilies.ImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.brivitro.framework.zrn.ZRNLog;
import com.brivitro.framework.zrn.components.LegoRNViewManager;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;
import com.brivitro.framework.zrn.utils.ZRNResourceUtil;

import java.io.File;
import java.util.Locale;

public class ZRNNoCacheImage extends LegoRNViewManager<ReactImageView> {
    private static final String TAG = "ZRNNoCacheImage";

    @NonNull
    @Override
    public String getName() {
        return "ZRNNoCacheImage";
    }

    @ReactProp(name = "source")
    public void setSource(ReactImageView view, ReadableMap data) {
        // The whole source map is logged as JSON, or an empty string when the prop is null.
        ZRNLog.d("RNImage, source data=" + (data != null ? ReadableMapUtil.toJson(data) : ""));
        if (data == null) {
            return;
        }

        Context context = view.getContext();
        if (checkActivityDestroyed(context)) {
            return;
        }
        // Exceptions from decoding or starting the load are caught and printed, so a malformed
        // source does not escape the prop setter.
        try {
            setSourceInternal(context, view, data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSourceInternal(Context context, ReactImageView view, ReadableMap data) {
        // 不使用内存缓存和磁盘缓存
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        // With no "resize" key the default "cover" gives CENTER_CROP; any value other than the
        // three handled leaves the view's current scale type untouched.
        String resize = ReadableMapUtil.getString(data, "resize", "cover");
        if ("cover".equals(resize)) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else if ("contain".equals(resize)) {
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else if ("stretch".equals(resize)) {
            view.setScaleType(ImageView.ScaleType.FIT_XY);
        }

        Drawable placeHolderDrawable = null;
        String placeholderImageName = ReadableMapUtil.getString(data, "placeholderImage", "");
        if (placeholderImageName != null && !placeholderImageName.isEmpty()) {
            // Slashes become underscores to form a resource name, for example "icons/empty"
            // becomes "icons_empty"; unlike the fallback at the end, this name is not lowercased.
            placeholderImageName = placeholderImageName.replaceAll("/", "_");
            placeHolderDrawable = ZRNResourceUtil.INSTANCE.getDrawable(context, placeholderImageName);
        }
        // The spinner drawable is used both when no placeholder name was given and when the named
        // drawable could not be resolved.
        if (placeHolderDrawable == null) {
            placeHolderDrawable = new CircularProgressDrawable(context);
        }

        // "uri" wins over every other key; if it and "base64" are both present, the base64 data is
        // ignored.
        String url = ReadableMapUtil.getString(data, "uri");
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(context)
                    .loadUrl(url)
                    .applyOptions(options)
                    .placeholder(placeHolderDrawable)
                    .into(view);
            return;
        }

        String base64 = ReadableMapUtil.getString(data, "base64");
        if (!TextUtils.isEmpty(base64)) {
            ImageLoader.with(context)
                    .loadData(Base64Utils.decode(base64))
                    .applyOptions(options)
                    .placeholder(placeHolderDrawable)
                    .into(view);
            return;
        }

        String local = ReadableMapUtil.getString(data, "local");
        // The local path is used as a file only when it exists; otherwise the same string falls
        // through to the resource lookup below.
        if (FileUtils.isFileExists(local)) {
            Uri imageUri = Uri.fromFile(new File(local));
            ImageLoader.with(context)
                    .loadUri(imageUri)
                    .applyOptions(options)
                    .placeholder(placeHolderDrawable)
                    .into(view);
            return;
        }

        // 从resource获取
        String resName = local == null ? "" : local.replaceAll("/", "_");
        resName = resName.toLowerCase(Locale.ROOT);
        int resId = local == null ? 0 : ZRNResourceUtil.INSTANCE.getDrawableResourceId(context, resName);
        if (resId != 0) {
            ImageLoader.with(context).loadResource(resId)
                    .applyOptions(options)
                    .placeholder(placeHolderDrawable)
                    .into(view);
        } else {
            // No request is started on this path, so the placeholder is not applied either and the
            // view keeps whatever it showed before.
            ZRNLog.e("RNImage, load failure because " + local + " no found");
        }
    }

    @NonNull
    @Override
    public ReactImageView createViewInstance(@NonNull ThemedReactContext context) {
        return new ReactImageView(context, Fresco.newDraweeControllerBuilder(), null, context);
    }
}
