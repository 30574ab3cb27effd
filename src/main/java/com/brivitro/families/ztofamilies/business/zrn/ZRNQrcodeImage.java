/*
 * Renders a QR code into a React Native image view from its params prop. setParams reads content
 * and size, disposes any encode still pending for that view, then decodes the ic_launcher mipmap
 * and passes it with the content to QrCodeEncoder on the io scheduler. The resulting bitmap is set
 * on the main thread. Pending work is tracked per view in mDisposables: it is stored in
 * onSubscribe and removed when params change again or when the view is dropped.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.image.ReactImageView;
import com.brivitro.families.ztofamilies.ImageConfigProvider;
import com.brivitro.families.ztofamilies.QrCodeEncoder;
import com.brivitro.families.ztofamilies.ReadableMapUtils;
import com.brivitro.families.ztofamilies.ScreenUtils;
import com.brivitro.framework.original.R;
import com.brivitro.framework.zrn.components.LegoRNViewManager;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class ZRNQrcodeImage extends LegoRNViewManager<ReactImageView> {

    private Disposable mDisposable;

    private final Map<ReactImageView, Disposable> mDisposables = new HashMap<>();

    @ReactProp(name = "params")
    public void setParams(ReactImageView imgView, ReadableMap readableMap) {
        if (readableMap == null) {
            return;
        }
        String content = ReadableMapUtils.getString(readableMap, "content");
        // Null params or empty content return early, leaving the current image and any earlier
        // encode untouched.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        // Falls back to 50 dp, converted to pixels for the view's context, when the map gives no
        // size.
        int size = ReadableMapUtils.getInt(readableMap, "size", ScreenUtils.dp2px(imgView.getContext(), 50.0F));
        // Disposing the earlier subscription first stops a slower, older encode from overwriting
        // the newer image when its bitmap arrives.
        Disposable previous = mDisposables.remove(imgView);
        if (previous != null) {
            previous.dispose();
        }
        Observable.create((ObservableOnSubscribe<Bitmap>) emitter -> {
            // Runs on an io thread, so decoding and encoding stay off the main thread; the emitter
            // sends exactly one bitmap and never signals completion.
            Bitmap bitmap = BitmapFactory.decodeResource(imgView.getContext().getResources(), R.mipmap.ic_launcher);
            Bitmap qrImg = QrCodeEncoder.createQrCode(content, size, Color.parseColor("#333333"), bitmap);
            emitter.onNext(qrImg);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Bitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The latest subscription is kept per view, so it is disposed when
                        // params change again or when that view is dropped.
                        mDisposable = d;
                        mDisposables.put(imgView, d);
                    }

                    @Override
                    public void onNext(Bitmap bitmap) {
                        // Delivered on the main thread by observeOn, which view updates need.
                        imgView.setImageBitmap(bitmap);
                    }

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
    public ReactImageView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Builds the image view with the controller builder supplied by ImageConfigProvider.
        return new ReactImageView(reactContext, ImageConfigProvider.getControllerBuilder(), null, reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNQrcodeImage";
    }

    @Override
    public void onDropViewInstance(@NonNull ReactImageView rnView) {
        super.onDropViewInstance(rnView);
        // Disposing here detaches the observer, so an encode that finishes after the view is gone
        // is never set on it.
        Disposable disposable = mDisposables.remove(rnView);
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
