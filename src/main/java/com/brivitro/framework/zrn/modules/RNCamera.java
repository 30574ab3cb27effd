/*
 * Takes a photo or records a video for React Native once the camera permission is granted, then
 * returns file details through the stored callback. showCamera requests the permission, creates an
 * output path and launches capture with a request code. The listener registered in the constructor
 * matches that code when the activity result arrives and calls onTakePhoto or onTakeVideo. The two
 * halves share mOutputPath and mShowCameraCallback, which are set before launch and read on
 * return, so a second capture before the first result overwrites both.
 */
package com.brivitro.framework.zrn.modules;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.facebook.react.bridge.ActivityEventListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.WritableMap;
import com.brivitro.families.ztofamilies.RnLogger;
import com.brivitro.families.ztofamilies.CameraUtils;
import com.brivitro.families.ztofamilies.ThreadUtils;
import com.brivitro.families.ztofamilies.AppInfo;
import com.brivitro.families.ztofamilies.PermissionRequest;
import com.brivitro.families.ztofamilies.UrlEncoder;

/**
 * 相机模块
 */
public class RNCamera extends LegoRNJavaModule {

    /**
     * These request codes tell photo and video results apart in onActivityResult; any activity
     * result with one of these codes and RESULT_OK runs the matching handler.
     */
    public static final int TAKE_PHOTO = 1001;
    public static final int TAKE_VIDEO = 1002;

    /**
     * Set just before each capture launch and read by the result handlers; null until the first
     * capture starts.
     */
    String mOutputPath;
    @Nullable
    Callback mShowCameraCallback;

    public RNCamera(ReactApplicationContext reactContext) {
        super(reactContext);
        reactContext.addActivityEventListener(new ActivityEventListener() {
            @Override
            public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent intent) {
                // Results other than RESULT_OK, such as a cancelled capture, never invoke the
                // callback.
                if (resultCode == Activity.RESULT_OK) {
                    RnLogger.info("RNCamera, onActivityResult intent=" + ((intent != null) ? intent.toString() : ""));
                    switch (requestCode) {
                        case TAKE_PHOTO:
                            onTakePhoto();
                            break;
                        case TAKE_VIDEO:
                            onTakeVideo();
                            break;
                    }
                }
            }

            @Override
            public void onNewIntent(Intent intent) {

            }
        });
    }

    /**
     * 打开相机拍照回调
     */
    private void onTakePhoto() {
        CameraUtils.ensurePath(mOutputPath);

        WritableMap point = Arguments.createMap();
        // type 1 marks a photo result and type 0 a video, so JavaScript can tell which keys to
        // expect.
        point.putInt("type", 1);
        point.putString("imagePath", mOutputPath);
        point.putDouble("size", UrlEncoder.getFileSize(mOutputPath));

        if (mShowCameraCallback != null) {
            mShowCameraCallback.invoke(point);
        }
    }

    /**
     * 录制视频回调
     */
    private void onTakeVideo() {
        // Duration, size and thumbnail reads run on a pool thread, and the finished map is posted
        // back to the UI thread before the callback fires.
        ThreadUtils.getThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                final WritableMap point = Arguments.createMap();
                point.putInt("type", 0);
                point.putString("videoPath", mOutputPath);
                point.putDouble("duration", UrlEncoder.getVideoDuration(mOutputPath));
                point.putDouble("size", UrlEncoder.getFileSize(mOutputPath));

                // The thumbnail is optional: imagePath is present only when a frame was obtained
                // and saved under a new image name.
                Bitmap bitmap = UrlEncoder.getVideoThumbnail(mOutputPath);
                if (bitmap != null) {
                    String thumb = CameraUtils.createImageName(AppInfo.getContext());
                    CameraUtils.saveBitmap(bitmap, thumb);
                    point.putString("imagePath", thumb);
                }

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShowCameraCallback != null) {
                            mShowCameraCallback.invoke(point);
                        }
                    }
                });
            }
        });
    }

    @ReactMethod
    public void showCamera(String type, Callback callback) {
        RnLogger.info("RNPhotos, showCamera type=" + type);
        if (getCurrentActivity() == null) {
            return;
        }

        // The permission request runs on the UI thread. The path and callback are assigned only
        // after permission succeeds, so a denial leaves the earlier values in place and sends
        // nothing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                PermissionRequest.getInstance().requestPermission(getCurrentActivity(),
                        new PermissionRequest.ResultListener() {
                            @Override
                            public void onResult(boolean success) {
                                if (success) {
                                    mShowCameraCallback = callback;
                                    // "photo" and "video" launch capture, "camera" shows a
                                    // not-supported notice, and any other type does nothing; none
                                    // of the last two cases returns a result.
                                    if (TextUtils.equals("photo", type)) {
                                        mOutputPath = CameraUtils.createPhotoPath();
                                        CameraUtils.takePhoto(getCurrentActivity(), mOutputPath, TAKE_PHOTO);
                                    } else if (TextUtils.equals("video", type)) {
                                        mOutputPath = CameraUtils.createVideoPath();
                                        CameraUtils.takeVideo(getCurrentActivity(), mOutputPath, TAKE_VIDEO);
                                    } else if (TextUtils.equals("camera", type)) {
                                        Toast.makeText(getCurrentActivity(), "暂不支持camera类型拍照和视频录制二合一", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }, Manifest.permission.CAMERA);

            }
        });

    }

    @NonNull
    @Override
    public String getName() {
        return "ZRNCamera";
    }
}
