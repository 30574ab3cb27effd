/*
 * React Native bridge module that lets JS pick or capture photos, choose videos, take a photo
 * without uploading, and upload files. Picking and capture go through the injected MediaPicker,
 * which is set up once in the constructor. Uploads call the static FileUploader.upload directly,
 * and each upload method passes its own pattern of arguments. Only takePhotoNoUpload moves to the
 * main thread and asks for camera and storage permissions before calling MediaPicker.takePhoto.
 * Each method passes the JS callback on to the helper that does the work.
 */
package com.brivitro.families.ztofamilies.business.zrn;

import android.Manifest;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.brivitro.families.ztofamilies.app.App;
import com.brivitro.families.ztofamilies.DateFormatter;
import com.brivitro.families.ztofamilies.Logger;
import com.brivitro.families.ztofamilies.TimeHelper;
import com.brivitro.families.ztofamilies.PermissionManager;
import com.brivitro.families.ztofamilies.MediaPicker;
import com.brivitro.families.ztofamilies.FileUploader;
import com.brivitro.families.ztofamilies.ToastUtils;
import com.brivitro.framework.zrn.modules.LegoRNJavaModule;
import com.brivitro.framework.zrn.utils.ReadableMapUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 获取图片
 */

public class ZRNMediaUploader extends LegoRNJavaModule {

    private static final String TAG = "ZRNMediaUploader";
    /**
     * Every picker method dereferences this field, so it must be set before any React method runs.
     */
    public MediaPicker mImageVideoUtils;

    public ZRNMediaUploader(@Nullable ReactApplicationContext reactContext) {
        super(reactContext);
        // Injection has to run before the next two lines, because both read mImageVideoUtils and
        // the second initialises it with the React context.
        App.getInstance().getAppComponent().inject(this);
        Logger.log(TAG, "ZRNMediaUploader: init " + mImageVideoUtils);
        mImageVideoUtils.init(reactContext);
    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNMediaUploader";
    }

    /**
     * 内置相册
     */
    @ReactMethod
    public void choosePhoto(ReadableMap params, Callback callback) {
        // actionType 2, which is also the default when the key is absent, picks from the gallery;
        // any other number, for example 1, opens the camera. compressMaxSize defaults to 500 and
        // is passed on as the quality argument.
        int actionType = ReadableMapUtil.getInt(params, "actionType", 2);
        int quality = ReadableMapUtil.getInt(params, "compressMaxSize", 500);
        Logger.log(TAG, "ZRNMediaUploader: choosePhoto " + mImageVideoUtils);
        if (actionType == 2) {
            mImageVideoUtils.pickPhotos(getContext(), callback, quality);
        } else {
            mImageVideoUtils.capturePhotos(getContext(), callback, quality);
        }
    }

    /**
     * 选择视频
     */
    @ReactMethod
    public void chooseVideo(ReadableMap params, Callback callback) {
        // The lower bound is read from the key "minTimeLitmit" as it stands; with an empty map the
        // limits are 30 and 2 seconds.
        int maxLimitSecond = ReadableMapUtil.getInt(params, "maxTimeLimit", 30);
        int minLimitSecond = ReadableMapUtil.getInt(params, "minTimeLitmit", 2);
        mImageVideoUtils.selectVideo(getReactApplicationContext(), callback, maxLimitSecond, minLimitSecond);
    }

    /**
     * 拍照不上传
     */
    @ReactMethod
    public void takePhotoNoUpload(String bizCode, final Callback callback) {
        // Without a context or a current activity the method stops here, before any permission
        // request is made.
        if (getContext() == null) {
            return;
        }

        if (getCurrentActivity() == null) {
            return;
        }

        // The permission request is posted to the Android main thread through RxAndroid, and this
        // method returns at once.
        AndroidSchedulers.mainThread().scheduleDirect(
            () -> requestCameraPermissionAndPick(bizCode, callback));

    }

    private void requestCameraPermissionAndPick(String bizCode, Callback callback) {
        // The current activity is read again when the posted task runs, not when takePhotoNoUpload
        // was called; all three permissions are requested together and the result arrives as one
        // boolean.
        PermissionManager.getInstance().requestPermissions(
            getCurrentActivity(),
            (granted) -> pickPhotoIfPermitted(bizCode, callback, granted),
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void pickPhotoIfPermitted(String bizCode, Callback callback, boolean granted) {
        // takePhoto runs only when the permissions were granted; a refusal shows a toast and
        // nothing else.
        if (granted) {
            mImageVideoUtils.takePhoto(getContext(), bizCode, callback);
        } else {
            ToastUtils.show("啊哦！请开启相机权限");
        }
    }

    /**
     * 用token上传
     */
    @ReactMethod
    public void uploadImgWithToken(String bizCode, String platform, String fileName, Callback callback) {
        // fileName goes into the slot that uploadImg fills with a local path. This method passes
        // true as the fifth argument and uploadPublicWithToken passes false, which is the only
        // difference between the two.
        FileUploader.upload(bizCode, platform, null, fileName, true, null, callback);
    }

    /**
     * 用token上传公开资源
     */
    @ReactMethod
    public void uploadPublicWithToken(String bizCode, String platform, String fileName, Callback callback) {
        FileUploader.upload(bizCode, platform, null, fileName, false, null, callback);
    }

    /**
     * 上传图片 (the storage keeps it under fileName; netServerDate is not sent)
     */
    @ReactMethod
    public void uploadImg(String bizCode, String path, String fileName, String netServerDate, Callback callback) {
        // The file at path goes into bizCode's bucket under fileName, in FileUploader's order.
        FileUploader.upload(bizCode, null, null, path, true, fileName, callback);
    }

    public void uploadImg(String bizCode, String path, String fileName, Callback callback) {
        // Passes "" for netServerDate.
        uploadImg(bizCode, path, fileName, "", callback);
    }
}
