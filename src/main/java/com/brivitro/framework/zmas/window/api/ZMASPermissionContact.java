/*
 * Answers the contacts-permission calls, request and check, for READ_CONTACTS and reports a
 * ZMASPermissionResult whose status is the GRANTED or DENIED type. Both go through the
 * PermissionManager singleton rather than a per-call helper. Both cast the request's context to
 * Activity, so a non-Activity context throws ClassCastException.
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
        name = "ZMContactPermission"
)
public class ZMASPermissionContact {
    /**
     * Passed last to request and second to check, so both calls ask about the same permission.
     */
    private final String[] PERMISSIONS = new String[]{Manifest.permission.READ_CONTACTS};

    @ZMASWindowMethod(
            name = "request"
    )
    public void applyPermission(@NonNull ZMASWindowRequest<Object> request, @NonNull final ZMASWindowApiCallBack<ZMASPermissionResult> callBack) {
        // The manager invokes the lambda later with a boolean; true maps to GRANTED and false to
        // DENIED, and only then is the callback called.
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
        // Unlike request, the check answers in place, so the callback runs before this method
        // returns.
        final Context context = request.getContext();
        final boolean permission = PermissionManager.getInstance().check((Activity) context, PERMISSIONS);
        ZMASPermissionResult permissionResult = new ZMASPermissionResult();
        permissionResult.status = permission ? ZMASPermissionStatusType.GRANTED.getType() : ZMASPermissionStatusType.DENIED.getType();
        callBack.onCall(permissionResult);
    }
}
