/*
 * Renders a QR code bitmap into a ReactImageView from the "params" prop. When params carry
 * non-empty "content", any earlier generation for the same view is disposed. A new generation then
 * runs on RxJava's io scheduler: the bundled logo is decoded and a bitmap of the requested size is
 * built with dark gray modules. The result is delivered on the main thread into the view.
 * mDisposables holds the latest subscription per view, so both a later params update and the
 * view's drop cancel in-flight work.
 */
package com.brivitro.families.ztofamilies.business.zrn.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ReactImageView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.brivitro.families.ztofamilies.QrCodeEncoder;
import com.brivitro.families.ztofamilies.R;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.framework.zrn.components.LegoRNViewManager;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>二维码图片组件
 */
public class ZRNQrcodeImage extends LegoRNViewManager<ReactImageView> {
    /**
     * One entry per view at most: replaced on every accepted params update and removed when the
     * view is dropped.
     */
    private final Map<ReactImageView, Disposable> mDisposables = new HashMap<>();

    @NonNull
    @Override
    public String getName() {
        return "ZRNQrcodeImage";
    }

    @ReactProp(name = "params")
    public void setParams(ReactImageView view, ReadableMap data) {
        if (data == null) {
            return;
        }

        String content = ReadableMapUtil.getString(data, "content");
        if (TextUtils.isEmpty(content)) {
            return;
        }

        // Size is read in pixels; without a "size" key it defaults to 50 dp converted for the
        // view's display.
        int size = ReadableMapUtil.getInt(data, "size", ScreenUtils.dp2px(view.getContext(), 50.0F));
        // Disposing the earlier subscription first keeps a slower, older generation from
        // overwriting the newer code on the view.
        Disposable previous = mDisposables.remove(view);
        if (previous != null) {
            previous.dispose();
        }
        Observable
                .create((ObservableOnSubscribe<Bitmap>) emitter -> {
                            // Runs on an io thread because of subscribeOn; the logo is decoded
                            // again on every generation.
                            Bitmap logo = BitmapFactory.decodeResource(view.getContext().getResources(), R.drawable.qrcode_logo);
                            Bitmap bitmap = QrCodeEncoder.createQrCode(content, size, Color.parseColor("#333333"), logo);
                            // Exactly one bitmap is emitted and onComplete is never signalled, so
                            // the subscription stays in mDisposables until replaced or dropped.
                            emitter.onNext(bitmap);
                        }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    // onSubscribe is called during subscribe() on the calling thread, before the
                    // io work starts, so the map entry exists right away.
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The most recent subscription is held per view, and it is disposed when
                        // that view is dropped.
                        mDisposables.put(view, d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // observeOn puts this on the main thread, where the view may be touched.
                        view.setImageBitmap(bitmap);
                    }

                    // An exception thrown while decoding the logo or encoding the code arrives
                    // here; nothing is shown and the view keeps its previous image.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @NonNull
    @Override
    public ReactImageView createViewInstance(@NonNull ThemedReactContext context) {
        return new ReactImageView(context, Fresco.newDraweeControllerBuilder(), null, context);
    }


    @Override
    public void onDropViewInstance(@NonNull ReactImageView view) {
        // Disposing on drop stops a pending bitmap from being set on a view that is no longer
        // mounted.
        super.onDropViewInstance(view);
        Disposable disposable = mDisposables.remove(view);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
