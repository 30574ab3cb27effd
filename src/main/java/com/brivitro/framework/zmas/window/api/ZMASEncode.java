/*
 * Encodes a file as a Base64 string. fileEncode asks for storage permissions. On approval,
 * onPermissionResult checks the path with ZMASNetwork.isPageFile, then encodes on a new thread and
 * posts the result to the main thread. A refused permission or a rejected path ends in onError
 * instead.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermission;
import com.brivitro.framework.zmas.window.api.request.ZMASFileEncodeBean;
import com.brivitro.framework.zmas.window.api.response.ZMASFileEncodeResult;
import com.brivitro.framework.zmas.window.api.util.Base64Util;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.io.File;

@ZMASWindowApi(name = "ZMEncode")
public class ZMASEncode {

    /**
     * Main-looper handler, so the callback runs on the UI thread even though encoding runs on a
     * worker thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private void encodeFileAndPost(String path, ZMASWindowApiCallBack<ZMASFileEncodeResult> callBack) {
        ZMASFileEncodeResult fileEncodeResult = new ZMASFileEncodeResult();
        // The whole encoded string is held in memory, and Base64 output is about 4/3 of the input
        // size; a 3000-byte file becomes 4000 characters.
        fileEncodeResult.result = Base64Util.encodeFileToBase64(path);
        mHandler.post(() -> callBack.onCall(fileEncodeResult));
    }

    private void onPermissionResult(ZMASWindowApiCallBack<ZMASFileEncodeResult> back, ZMASWindowRequest<ZMASFileEncodeBean> windowRequest, boolean result) {
        if (!result) {
            back.onError(ZMASError.exception(ZMASExceptionType.PERMISSION_REJECT));
            return;
        }

        String path = windowRequest.getParams().path;
        // A path that ZMASNetwork.isPageFile does not accept is reported as ILLEGAL_ARGUMENT, and
        // the file is never read.
        if (!ZMASNetwork.isPageFile(new File(path))) {
            back.onError(ZMASError.exception(ZMASExceptionType.ILLEGAL_ARGUMENT));
            return;
        }
        new Thread(() -> encodeFileAndPost(path, back)).start();
    }

    /**
     * 文件base64编码
     *
     * @param windowRequest 参数
     * @param back          回调
     */
    @ZMASWindowMethod(name = "base64")
    public void fileEncode(ZMASWindowRequest<ZMASFileEncodeBean> windowRequest, ZMASWindowApiCallBack<ZMASFileEncodeResult> back) {
        // The request context is cast to Activity for the permission request, so it must be one.
        new ZMASPermission((Activity) windowRequest.getContext())
                .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}
                        , result -> onPermissionResult(back, windowRequest, result));
    }
}
