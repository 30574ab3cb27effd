/*
 * Answers the two camera-permission calls, request and check, for the CAMERA permission and
 * reports the outcome to the window callback as a ZMASPermissionResult. Both methods build a fresh
 * ZMASPermission around the request's context. That context must be an Activity, or the cast
 * throws ClassCastException.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermission;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermissionStatusType;
import com.brivitro.framework.zmas.window.api.response.ZMASPermissionResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(
        name = "ZMCameraPermission"
)
public class ZMASPermissionCamera {
    /**
     * Single-entry permission list shared by both methods, so request and check always ask about
     * the same permission.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.CAMERA};

    /**
     * Asynchronous: the callback fires from the lambda handed to ZMASPermission.request, which
     * maps true to the GRANTED type and false to DENIED.
     */
    @ZMASWindowMethod(
            name = "request"
    )
    public void applyPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        final Context context = request.getContext();
        new ZMASPermission((Activity) context).request(PERMISSIONS, isSuccess -> {
            ZMASPermissionResult permissionResult = new ZMASPermissionResult();
            permissionResult.status = isSuccess ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
            callBack.onCall(permissionResult);
        });
    }

    /**
     * Synchronous: the check result is mapped the same way, and the callback runs before this
     * method returns.
     */
    @ZMASWindowMethod(
            name = "check"
    )
    public void checkPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        final Context context = request.getContext();
        final boolean permission = new ZMASPermission((Activity) context).check(PERMISSIONS);
        ZMASPermissionResult permissionResult = new ZMASPermissionResult();
        permissionResult.status = permission ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(permissionResult);
    }
}
