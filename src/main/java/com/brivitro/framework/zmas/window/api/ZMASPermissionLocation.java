/*
 * Answers the location-permission calls, request and check, for ACCESS_COARSE_LOCATION only,
 * through the PermissionManager singleton. The request reply comes back later through the
 * manager's lambda, while the check reply is sent before the method returns. Both map true to the
 * GRANTED type and false to DENIED.
 */
package com.brivitro.framework.zmas.window.api;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.brivitro.framework.zmas.window.ZMASWindowApiCallBack;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowApi;
import com.brivitro.framework.zmas.window.annotation.ZMASWindowMethod;
import com.brivitro.framework.zmas.window.api.permission.PermissionManager;
import com.brivitro.framework.zmas.window.api.permission.ZMASPermissionStatusType;
import com.brivitro.framework.zmas.window.api.response.ZMASPermissionResult;
import com.brivitro.framework.zmas.window.request.ZMASWindowRequest;

@ZMASWindowApi(
        name = "ZMLocationPermission"
)
public class ZMASPermissionLocation {
    /**
     * Holds coarse location alone, so the reported status covers only that permission.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};

    @ZMASWindowMethod(
            name = "request"
    )
    public void applyPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        // The context must be an Activity; otherwise the cast throws ClassCastException before any
        // permission work starts.
        final Context context = request.getContext();
        PermissionManager.getInstance().request((Activity) context, isSuccess -> {
            ZMASPermissionResult permissionResult = new ZMASPermissionResult();
            permissionResult.status = isSuccess ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
            callBack.onCall(permissionResult);
        }, PERMISSIONS);
    }

    @ZMASWindowMethod(
            name = "check"
    )
    public void checkPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        final Context context = request.getContext();
        // Same permission list and same true/false mapping as request, so a check right after a
        // grant reports the same status.
        final boolean permission = PermissionManager.getInstance().check((Activity) context, PERMISSIONS);
        ZMASPermissionResult permissionResult = new ZMASPermissionResult();
        permissionResult.status = permission ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(permissionResult);
    }
}
