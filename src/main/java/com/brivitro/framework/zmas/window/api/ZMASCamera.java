/*
 * Captures a photo or video and returns its path, type, size and, for video, duration and video
 * path. show requests camera and storage permissions. onPermissionResult then either reports a
 * rejection or launches the camera with the requested media type and edit flag. For the returned
 * path, a worker thread waits briefly, queries media info and may compress a photo. It then posts
 * to the main thread, where the registered camera adapter may apply a watermark before the
 * callback fires.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.brivitro.families.ztofamilies.CameraMediaType;
import com.brivitro.families.ztofamilies.CameraLauncher;
import com.brivitro.framework.zmas.window.ZMASWindow;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermission;
import com.brivitro.framework.zmas.window.api.photo.MediaInfoUtil;
import com.brivitro.framework.zmas.window.api.photo.PhotoInfoBean;
import com.brivitro.framework.zmas.window.api.photo.VideoInfoBean;
import com.brivitro.framework.zmas.window.api.response.ZMASCameraResult;
import com.brivitro.framework.zmas.window.api.util.BitmapUtils;
import com.brivitro.framework.zmas.window.camera.ZMASWindowCameraAdapter;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

/**
 * Description: 相机
 */
@ZMASWindowApi(name = "ZMCamera")
public class ZMASCamera {

    /**
     * Main-looper handler that delivers each result, and any watermark processing, on the UI
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private void onPermissionResult(ZMASWindowApiCallBack<ZMASCameraResult> back, ZMASWindowRequest<JSONObject> windowRequest, boolean result) {
        if (!result) {
            back.onError(ZMASError.exception(ZMASExceptionType.PERMISSION_REJECT));
            return;
        }

        // fastjson's getDoubleValue yields 0 when the key is absent, which turns compression off
        // further down.
        double compressRate = windowRequest.getParams().getDoubleValue("compressRate");
        // The request context is cast to Activity, so it must be one.
        CameraLauncher cameraLauncher = new CameraLauncher((Activity) windowRequest.getContext());
        // Only type 1 selects video; any other value, including a missing key read as 0, selects
        // image.
        cameraLauncher.setMediaType(windowRequest.getParams().getIntValue("type") == 1 ? CameraMediaType.VIDEO : CameraMediaType.IMAGE);
        cameraLauncher.setThroughEdit(windowRequest.getParams().getBooleanValue("throughEdit"));
        cameraLauncher.setCallback(path -> {
            // Processing after capture is moved onto a new thread rather than run in the launcher
            // callback.
            startBuildThread(windowRequest, compressRate, back, path);
        });
        cameraLauncher.launch();
    }

    private void startBuildThread(ZMASWindowRequest<JSONObject> request, double compressRate, ZMASWindowApiCallBack<ZMASCameraResult> callBack, String path) {
        new Thread(() -> buildAndPostResult(request, path, compressRate, callBack)).start();
    }

    private void buildAndPostResult(ZMASWindowRequest<JSONObject> request, String path, double compressRate, ZMASWindowApiCallBack<ZMASCameraResult> callBack) {
        try {
            // Waits 300 ms before the media lookup. Because the result is built in finally, an
            // interrupted sleep still produces and posts a result.
            Thread.sleep(300);
        } catch (InterruptedException tr) {
            tr.printStackTrace();
        } finally {
            ZMASCameraResult cameraBean = new ZMASCameraResult();
            PhotoInfoBean photoInfoBean = MediaInfoUtil.queryInfoByPath(request.getContext(), path);
            // If the lookup returns null, the result is still delivered with every field left at
            // its default.
            if (photoInfoBean != null) {
                cameraBean.imagePath = photoInfoBean.path;
                cameraBean.type = photoInfoBean.type;
                cameraBean.size = photoInfoBean.size;
                if (photoInfoBean instanceof VideoInfoBean) {
                    VideoInfoBean videoBean = (VideoInfoBean) photoInfoBean;
                    cameraBean.videoPath = videoBean.videoPath;
                    cameraBean.duration = videoBean.duration;
                }

                // 开始压图
                if (!(photoInfoBean instanceof VideoInfoBean) && compressRate > 0) {
                    cameraBean.imagePath = BitmapUtils.compressBitmap(cameraBean.imagePath, compressRate);
                }
            }

            // 判断是否加入水印
            ZMASWindowCameraAdapter adapter = ZMASWindow.getZMASWindowCameraAdapter();
            JSONObject watermark = request.getParams().getJSONObject("watermark");
            // Watermarking needs a registered adapter, an image path and a watermark object in the
            // params. It runs on the main thread, and its returned path replaces imagePath before
            // the callback. If any of the three is missing, the result is posted unchanged.
            if (adapter != null && cameraBean.imagePath != null && watermark != null) {
                mHandler.post(() -> {
                    cameraBean.imagePath = adapter.processImage(request.getContext(), cameraBean.imagePath, watermark);
                    callBack.onCall(cameraBean);
                });
            } else {
                mHandler.post(() -> callBack.onCall(cameraBean));
            }
        }
    }

    /**
     * 显示相机
     *
     * @param windowRequest 参数
     * @param back          回调
     */
    @ZMASWindowMethod(name = "call")
    public void show(ZMASWindowRequest<JSONObject> windowRequest, ZMASWindowApiCallBack<ZMASCameraResult> back) {
        // 1、检查权限
        new ZMASPermission((Activity) windowRequest.getContext())
                .request(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                        , result -> onPermissionResult(back, windowRequest, result));
    }
}
