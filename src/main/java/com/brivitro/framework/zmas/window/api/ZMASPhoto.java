/*
 * Opens a media picker and returns details of the chosen files. showPhoto first asks for both
 * external-storage permissions, and a refusal ends the call with a PERMISSION_REJECT error.
 * openPicker turns the request parameters into picker settings with defaults and opens the shared
 * PictureSelector on the request's Activity. Picked paths go to a new background thread in
 * onPicked, and the result is posted back to the main thread.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.brivitro.families.ztofamilies.MediaType;
import com.brivitro.families.ztofamilies.PermissionRequest;
import com.brivitro.families.ztofamilies.PictureSelector;
import com.brivitro.families.ztofamilies.SelectMode;
import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.photo.MediaInfoUtil;
import com.brivitro.framework.zmas.window.api.request.ZMASPhotoBean;
import com.brivitro.framework.zmas.window.api.response.ZMASPhotoResult;
import com.brivitro.framework.zmas.window.data.ZMASError;
import com.brivitro.framework.zmas.window.data.ZMASExceptionType;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

import java.util.ArrayList;
import java.util.List;

@ZMASWindowApi(
        name = "ZMPhoto"
)
public class ZMASPhoto {
    /**
     * Bound to the main looper so the final callback runs on the main thread, even though
     * buildResult runs on a worker thread.
     */
    private final Handler mHandler;

    public ZMASPhoto() {
        mHandler = new Handler(Looper.getMainLooper());
    }

    @ZMASWindowMethod(
            name = "show"
    )
    public void showPhoto(@NonNull ZMASWindowRequest<ZMASPhotoBean> request, @NonNull final ZMASWindowApiCallBack<ZMASPhotoResult> callBack) {
        // The picker opens only from this permission callback; the cast requires the request's
        // context to be an Activity.
        PermissionRequest.getInstance().requestPermission((Activity) request.getContext(), isSuccess -> {
            openPicker(callBack, request, isSuccess);
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void openPicker(@NonNull ZMASWindowApiCallBack callBack, @NonNull ZMASWindowRequest<ZMASPhotoBean> request, boolean isSuccess) {
        if (!isSuccess) {
            callBack.onError(ZMASError.exception(ZMASExceptionType.PERMISSION_REJECT));
            return;
        }
        // 单选or多选
        SelectMode selectionMode;
        // Only 0 selects single mode; any other value, such as 1 or -1, gives MULTI.
        if (request.getParams().switchType == 0) {
            selectionMode = SelectMode.SINGLE;
        } else {
            selectionMode = SelectMode.MULTI;
        }
        // 1图片 2视频
        MediaType mediaType;
        // Values other than 1 or 2, including 0, fall back to ALL.
        if (request.getParams().mediaType == 1) {
            mediaType = MediaType.PHOTO;
        } else if (request.getParams().mediaType == 2) {
            mediaType = MediaType.VIDEO;
        } else {
            mediaType = MediaType.ALL;
        }
        // 最大数量 默认9张
        int selectCount;
        // Zero or a negative count falls back to 9, so selectCount -3 gives 9 and selectCount 4
        // gives 4.
        if (request.getParams().selectCount > 0) {
            selectCount = request.getParams().selectCount;
        } else {
            selectCount = 9;
        }
        // 预览 默认true
        boolean preview;
        // preview and originalDrawing are boxed, so null means the caller left them out, and both
        // then default to true.
        if (request.getParams().preview != null) {
            preview = request.getParams().preview;
        } else {
            preview = true;
        }
        // 原图绘制 默认true
        boolean originalDrawing;
        if (request.getParams().originalDrawing != null) {
            originalDrawing = request.getParams().originalDrawing;
        } else {
            originalDrawing = true;
        }
        // 最大限制 默认无限制
        int fileMaxSize;
        // Zero or a negative size means no limit, expressed as Integer.MAX_VALUE.
        if (request.getParams().fileMaxSize > 0) {
            fileMaxSize = request.getParams().fileMaxSize;
        } else {
            fileMaxSize = Integer.MAX_VALUE;
        }

        // PictureSelector is a shared instance, so every setting and the result listener are
        // overwritten on each call and must all be set before open.
        PictureSelector pictureSelector = PictureSelector.getInstance();
        pictureSelector.setSelectionMode(selectionMode);
        pictureSelector.setMediaType(mediaType);
        pictureSelector.setSelectCount(selectCount);
        pictureSelector.setOriginalDrawing(originalDrawing);
        pictureSelector.setPreview(preview);
        pictureSelector.setFileMaxSize(fileMaxSize);
        pictureSelector.setOnResult((pathList, originalDrawing1) -> onPicked(request, callBack, pathList, originalDrawing1));
        pictureSelector.setErrorFilter(type -> false);
        pictureSelector.open((Activity) request.getContext());
    }

    private void onPicked(ZMASWindowRequest request, ZMASWindowApiCallBack callBack, List pathList, boolean originalDrawing) {
        // Runs buildResult on a new thread so the per-path media queries stay off the thread that
        // delivered the picker result.
        new Thread(() -> {
            buildResult(pathList, request, originalDrawing, callBack);
        }).start();
    }

    private void buildResult(List pathList, ZMASWindowRequest request, boolean originalDrawing, ZMASWindowApiCallBack callBack) {
        ZMASPhotoResult zmasPhotoResult = new ZMASPhotoResult();

        List<ZMASPhotoResult.PhotoInfo> infoList = new ArrayList<ZMASPhotoResult.PhotoInfo>();
        // Each element is cast to String, so a non-String entry throws ClassCastException; an
        // empty list yields an empty results list.
        for (Object path : pathList) {
            infoList.add(MediaInfoUtil.queryInfoByPath(request.getContext(), (String) path));
        }
        zmasPhotoResult.results = infoList;
        // artwork reflects the flag the picker returned, not the originalDrawing value the caller
        // sent.
        zmasPhotoResult.artwork = originalDrawing;
        mHandler.post(() -> {
            callBack.onCall(zmasPhotoResult);
        });
    }
}
